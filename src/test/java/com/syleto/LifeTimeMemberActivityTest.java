/*
 * Walks from the dashboard through the data directory to the lifetime member list and checks the
 * total line after each filter. The city preference is stored before the dashboard starts. The
 * member list is narrowed by the near-me button and then by a name search. Each filter's server
 * reply is given 400 before the total is read.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syleto.netutils.MyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeTimeMemberActivityTest {

    @Test
    public void listFiltersByTypeCityAndNameFromTheDataDirectory() throws Exception {
        TestServer.start();
        TestServer.logIn("1", "ann@alumni.test", "9876543210");
        // The city is written before any screen opens, so every screen below reads "Rajkot".
        new MyPreferences(RuntimeEnvironment.getApplication()).setPreferences(MyPreferences.city, "Rajkot");
        Activity dashboard = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // The activity the dashboard starts by itself is discarded, so the next started activity
        // is the one the tile tap opens.
        shadowOf(dashboard).getNextStartedActivity();
        ((RecyclerView) dashboard.findViewById(R.id.dashboard_recycleview)).getChildAt(2).performClick();
        Activity data = AppHost.next(dashboard, 100);
        RecyclerView tiles = data.findViewById(R.id.recycleview);
        // The directory's six tiles come from the server; tile 5 is the member list.
        TestServer.waitFor(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(5).performClick();
        Activity members = AppHost.next(data, 100);
        TextView total = members.findViewById(R.id.total_record);
        TestServer.waitFor(() -> total.getText().length() > 0);
        // Unfiltered, three members are listed.
        assertEquals("Total Members : 3", total.getText().toString());

        Spinner types = members.findViewById(R.id.spinner_directory);
        // The type spinner must hold its four entries before the filters are used.
        TestServer.waitFor(() -> types.getCount() == 4);
        members.findViewById(R.id.near_byme).performClick();
        AppHost.next(members, 400);
        // Near me narrows the three members to one.
        assertEquals("Total Members : 1", total.getText().toString());

        ((EditText) members.findViewById(R.id.search)).setText("kiran");
        members.findViewById(R.id.search_img).performClick();
        AppHost.next(members, 400);
        assertEquals("Total Members : 1", total.getText().toString());
        RecyclerView list = members.findViewById(R.id.recycleview_directory);
        // The only match for "kiran" is shown as the first row.
        assertEquals("Kiran Desai", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
