/*
 * Checks where the launch screen routes from stored preferences: to the welcome slides with none,
 * to login once the welcome was seen, and to the dashboard once a user id is stored.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.syleto.netutils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * A null key stores nothing; the class of the screen the launched app opens within 1500 ms is
     * returned.
     */
    private Class<?> routeWith(String key, String value) {
        if (key != null) {
            new MyPreferences(RuntimeEnvironment.getApplication()).setPreferences(key, value);
        }
        Activity next = AppHost.next(AppHost.launch(), 1500);
        return next.getClass();
    }

    @Test
    public void freshInstallOpensTheWelcomeSlides() {
        assertEquals(Welcome_Activity.class, routeWith(null, null));
    }

    @Test
    public void welcomeSeenOpensLogin() {
        assertEquals(LoginActivity.class, routeWith(MyPreferences.welcomeScreen, "1"));
    }

    @Test
    public void loggedInUserOpensTheDashboard() {
        assertEquals(DashboardActivity.class, routeWith(MyPreferences.user_id, "1"));
    }
}
