/*
 * Robolectric tests of blog posts reached from the data directory: likes, comments and their
 * paging, related posts opened in place, and title search. openPost starts Blog_Data_Directory
 * titled BLOGS and waits for its three category tabs. It moves the pager to a tab and clicks a
 * tile in that tab's fragment list, returning the post once its title shows. commentRow searches
 * only laid-out rows, so tests wait or scroll before calling it. Likes and comments made in a test
 * are expected to come back when openPost reopens the same post.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Detail_Activity_Data_DirectoryTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The comment list's row that shows the given text; it fails when the list lays out no such row. */
    private View commentRow(RecyclerView comments, String message) {
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i);
            if (((TextView) row.findViewById(R.id.comment_message)).getText().toString().equals(message)) {
                return row;
            }
        }
        throw new AssertionError("no row shows the comment: " + comments.getChildCount() + " rows laid out of " + comments.getAdapter().getItemCount());
    }

    /** Blogs, from the data directory: a tile of a category tab opens its post. */
    private Activity openPost(int tab, int tile) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Blog_Data_Directory.class);
        intent.putExtra("title", "BLOGS");
        Activity blogs = AppHost.start(intent);
        TabLayout tabs = blogs.findViewById(R.id.tabs);
        // The tabs come from the server, so their count is awaited before the pager is moved.
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        ((ViewPager) blogs.findViewById(R.id.viewpager)).setCurrentItem(tab);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) blogs).getSupportFragmentManager();
        // The fragment at index tab is taken as that tab's page, which assumes the fragment
        // manager lists them in tab order. The wait also needs the tile laid out, because
        // getChildAt sees only laid-out rows.
        TestServer.waitFor(() -> fragments.getFragments().size() > tab && fragments.getFragments().get(tab).getView() != null
                && ((RecyclerView) fragments.getFragments().get(tab).getView().findViewById(R.id.recycleview)).getChildCount() > tile);
        ((RecyclerView) fragments.getFragments().get(tab).getView().findViewById(R.id.recycleview)).getChildAt(tile).performClick();
        Activity post = AppHost.next(blogs, 100);
        TestServer.waitFor(() -> text(post, R.id.title).length() > 0);
        return post;
    }

    @Test
    public void likesAndCommentsAreKeptAndCounted() throws Exception {
        TestServer.newMember("reader@alumni.test", "9666600001");
        Activity post = openPost(1, 1);
        assertEquals("From campus to startup", text(post, R.id.title));
        // The like label starts with the count and a space; for example "7 likes" gives 7. It is
        // read before liking so the reopened post can be checked for one more.
        int likes = Integer.parseInt(text(post, R.id.total_like).split(" ")[0]);

        post.findViewById(R.id.like_layout).performClick();
        AppHost.next(post, 400);
        assertEquals("You like this blog", Screens.lastToast());

        ((EditText) post.findViewById(R.id.msg_edt)).setText("Very useful, thanks");
        post.findViewById(R.id.post).performClick();
        // The new comment is the post's second, so the total starts with "2 " once the server's
        // answer is shown.
        TestServer.waitFor(() -> text(post, R.id.total_comment).startsWith("2 "));
        NestedScrollView page = post.findViewById(R.id.nestade_view);
        // The scroll check below only shows anything if the post overflows its scroll view.
        assertTrue("the post is taller than the screen", page.getChildAt(0).getHeight() > page.getHeight());
        View row = commentRow(post.findViewById(R.id.review_rv), "Very useful, thanks");
        Rect shown = new Rect(0, 0, row.getWidth(), row.getHeight());
        // Converts the row's bounds into the scroll view's coordinates, so its top can be used as
        // the scroll target.
        page.offsetDescendantRectToMyCoords(row, shown);
        page.scrollTo(0, shown.top);
        // Idles the main looper so the scroll and the redraw it triggers run before visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect returns true with a full-height rect only when the whole row is on
        // screen, so a clipped or zero-height row fails.
        assertTrue("the comment scrolls into view", row.getHeight() > 0 && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());

        Activity again = openPost(1, 1);
        assertEquals((likes + 1) + " likes", text(again, R.id.total_like));
        assertEquals(R.drawable.ic_favorite_red_24dp, shadowOf(((ImageView) again.findViewById(R.id.like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRelatedPostOpensInPlaceWithItsOwnLike() throws Exception {
        TestServer.newMember("related-reader@alumni.test", "9666600002");
        Activity post = openPost(1, 0);
        post.findViewById(R.id.like_layout).performClick();
        AppHost.next(post, 400);
        Activity liked = openPost(1, 0);
        RecyclerView related = liked.findViewById(R.id.recycleview);
        TestServer.waitFor(() -> related.getChildCount() == 1);
        // Liking post 0 must not mark its related post: the heart stays a border icon in the
        // related list and after the post opens in place.
        assertEquals(R.drawable.ic_favorite_border_black_24dp,
                shadowOf(((ImageView) related.getChildAt(0).findViewById(R.id.like)).getDrawable()).getCreatedFromResId());

        related.getChildAt(0).performClick();
        TestServer.waitFor(() -> text(liked, R.id.title).equals("From campus to startup"));
        assertEquals(R.drawable.ic_favorite_border_black_24dp,
                shadowOf(((ImageView) liked.findViewById(R.id.like)).getDrawable()).getCreatedFromResId());
    }

    /** "Preparing for interviews" has no comment in any test, so its first comment page is the server's ack 0. */
    @Test
    public void aRelatedPostOpenedInPlaceListsOnlyItsOwnComments() throws Exception {
        Activity post = openPost(1, 1);
        RecyclerView comments = post.findViewById(R.id.review_rv);
        TestServer.waitFor(() -> comments.getChildCount() > 0);
        // Confirms the starting post shows this comment, so its absence after the switch means
        // something.
        commentRow(comments, "Inspiring story!");
        RecyclerView related = post.findViewById(R.id.recycleview);
        TestServer.waitFor(() -> related.getChildCount() == 1);

        related.getChildAt(0).performClick();
        TestServer.waitFor(() -> text(post, R.id.title).equals("Preparing for interviews"));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog comes with the related post's load; once it closes, that post's
        // comments have arrived.
        TestServer.waitFor(() -> !loading.isShowing());
        assertEquals("0 Comments", text(post, R.id.total_comment));
        // Rows left from the previous post would fail here, so an in-place reload must replace the
        // list, not append to it.
        for (int i = 0; i < comments.getChildCount(); i++) {
            assertNotEquals("a row of the post it was opened from", "Inspiring story!", ((TextView) comments.getChildAt(i).findViewById(R.id.comment_message)).getText().toString());
        }

        // The related list of the second post links back to the first, so its comment must
        // reappear.
        related.getChildAt(0).performClick();
        TestServer.waitFor(() -> text(post, R.id.title).equals("From campus to startup") && comments.getChildCount() > 0);
        commentRow(comments, "Inspiring story!");
    }

    /** Comments come 20 at a time; the next ones load once the list is moved at its end. */
    @Test
    public void moreCommentsLoadAtTheEndOfTheListAlsoAfterPosting() throws Exception {
        String reader = TestServer.newMember("hostel-reader@alumni.test", "9666600003");
        // Seeds 24 comments on blog 3 through TestServer.ask with this member's id, which is more
        // than one page of 20.
        for (int i = 1; i <= 24; i++) {
            TestServer.ask("47&blog_id=3&message=Memory+" + i + "&user_id=" + reader);
        }
        Activity post = openPost(2, 0);
        assertEquals("Hostel memories", text(post, R.id.title));
        RecyclerView comments = post.findViewById(R.id.review_rv);
        TestServer.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 20);
        // A 10-pixel scroll at the list end must be enough to load the next page, taking 20 rows
        // to 24.
        comments.smoothScrollBy(0, 10);
        TestServer.waitFor(() -> comments.getAdapter().getItemCount() == 24);

        ((EditText) post.findViewById(R.id.msg_edt)).setText("Memory 25");
        post.findViewById(R.id.post).performClick();
        // After the 25th comment the list reloads from its first page, so it holds 20 while the
        // total reads 25. One more scroll must bring the other 5.
        TestServer.waitFor(() -> text(post, R.id.total_comment).startsWith("25 ") && comments.getAdapter().getItemCount() == 20);
        comments.smoothScrollBy(0, 10);
        TestServer.waitFor(() -> comments.getAdapter().getItemCount() == 25);
    }

    @Test
    public void searchMenuFindsPostsByTitle() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Blog_Data_Directory.class);
        intent.putExtra("title", "BLOGS");
        Activity blogs = AppHost.start(intent);
        shadowOf(blogs).clickMenuItem(R.id.search);
        Activity search = AppHost.next(blogs, 100);
        ((EditText) search.findViewById(R.id.search)).setText("hostel");
        RecyclerView list = search.findViewById(R.id.recycleview);
        // No further click follows the typing, so the search must run on the text change; "hostel"
        // matches one post.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
