/*
 * Shows a two-column grid of three fixed career tiles and opens a separate screen for whichever
 * tile is tapped. onCreate binds the views and adds grid spacing. getData then builds the tiles
 * and attaches the adapter. The adapter reports taps back through onItemClick, which picks the
 * target screen by the tile's id. The shared bottom bar is set up once in onCreate and re-marked
 * on item 1 each time the screen resumes.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.DataDirectoryAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.SpacesItemDecoration;
import com.syleto.Model.DashboardModel;
import com.syleto.netutils.RetrofitClient;
import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.ArrayList;

public class CareerResourcesActivity extends AppCompatActivity implements DataDirectoryAdapter.OnItemClickListener {
    /**
     * Filled once by getData and handed to the adapter as is, so the order of adds there is the
     * order of tiles in the grid.
     */
    ArrayList<DashboardModel> data = new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_resources);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("CAREER");
        // Spacing goes between cells only, because includeEdge false leaves the outer border
        // without the 20-unit gap; spanCount must match the 2 columns given to the
        // GridLayoutManager in getData.
        int spanCount = 2; // 2 columns
        int spacing = 20;
        boolean includeEdge = false;
        recycleview.addItemDecoration(new SpacesItemDecoration(spanCount, spacing, includeEdge));
        getData();
        CustomBottombar customBottombar = new CustomBottombar(this, bottomBar,savedInstanceState);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled here; every other menu item falls through to the default
        // handling.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
    private void getData() {
        DashboardModel dashboardModel = new DashboardModel();
        dashboardModel.setId("1");
        // Each image path is the shared image base URL with a file name appended, e.g. image_url +
        // "c1.png".
        dashboardModel.setImagepath(RetrofitClient.image_url + "c1.png");
        dashboardModel.setName("STARTUPS/ENTREPRENEURS");
        data.add(dashboardModel);
        DashboardModel jobAlertModel = new DashboardModel();
        jobAlertModel.setId("2");
        jobAlertModel.setImagepath(RetrofitClient.image_url + "c2.png");
        jobAlertModel.setName("JOB ALERTS");
        data.add(jobAlertModel);

        DashboardModel placementModel = new DashboardModel();
        placementModel.setId("3");
        placementModel.setImagepath(RetrofitClient.image_url + "c3.png");
        placementModel.setName("TRAINING & PLACEMENT CELL");
        data.add(placementModel);
        // The ids "1" to "3" set above are the keys onItemClick switches on, so changing an id
        // means changing its branch there too.
        GridLayoutManager layoutManager = new GridLayoutManager(CareerResourcesActivity.this, 2);
        DataDirectoryAdapter adapter = new DataDirectoryAdapter(CareerResourcesActivity.this, data, "career");
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a child screen highlights this section on the
        // bottom bar again.
        bottomBar.changeCurrentItem(1);
    }

    @Override
    public void onItemClick(int position, ArrayList<DashboardModel> data) {
        // Dispatch is by id, not by position, and an id outside "1" to "3" starts nothing. Each
        // branch passes its id as "type" and the tile name as "title"; Carrer_jobListActivity, for
        // one, shows "title" in its action bar.
        if (data.get(position).getId().equals("1")) {
            Intent intent = new Intent(CareerResourcesActivity.this, StartUpActicity.class);
            intent.putExtra("type", "1");
            intent.putExtra("title", data.get(position).getName());
            startActivity(intent);
        } else if (data.get(position).getId().equals("2")) {
            Intent intent = new Intent(CareerResourcesActivity.this, Carrer_jobListActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("title", data.get(position).getName());
            startActivity(intent);
        } else if (data.get(position).getId().equals("3")) {
            Intent intent = new Intent(CareerResourcesActivity.this, PlacedStudentActivity.class);
            intent.putExtra("type", "3");
            intent.putExtra("title", data.get(position).getName());
            startActivity(intent);
        }
    }
}
