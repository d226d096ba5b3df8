/*
 * Opens the settings screen from the dashboard's navigation drawer for a newly signed-up member
 * and checks that the push switch is saved locally and on the server, and that a password change
 * needs the right old password and a strong new one.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.syleto.netutils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    Activity settings;

    /**
     * Signs up and logs in a new member whose password is Secret@1, lets the dashboard settle,
     * then picks Settings from the drawer menu.
     */
    private void open(String email, String mobile) throws Exception {
        TestServer.newMember(email, mobile);
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        AppHost.next(dashboard, 300);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        settings = AppHost.next(dashboard, 100);
    }

    /**
     * Fills the old, new and confirm fields and submits; the 500 ms wait lets the answer reach the
     * screen before the caller checks it.
     */
    private void change(String old, String fresh, String again) throws Exception {
        ((EditText) settings.findViewById(R.id.change_old_password)).setText(old);
        ((EditText) settings.findViewById(R.id.change_new_password)).setText(fresh);
        ((EditText) settings.findViewById(R.id.change_con_password)).setText(again);
        settings.findViewById(R.id.psd_sumbit).performClick();
        AppHost.next(settings, 500);
    }

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void pushSwitchIsStoredAndLoginReturnsIt() throws Exception {
        open("push@alumni.test", "9444400001");
        SwitchCompat push = settings.findViewById(R.id.notification_switch);
        // TestServer.logIn stored the flag as "1", so one tap turns it off and "0" is expected.
        push.performClick();
        AppHost.next(settings, 500);

        assertEquals("0", new MyPreferences(settings).getPreferences(MyPreferences.notification_flag));
        // Clearing preferences and logging in again shows the "0" came back with the log-in
        // answer, not from local storage.
        new MyPreferences(settings).clear();
        Screens.logIn("push@alumni.test", "Secret@1");
        assertEquals("0", new MyPreferences(settings).getPreferences(MyPreferences.notification_flag));
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldOneAndAStrongNewOne() throws Exception {
        open("password@alumni.test", "9444400002");
        change("Secret@1", "weak", "weak");
        // A weak new password is refused on the field itself, before any dialog opens.
        assertEquals(true, ((TextInputLayout) settings.findViewById(R.id.change_layout_new)).getError() != null);
        assertNull(ShadowDialog.getLatestDialog());

        change("Wrong@1", "Better#9", "Better#9");
        assertEquals("The old password is not correct", Screens.lastToast());

        change("Secret@1", "Better#9", "Better#9");
        // After the change the old password opens no screen, while the new one reaches the
        // dashboard.
        assertNull(Screens.logIn("password@alumni.test", "Secret@1"));
        assertEquals(DashboardActivity.class, Screens.logIn("password@alumni.test", "Better#9").getClass());
    }
}
