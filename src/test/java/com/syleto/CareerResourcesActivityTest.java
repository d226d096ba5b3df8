/*
 * Drives the career resources hub against TestServer's answers. tile opens a hub entry by position
 * and lets the opened screen load. Each test then checks one screen: startups and their details,
 * job alerts with the industry filter sheet, a job's details with its download and receiver
 * cleanup, and the placement cell with its students and catalogue tab. open gives every test a
 * fresh hub after the server starts and a user logs in. Expected counts and texts, such as two
 * startups or "CodeCraft Labs", come from the test server's data.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.dialog.FilterJobDialogFregment;
import com.syleto.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CareerResourcesActivityTest {

    Activity hub;

    @Before
    public void open() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        hub = Robolectric.buildActivity(CareerResourcesActivity.class).setup().get();
    }

    private Activity tile(int index) throws Exception {
        ((RecyclerView) hub.findViewById(R.id.recycleview)).getChildAt(index).performClick();
        // The first next waits for the activity the click starts and starts it; the second gives
        // that screen 600 ms for its handlers and server answers.
        Activity opened = AppHost.next(hub, 100);
        AppHost.next(opened, 600);
        return opened;
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startupsListWithTheirMessageAndOpenTheirDetails() throws Exception {
        Activity startups = tile(0);
        assertEquals(StartUpActicity.class, startups.getClass());
        assertEquals(View.VISIBLE, startups.findViewById(R.id.static_msg_layout).getVisibility());
        RecyclerView list = startups.findViewById(R.id.recycleview);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        Activity detail = AppHost.next(startups, 100);
        // Details arrive asynchronously, so the test waits until the name is filled before reading
        // any field.
        TestServer.waitFor(() -> text(detail, R.id.company_name).length() > 0);
        assertEquals("CodeCraft Labs", text(detail, R.id.company_name));
        assertEquals("Ravi Shah", text(detail, R.id.name));
        detail.findViewById(R.id.call_txt).performClick();
        // The call button starts an intent whose data is the startup's number as a tel: URI.
        assertEquals("tel:9123456780", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.website).performClick();
        // A startup without a website only shows a toast, with the text spelled as the app spells
        // it.
        assertEquals("Website not availabel", Screens.lastToast());
    }

    /**
     * Taps the filter button and runs the looper so the dialog fragment gets added. It then
     * searches the fragment manager for the sheet and fails with an AssertionError when none is
     * found.
     */
    private Dialog filterSheet(Activity jobs) throws Exception {
        jobs.findViewById(R.id.filter).performClick();
        AppHost.next(jobs, 500);
        for (Fragment fragment : ((FragmentActivity) jobs).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterJobDialogFregment) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        throw new AssertionError("no filter sheet");
    }

    @Test
    public void jobAlertsFilterByIndustryAndClearBack() throws Exception {
        Activity jobs = tile(1);
        assertEquals(Carrer_jobListActivity.class, jobs.getClass());
        RecyclerView list = jobs.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());

        Dialog sheet = filterSheet(jobs);
        Spinner industry = sheet.findViewById(R.id.industry_spn);
        // The industry list loads from the server; the test waits for all 5 entries before picking
        // position 2.
        TestServer.waitFor(() -> industry.getCount() == 5);
        Screens.pick(industry, 2);
        sheet.findViewById(R.id.submit).performClick();
        AppHost.next(jobs, 500);
        // The chosen industry leaves one of the two jobs.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Field engineer", ((TextView) list.getChildAt(0).findViewById(R.id.job_title)).getText().toString());

        sheet = filterSheet(jobs);
        Spinner again = sheet.findViewById(R.id.industry_spn);
        // A reopened sheet restores the previous choice asynchronously; waiting for position 2
        // makes clear act on a filled sheet.
        TestServer.waitFor(() -> again.getSelectedItemPosition() == 2);
        sheet.findViewById(R.id.clear).performClick();
        AppHost.next(jobs, 500);
        // Clearing the filter brings back both jobs.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aJobShowsItsDetailsImagesAndAttachment() throws Exception {
        Activity jobs = tile(1);
        ((RecyclerView) jobs.findViewById(R.id.rv)).getChildAt(1).performClick();
        // Built from the started intent through a controller, so the test can later destroy it and
        // run its onDestroy.
        ActivityController<Job_detail_activity> opened = Robolectric.buildActivity(Job_detail_activity.class, shadowOf(jobs).getNextStartedActivity()).setup();
        Activity job = opened.get();
        TestServer.waitFor(() -> text(job, R.id.job_title).length() > 0);
        assertEquals("Android developer", text(job, R.id.job_title));
        assertEquals("Software", text(job, R.id.job_industry));
        // The carousel's first child is its ViewPager, which holds the job's two images.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) ((ViewGroup) job.findViewById(R.id.carouselView)).getChildAt(0)).getAdapter().getCount());

        job.findViewById(R.id.call).performClick();
        assertEquals("tel:9123456780", shadowOf(job).getNextStartedActivity().getDataString());
        job.findViewById(R.id.website).performClick();
        assertEquals("Website Not Available", Screens.lastToast());
        job.findViewById(R.id.download).performClick();
        // The download tap starts DownloadService and shows a progress dialog. The service is run
        // here by hand with start id 1, and its final progress of 100 must close the dialog.
        Intent download = shadowOf(job).getNextStartedService();
        Dialog progress = ShadowDialog.getLatestDialog();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        TestServer.waitFor(() -> !progress.isShowing());
        job.findViewById(R.id.img_close).performClick();
        assertTrue(job.isFinishing());
        // After destroy, no receiver class nested in Job_detail_activity may still be registered
        // with the application.
        opened.destroy();
        assertTrue("the progress receiver goes with the screen", shadowOf(job.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver.getClass().getEnclosingClass() == Job_detail_activity.class));
    }

    @Test
    public void placementCellListsStudentsAndOpensTheCatalogue() throws Exception {
        Activity cell = tile(2);
        assertEquals(PlacedStudentActivity.class, cell.getClass());
        RecyclerView students = cell.findViewById(R.id.recycleview);
        assertEquals("CodeCraft Labs", ((TextView) students.getChildAt(0).findViewById(R.id.company)).getText().toString());
        students.getChildAt(0).performClick();
        // Tapping a student starts a screen carrying that student's user_id, "2".
        assertEquals("2", shadowOf(cell).getNextStartedActivity().getStringExtra("user_id"));

        com.google.android.material.tabs.TabLayout tabs = cell.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        RecyclerView years = cell.findViewById(R.id.year_recycleview);
        // The catalogue tab loads its years asynchronously; the test waits until the one year row
        // is bound.
        TestServer.waitFor(() -> years.getChildCount() == 1);
        years.getChildAt(0).performClick();
        Intent file = shadowOf(cell).getNextStartedActivity();
        assertEquals(File_View_Download.class.getName(), file.getComponent().getClassName());
        // The year row opens File_View_Download with the server's catalogue PDF as its link.
        assertTrue(file.getStringExtra("link").endsWith("/service/images/programme.pdf"));
    }
}
