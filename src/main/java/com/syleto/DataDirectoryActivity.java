/*
 * Shows a fixed two-column grid of six data directory tiles and opens the matching screen when a
 * tile is tapped. onCreate binds the views, sets the title and up arrow, adds spacing, then calls
 * getData. getData builds the tiles from hard-coded ids, names and image paths and attaches the
 * adapter. The adapter reports taps to onItemClick through
 * DataDirectoryAdapter.OnItemClickListener, and the tapped tile's id string chooses the activity
 * and its extras. The ids set in getData and the strings compared in onItemClick have to stay in
 * step.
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

public class DataDirectoryActivity extends AppCompatActivity implements DataDirectoryAdapter.OnItemClickListener {

    /**
     * Tile list shared with the adapter. getData only appends to it, and it is called once per
     * onCreate.
     */
    ArrayList<DashboardModel> models=new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_directory);
        // Must run before recycleview or bottomBar is used, because those fields are null until
        // binding assigns them.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("DATA DIRECTORY");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Decoration is added before the adapter is attached, so the spacing applies from the
        // first layout pass.
        recycleview.addItemDecoration(new SpacesItemDecoration(2, 20, false));
        getData();
        // CustomBottombar is given this activity, the bound bottom bar and the saved state once
        // the list is in place.
        CustomBottombar customBottombar=new CustomBottombar(this,bottomBar,savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this activity, which returns to the previous screen on
        // the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds six tiles with ids "1" and "3" through "7". Each image path is
     * RetrofitClient.image_url with a file name appended, for example image_url plus "dd1.png" for
     * NEWSLETTER.
     */
    private void getData() {
         DashboardModel dashboardModel=new DashboardModel();
         dashboardModel.setId("1");
         dashboardModel.setImagepath(RetrofitClient.image_url+"dd1.png");
         dashboardModel.setName("NEWSLETTER");
         models.add(dashboardModel);

         DashboardModel dashboardModel1=new DashboardModel();
         dashboardModel1.setId("3");
         dashboardModel1.setImagepath(RetrofitClient.image_url+"dd2.png");
         dashboardModel1.setName("SCHOLARSHIP");
         models.add(dashboardModel1);

         DashboardModel dashboardModel2=new DashboardModel();
         dashboardModel2.setId("4");
         dashboardModel2.setName("BLOGS");
         dashboardModel2.setImagepath(RetrofitClient.image_url+"dd3.png");
         models.add(dashboardModel2);

         DashboardModel dashboardModel3=new DashboardModel();
         dashboardModel3.setId("5");
         dashboardModel3.setName("STUDY MATERIAL");
         dashboardModel3.setImagepath(RetrofitClient.image_url+"dd4.png");
         models.add(dashboardModel3);

         DashboardModel dashboardModel4=new DashboardModel();
         dashboardModel4.setId("6");
         dashboardModel4.setName("USEFUL LINKS");
         dashboardModel4.setImagepath(RetrofitClient.image_url+"dd5.png");
         models.add(dashboardModel4);

        DashboardModel dashboardModel5=new DashboardModel();
        dashboardModel5.setId("7");
        dashboardModel5.setName("LIFETIME MEMBERS");
        // The last tile's image is a .jpg, while the other five are .png.
        dashboardModel5.setImagepath(RetrofitClient.image_url+"dd6.jpg");
        models.add(dashboardModel5);

         // Two columns, so the six tiles form three rows.
         GridLayoutManager manager=new GridLayoutManager(this,2);
         DataDirectoryAdapter adapter=new DataDirectoryAdapter(this,models,"data");
         recycleview.setAdapter(adapter);
         recycleview.setLayoutManager(manager);
    }

    @Override
    public void onItemClick(int position, ArrayList<DashboardModel> arrayList) {
        // Matches on the tile's id, not its position. For example, tapping position 1 gives id
        // "3", which opens JobActivity with type "3" and title SCHOLARSHIP. Ids 1, 3, 5 and 6 open
        // JobActivity with a type equal to the id. Id 4 opens Blog_Data_Directory with a title
        // only, and id 7 opens LifeTimeMemberActivity. Any other id does nothing.
        if(arrayList.get(position).getId().equals("1")){
            Intent intent=new Intent(this,JobActivity.class);
            intent.putExtra("type","1");
            intent.putExtra("title","NEWSLETTER");
            startActivity(intent);
        }else if(arrayList.get(position).getId().equals("3")){
            Intent intent=new Intent(this,JobActivity.class);
            intent.putExtra("type","3");
            intent.putExtra("title","SCHOLARSHIP");
            startActivity(intent);
        }else if(arrayList.get(position).getId().equals("4")){
            Intent intent=new Intent(this,Blog_Data_Directory.class);
            intent.putExtra("title","BLOGS");
            startActivity(intent);
        }else if(arrayList.get(position).getId().equals("5")){
            Intent intent=new Intent(this,JobActivity.class);
            intent.putExtra("type","5");
            intent.putExtra("title","STUDY MATERIAL");
            startActivity(intent);
        }else if(arrayList.get(position).getId().equals("6")){
            Intent intent=new Intent(this,JobActivity.class);
            intent.putExtra("type","6");
            intent.putExtra("title","USEFUL LINKS");
            startActivity(intent);
        }else if(arrayList.get(position).getId().equals("7")){
            Intent intent=new Intent(this,LifeTimeMemberActivity.class);
            intent.putExtra("type","7");
            intent.putExtra("title","LIFETIME MEMBERS");
            startActivity(intent);
        }

    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
