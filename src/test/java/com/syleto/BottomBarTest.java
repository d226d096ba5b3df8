/*
 * Checks the bottom bar's navigation. From the dashboard, each button opens its screen and the
 * centre one opens nothing. On the information screen, its own button opens nothing and the centre
 * one returns to the dashboard. Each test first starts TestServer and logs in a user.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @Before
    public void logIn() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
    }

    /** The bar's buttons in order: events, career, centre, information, profile. */
    private void tap(Activity screen, int button) {
        ((ViewGroup) screen.findViewById(R.id.bottomBar)).getChildAt(button).performClick();
    }

    /**
     * Gives the class name of the next started activity, or null when none. Each call consumes
     * that intent, so every assertion sees only the latest tap.
     */
    private String started(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void itemsOpenTheirScreensButNotTheCurrentOne() throws Exception {
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Drains anything the dashboard started while opening, so the first tap's check sees only
        // its own start.
        shadowOf(dashboard).getNextStartedActivity();
        // null marks the centre button, which starts nothing from the dashboard itself.
        Class<?>[] screens = {EventActivity.class, CareerResourcesActivity.class, null, InformationActivity.class, ProfileActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(dashboard, i);
            assertEquals(screens[i] == null ? null : screens[i].getName(), started(dashboard));
        }

        // Built directly, so the activities it starts are only recorded and never run.
        Activity information = Robolectric.buildActivity(InformationActivity.class).setup().get();
        tap(information, 3);
        assertNull(started(information));
        tap(information, 2);
        assertEquals(DashboardActivity.class.getName(), started(information));
    }
}
