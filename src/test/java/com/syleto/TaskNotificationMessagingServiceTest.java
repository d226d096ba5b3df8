/*
 * Feeds a push message straight to the messaging service and reads the tap intent of the
 * notification it posts. With a member logged in, the tap opens the event detail for the pushed
 * item and the push is stored in the notification table; with nobody logged in, it opens login.
 */
package com.syleto.firabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.google.firebase.messaging.RemoteMessage;
import com.syleto.Detail_Activity;
import com.syleto.LoginActivity;
import com.syleto.TestServer;
import com.syleto.netutils.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TaskNotificationMessagingServiceTest {

    /**
     * Builds an event push for item "1" with an empty image path, delivers it, and returns the
     * intent saved in the first posted notification's content PendingIntent.
     */
    private Intent push(TaskNotificationMessagingService service) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Alumni Reunion 2026");
        data.put("description", "Join us");
        data.put("type", "event");
        data.put("item_id", "1");
        data.put("image_path", "");
        service.onMessageReceived(new RemoteMessage("sender", data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushIsStoredAndItsNotificationOpensTheEvent() {
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        TaskNotificationMessagingService service = Robolectric.setupService(TaskNotificationMessagingService.class);

        Intent tap = push(service);

        assertEquals(Detail_Activity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("id"));
        // The stored row is looked up by its type; its datetime must be two-digit, two-digit and
        // four-digit groups joined by dashes, then hh:mm:ss.
        try (Cursor row = new DBHelper(service).getReadableDatabase().rawQuery(
                "SELECT title, datetime FROM notification WHERE type = ?", new String[]{"event"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Alumni Reunion 2026", row.getString(0));
            assertTrue(row.getString(1), row.getString(1).matches("\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}"));
        }
    }

    /**
     * No member is logged in here, unlike the first test.
     */
    @Test
    public void withNobodyLoggedInTheNotificationOpensLogin() {
        TaskNotificationMessagingService service = Robolectric.setupService(TaskNotificationMessagingService.class);

        assertEquals(LoginActivity.class.getName(), push(service).getComponent().getClassName());
    }
}
