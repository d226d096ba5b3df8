/*
 * Lists four fixed gallery categories and opens Gallery_Activity for the one tapped. getData
 * builds DashboardModel entries with ids 1 to 4 and hands them to a DataDirectoryAdapter in
 * "gallery" mode. onItemClick, the adapter's listener interface implemented here, maps the tapped
 * id to a type extra and passes the category name as the title.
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

public class GalleryCategoryActivity extends AppCompatActivity implements DataDirectoryAdapter.OnItemClickListener {
  @BindView(R.id.recycleview)
  RecyclerView recycleview;

  @BindView(R.id.bottomBar)
  SpaceNavigationView bottomBar;

  /**
   * Filled by getData during onCreate. Each call appends, so running it again would duplicate the
   * four entries.
   */
  ArrayList<DashboardModel> data=new ArrayList<>();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery_category);

    ButterKnife.bind(GalleryCategoryActivity.this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("GALLERY");

    recycleview.addItemDecoration(new EqualSpacingItemDecoration(10));
    // Runs after the spacing decoration is added, so the adapter and layout manager it sets start
    // with that spacing in place.
    getData();
     new CustomBottombar(GalleryCategoryActivity.this, bottomBar, savedInstanceState);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void getData()
  {
    DashboardModel model=new DashboardModel();
    model.setId("1");
    model.setImagepath("");
    model.setName("ALUMNI GALLERY");
    data.add(model);

    DashboardModel model1=new DashboardModel();
    model1.setId("2");
    model1.setImagepath("");
    model1.setName("GECR GALLERY");
    data.add(model1);

    DashboardModel model2=new DashboardModel();
    model2.setId("3");
    model2.setImagepath("");
    model2.setName("AWARD GALLERY");
    data.add(model2);

    DashboardModel model3=new DashboardModel();
    model3.setId("4");
    model3.setName("FACILITY");
    model3.setImagepath("");
    data.add(model3);



    // A LinearLayoutManager built this way lays items out vertically.
    LinearLayoutManager layoutManager = new LinearLayoutManager(GalleryCategoryActivity.this);
    DataDirectoryAdapter adapter=new DataDirectoryAdapter(GalleryCategoryActivity.this,data,"gallery");
    recycleview.setAdapter(adapter);
    recycleview.setLayoutManager(layoutManager);
  }

  @Override
  public void onItemClick(int position, ArrayList<DashboardModel> data) {
    // Each id from 1 to 4 maps to the same string as the type extra. For example, tapping FACILITY
    // (id "4") starts Gallery_Activity with type "4" and title "FACILITY". An id outside 1 to 4
    // starts nothing.
    if(data.get(position).getId().equals("1"))
    {
      Intent i=new Intent(GalleryCategoryActivity.this,Gallery_Activity.class);
      i.putExtra("title",data.get(position).getName());
      i.putExtra("type","1");
      startActivity(i);
    }
    else  if(data.get(position).getId().equals("2"))
    {
      Intent i=new Intent(GalleryCategoryActivity.this,Gallery_Activity.class);
      i.putExtra("title",data.get(position).getName());
      i.putExtra("type","2");
      startActivity(i);
    }
    else  if(data.get(position).getId().equals("3"))
    {
      Intent i=new Intent(GalleryCategoryActivity.this,Gallery_Activity.class);
      i.putExtra("title",data.get(position).getName());
      i.putExtra("type","3");
      startActivity(i);
    }
    else  if(data.get(position).getId().equals("4"))
    {
      Intent i=new Intent(GalleryCategoryActivity.this,Gallery_Activity.class);
      i.putExtra("title",data.get(position).getName());
      i.putExtra("type","4");
      startActivity(i);
    }

  }

  @Override
  public void onResume() {
    super.onResume();

  }
}
