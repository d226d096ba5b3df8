/*
 * Tests the login form against the test server. The submit helper fills user and password, taps
 * submit and returns the next started activity. That result is null when the login does not move
 * on. Tests cover a successful login by mobile number with the member stored in MyPreferences, a
 * wrong password, and an empty password.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.syleto.netutils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    Activity login;

    @Before
    public void open() throws Exception {
        TestServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Activity submit(String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.input_email)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.signup_sumbit).performClick();
        // The 1000 gives the login request time to answer before looking for a started activity.
        return AppHost.next(login, 1000);
    }

    @Test
    public void mobileNumberAndPasswordOpenTheDashboardWithTheUserStored() throws Exception {
        // A mobile number is accepted as the user name.
        Activity next = submit("9876543210", "Secret@1");

        assertEquals(DashboardActivity.class, next.getClass());
        MyPreferences preferences = new MyPreferences(login);
        assertEquals("1", preferences.getPreferences(MyPreferences.user_id));
        assertEquals("Ann Lee", preferences.getPreferences(MyPreferences.user_name));
        assertEquals("ann@alumni.test", preferences.getPreferences(MyPreferences.user_email));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // Null means no next screen was started.
        assertNull(submit("ann@alumni.test", "Secret@9"));

        assertEquals("Invalid user name or password", Screens.lastToast());
        // A failed login stores no user id; the preference reads as the empty string.
        assertEquals("", new MyPreferences(login).getPreferences(MyPreferences.user_id));
    }

    @Test
    public void emptyPasswordShowsItsErrorAndSendsNothing() throws Exception {
        assertNull(submit("ann@alumni.test", ""));

        assertEquals("Enter Password", ((TextInputLayout) login.findViewById(R.id.input_layout_password)).getError().toString());
        // No dialog was ever shown, so the empty-password check stops before any request.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
