/*
 * Tests the information menu's screens for a logged-in user: about pages, contact details, the
 * contact form and becoming a member. The row helper taps a list row, takes the activity it opens,
 * and advances that activity so its load completes. The form test checks that validation errors
 * appear one at a time in a fixed order. It also checks that no request dialog appears while
 * validation fails.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    Activity information;

    @Before
    public void open() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        information = Robolectric.buildActivity(InformationActivity.class).setup().get();
    }

    /**
     * The first next returns the started screen; the second gives it 500 to finish its request
     * before the caller asserts.
     */
    private Activity row(int i) {
        ((RecyclerView) information.findViewById(R.id.recycleview)).getChildAt(i).performClick();
        Activity next = AppHost.next(information, 100);
        AppHost.next(next, 500);
        return next;
    }

    @Test
    public void aboutPagesShowTheirText() throws Exception {
        Activity about = row(1);
        assertEquals(ContactUsActivity.class, about.getClass());
        // Row 1 opens ContactUsActivity with type "2".
        assertEquals("2", about.getIntent().getStringExtra("type"));
        // The about text is injected with loadDataWithBaseURL, so it is read from that call's
        // data.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.description_webview)).getLastLoadDataWithBaseURL().data
                .contains("The engineering college was founded in 1951."));
    }

    @Test
    public void contactDetailsOpenTheMapAndTheWebsite() throws Exception {
        Activity contact = row(2);
        assertEquals("+91 281 000 0001", ((TextView) contact.findViewById(R.id.phoneno)).getText().toString());
        assertEquals("Alumni Association, College Road", ((TextView) contact.findViewById(R.id.address)).getText().toString());

        contact.findViewById(R.id.view).performClick();
        // The map button builds a geo: URI from the office's coordinates, here 22.3,70.8.
        assertEquals("geo:22.3,70.8", shadowOf(contact).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.website).performClick();
        assertEquals("http://alumni.example", shadowOf(contact).getNextStartedActivity().getDataString());
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private CharSequence error(Activity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getError();
    }

    @Test
    public void contactFormChecksItsFieldsInOrderThenSends() throws Exception {
        Activity contact = row(3);
        // The dialog shown while the screen loaded is kept, so a new dialog from a submit would be
        // detectable.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        type(contact, R.id.input_name, "Ann");
        type(contact, R.id.input_email, "not-an-email");
        contact.findViewById(R.id.profile_sumbit).performClick();
        // The bad e-mail is reported although mobile is also empty, so e-mail is checked before
        // mobile.
        assertEquals("Enter Valid Email", error(contact, R.id.input_layout_email).toString());
        type(contact, R.id.input_email, "ann@alumni.test");
        type(contact, R.id.input_title, "Visit");
        type(contact, R.id.input_disc, "Can I visit the lab?");
        contact.findViewById(R.id.profile_sumbit).performClick();
        assertEquals("Enter Mobile No", error(contact, R.id.mobile_layout).toString());
        // Still the same dialog: a failed check sends no request.
        assertEquals(loading, ShadowDialog.getLatestDialog());

        type(contact, R.id.input_phoneno, "9876543210");
        contact.findViewById(R.id.profile_sumbit).performClick();
        AppHost.next(contact, 500);

        assertEquals("Thank you, your message was sent", Screens.lastToast());
        // A successful send clears the message field.
        assertEquals("", ((EditText) contact.findViewById(R.id.input_disc)).getText().toString());
    }

    @Test
    public void becomeAMemberOpensTheAssociationsFormScrolledToIt() throws Exception {
        Activity member = Robolectric.buildActivity(BecomeMemberActivity.class).setup().get();
        // BecomeMemberActivity starts the contact screen as soon as it is set up, asking for the
        // submit card with scroll "1".
        Intent form = shadowOf(member).getNextStartedActivity();

        assertEquals(Contact_Aluminy_info.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("scroll"));
        assertEquals("1", form.getStringExtra("type"));
        // Robolectric only records the intent, so the contact screen is started from it by hand.
        Activity contact = AppHost.start(form);
        assertEquals(View.VISIBLE, contact.findViewById(R.id.cardsubmit).getVisibility());
        // Scrolling to the form happens after layout, so the screen is advanced before reading
        // scrollY.
        AppHost.next(contact, 300);
        assertTrue("starts scrolled down to the form", contact.findViewById(R.id.nestedScrollView).getScrollY() > 0);
    }
}
