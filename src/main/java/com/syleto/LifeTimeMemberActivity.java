/*
 * Shows a paged list of lifetime members fetched over Retrofit, narrowed by member type (spinner),
 * free-text search, passing year, department or the user's city. Each filter control sets shared
 * fields (type, search_text, year, dept_id, selected_member), resets the offset count to 0 and
 * calls getMember. getMember picks one of two endpoints from the type field and sends count as the
 * offset and lowerLimit as the page size. A reply to a fresh query (count 0) replaces the list and
 * builds a new adapter, while later replies append rows and advance count. The year and department
 * dialogs hand their choice back through the two callback interfaces.
 */
package com.syleto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.GeneralAdapter;
import com.syleto.Adapter.LifetimeMember_listadapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Custome.Toaster;
import com.syleto.Model.GeneralModel;
import com.syleto.dialog.SearchDEPTDialog;
import com.syleto.dialog.YearDialog;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both dialog callbacks so YearDialog and SearchDEPTDialog can pass their choice back
 * here, which then restarts the query from offset 0.
 */
public class LifeTimeMemberActivity extends AppCompatActivity implements YearDialog.dialogyearintercommunicator, SearchDEPTDialog.dialogintercommunicator {

    @BindView(R.id.spinner_directory)
    Spinner spinnerDirectory;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recycleview_directory)
    RecyclerView recycleviewDirectory;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Not bound by annotation; it is looked up by id in onCreate after setContentView.
     */
    TextView total_count;
    @BindView(R.id.near_byme)
    LinearLayout nearByme;
    @BindView(R.id.passing_year)
    LinearLayout passingYear;
    @BindView(R.id.bydept)
    LinearLayout bydept;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.search_filter_text)
    TextView searchFilterText;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.search_filter_layout)
    LinearLayout searchFilterLayout;
    @BindView(R.id.passing_year_filter_text)
    TextView passingYearFilterText;
    @BindView(R.id.passing_year_clear)
    ImageView passingYearClear;
    @BindView(R.id.passing_year_filter_layout)
    LinearLayout passingYearFilterLayout;
    @BindView(R.id.dept_filter_text)
    TextView deptFilterText;
    @BindView(R.id.dept_clear)
    ImageView deptClear;
    @BindView(R.id.dept_filter_layout)
    LinearLayout deptFilterLayout;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    /**
     * Spinner entries: an "All Members" row with an empty id first, then the server's user types,
     * so a spinner position indexes straight into this list.
     */
    private ArrayList<GeneralModel> UserModelArrayList = new ArrayList<GeneralModel>();
    private ArrayList<String> Names = new ArrayList<String>();
    RecyclerViewPositionHelper mRecyclerViewHelper;
    MyPreferences myPreferences;
    /**
     * Rows shown by the adapter. The adapter is built over this same list, so it is cleared and
     * appended in place rather than replaced.
     */
    ArrayList<GeneralModel> data = new ArrayList<GeneralModel>();
    LifetimeMember_listadapter adapter;
    /**
     * Id of the chosen user type, sent with every member request; empty for the "All Members" row.
     */
    String selected_member = "";
    String search_text = "";
    /**
     * Refreshed by the scroll listener on each scroll state change.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Offset sent as the start of the next page. 0 marks a fresh query, and each successful reply
     * adds its row count; after two pages of 50 rows it is 100.
     */
    int count = 0;
    /**
     * Sent as the page size with every member request.
     */
    int lowerLimit = 50;
    /**
     * List size at which the last next-page request fired. It stops repeat requests while the size
     * is unchanged and is reset to 0 when a fresh query's reply arrives.
     */
    protected int m_PreviousTotalCount = 0;
    /**
     * Read by getMember to choose the endpoint: "near" uses the nearby endpoint, and any other
     * value uses the search endpoint.
     */
    String type = "";
    /**
     * Active filters; an empty string means the filter is off and hides its chip.
     */
    String year = "";
    String dept_id = "";
    String dept_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_time_member);
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("LIFETIME MEMBERS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        total_count = findViewById(R.id.total_record);
        // Added once here; later adapter swaps leave it in place, so the spacing does not stack.
        recycleviewDirectory.addItemDecoration(new EqualSpacingItemDecoration(10));


        new CustomBottombar(LifeTimeMemberActivity.this, bottomBar, savedInstanceState);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Fills the member-type spinner. It is asynchronous, so it runs alongside the first member
        // query below.
        GetUserType();
        // The first load runs only when a connection is found. Otherwise a dialog is shown and the
        // list stays empty until a filter control is used.
        if (GlobalElements.isConnectingToInternet(LifeTimeMemberActivity.this)) {
            count = 0;
            getMember("");
        } else {
            GlobalElements.showDialog(LifeTimeMemberActivity.this);
        }

        passingYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen year comes back through selectedYear, which sets the year filter and
                // starts a fresh query.
                YearDialog year_dialog = new YearDialog();
                Bundle bundle = new Bundle();

                bundle.putString("year", "");
                bundle.putString("type", "");
                bundle.putString("dialog_type", "");

                year_dialog.setArguments(bundle);
                year_dialog.show(getSupportFragmentManager(), "");
            }
        });

        nearByme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The nearby endpoint is sent the stored city. With no city, the user is told to
                // update the profile and no request is made.
                if (myPreferences.getPreferences(MyPreferences.city).equals("")) {
                    Toaster.show(LifeTimeMemberActivity.this, "Please Update Your Profile ", false, Toaster.DANGER);
                } else {
                    count = 0;
                    type = "near";
                    getMember("near");
                }


            }
        });

        bydept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen department comes back through selected(name, id).
                SearchDEPTDialog deptDialog = new SearchDEPTDialog();
                deptDialog.show(getSupportFragmentManager(), "");
            }
        });

        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box reloads the list without search text instead of searching for an
                // empty string.
                search_text = search.getText().toString();
                if (search_text.equals("")) {
                    count = 0;
                    type = "";
                    getMember("");
                } else {
                    count = 0;
                    type = "search";
                    getMember("search");
                }
            }
        });

        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Matching only ACTION_DOWN keeps one Enter press from firing twice. Returning
                // true consumes the key, so the EditText does not also handle it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    search_text = search.getText().toString();
                    if (search_text.equals("")) {
                        count = 0;
                        type = "";
                        getMember("");
                    } else {
                        count = 0;
                        type = "search";
                        getMember("search");
                    }
                    return true;
                }
                return false;
            }
        });

        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the search text and resets type, but year, department and member type
                // stay set and are still sent on the reload.
                searchFilterLayout.setVisibility(View.GONE);
                search_text = "";
                search.setText("");
                count = 0;
                type = "";
                getMember("");
            }
        });

        deptClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the department filter; the other filters still apply to the reload.
                deptFilterLayout.setVisibility(View.GONE);
                dept_id = "";
                dept_name = "";
                count = 0;
                type = "";
                getMember("");
            }
        });

        passingYearClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the year filter; the other filters still apply to the reload.
                passingYearFilterLayout.setVisibility(View.GONE);
                year = "";
                count = 0;
                type = "";
                getMember("");
            }
        });


        // Endless paging: on each scroll state change, the next page is requested once the user
        // nears the end of the list.
        recycleviewDirectory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();


                // Nothing to page before the first reply has built the adapter.
                if (totalItemCount == 0 || adapter == null) {
                    return;
                }

                // Already requested the next page for this list size
                if (m_PreviousTotalCount == totalItemCount) {
                    return;
                }

                // Load the next page when within 10 items of the end
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount - 10;
                // Example: with 50 rows, first visible 38 and 5 on screen, 38 + 5 = 43 >= 40, so
                // the next page is requested and m_PreviousTotalCount becomes 50.
                if (loadMore) {
                    m_PreviousTotalCount = totalItemCount;

                    // count still holds the offset after the last page and type keeps the current
                    // filter, so this continues the same query.
                    getMember("");
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The action-bar up arrow closes the screen like the back icon.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        bottomBar.changeCurrentItem(-1);
    }

    /**
     * Fetches the user types and fills the spinner. The spinner's listeners are attached only
     * after a reply with ack 1, so selection does nothing before then.
     */
    private void GetUserType() {
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface apiInterface = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = apiInterface.getUserType();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissed before parsing, so a bad body still removes the progress
                    // indicator.
                    pd.dismiss();
                    String result_msg = response.body().string();
                    JSONObject ob = new JSONObject(result_msg);
                    if (ob.getInt("ack") == 1) {
                        JSONArray json_result = ob.getJSONArray("result");
                        GeneralModel m = new GeneralModel();

                        // First row with an empty id, so picking it sends no member-type filter.
                        m.setName("All Members");
                        m.setId("");
                        UserModelArrayList.add(m);
                        for (int i = 0; i < json_result.length(); i++) {
                            m = new GeneralModel();

                            JSONObject json_data = json_result.getJSONObject(i);
                            m.setName(json_data.getString("name"));
                            m.setId(json_data.getString("id"));

                            UserModelArrayList.add(m);
                        }


                        GeneralAdapter adapter = new GeneralAdapter(LifeTimeMemberActivity.this, UserModelArrayList);
                        spinnerDirectory.setAdapter(adapter);
                        // One object serves as both the touch and the selection listener, so it
                        // can tell a user's pick from the selection the spinner makes when its
                        // adapter is set.
                        final SpinnerInteractionListener_type listener = new SpinnerInteractionListener_type();
                        spinnerDirectory.setOnTouchListener(listener);
                        spinnerDirectory.setOnItemSelectedListener(listener);

                    }
                } catch (Exception ex) {
                    // On a parse failure the spinner keeps whatever adapter it had and gets no
                    // listeners.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pd.dismiss();

                System.out.print("error" + t.getMessage());
            }
        });

    }

    /**
     * Requests one page for the current filters and updates the views in the callback. The
     * endpoint is chosen from the type field, with count as the offset and lowerLimit as the page
     * size.
     */
    private void getMember(String type) {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface apiInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // "near" sends the stored city. Otherwise the search endpoint receives year, search
            // text and department together, empty ones included, so the filters combine.
            Call<ResponseBody> call = this.type.equals("near")
                    ? apiInterface.getLifeTimeNearByMe(myPreferences.getPreferences(MyPreferences.user_id), selected_member, myPreferences.getPreferences(MyPreferences.city), count + "", lowerLimit + "")
                    : apiInterface.getLifeTimeSearchPassingYear(myPreferences.getPreferences(MyPreferences.user_id), selected_member, year, search_text, dept_id, count + "", lowerLimit + "");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The list is cleared only for a fresh query (count 0), and only once the
                        // reply arrives. The old rows stay on screen until then, and later pages
                        // append. A fresh query tells the adapter and starts paging again.
                        if (count == 0) {
                            data.clear();
                            if (adapter != null) adapter.notifyDataSetChanged();
                            m_PreviousTotalCount = 0;
                        }
                        String result_msg = response.body().string();
                        JSONObject ob = new JSONObject(result_msg);

                        // Chips follow the filter fields as they stand when the reply arrives:
                        // each one shows if its value is non-empty and hides otherwise.
                        if (!search_text.equals("")) {
                            searchFilterLayout.setVisibility(View.VISIBLE);
                            searchFilterText.setText(search_text);
                        } else {
                            searchFilterLayout.setVisibility(View.GONE);
                        }

                        if (!dept_name.equals("")) {
                            deptFilterLayout.setVisibility(View.VISIBLE);
                            deptFilterText.setText(dept_name);
                        } else {
                            deptFilterLayout.setVisibility(View.GONE);
                        }

                        if (!year.equals("")) {
                            passingYearFilterLayout.setVisibility(View.VISIBLE);
                            passingYearFilterText.setText(year);
                        } else {
                            passingYearFilterLayout.setVisibility(View.GONE);
                        }

                        // ack 1 means rows came back; anything else is handled below.
                        if (ob.getInt("ack") == 1) {
                            recycleviewDirectory.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // Shows the server's total, not the number of rows loaded so far.
                            total_count.setText("Total Members : " + ob.getString("total_count"));
                            JSONArray json_result = ob.getJSONArray("result");
                            for (int i = 0; i < json_result.length(); i++) {
                                JSONObject json_data = json_result.getJSONObject(i);
                                GeneralModel m = new GeneralModel();
                                m.setId(json_data.getString("id"));
                                m.setSr_no(json_data.getString("sr_no"));
                                m.setTitle(json_data.getString("full_name"));
                                m.setImagepath(json_data.getString("image_path"));
                                m.setDisc(json_data.getString("branch_name"));
                                m.setType(json_data.getString("type_of_user_name"));
                                m.setCity(json_data.getString("city_id"));
                                m.setPassingyear(json_data.getString("passing_year"));
                                m.setEmail(json_data.getString("email"));
                                m.setMobile_no(json_data.getString("mobile_no"));
                                data.add(m);
                            }

                            // A fresh query gets a new layout manager and adapter over the same
                            // data list. count goes from 0 to the number of rows received, for
                            // example 50, which becomes the next page's offset.
                            if (count == 0) {
                                count += json_result.length();
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(LifeTimeMemberActivity.this);
                                recycleviewDirectory.setLayoutManager(mLayoutManager);
                                adapter = new LifetimeMember_listadapter(LifeTimeMemberActivity.this, data);
                                recycleviewDirectory.setAdapter(adapter);
                            } else {
                                // Later pages only advance the offset and notify the existing
                                // adapter, which already holds data.
                                count += json_result.length();
                                adapter.notifyDataSetChanged();
                            }


                        } else {
                            // On a fresh query, a non-1 ack shows the server's message in the
                            // empty layout. On a later page it is ignored, and the rows already
                            // loaded stay.
                            if (count == 0) {
                                total_count.setText("Total Members : " + "0");
                                recycleviewDirectory.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(ob.getString("ack_msg"));

                            }
                        }
                        // Dismissed on success here and in the catch below, so a parse error does
                        // not leave the indicator spinning.
                        pds.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On failure, data and count are unchanged. m_PreviousTotalCount keeps the old
                    // size, so scrolling does not retry until the list size changes.
                    pds.dismiss();

                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void selectedYear(String selected_year, String dialog_type) {
        // Sets the year filter and starts a fresh query. Search text, department and member type
        // stay as they were.
        year = selected_year;
        type = "year";
        count = 0;
        getMember("year");
    }

    @Override
    public void selected(String name, String founder_id) {
        // The id from the dialog is sent as dept_id, and the name is shown on the department chip.
        dept_id = founder_id;
        dept_name = name;
        type = "dept";
        count = 0;
        getMember("dept");
    }

    /**
     * Reloads the list when the user picks a member type. Selections made by the spinner itself
     * are ignored until a touch has happened.
     */
    public class SpinnerInteractionListener_type implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        // Set once the user touches the spinner, so the initial selection is ignored
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false so the spinner still handles the touch and opens its list.
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (userSelect) {
                try {
                    // pos indexes UserModelArrayList, which backs the spinner adapter; position 0
                    // yields the empty id for all members.
                    selected_member = (UserModelArrayList.get(pos).getId());
                    count = 0;
                    type = "";
                    getMember("");

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // If anything above throws, the member-type filter falls back to all members.
                    selected_member = "";
                }
            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

}
