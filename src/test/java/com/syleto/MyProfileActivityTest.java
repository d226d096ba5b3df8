/*
 * Tests the profile editor reached from the user's own profile. The open helper registers a
 * member, starts ProfileActivity for the own profile and taps edit. The editor shows four tabs,
 * each a fragment with its own save button. The tab helper selects a page and then searches the
 * support FragmentManager for the fragment of the requested class. save waits for a new toast,
 * while refused is used where a local check answers at once. open2 rebuilds MyProfileActivity so
 * saved values must come back from the server. The editor and id fields are shared by these
 * helpers and each test.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syleto.dialog.SearchSpinnerDialog;
import com.syleto.fragment.Profile_JobDetailFragment;
import com.syleto.fragment.Profile_OtherDetailFragment;
import com.syleto.fragment.Profile_PersonalDetailFragment;
import com.syleto.fragment.Profile_SocialDetailFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The tall h1600dp window keeps each tab's form fields laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyProfileActivityTest {

    /**
     * The editor under test, replaced by open2 when the data must be read back from the server.
     */
    Activity editor;
    /**
     * Server id of the member created by open, used to query the stored profile.
     */
    String id;

    /** The editor, from one's own profile's edit button. */
    private void open(String email, String mobile) throws Exception {
        id = TestServer.newMember(email, mobile);
        Intent own = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProfileActivity.class);
        // An empty user_id with type_display "0" shows the logged-in user's own profile, which has
        // the edit button.
        own.putExtra("user_id", "");
        own.putExtra("type_display", "0");
        Activity profile = AppHost.start(own);
        AppHost.next(profile, 300);
        profile.findViewById(R.id.edit_profile).performClick();
        editor = AppHost.next(profile, 600);
    }

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** A tab's fragment once it shows, after its loads. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int index, Class<T> type) throws Exception {
        ((ViewPager) editor.findViewById(R.id.viewpager_layout)).setCurrentItem(index);
        AppHost.next(editor, 600);
        // The first fragment of the requested class is returned; an AssertionError is thrown when
        // the page never created it.
        for (Fragment fragment : ((FragmentActivity) editor).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private EditText field(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Saves the tab and waits for the server's word. */
    private void save(Fragment fragment) throws Exception {
        // The count is taken first, so a toast from an earlier step cannot end the wait.
        int toasts = ShadowToast.shownToastCount();
        fragment.getView().findViewById(R.id.update_profile).performClick();
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    /** Saves the tab where a check stops it before the server. */
    private void refused(Fragment fragment) {
        // No wait is needed here, since the check shows its error before any request is sent.
        fragment.getView().findViewById(R.id.update_profile).performClick();
    }

    @Test
    public void editorShowsItsFourTabs() throws Exception {
        open("tabs@alumni.test", "9777700001");
        TabLayout tabs = editor.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Job/Business Detail", tabs.getTabAt(3).getText().toString());
    }

    @Test
    public void personalTabSavesAndTheNewPhotoReachesTheProfile() throws Exception {
        open("personal@alumni.test", "9777700002");
        Profile_PersonalDetailFragment personal = tab(0, Profile_PersonalDetailFragment.class);
        // A new member's first name starts as "Test".
        assertEquals("Test", field(personal, R.id.input_name).getText().toString());
        field(personal, R.id.input_name).setText("Nora");

        personal.getView().findViewById(R.id.profile_image).performClick();
        // The image is written before the picked result is delivered, so the editor can read the
        // file when it handles the result.
        File photo = new File(editor.getCacheDir(), "picked.png");
        byte[] png;
        try (java.io.InputStream in = com.syleto.server.StubServer.class.getResourceAsStream("/images/d1.png");
             FileOutputStream out = new FileOutputStream(photo)) {
            png = in.readAllBytes();
            out.write(png);
        }
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Answers the picker started by the image tap with a file Uri, as a gallery would.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        save(personal);
        assertEquals("Profile updated successfully", Screens.lastToast());

        // Reads this member's stored profile back from the server.
        JSONObject profile = TestServer.ask("48&mask_type=no&id=" + id).getJSONArray("result").getJSONObject(0);
        assertEquals("Nora", profile.getString("first_name"));
        // Gender was not touched and still holds its stored value.
        assertEquals("Male", profile.getString("gender"));
        java.net.URLConnection image = new java.net.URL(profile.getString("image_path")).openConnection();
        // The served image has exactly the picked file's byte count, so the upload reached the
        // profile unchanged.
        assertEquals(png.length, image.getContentLength());
    }

    @Test
    public void otherDetailsAreCheckedInOrderSavedAndShownAgain() throws Exception {
        open("other@alumni.test", "9777700003");
        Profile_OtherDetailFragment other = tab(1, Profile_OtherDetailFragment.class);
        // With every field empty, the address error is the one shown, so address is checked first.
        refused(other);
        assertEquals("Enter address", ((TextInputLayout) other.getView().findViewById(R.id.address_layout)).getError().toString());

        field(other, R.id.address).setText("3 Hill Road");
        pickPlace(other, R.id.country_edt, "India");
        pickPlace(other, R.id.state_edt, "Maharashtra");
        field(other, R.id.input_city).setText("Mumbai");
        other.getView().findViewById(R.id.birthdate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0: 1990, 0, 15 is 15 January 1990, shown below as
        // "15-01-1990".
        date.updateDate(1990, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.pick((Spinner) other.getView().findViewById(R.id.bloodgroup), 3);
        save(other);
        assertEquals("Your details were saved", Screens.lastToast());

        // A fresh editor must load the saved values from the server.
        open2();
        Profile_OtherDetailFragment again = tab(1, Profile_OtherDetailFragment.class);
        assertEquals("Maharashtra", field(again, R.id.state_edt).getText().toString());
        assertEquals("15-01-1990", field(again, R.id.birthdate).getText().toString());
    }

    private void open2() throws Exception {
        editor = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        AppHost.next(editor, 600);
    }

    /** Country or state through the searchable list, which answers this tab. */
    private void pickPlace(Fragment tab, int field, String name) throws Exception {
        tab.getView().findViewById(field).performClick();
        AppHost.next(editor, 300);
        DialogFragment dialog = null;
        // The last SearchSpinnerDialog in the FragmentManager is the one this tap just opened.
        for (Fragment fragment : ((FragmentActivity) editor).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchSpinnerDialog) {
                dialog = (DialogFragment) fragment;
            }
        }
        ((EditText) dialog.getView().findViewById(R.id.search_edt)).setText(name);
        RecyclerView list = dialog.getView().findViewById(R.id.recycleView);
        // Typing the full name narrows the list to one row, which is then picked.
        TestServer.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        AppHost.next(editor, 200);
    }

    @Test
    public void socialLinksAreCheckedSavedAndShownAgain() throws Exception {
        open("social@alumni.test", "9777700004");
        Profile_SocialDetailFragment social = tab(2, Profile_SocialDetailFragment.class);
        field(social, R.id.input_facebook).setText("not a link");
        refused(social);
        // Text that is not a link is refused with an error on the Facebook field.
        assertEquals("Please add valid link", ((TextInputLayout) social.getView().findViewById(R.id.input_layout_facebook)).getError().toString());

        field(social, R.id.input_facebook).setText("https://www.facebook.com/nora");
        save(social);
        assertEquals("Your links were saved", Screens.lastToast());
        open2();
        assertEquals("https://www.facebook.com/nora", field(tab(2, Profile_SocialDetailFragment.class), R.id.input_facebook).getText().toString());
    }

    @Test
    public void jobEndingBeforeItStartsIsRefusedThenTheJobIsSaved() throws Exception {
        open("job@alumni.test", "9777700005");
        Profile_JobDetailFragment job = tab(3, Profile_JobDetailFragment.class);
        field(job, R.id.input_other_jobtype).setText("Job");
        field(job, R.id.input_jobtitle).setText("Engineer");
        field(job, R.id.input_name).setText("CodeCraft Labs");
        field(job, R.id.input_start_date).setText("01-06-2020");
        field(job, R.id.input_end_date).setText("01-01-2019");
        // This goes through save because the date check answers with a toast.
        save(job);
        // An end date of 01-01-2019 before a start date of 01-06-2020 is refused.
        assertEquals("Start Date Should Be Less then End Date", Screens.lastToast());

        field(job, R.id.input_end_date).setText("01-01-2022");
        save(job);
        assertEquals("Your job details were saved", Screens.lastToast());
        open2();
        assertEquals("CodeCraft Labs", field(tab(3, Profile_JobDetailFragment.class), R.id.input_name).getText().toString());
    }

    @Test
    public void ownFormChangesThePasswordOnlyWithTheRightOldOne() throws Exception {
        open("mypassword@alumni.test", "9777700006");
        ((EditText) editor.findViewById(R.id.change_old_password)).setText("Wrong@1");
        ((EditText) editor.findViewById(R.id.change_new_password)).setText("Newer#5");
        ((EditText) editor.findViewById(R.id.change_con_password)).setText("Newer#5");
        int toasts = ShadowToast.shownToastCount();
        // A wrong old password is reported by the server's toast.
        editor.findViewById(R.id.chagepsd_layout).performClick();
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("The old password is not correct", Screens.lastToast());

        ((EditText) editor.findViewById(R.id.change_old_password)).setText("Secret@1");
        int before = ShadowToast.shownToastCount();
        editor.findViewById(R.id.chagepsd_layout).performClick();
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > before);
        // Logging in with the new password is accepted, so the change was stored; %40 and %23 are
        // the URL encodings of @ and #.
        assertEquals(1, TestServer.ask("31&user_name=mypassword%40alumni.test&password=Newer%235").getInt("ack"));
        // The editor stays open with its save button showing after the change.
        assertTrue(editor.findViewById(R.id.update_profile).getVisibility() == View.VISIBLE);
    }
}
