/*
 * Fills two RecyclerViews with GeneralModel rows when online: placed students into studentData and
 * catalogue years into yearData. Both go through load, which parses the response, appends the rows
 * and sets a new adapter. Two tabs switch between the views through show, which also decides
 * whether the empty layout appears for the selected tab. The activity acts as the catalogue
 * adapter's click callback, and onSelecte opens File_View_Download for the chosen year.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syleto.Adapter.PlacedStudentadapter;
import com.syleto.Adapter.PlacedYearAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Model.GeneralModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The training and placement cell: the placed students, and the placement catalogue by year. A
 * year opens its catalogue file.
 */
public class PlacedStudentActivity extends AppCompatActivity implements PlacedYearAdapter.InterfaceClick {

    RecyclerView students;
    RecyclerView years;
    LinearLayout emptyLayout;
    TextView emptyText;
    MyPreferences myPreferences;
    ArrayList<GeneralModel> studentData = new ArrayList<>();
    ArrayList<GeneralModel> yearData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placed_student);
        String title = getIntent().getStringExtra("title");
        // Falls back to the fixed heading when the caller passes no "title" extra.
        getSupportActionBar().setTitle(title == null ? "TRAINING & PLACEMENT CELL" : title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        // PlacedStudentadapter shows photos without initialising the image loader itself.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        students = findViewById(R.id.recycleview);
        years = findViewById(R.id.year_recycleview);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.empty_text);
        students.setLayoutManager(new LinearLayoutManager(this));
        years.setLayoutManager(new LinearLayoutManager(this));
        new CustomBottombar(this, findViewById(R.id.bottomBar), savedInstanceState);

        // The first tab added is selected at once, before the listener is attached, so no callback
        // fires for it; the student load calls show(0) instead.
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("PLACED STUDENTS"));
        tabs.addTab(tabs.newTab().setText("CATALOGUE"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order in which the tabs were added: 0 is students, 1 is the
                // catalogue.
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (GlobalElements.isConnectingToInternet(this)) {
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Both requests run at once and may finish in either order. Each shows its own
            // progress HUD and fills its own list and view.
            load(requestInterface.getPlacedStudent(myPreferences.getPreferences(MyPreferences.user_id)), studentData, students, true);
            load(requestInterface.getPlasedStudentCatelog(myPreferences.getPreferences(MyPreferences.user_id)), yearData, years, false);
        } else {
            GlobalElements.showDialog(this);
        }
    }

    /**
     * Each tab shows its own RecyclerView, and the empty layout appears only when that tab's list
     * has no rows. For example, with 12 students and 0 years, tab 1 shows the empty layout.
     */
    private void show(int tab) {
        students.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        years.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility((tab == 0 ? studentData : yearData).isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Students: {"ack":1,"result":[{"id","user_id","title","name","designation","image_path"}]};
     * catalogue: {"ack":1,"result":[{"id","name","file","image_path"}]}.
     */
    private void load(Call<ResponseBody> call, final ArrayList<GeneralModel> list, final RecyclerView view, final boolean studentList) {
        // Each call gets its own HUD, which either callback dismisses.
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("ack") == 1) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject object = result.getJSONObject(i);
                            GeneralModel model = new GeneralModel();
                            model.setId(object.getString("id"));
                            model.setName(object.getString("name"));
                            model.setImagepath(object.getString("image_path"));
                            // The flag picks which extra keys to read. A missing key throws and
                            // ends parsing in the catch, leaving the view without a new adapter.
                            if (studentList) {
                                model.setUser_id(object.getString("user_id"));
                                model.setTitle(object.getString("title"));
                                model.setDesignation(object.getString("designation"));
                            } else {
                                model.setFile(object.getString("file"));
                            }
                            list.add(model);
                        }
                    } else if (studentList) {
                        emptyText.setText(jsonObject.getString("ack_msg"));
                    }
                    // An adapter is set even for an empty list, and it is built around the same
                    // list the rows were added to.
                    view.setAdapter(studentList ? new PlacedStudentadapter(PlacedStudentActivity.this, list)
                            : new PlacedYearAdapter(PlacedStudentActivity.this, list));
                    // Only the student load refreshes visibility, since tab 0 is selected at
                    // start. The catalogue's empty state is applied when its tab is chosen.
                    if (studentList) {
                        show(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure nothing else changes: the list stays empty and the view keeps
                // whatever adapter it had.
                pd.dismiss();
            }
        });
    }

    @Override
    public void onSelecte(int position, String video, String name, String url) {
        Intent intent = new Intent(this, File_View_Download.class);
        intent.putExtra("title", name);
        intent.putExtra("type", "1");
        intent.putExtra("link", video);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
