/*
 * Shows a fixed list of four information entries in a RecyclerView and opens a detail screen for
 * the entry tapped. onCreate binds the views, builds the list once through getData, and sets up
 * the bottom navigation bar. onItemClick then picks the target screen and its extras from the
 * tapped entry's id.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.DataDirectoryAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Model.DashboardModel;
import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.ArrayList;

public class InformationActivity extends AppCompatActivity implements DataDirectoryAdapter.OnItemClickListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    /**
     * Filled by getData. The adapter receives this same list object, so a second call to getData
     * would append another copy of all four entries.
     */
    ArrayList<DashboardModel> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Must run after setContentView so the bound fields can be found, and before recycleview
        // or bottomBar is used.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Information");
        recycleview.addItemDecoration(new EqualSpacingItemDecoration(10));
        getData();
        CustomBottombar customBottombar = new CustomBottombar(InformationActivity.this, bottomBar, savedInstanceState);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow in the action bar closes this screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The ids are the strings "1" to "4" and must match the checks in onItemClick. Every image
     * path is left empty.
     */
    private void getData() {

        DashboardModel aag = new DashboardModel();
        aag.setId("1");
        aag.setImagepath("");
        aag.setName("ABOUT AAG");
        data.add(aag);

        DashboardModel gecr = new DashboardModel();
        gecr.setId("2");
        gecr.setImagepath("");
        gecr.setName("ABOUT GECR");
        data.add(gecr);

        DashboardModel aagc = new DashboardModel();
        aagc.setId("3");
        aagc.setImagepath("");
        aagc.setName("CONTACT AAG");
        data.add(aagc);

        DashboardModel gecrc = new DashboardModel();
        gecrc.setId("4");
        gecrc.setName("CONTACT GECR");
        gecrc.setImagepath("");
        data.add(gecrc);
        // The adapter and layout manager are set only after all four entries are added.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DataDirectoryAdapter galleryAdapter = new DataDirectoryAdapter(this, data, "info");
        recycleview.setAdapter(galleryAdapter);
        recycleview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onItemClick(int position, ArrayList<DashboardModel> model) {
        // The target is chosen by the entry's id, not its position, so reordering the list keeps
        // each row's target. Ids 1 and 2 open ContactUsActivity and ids 3 and 4 open
        // Contact_Aluminy_info, each with type "1" or "2". For example, tapping CONTACT GECR sends
        // title "CONTACT GECR", type "2" and an empty scroll. Any other id does nothing.
        if (model.get(position).getId().equals("1")) {
            Intent i = new Intent(InformationActivity.this, ContactUsActivity.class);
            i.putExtra("title", model.get(position).getName());
            i.putExtra("type", "1");
            startActivity(i);
        } else if (model.get(position).getId().equals("2")) {
            Intent i = new Intent(InformationActivity.this, ContactUsActivity.class);
            i.putExtra("title", model.get(position).getName());
            i.putExtra("type", "2");
            startActivity(i);

        } else if (model.get(position).getId().equals("3")) {
            Intent i = new Intent(InformationActivity.this, Contact_Aluminy_info.class);
            i.putExtra("title", model.get(position).getName());
            i.putExtra("type", "1");
            // Only the Contact_Aluminy_info targets get a scroll extra, and it is always empty
            // here.
            i.putExtra("scroll","");
            startActivity(i);

        } else if (model.get(position).getId().equals("4")) {
            Intent i = new Intent(InformationActivity.this, Contact_Aluminy_info.class);
            i.putExtra("title", model.get(position).getName());
            i.putExtra("type", "2");
            i.putExtra("scroll","");
            startActivity(i);

        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class behaviour.
        super.onResume();
    }
}
