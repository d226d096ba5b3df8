/*
 * Tests the gallery path from category to grid to card list to image pager, for a logged-in user.
 * Each level is opened by tapping a RecyclerView child. The next activity is taken from the one
 * before it, and the tests wait where a level loads from the server.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryCategoryActivityTest {

    @Before
    public void logIn() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
    }

    @Test
    public void categoriesOpenTheirGalleries() {
        Activity categories = Robolectric.buildActivity(GalleryCategoryActivity.class).setup().get();
        RecyclerView rows = categories.findViewById(R.id.recycleview);
        for (int i = 0; i < 4; i++) {
            rows.getChildAt(i).performClick();
            Intent gallery = shadowOf(categories).getNextStartedActivity();
            assertEquals(Gallery_Activity.class.getName(), gallery.getComponent().getClassName());
            // Row i sends type i + 1 as a string, so row 2 opens the gallery with type "3".
            assertEquals(String.valueOf(i + 1), gallery.getStringExtra("type"));
        }
    }

    @Test
    public void aGridCellOpensTheListAtItsItemAndACardItsImages() throws Exception {
        Activity categories = Robolectric.buildActivity(GalleryCategoryActivity.class).setup().get();
        ((RecyclerView) categories.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        Activity grid = AppHost.next(categories, 100);
        RecyclerView cells = grid.findViewById(R.id.recycleview);
        // The grid's cells arrive from the server; two are expected.
        TestServer.waitFor(() -> cells.getChildCount() == 2);

        cells.getChildAt(1).performClick();
        Activity list = AppHost.next(grid, 100);
        // The tapped cell's index, 1, is passed on as the list's starting position.
        assertEquals(1, list.getIntent().getIntExtra("position", -1));
        RecyclerView cards = list.findViewById(R.id.recycleview);
        TestServer.waitFor(() -> cards.getChildCount() == 2);
        // The list still holds both cards, with "Reunion 2025" as the first child.
        assertEquals("Reunion 2025", ((TextView) cards.getChildAt(0).findViewById(R.id.name)).getText().toString());

        cards.getChildAt(0).performClick();
        Activity images = AppHost.next(list, 100);
        // The tapped card opens a pager over its three images.
        assertEquals(3, ((ViewPager) images.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
