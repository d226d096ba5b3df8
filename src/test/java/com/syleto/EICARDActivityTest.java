/*
 * Follows the identity card from the dashboard's navigation drawer. The card screen gets a link to
 * icard_1.pdf for user 1 and loads it in its WebView. The download menu item starts
 * DownloadService with the same link and shows a progress dialog. Robolectric only records started
 * services, so the test builds and runs the service itself. It then waits for the dialog to close
 * and checks the saved file.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;
import com.syleto.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EICARDActivityTest {

    @Test
    public void theIssuedCardIsShownAndDownloads() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        AppHost.next(dashboard, 300);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_icard, 0);
        Activity card = AppHost.next(dashboard, 1000);
        String link = card.getIntent().getStringExtra("link");
        assertTrue(link.endsWith("/service/images/icard_1.pdf"));
        // The WebView URL ends with url= followed by the raw link, so the link is appended
        // unencoded as the last query value.
        assertTrue(shadowOf((WebView) card.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("url=" + link));

        shadowOf(card).clickMenuItem(R.id.download);
        Intent download = shadowOf(card).getNextStartedService();
        assertEquals(link, download.getStringExtra("file_url"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // startCommand is what actually performs the download; the recorded intent alone does
        // nothing.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        TestServer.waitFor(() -> !progress.isShowing());

        // The file is stored under a Syleto folder in external storage, keeping the name from the
        // link.
        File saved = new File(Environment.getExternalStorageDirectory() + "/Syleto/icard_1.pdf");
        assertTrue(saved.length() > 0);
        // A finished download leaves the card screen open.
        assertFalse(card.isFinishing());
    }
}
