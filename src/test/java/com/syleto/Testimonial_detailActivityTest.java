/*
 * Checks that tapping the first of two testimonials on the dashboard opens a detail screen showing
 * the author's name, role and text, and that its back button finishes that screen. The test logs
 * in against TestServer first, and before reading views it waits with TestServer.waitFor until
 * they have been filled.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Testimonial_detailActivityTest {

    @Test
    public void aTestimonialFromTheDashboardShowsWhoSaysWhat() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Pops any activity the dashboard started while being created off Robolectric's
        // started-activity queue, so the one read after the click is the detail screen.
        shadowOf(dashboard).getNextStartedActivity();
        RecyclerView testimonials = dashboard.findViewById(R.id.list_testmodule_recycleview);
        TestServer.waitFor(() -> testimonials.getChildCount() == 2);
        testimonials.getChildAt(0).performClick();
        Activity detail = AppHost.next(dashboard, 100);
        // The ids do not match their contents: company_name holds the author's name and name holds
        // the role line, as the assertions below expect.
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.company_name)).getText().length() > 0);

        assertEquals("Ann Lee", ((TextView) detail.findViewById(R.id.company_name)).getText().toString());
        assertEquals("Founder, GreenGrid Energy", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // The body is loaded into a WebView with loadDataWithBaseURL, and the shadow keeps the
        // last data passed, so the test matches a fragment of that data.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.desc_webview)).getLastLoadDataWithBaseURL().data.contains("first investors"));
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }
}
