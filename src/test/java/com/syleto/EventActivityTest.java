/*
 * Tests of the event screens for a logged-in user. The tab layout is built from server categories,
 * and each ViewPager page holds a fragment with its own RecyclerView. The page helper finds a
 * tab's fragment in the support FragmentManager and waits for its list adapter. Other tests cover
 * the search screen opened from the menu, and the news screen both before and after the system
 * recreates it.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    @Before
    public void logIn() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
    }

    private RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycleview);
    }

    @Test
    public void oneTabACategoryEachListingItsEvents() throws Exception {
        Activity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        TabLayout tabs = events.findViewById(R.id.htab_tabs);
        // Tabs are added only after the category request returns, so the test waits for all four.
        TestServer.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("ALL EVENTS", tabs.getTabAt(0).getText().toString());
        assertEquals("Reunions", tabs.getTabAt(2).getText().toString());
        // The header image pager also holds four pages.
        assertEquals(4, ((ViewPager) events.findViewById(R.id.viewpager_image)).getAdapter().getCount());

        ((ViewPager) events.findViewById(R.id.htab_viewpager)).setCurrentItem(2);
        // Tab 2, "Reunions", lists two events.
        assertEquals(2, page(events, 2).getAdapter().getItemCount());
    }

    /** The list of a tab's fragment, once its first page of events is in. */
    private RecyclerView page(Activity screen, int tab) throws Exception {
        // This assumes the FragmentManager holds one fragment per tab, in tab order, so list index
        // tab is that tab's fragment.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        TestServer.waitFor(() -> fragments.getFragments().size() > tab && fragments.getFragments().get(tab).getView() != null
                && list(fragments.getFragments().get(tab).getView()).getAdapter() != null);
        // This is the View overload of list, since the argument is the fragment's root view.
        return list(fragments.getFragments().get(tab).getView());
    }

    private RecyclerView list(android.view.View page) {
        return page.findViewById(R.id.recycleview);
    }

    @Test
    public void searchListsMatchesAllOrTheServersMessage() throws Exception {
        Activity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        shadowOf(events).clickMenuItem(R.id.search);
        Activity search = AppHost.next(events, 100);
        EditText text = search.findViewById(R.id.search);

        text.setText("reu");
        // "reu" matches a single event.
        TestServer.waitFor(() -> list(search).getAdapter() != null && list(search).getAdapter().getItemCount() == 1);
        text.setText("");
        // Clearing the text lists all five events again.
        TestServer.waitFor(() -> list(search).getAdapter().getItemCount() == 5);
        text.setText("zzzz");
        // When nothing matches, the server's message appears in the empty-state text instead of a
        // list.
        TestServer.waitFor(() -> "No events match your search".equals(((android.widget.TextView) search.findViewById(R.id.empty_text)).getText().toString()));
    }

    @Test
    public void newsTabsListTheNewsEventsAlsoWhenTheSystemRecreatesThem() throws Exception {
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
        assertEquals(2, page(news.get(), 0).getAdapter().getItemCount());

        // recreate replaces the activity instance and its fragments, so page is called again on
        // news.get() to reach the new ones.
        news.recreate();
        assertEquals(2, page(news.get(), 0).getAdapter().getItemCount());
    }
}
