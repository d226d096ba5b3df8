/*
 * Fills in the sign-up form as a user would (spinners, text fields and the passing-year dialog)
 * and submits it to the stub server. A new address lands on the dashboard with name and country
 * code stored and can log in again; an address already in use gets no new screen and the server's
 * message as a toast.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syleto.netutils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    Activity signup;

    /**
     * Spinner rows come from the server, so setup waits until branch and country code have more
     * than one row and user type has at least one.
     */
    @Before
    public void open() throws Exception {
        TestServer.start();
        signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        TestServer.waitFor(() -> ((Spinner) signup.findViewById(R.id.input_branch)).getCount() > 1
                && ((Spinner) signup.findViewById(R.id.contry_code_spin)).getCount() > 1
                && ((Spinner) signup.findViewById(R.id.type_user)).getCount() > 0);
    }

    private void pick(int spinner, int row) throws Exception {
        Screens.pick(signup.findViewById(spinner), row);
    }

    private void type(int field, String text) {
        ((EditText) signup.findViewById(field)).setText(text);
    }

    /**
     * Returns the screen opened within 1000 ms of submitting, or null when none opens, as the
     * refused-email test expects.
     */
    private Activity fillAndSubmit(String email, String mobile) throws Exception {
        pick(R.id.contry_code_spin, 1);
        type(R.id.input_phone, mobile);
        type(R.id.input_name, "Nina");
        type(R.id.input_last_name, "Rao");
        type(R.id.input_email, email);
        type(R.id.input_password, "Garden#7");
        type(R.id.input_conpassword, "Garden#7");
        pick(R.id.gender_spin, 2);
        pick(R.id.type_user, 0);
        signup.findViewById(R.id.input_year_of_passing).performClick();
        // The year field opens a dialog fragment; once the manager holds any fragment, the first
        // one is taken as that dialog.
        TestServer.waitFor(() -> !((FragmentActivity) signup).getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment years = (DialogFragment) ((FragmentActivity) signup).getSupportFragmentManager().getFragments().get(0);
        ListView list = ((android.app.AlertDialog) years.getDialog()).getListView();
        // Picks the fourth year of the dialog's list, position 3, by a click on its row view.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        type(R.id.input_enrollment, "EN777");
        pick(R.id.input_branch, 2);
        signup.findViewById(R.id.signup_sumbit).performClick();
        return AppHost.next(signup, 1000);
    }

    @Test
    public void newMemberLandsOnTheDashboardAndCanLogInLater() throws Exception {
        Activity next = fillAndSubmit("nina@alumni.test", "9555500001");

        assertEquals(DashboardActivity.class, next.getClass());
        MyPreferences preferences = new MyPreferences(signup);
        // The typed first and last names are stored joined as "Nina Rao", and row 1 of the country
        // spinner gives code "91".
        assertEquals("Nina Rao", preferences.getPreferences(MyPreferences.user_name));
        assertEquals("91", preferences.getPreferences(MyPreferences.country_code));

        preferences.clear();
        assertEquals(DashboardActivity.class, Screens.logIn("nina@alumni.test", "Garden#7").getClass());
    }

    @Test
    public void registeredEmailIsRefusedWithTheServersMessage() throws Exception {
        assertNull(fillAndSubmit("ann@alumni.test", "9555500002"));

        assertEquals("This e-mail is already registered", Screens.lastToast());
    }
}
