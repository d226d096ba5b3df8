/*
 * Robolectric tests of the discussion forum screen against the test server. Each test first
 * registers a fresh member, then builds the forum activity and waits until its list shows two
 * rows. The tests then like and unlike a post, rebind a row to a post without a picture, and open
 * a discussion to post a comment. The e-mail and mobile come from System.nanoTime, so each setup
 * registers different ones. nanoTime % 1000000 is at most 999999, so the mobile stays ten digits,
 * between 9700000000 and 9700999999.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The h1600dp qualifier gives a tall window, so the RecyclerView lays out both rows as child
 * views. The getChildAt lookups in these tests rely on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class Disscusion_Form_ActivityTest {

    Activity forum;

    @Before
    public void open() throws Exception {
        TestServer.start();
        TestServer.newMember("forum" + System.nanoTime() + "@alumni.test", String.valueOf(9700000000L + System.nanoTime() % 1000000));
        forum = Robolectric.buildActivity(Disscusion_Form_Activity.class).setup().get();
        // The list fills only once the server answers. Waiting for two child rows makes every test
        // start from loaded data.
        TestServer.waitFor(() -> list().getChildCount() == 2);
    }

    private RecyclerView list() {
        return forum.findViewById(R.id.rv);
    }

    private String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheMessageAndLikesFromTheRow() throws Exception {
        assertEquals(View.VISIBLE, forum.findViewById(R.id.static_msg_layout).getVisibility());
        // Child 1 is the second row, the "Mentoring juniors" post.
        View mentoring = list().getChildAt(1);
        assertEquals("Mentoring juniors", text(mentoring, R.id.name));

        mentoring.findViewById(R.id.like_layout).performClick();
        AppHost.next(forum, 400);
        assertEquals("Liked", Screens.lastToast());

        // A second tap on the same row reverses the first, so the toast flips from Liked to
        // Unliked.
        mentoring.findViewById(R.id.like_layout).performClick();
        AppHost.next(forum, 400);
        assertEquals("Unliked", Screens.lastToast());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRowReusedForAPostWithoutAPictureShowsNone() throws Exception {
        ImageView picture = list().getChildAt(0).findViewById(R.id.list_home_img);
        // The picture loads asynchronously. Without this wait the null check below would pass
        // before any image had arrived.
        TestServer.waitFor(() -> picture.getDrawable() != null);

        ((RecyclerView.Adapter) list().getAdapter()).onBindViewHolder(list().getChildViewHolder(list().getChildAt(0)), 1);
        // Row 0's holder was just rebound to position 1's post, which has no picture, so the image
        // left over from row 0 must be cleared.
        assertNull(picture.getDrawable());
    }

    @Test
    public void aDiscussionShowsItsCommentsAndTakesANewOne() throws Exception {
        list().getChildAt(1).performClick();
        Activity detail = AppHost.next(forum, 100);
        // The title and the comment adapter are filled by separate loads, so both must be present
        // before reading either.
        TestServer.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tvtitle).length() > 0
                && ((RecyclerView) detail.findViewById(R.id.review_comment)).getAdapter() != null);
        assertEquals("Mentoring juniors", text(detail.getWindow().getDecorView(), R.id.tvtitle));
        RecyclerView comments = detail.findViewById(R.id.review_comment);
        // Counting first keeps the check independent of how many comments the server already
        // holds.
        int before = comments.getAdapter().getItemCount();

        ((EditText) detail.findViewById(R.id.msg_edt)).setText("Count me in");
        detail.findViewById(R.id.post).performClick();
        TestServer.waitFor(() -> comments.getAdapter().getItemCount() == before + 1);
        // With 3 comments before the post, the header must read "4 Comments".
        assertEquals((before + 1) + " Comments", text(detail.getWindow().getDecorView(), R.id.total_comment));

        detail.findViewById(R.id.like_layout).performClick();
        AppHost.next(detail, 400);
        assertEquals("Liked", Screens.lastToast());
    }
}
