/*
 * Robolectric test that walks from the department list to one department's entries, then to an
 * entry's detail and its download. The server is started and the user logged in inside the test
 * itself. Each click is followed by AppHost.next to reach the started screen, with waits on row
 * counts or title text while lists fill. An entry with a file starts DownloadService, which the
 * test runs by hand; an entry without one starts no service.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DepartmentSelectionActivityTest {

    @Test
    public void aDepartmentsEntriesOpenWithTheirAttachment() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity departments = Robolectric.buildActivity(DepartmentSelectionActivity.class).setup().get();
        RecyclerView list = departments.findViewById(R.id.recycleview);
        // The test server returns four departments, and the static message layout stays visible
        // beside them.
        TestServer.waitFor(() -> list.getChildCount() == 4);
        assertEquals(View.VISIBLE, departments.findViewById(R.id.static_msg_layout).getVisibility());

        list.getChildAt(0).performClick();
        Activity corner = AppHost.next(departments, 100);
        RecyclerView entries = corner.findViewById(R.id.rv);
        TestServer.waitFor(() -> entries.getChildCount() == 2);

        entries.getChildAt(1).performClick();
        Activity entry = AppHost.next(corner, 100);
        TestServer.waitFor(() -> ((TextView) entry.findViewById(R.id.name_title)).getText().length() > 0);
        assertEquals("Line-following robot", ((TextView) entry.findViewById(R.id.name_title)).getText().toString());
        // clickMenuItem triggers the options item directly; the menu does not have to be opened
        // first.
        shadowOf(entry).clickMenuItem(R.id.download);
        Intent download = shadowOf(entry).getNextStartedService();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Robolectric does not run started services, so the captured intent is fed to a hand-built
        // service. startCommand(0, 1) passes no flags and start id 1; the progress dialog should
        // close once the download ends.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        TestServer.waitFor(() -> !progress.isShowing());
        assertTrue(download.getStringExtra("file_url").endsWith("/service/images/programme.pdf"));

        // Entry 0 on the same corner screen has no attachment, so the same menu item must start
        // nothing.
        entries.getChildAt(0).performClick();
        Activity noFile = AppHost.next(corner, 100);
        TestServer.waitFor(() -> ((TextView) noFile.findViewById(R.id.name_title)).getText().length() > 0);
        shadowOf(noFile).clickMenuItem(R.id.download);
        assertEquals(null, shadowOf(noFile).getNextStartedService());
    }
}
