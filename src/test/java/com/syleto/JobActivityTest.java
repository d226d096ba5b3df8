/*
 * Tests the data directory's tiles and the lists and file viewer they lead to. The tile helper
 * builds the directory, taps a tile and returns the opened screen after its load. The viewer
 * helper starts File_View_Download directly with a type and a link under the server's image URL.
 * The viewer test covers a PDF that renders, a link that fails, and a zip-type file that shows an
 * icon and downloads. The download uses DownloadService, run by hand.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syleto.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {

    @Before
    public void logIn() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
    }

    /** The data directory's tile, as a user taps it. */
    private Activity tile(int index) throws Exception {
        Activity data = Robolectric.buildActivity(DataDirectoryActivity.class).setup().get();
        RecyclerView tiles = data.findViewById(R.id.recycleview);
        tiles.getChildAt(index).performClick();
        Activity opened = AppHost.next(data, 100);
        AppHost.next(opened, 500);
        return opened;
    }

    private RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.rv);
    }

    @Test
    public void tilesOpenTheirLists() throws Exception {
        Activity data = Robolectric.buildActivity(DataDirectoryActivity.class).setup().get();
        RecyclerView tiles = data.findViewById(R.id.recycleview);
        // Each tile's expected type extra. Tile 2 opens Blog_Data_Directory with no type; the
        // others open JobActivity, so tile 3 gets type "5".
        String[] types = {"1", "3", null, "5", "6"};
        for (int i = 0; i < types.length; i++) {
            tiles.getChildAt(i).performClick();
            Intent opened = shadowOf(data).getNextStartedActivity();
            assertEquals(types[i] == null ? Blog_Data_Directory.class.getName() : JobActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getStringExtra("type"));
        }
    }

    @Test
    public void newslettersOpenTheirLinkOrTheFileViewer() throws Exception {
        Activity newsletters = tile(0);
        // Tile 0, the newsletters, lists two rows.
        assertEquals(2, rows(newsletters).getAdapter().getItemCount());

        rows(newsletters).getChildAt(0).performClick();
        // A newsletter with a web link opens it as a view intent.
        assertEquals("https://alumni.example/newsletter-2025", shadowOf(newsletters).getNextStartedActivity().getDataString());
        rows(newsletters).getChildAt(1).performClick();
        // A newsletter without a link opens the in-app file viewer with type "1".
        Intent viewer = shadowOf(newsletters).getNextStartedActivity();
        assertEquals(File_View_Download.class.getName(), viewer.getComponent().getClassName());
        assertEquals("1", viewer.getStringExtra("type"));
    }

    @Test
    public void scholarshipsShowTheirMessageCard() throws Exception {
        Activity scholarships = tile(1);

        // Tile 1, the scholarships, shows a message card above its single row.
        assertEquals(View.VISIBLE, scholarships.findViewById(R.id.study_material_layout).getVisibility());
        assertEquals(1, rows(scholarships).getAdapter().getItemCount());
    }

    private Activity viewer(String type, String file) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), File_View_Download.class);
        intent.putExtra("title", "File");
        intent.putExtra("type", type);
        // TestServer.start() is called again here only to read the server's image URL.
        intent.putExtra("link", TestServer.start().imageUrl() + file);
        return AppHost.start(intent);
    }

    @Test
    public void fileViewerShowsThePdfOrTheIconAndDownloads() throws Exception {
        Activity pdf = viewer("1", "programme.pdf");
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing());
        // The PDF view is a TextView here, reporting the rendered page count.
        assertEquals("1 page(s)", ((TextView) pdf.findViewById(R.id.pdf_view)).getText().toString());

        // A link the server does not serve ends in a toast once the loading dialog closes.
        viewer("1", "no-such.pdf");
        Dialog missing = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !missing.isShowing());
        assertEquals("File not available", Screens.lastToast());

        Activity zip = viewer("5", "programme.pdf");
        assertEquals(View.VISIBLE, zip.findViewById(R.id.layout_zipview).getVisibility());
        // Type "5" shows the zip layout and zip icon even for a .pdf name, so the type decides
        // what is shown, not the file extension.
        assertEquals(R.drawable.zip, shadowOf(((android.widget.ImageView) zip.findViewById(R.id.link_type_icon)).getDrawable()).getCreatedFromResId());
        zip.findViewById(R.id.download).performClick();
        Intent download = shadowOf(zip).getNextStartedService();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Robolectric only records the started service, so the download is run here.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        TestServer.waitFor(() -> !progress.isShowing());
        // The file is saved under the Syleto folder with its name from the link.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory() + "/Syleto/programme.pdf").exists());
    }
}
