/*
 * Robolectric tests of the member directory opened from a dashboard tile: type, near-by-me, name,
 * passing-year and department filters with their clear chips, paging, and opening a profile. The
 * @Before hook starts the server, logs in user 1 with city Rajkot, and opens the directory into
 * the directory field. The list(), total() and settle() helpers read that field. Filters are
 * judged by the "Total Members" text, and each action is followed by settle().
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.netutils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Directory_ActivityTest {

    /**
     * Set before each test and reassigned when a test reopens the screen; the helpers always read
     * the current value.
     */
    Activity directory;

    /** Opens the directory from the dashboard's second tile. */
    private Activity open(Class<?> screen, int tile) throws Exception {
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Discards any activity the dashboard started while opening, so it is not mistaken for the
        // tile's screen.
        shadowOf(dashboard).getNextStartedActivity();
        ((RecyclerView) dashboard.findViewById(R.id.dashboard_recycleview)).getChildAt(tile).performClick();
        Activity opened = AppHost.next(dashboard, 100);
        assertEquals(screen, opened.getClass());
        return opened;
    }

    @Before
    public void open() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        // The city is stored before the directory opens because the near-by-me filter uses it. The
        // test that clears it does so afterwards.
        new MyPreferences(RuntimeEnvironment.getApplication()).setPreferences(MyPreferences.city, "Rajkot");
        directory = open(Directory_Activity.class, 1);
        TestServer.waitFor(() -> list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return directory.findViewById(R.id.recycleview_directory);
    }

    private String total() {
        return ((TextView) directory.findViewById(R.id.total_record)).getText().toString();
    }

    private void settle() throws Exception {
        AppHost.next(directory, 400);
    }

    @Test
    public void filtersNarrowTheListAndTheirChipsClearThem() throws Exception {
        // The unfiltered total is kept to check that clearing the near-by-me chip restores it.
        String all = total();
        Spinner types = directory.findViewById(R.id.spinner_directory);
        // The four types come from the server, so the count is awaited before picking.
        TestServer.waitFor(() -> types.getCount() == 4);
        Screens.pick(types, 3);
        settle();
        assertEquals("Total Members : 1", total());
        // Index 0 undoes the type filter, so each later filter starts from the full list.
        Screens.pick(types, 0);
        settle();

        directory.findViewById(R.id.near_byme).performClick();
        settle();
        assertEquals("Total Members : 1", total());
        assertEquals(View.VISIBLE, directory.findViewById(R.id.near_by_me_filter_layout).getVisibility());
        directory.findViewById(R.id.ner_by_me_clear).performClick();
        settle();
        assertEquals(all, total());

        ((EditText) directory.findViewById(R.id.search)).setText("meera");
        directory.findViewById(R.id.search_img).performClick();
        settle();
        assertEquals("Total Members : 1", total());
        directory.findViewById(R.id.search_clear).performClick();
        settle();

        directory.findViewById(R.id.passing_year).performClick();
        settle();
        // Both pickers are found with an empty tag, so findFragmentByTag("") returns the one just
        // shown.
        DialogFragment years = (DialogFragment) ((FragmentActivity) directory).getSupportFragmentManager().findFragmentByTag("");
        ListView yearList = ((AlertDialog) years.getDialog()).getListView();
        int row = indexOf(yearList, "2027");
        // The row view is built from the adapter rather than taken from the list, which may not
        // have laid it out. If "2027" is missing, indexOf gives -1 and this fails.
        yearList.performItemClick(yearList.getAdapter().getView(row, null, yearList), row, row);
        settle();
        assertEquals("Total Members : 1", total());
        assertEquals("2027", ((TextView) directory.findViewById(R.id.passing_year_filter_text)).getText().toString());

        // The year chip is cleared first, so the department filter alone must bring the total to
        // one.
        directory.findViewById(R.id.passing_year_clear).performClick();
        settle();
        directory.findViewById(R.id.bydept).performClick();
        settle();
        DialogFragment departments = (DialogFragment) ((FragmentActivity) directory).getSupportFragmentManager().findFragmentByTag("");
        ((EditText) departments.getView().findViewById(R.id.search_edt)).setText("mech");
        RecyclerView deptList = departments.getView().findViewById(R.id.recycleView);
        // Typing "mech" must narrow the department list to a single row before it is tapped.
        TestServer.waitFor(() -> deptList.getChildCount() == 1);
        deptList.getChildAt(0).performClick();
        settle();
        assertEquals("Total Members : 1", total());
        assertEquals("Mechanical Engineering", ((TextView) directory.findViewById(R.id.dept_filter_text)).getText().toString());
    }

    private int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                return i;
            }
        }
        return -1;
    }

    private void scrollToTheEnd() throws Exception {
        // Scrolls to the last adapter position, which is what must trigger loading the next page.
        list().smoothScrollToPosition(list().getAdapter().getItemCount() - 1);
        settle();
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheListAlsoAfterANewSearch() throws Exception {
        // Adds 55 members, more than one page of 50. Phones run from "96000000" + 10 = 9600000010
        // up to i = 54 giving 9600000064, so each one differs.
        for (int i = 0; i < 55; i++) {
            TestServer.signUp("Pager", "pager" + i + "@alumni.test", "96000000" + (10 + i));
        }
        directory = open(Directory_Activity.class, 1);
        TestServer.waitFor(() -> list().getChildCount() > 0);
        assertEquals(50, list().getAdapter().getItemCount());
        scrollToTheEnd();
        TestServer.waitFor(() -> list().getAdapter().getItemCount() > 50);

        ((EditText) directory.findViewById(R.id.search)).setText("pager");
        directory.findViewById(R.id.search_img).performClick();
        settle();
        // A new search starts again at the first 50 results, and scrolling must again add the last
        // 5.
        assertEquals(50, list().getAdapter().getItemCount());
        scrollToTheEnd();
        TestServer.waitFor(() -> list().getAdapter().getItemCount() == 55);
    }

    @Test
    public void nearByMeWithoutACityAsksForTheProfile() throws Exception {
        // The city is cleared after the directory opened, so near-by-me must answer with a toast
        // asking for the profile instead of filtering.
        new MyPreferences(directory).setPreferences(MyPreferences.city, "");
        directory.findViewById(R.id.near_byme).performClick();

        assertEquals("Please Update Your Profile ", Screens.lastToast());
    }

    @Test
    public void aRowOpensTheMembersProfile() throws Exception {
        ((EditText) directory.findViewById(R.id.search)).setText("meera");
        directory.findViewById(R.id.search_img).performClick();
        settle();
        list().getChildAt(0).performClick();

        Intent profile = shadowOf(directory).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent must carry user_id "3", the member found by the search.
        assertEquals("3", profile.getStringExtra("user_id"));
    }
}
