package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Detail_Activity_Data_DirectoryTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Blogs, from the data directory: the first tile of a category tab opens its post. */
    private Activity openPost(int tab) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Blog_Data_Directory.class);
        intent.putExtra("title", "BLOGS");
        Activity blogs = AppHost.start(intent);
        TabLayout tabs = blogs.findViewById(R.id.tabs);
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        ((ViewPager) blogs.findViewById(R.id.viewpager)).setCurrentItem(tab);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) blogs).getSupportFragmentManager();
        TestServer.waitFor(() -> fragments.getFragments().size() > tab && fragments.getFragments().get(tab).getView() != null
                && ((RecyclerView) fragments.getFragments().get(tab).getView().findViewById(R.id.recycleview)).getChildCount() > 0);
        ((RecyclerView) fragments.getFragments().get(tab).getView().findViewById(R.id.recycleview)).getChildAt(0).performClick();
        Activity post = AppHost.next(blogs, 100);
        TestServer.waitFor(() -> text(post, R.id.title).length() > 0);
        return post;
    }

    @Test
    public void likesAndCommentsAreKeptAndCounted() throws Exception {
        TestServer.newMember("reader@alumni.test", "9666600001");
        Activity post = openPost(1);
        assertEquals("Preparing for interviews", text(post, R.id.title));
        int likes = Integer.parseInt(text(post, R.id.total_like).split(" ")[0]);

        post.findViewById(R.id.like_layout).performClick();
        AppHost.next(post, 400);
        assertEquals("You like this blog", Screens.lastToast());

        ((EditText) post.findViewById(R.id.msg_edt)).setText("Very useful, thanks");
        post.findViewById(R.id.post).performClick();
        TestServer.waitFor(() -> text(post, R.id.total_comment).startsWith("1 "));
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.review_rv)).getAdapter().getItemCount());

        Activity again = openPost(1);
        assertEquals((likes + 1) + " likes", text(again, R.id.total_like));
        assertEquals(R.drawable.ic_favorite_red_24dp, shadowOf(((ImageView) again.findViewById(R.id.like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRelatedPostOpensInPlaceWithItsOwnLike() throws Exception {
        TestServer.newMember("related-reader@alumni.test", "9666600002");
        Activity post = openPost(1);
        post.findViewById(R.id.like_layout).performClick();
        AppHost.next(post, 400);
        Activity liked = openPost(1);
        RecyclerView related = liked.findViewById(R.id.recycleview);
        TestServer.waitFor(() -> related.getChildCount() == 1);
        assertEquals(R.drawable.ic_favorite_border_black_24dp,
                shadowOf(((ImageView) related.getChildAt(0).findViewById(R.id.like)).getDrawable()).getCreatedFromResId());

        related.getChildAt(0).performClick();
        TestServer.waitFor(() -> text(liked, R.id.title).equals("From campus to startup"));
        assertEquals(R.drawable.ic_favorite_border_black_24dp,
                shadowOf(((ImageView) liked.findViewById(R.id.like)).getDrawable()).getCreatedFromResId());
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
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
