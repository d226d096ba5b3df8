/*
 * Robolectric tests of the event detail screen: RSVP buttons, likes, related events, the inquiry
 * form, the attachment download and the full-screen gallery. event() opens Detail_Activity for an
 * event id and waits until the title is filled. tap() clicks a view, then calls AppHost.next on
 * the screen. Each test signs up a distinct member first, and the counts it asserts assume that
 * member has no earlier answers or likes.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syleto.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Detail_ActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The id extra picks the event. The title stays empty until the server's details arrive, so
     * waiting on it means the other views are filled too.
     */
    private Activity event(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail_Activity.class);
        intent.putExtra("id", id);
        Activity detail = AppHost.start(intent);
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.title)).getText().length() > 0);
        return detail;
    }

    private void tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // What AppHost.next returns is discarded; callers read the result from the same screen.
        AppHost.next(screen, 400);
    }

    private String button(Activity screen, int id) {
        return ((Button) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rsvpKeepsOneAnswerAUserAndTheCountsFollow() throws Exception {
        TestServer.newMember("rsvp1@alumni.test", "9555600001");
        Activity detail = event("1");
        tap(detail, R.id.bt_join);
        // Button text is the count, a newline, then the label, so "1\nJoin" means one member has
        // joined.
        assertEquals("1\nJoin", button(detail, R.id.bt_join));

        // The second member answers Maybe, then Decline. Maybe falls back to 0 and Decline reaches
        // 1, so each user keeps one answer and a new one replaces the old. The first member's Join
        // still counts 1.
        TestServer.newMember("rsvp2@alumni.test", "9555600002");
        detail = event("1");
        tap(detail, R.id.bt_maybe);
        tap(detail, R.id.bt_decline);
        assertEquals("1\nJoin", button(detail, R.id.bt_join));
        assertEquals("0\nMaybe", button(detail, R.id.bt_maybe));
        assertEquals("1\nDecline", button(detail, R.id.bt_decline));
    }

    @Test
    public void likeOfAPastEventIsShownAgainOnReopening() throws Exception {
        TestServer.newMember("like@alumni.test", "9555600003");
        Activity detail = event("3");
        // Event 3 is a past event, so the RSVP status layout is hidden while liking still works.
        assertEquals(View.GONE, detail.findViewById(R.id.status_layout).getVisibility());
        tap(detail, R.id.like_layout);
        assertEquals("You like this event", Screens.lastToast());

        // A fresh screen reads the event again, so the red heart must come from the server's
        // stored like.
        detail = event("3");
        assertEquals(R.drawable.ic_favorite_red_24dp, shadowOf(((android.widget.ImageView) detail.findViewById(R.id.like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void relatedEventReloadsTheScreenAndTheInquiryGoesToIt() throws Exception {
        TestServer.newMember("related@alumni.test", "9555600004");
        Activity detail = event("1");
        RecyclerView related = detail.findViewById(R.id.recycleview);
        related.getChildAt(0).performClick();
        // The related event reloads into the same activity, so the wait is on this detail object's
        // title.
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.title)).getText().toString().equals("Batch of 2015 meet"));

        detail.findViewById(R.id.inquery).performClick();
        Activity inquiry = AppHost.next(detail, 100);
        // The inquiry intent carries id "5", the related event now shown, not event 1.
        assertEquals("5", inquiry.getIntent().getStringExtra("id"));

        ((EditText) inquiry.findViewById(R.id.input_name)).setText("Ann");
        ((EditText) inquiry.findViewById(R.id.input_email)).setText("ann@alumni.test");
        // Mobile is still empty, so submit sets the mobile error and keeps the form open; it
        // finishes only after the second, complete submit.
        inquiry.findViewById(R.id.sumbit).performClick();
        assertEquals("Enter Mobile Number", ((TextInputLayout) inquiry.findViewById(R.id.input_layout_mobile)).getError().toString());
        ((EditText) inquiry.findViewById(R.id.input_mobile)).setText("9876543210");
        ((EditText) inquiry.findViewById(R.id.input_desc)).setText("Is there parking?");
        tap(inquiry, R.id.sumbit);
        assertEquals("Your inquiry was sent", Screens.lastToast());
        assertTrue(inquiry.isFinishing());
    }

    @Test
    public void attachmentDownloadsAndTheProgressCloses() throws Exception {
        TestServer.newMember("attachment@alumni.test", "9555600005");
        Activity detail = event("1");
        tap(detail, R.id.download);
        Intent download = shadowOf(detail).getNextStartedService();
        assertTrue(download.getStringExtra("file_url").endsWith("/service/images/programme.pdf"));
        Dialog progress = ShadowDialog.getLatestDialog();

        // Started services do not run here, so the captured intent is run through a
        // DownloadService built by hand.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        TestServer.waitFor(() -> !progress.isShowing());
        // The file is written under a Syleto folder in external storage and must be non-empty.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory() + "/Syleto/programme.pdf").length() > 0);
    }

    @Test
    public void carouselImageOpensFullScreenWithBarsThatHideOnATap() throws Exception {
        TestServer.newMember("images@alumni.test", "9555600006");
        Activity detail = event("1");
        View page = ((android.view.ViewGroup) ((android.view.ViewGroup) detail.findViewById(R.id.carouselView)).getChildAt(0)).getChildAt(0);
        page.findViewById(R.id.view_img).performClick();
        Activity gallery = AppHost.next(detail, 100);
        // Event 1 is expected to bring three images into the gallery pager.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) gallery.findViewById(R.id.view_pager)).getAdapter().getCount());

        View shown = ((android.view.ViewGroup) gallery.findViewById(R.id.view_pager)).getChildAt(0);
        shown.findViewById(R.id.share).performClick();
        TestServer.waitFor(() -> shadowOf(gallery).peekNextStartedActivity() != null);
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared image is a content URI from the app's file provider authority, not a plain
        // file path.
        assertEquals("com.syleto.fileprovider", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        ((android.view.ViewGroup) shown.findViewById(R.id.view)).getChildAt(0).performClick();
        // INVISIBLE keeps the bar's space in the layout, where GONE would not. The back button
        // still works afterwards and finishes the gallery.
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.top_layout).getVisibility());
        shown.findViewById(R.id.back).performClick();
        assertTrue(gallery.isFinishing());
    }
}
