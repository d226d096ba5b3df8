/*
 * Checks that a logged-in member's notification list, opened from the dashboard menu, holds three
 * rows and that tapping the third row opens the event detail screen for item "1".
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void theUsersNotificationsOpenTheScreenOfTheirType() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Pops the activity the dashboard started by itself on opening, so it is not taken for the
        // notification screen.
        shadowOf(dashboard).getNextStartedActivity();
        shadowOf(dashboard).clickMenuItem(R.id.notification);
        Activity notifications = AppHost.next(dashboard, 100);
        RecyclerView list = notifications.findViewById(R.id.recycleview);
        // Rows are bound from the server's answer, so the looper runs until exactly three are
        // shown.
        TestServer.waitFor(() -> list.getChildCount() == 3);

        list.getChildAt(2).performClick();

        Intent event = shadowOf(notifications).getNextStartedActivity();
        assertEquals(Detail_Activity.class.getName(), event.getComponent().getClassName());
        assertEquals("1", event.getStringExtra("id"));
    }
}
