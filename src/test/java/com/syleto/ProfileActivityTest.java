/*
 * Opens member profiles as logged-in member 1 and reads the shown texts. The own profile, reached
 * from the bottom bar's fifth item, shows every detail, a Twitter link, edit and card buttons and
 * no message button; another member's profile masks the mobile number, hides empty address and job
 * sections and the edit button, and offers an e-mail message.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void logIn() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
    }

    /**
     * Opens a profile for the given user id with display type "0", returning once the name field
     * has been filled from the server's answer.
     */
    private Activity profile(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("type_display", "0");
        Activity profile = AppHost.start(intent);
        TestServer.waitFor(() -> text(profile, R.id.name).length() > 0);
        return profile;
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileFromTheBottomBarShowsEveryDetailWithEditAndCard() throws Exception {
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Discards the activity the dashboard started on opening before the bottom bar is tapped.
        shadowOf(dashboard).getNextStartedActivity();
        ((ViewGroup) dashboard.findViewById(R.id.bottomBar)).getChildAt(4).performClick();
        Activity own = AppHost.next(dashboard, 100);
        TestServer.waitFor(() -> text(own, R.id.name).length() > 0);
        // The own profile starts no other screen by itself.
        assertNull(shadowOf(own).getNextStartedActivity());

        assertEquals("Ann Lee", text(own, R.id.name));
        assertEquals("91 9876543210", text(own, R.id.mobil_no));
        assertEquals("Computer Engineering", text(own, R.id.branch));
        assertEquals("Gujarat", text(own, R.id.state));
        assertEquals("GreenGrid Energy", text(own, R.id.employee_name));
        // The Facebook button is gone for this member, while tapping the Twitter one starts a view
        // of the profile link.
        assertEquals(View.GONE, own.findViewById(R.id.facebook).getVisibility());
        own.findViewById(R.id.tweter).performClick();
        assertEquals("https://twitter.com/annlee", shadowOf(own).getNextStartedActivity().getDataString());
        own.findViewById(R.id.edit_profile).performClick();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        own.findViewById(R.id.icard).performClick();
        Intent card = shadowOf(own).getNextStartedActivity();
        assertEquals(EICARDActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(View.GONE, own.findViewById(R.id.send_msg).getVisibility());
    }

    @Test
    public void anotherMembersContactDataIsMaskedAndEmptySectionsHide() throws Exception {
        Activity other = profile("2");

        // Only the first two and last two digits of another member's mobile number stay visible,
        // the rest shown as asterisks.
        assertEquals("91 91******80", text(other, R.id.mobil_no));
        assertEquals("Ahmedabad", text(other, R.id.city));
        assertEquals(View.GONE, other.findViewById(R.id.address_title).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.job_layout).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.edit_profile).getVisibility());
        other.findViewById(R.id.send_msg).performClick();
        // The message button starts a wrapping intent; the mail intent itself travels in
        // EXTRA_INTENT with a mailto address.
        Intent mail = shadowOf(other).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:ravi@alumni.test", mail.getDataString());
    }
}
