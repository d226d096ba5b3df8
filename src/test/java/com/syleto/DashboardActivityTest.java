/*
 * Robolectric tests of the dashboard against the local test server. Each test first logs in or
 * signs up through TestServer, then opens DashboardActivity with open(). It then clicks tiles,
 * list rows, drawer items or carousel pages and checks the intent or activity that follows.
 * Intents are read from the activity's shadow, and each getNextStartedActivity call removes the
 * intent it returns, so checks must follow the click order.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.syleto.netutils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Starts the intent through AppHost, calls AppHost.next on the new screen, and discards that
     * result. The dashboard itself is returned, not whatever AppHost.next found.
     */
    private Activity open(Intent intent) throws Exception {
        Activity dashboard = AppHost.start(intent);
        AppHost.next(dashboard, 800);
        return dashboard;
    }

    private Activity open() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
    }

    /**
     * The generic findViewById infers RecyclerView from the assignment, so an id of another view
     * type fails with a ClassCastException at the caller.
     */
    private RecyclerView list(Activity dashboard, int id) {
        return dashboard.findViewById(id);
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity dashboard = open();
        RecyclerView tiles = list(dashboard, R.id.dashboard_recycleview);
        // The order must match the tile order on the dashboard, because tile i is compared with
        // screens[i]. Tile 8, the e-iCard tile, has its own test.
        Class<?>[] screens = {EventActivity.class, Directory_Activity.class, DataDirectoryActivity.class, CareerResourcesActivity.class,
                GalleryCategoryActivity.class, Disscusion_Form_Activity.class, DepartmentSelectionActivity.class, BecomeMemberActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // getChildAt only sees laid-out rows, so this loop assumes all eight tiles are laid
            // out on the test screen.
            tiles.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eCardTileAsksForTheCardUntilItIsIssuedThenOpensIt() throws Exception {
        // A freshly signed-up member is expected to have no card yet. Its badge is hidden and a
        // tap only sends a request.
        TestServer.newMember("card@alumni.test", "9333300001");
        Activity dashboard = open();
        View tile = list(dashboard, R.id.dashboard_recycleview).getChildAt(8);
        assertEquals(View.GONE, tile.findViewById(R.id.baged_round).getVisibility());
        tile.performClick();
        // Null means the tap started no activity; the request is confirmed only by the toast
        // below.
        assertNull(AppHost.next(dashboard, 500));
        assertEquals("Your e-iCard request was sent", Screens.lastToast());

        // Switching to user 1, whose card exists, makes the reopened tile show its badge and open
        // the card.
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        dashboard = open();
        tile = list(dashboard, R.id.dashboard_recycleview).getChildAt(8);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.baged_round).getVisibility());
        tile.performClick();
        // The lambda needs an effectively final variable, and dashboard was reassigned above, so a
        // copy is taken.
        Activity shown = dashboard;
        // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity call on
        // the next line.
        TestServer.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        Intent card = shadowOf(dashboard).getNextStartedActivity();
        // Only the end of the path is checked, so the test does not depend on the server's host
        // and port.
        assertTrue(card.getDataString().endsWith("/service/images/icard_1.pdf"));
    }

    @Test
    public void sectionsShowTheServersRowsAndOpenThem() throws Exception {
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity dashboard = open();

        // The counts 5, 2 and 2 are what the test server returns for this user's event, news and
        // startup sections.
        assertEquals(5, list(dashboard, R.id.list_event_recycleview).getAdapter().getItemCount());
        assertEquals(2, list(dashboard, R.id.list_newslines_recycleview).getAdapter().getItemCount());
        assertEquals(2, list(dashboard, R.id.list_startup_recycleview).getAdapter().getItemCount());
        list(dashboard, R.id.list_testmodule_recycleview).getChildAt(1).performClick();
        Intent testimonial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Testimonial_detailActivity.class.getName(), testimonial.getComponent().getClassName());
        assertEquals("2", testimonial.getStringExtra("id"));
        dashboard.findViewById(R.id.view_all_news_module).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.youtube).performClick();
        // The expected data comes from the social_youtube string resource, so the test follows
        // that resource rather than a fixed address.
        assertEquals(dashboard.getString(R.string.social_youtube), shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutFromTheDrawerForgetsTheUserAndOpensLogin() throws Exception {
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity dashboard = open();

        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);

        assertEquals(LoginActivity.class, AppHost.next(dashboard, 100).getClass());
        assertEquals("", new MyPreferences(dashboard).getPreferences(MyPreferences.user_id));
    }

    /**
     * Only direct children of the decor view are checked, so a GuideView nested deeper would not
     * be found.
     */
    private boolean guideShown(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTappedSlideOpensFullScreenWithItsOwnDotLit() throws Exception {
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Activity dashboard = open();
        // The carousel's first child holds the created pages, which may not be in slide order. The
        // loop clicks each page until one reports position 1.
        ViewGroup pages = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.carouselView)).getChildAt(0);
        Intent second = null;
        for (int i = 0; i < pages.getChildCount() && second == null; i++) {
            pages.getChildAt(i).findViewById(R.id.view_img).performClick();
            Intent opened = shadowOf(dashboard).getNextStartedActivity();
            // getIntExtra falls back to 0, so an intent without the extra counts as the first
            // slide. If no page gives 1, second stays null and the start below fails.
            second = opened.getIntExtra("position", 0) == 1 ? opened : null;
        }
        ViewGroup dots = AppHost.start(second).findViewById(R.id.pager_dots);

        // Dot 1 must use the selected white drawable and dot 0 the dark gray one, so the dots
        // follow the position passed in.
        assertEquals(R.drawable.selectdot_white, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.deselect_dot_ldark_gray, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tutorialShowsOnTheFirstVisitOnly() throws Exception {
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        // The second open in the same test must not show the guide, so whatever marks the tutorial
        // as seen outlives the first activity.
        assertTrue(guideShown(open()));
        assertEquals(false, guideShown(open()));
    }

    @Test
    public void pushedMessageShowsOnTheDashboard() throws Exception {
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        push.putExtra("type", "2");
        push.putExtra("notification", "1");
        push.putExtra("title", "Campus closed");
        // The description is HTML. The dialog renders away the bold tag, so the message compares
        // as plain text.
        push.putExtra("desc", "<b>Closed</b> on Monday");
        push.putExtra("image", "");
        open(push);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Campus closed", shadowOf(dialog).getTitle().toString());
        assertEquals("Closed on Monday", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
