/*
 * Shows a paged, filterable member directory. On creation it loads the member types into the
 * spinner and requests the first page of members. The search box, spinner, near-me button and the
 * year and department dialogs each write a filter field, set count to 0 and call getMember again.
 * getMember sends all filter fields plus count and lowerLimit in one request, then redraws the
 * filter chips and either replaces or extends data. The scroll listener asks for the next page
 * near the end of the list, and uses m_PreviousTotalCount so that one list size does not trigger
 * repeated requests.
 */
package com.syleto;

import android.os.Bundle;
import android.view.KeyEvent;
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

import com.syleto.Adapter.DataDirectory_listadapter;
import com.syleto.Adapter.GeneralAdapter;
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
import retrofit2.Response;

/**
 * Implements the callback interfaces of YearDialog and SearchDEPTDialog; selectedYear and selected
 * below receive the year or department the user picked.
 */
public class Directory_Activity extends AppCompatActivity implements YearDialog.dialogyearintercommunicator, SearchDEPTDialog.dialogintercommunicator {


    @BindView(R.id.spinner_directory)
    Spinner spinnerDirectory;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recycleview_directory)
    RecyclerView recycleviewDirectory;

    DataDirectory_listadapter adapter;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Member types for the spinner in spinner position order: index 0 is the ALL MEMBERS entry
     * added in GetUserType, so a spinner position can index this list directly.
     */
    private ArrayList<GeneralModel> UserModelArrayList = new ArrayList<>();
    private ArrayList<String> Names = new ArrayList<>();
    /**
     * Rows shown by the list. The adapter is built over this same list object, so rows are cleared
     * and appended in place and the adapter is then notified.
     */
    ArrayList<GeneralModel> data = new ArrayList<>();
    MyPreferences myPreferences;
    /**
     * Filter values sent with every member request; an empty string means that filter is off, and
     * the response handler then hides its chip.
     */
    String selected_member = "";
    String search_text = "";
    RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * Scroll snapshot taken in the scroll listener. m_PreviousTotalCount holds the list size at
     * which the last next-page request was made, and is reset to 0 when the response to a fresh
     * query arrives.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    protected int m_PreviousTotalCount;
    /**
     * Number of rows already loaded, sent as the paging start. 0 marks a fresh query, so every
     * filter change sets it to 0 before calling getMember.
     */
    int count = 0;
    /**
     * Page size sent with every member request.
     */
    int lowerLimit = 50;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.near_byme)
    LinearLayout nearByme;
    @BindView(R.id.passing_year)
    LinearLayout passingYear;
    @BindView(R.id.bydept)
    LinearLayout bydept;
    /**
     * Either empty or "filter"; the scroll listener reads it to repeat the same kind of request
     * for the next page.
     */
    String type = "";
    @BindView(R.id.search_img)
    ImageView searchImg;
    String year = "";
    String dept_id = "";
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    String dept_name = "";
    String my_city = "";
    @BindView(R.id.total_record)
    TextView total_record;
    @BindView(R.id.search_filter_text)
    TextView searchFilterText;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.search_filter_layout)
    LinearLayout searchFilterLayout;
    @BindView(R.id.near_by_me_filter_text)
    TextView nearByMeFilterText;
    @BindView(R.id.ner_by_me_clear)
    ImageView nerByMeClear;
    @BindView(R.id.near_by_me_filter_layout)
    LinearLayout nearByMeFilterLayout;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);

        recycleviewDirectory.addItemDecoration(new EqualSpacingItemDecoration(10));
        new CustomBottombar(this, bottomBar, savedInstanceState);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Member types are requested whatever the connectivity, but the first member page is
        // requested only when a connection is detected; otherwise a dialog is shown and the list
        // stays empty.
        GetUserType();
        if (GlobalElements.isConnectingToInternet(this)) {
            count = 0;
            getMember("");

        } else {
            GlobalElements.showDialog(this);
        }

        passingYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YearDialog yearDialog = new YearDialog();
                Bundle bundle = new Bundle();
                bundle.putString("year", "");
                bundle.putString("type", "");
                bundle.putString("dialog_type", "");
                yearDialog.setArguments(bundle);
                yearDialog.show(getSupportFragmentManager(), "");
            }
        });
        nearByme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Near-me filtering uses the city stored in preferences. With no stored city the
                // user is told to update the profile and no request is made.
                if (myPreferences.getPreferences(MyPreferences.city).equals("")) {
                    Toaster.show(Directory_Activity.this, "Please Update Your Profile ", false, Toaster.DANGER);
                } else {
                    my_city = myPreferences.getPreferences(MyPreferences.city);
                    count = 0;
                    type = "filter";
                    getMember("filter");
                }


            }
        });
        bydept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchDEPTDialog deptDialog = new SearchDEPTDialog();
                deptDialog.show(getSupportFragmentManager(), "");
            }
        });
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search box clears the text filter and sets type back to empty, while
                // year, department, city and member type still held in their fields are sent with
                // the request.
                search_text = search.getText().toString();
                if (search_text.equals("")) {
                    count = 0;
                    type = "";
                    getMember("");
                } else {
                    count = 0;
                    type = "filter";
                    getMember("filter");
                }
            }
        });

        // Enter key-down runs the same search as the search icon. Returning true consumes the key;
        // every other key returns false and is handled normally.
        search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    search_text = search.getText().toString();
                    if (search_text.equals("")) {
                        count = 0;
                        type = "";
                        getMember("");
                    } else {
                        count = 0;
                        type = "filter";
                        getMember("filter");
                    }
                    return true;
                }
                return false;
            }
        });
        // Each clear button hides its own chip, empties only its own filter field and reloads from
        // the first page; the other filters remain in their fields and are still sent.
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchFilterLayout.setVisibility(View.GONE);
                search_text = "";
                search.setText("");
                count = 0;
                type = "";
                getMember("");
            }
        });
        nerByMeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nearByMeFilterLayout.setVisibility(View.GONE);
                my_city = "";
                count = 0;
                type = "";
                getMember("");
            }
        });
        deptClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                passingYearFilterLayout.setVisibility(View.GONE);
                year = "";
                count = 0;
                type = "";
                getMember("");
            }
        });
        // The paging check runs only when the scroll state changes, not on every scrolled pixel.
        recycleviewDirectory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // An empty list, or one with no adapter yet, has nothing to page.
                if (totalItemCount != 0) {
                    if (adapter == null)
                        return;

                    // A request was already made at this list size. When a later page brings no
                    // rows the size stays the same, so this check also stops further requests at
                    // the end of the results.
                    if (m_PreviousTotalCount == totalItemCount) {
                        return;
                    } else {
                        // Load the next page when close to the end of the list
                        boolean loadMore = (firstVisibleItem + visibleItemCount) >= totalItemCount - 10;
                        // Example with 50 rows loaded: first visible row 35 and 6 rows visible
                        // give 41 >= 40, so the next page is requested. m_PreviousTotalCount is
                        // set first, so later scroll events at 50 rows return early.
                        if (loadMore) {
                            m_PreviousTotalCount = totalItemCount;
                            if (type.equals("")) {
                                getMember("");
                            } else if (type.equals("filter")) {
                                getMember("filter");
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Resets the bottom bar's current item each time the screen returns to the foreground,
        // passing -1 rather than an item index.
        bottomBar.changeCurrentItem(-1);
    }

    /**
     * Fetches the member types and fills the spinner. The interaction listener is attached only
     * after a response with ack 1, so before that, or on any other ack, picking from the spinner
     * sends no request.
     */
    private void GetUserType() {
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();


        Call<ResponseBody> call = RetrofitClient.getClient().create(RequestInterface.class).getUserType();
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A parse failure before the adapter is set leaves the spinner without one; the
                // error is only printed.
                try {
                    pd.dismiss();
                    String responseString = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("ack") == 1) {
                        JSONArray array = jsonObject.getJSONArray("result");
                        // The leading entry has an empty id, so choosing it turns the member type
                        // filter off.
                        GeneralModel generalModel = new GeneralModel();
                        generalModel.setName("ALL MEMBERS");
                        generalModel.setId("");
                        UserModelArrayList.add(generalModel);
                        for (int i = 0; i < array.length(); i++) {
                            GeneralModel userModel = new GeneralModel();
                            JSONObject jsonObject1 = array.getJSONObject(i);
                            userModel.setName(jsonObject1.getString("name"));
                            userModel.setId(jsonObject1.getString("id"));
                            UserModelArrayList.add(userModel);

                        }

                        GeneralAdapter arrayAdapter = new GeneralAdapter(Directory_Activity.this, UserModelArrayList);
                        spinnerDirectory.setAdapter(arrayAdapter);
                        // One listener object handles both touch and selection, so its userSelect
                        // flag connects the two events.
                        SpinnerInteractionListener_type listener_type = new SpinnerInteractionListener_type();
                        spinnerDirectory.setOnTouchListener(listener_type);
                        spinnerDirectory.setOnItemSelectedListener(listener_type);
                    }

                } catch (Exception e) {

                    e.printStackTrace();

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
     * Requests one page of members using every filter field plus count and lowerLimit, so callers
     * must set those fields before calling. In the callback, count decides whether the list is
     * replaced or extended.
     */
    private void getMember(String filter_type) {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            // Arguments in order: stored user id, member type id, year, department id, city,
            // search text, then count and page size as strings.
            Call<ResponseBody> call = RetrofitClient.getClient().create(RequestInterface.class).getSearchPassingYear(myPreferences.getPreferences(MyPreferences.user_id), selected_member, year, dept_id, my_city, search_text, "" + count, "" + lowerLimit);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // A fresh query drops earlier rows before the new page is added, tells the
                        // adapter, and starts paging again from its first page.
                        if (count == 0) {
                            data.clear();
                            if (adapter != null) adapter.notifyDataSetChanged();
                            m_PreviousTotalCount = 0;
                        }
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);
                        // The filter chips are redrawn from the current fields on every parsed
                        // response, whether or not rows came back.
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
                        if (!my_city.equals("")) {
                            nearByMeFilterLayout.setVisibility(View.VISIBLE);
                            nearByMeFilterText.setText(my_city);
                        } else {
                            nearByMeFilterLayout.setVisibility(View.GONE);
                        }
                        if (!year.equals("")) {
                            passingYearFilterLayout.setVisibility(View.VISIBLE);
                            passingYearFilterText.setText(year);
                        } else {
                            passingYearFilterLayout.setVisibility(View.GONE);
                        }
                        // On success, the server's total_count is shown and each row's title is
                        // the first and last name joined by a space.
                        if (jsonObject.getInt("ack") == 1) {
                            recycleviewDirectory.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            total_record.setText("Total Members : " + jsonObject.getString("total_count"));
                            JSONArray array = jsonObject.getJSONArray("result");
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject jsonObject1 = array.getJSONObject(i);
                                GeneralModel generalModel = new GeneralModel();
                                generalModel.setId(jsonObject1.getString("id"));
                                generalModel.setTitle(jsonObject1.getString("first_name") + " " + jsonObject1.getString("last_name"));
                                generalModel.setImagepath(jsonObject1.getString("image_path"));
                                generalModel.setDisc(jsonObject1.getString("branch_name"));
                                generalModel.setType(jsonObject1.getString("type_of_user_name"));
                                generalModel.setCity(jsonObject1.getString("city_id"));
                                generalModel.setPassingyear(jsonObject1.getString("passing_year"));
                                data.add(generalModel);
                            }
                            // A first page installs a new layout manager and an adapter over data;
                            // later pages only add to count and notify the adapter already in
                            // place. Example: two pages of 50 rows leave count at 100, which the
                            // next request sends as its start.
                            if (count == 0) {
                                count = count + array.length();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(Directory_Activity.this);
                                recycleviewDirectory.setLayoutManager(layoutManager);
                                adapter = new DataDirectory_listadapter(Directory_Activity.this, data);
                                recycleviewDirectory.setAdapter(adapter);
                            } else {
                                count = count + array.length();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A response without ack 1 replaces the list with the server's message
                            // only for a fresh query. For later pages the rows already shown are
                            // kept.
                            if (count == 0) {
                                total_record.setText("Total Members : 0");
                                recycleviewDirectory.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(jsonObject.getString("ack_msg"));
                            }

                        }


                    } catch (Exception e) {

                        // The progress indicator is still dismissed after a parse error. Rows
                        // appended before the error remain in data.
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();

                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the year picked in YearDialog. The search restarts from the first page with the
     * year added to the other active filters.
     */
    @Override
    public void selectedYear(String year, String type) {
        this.year = year;
        this.type = "filter";
        count = 0;
        getMember("filter");
    }

    /**
     * Receives the department picked in SearchDEPTDialog. The name is kept for the chip and the id
     * is sent in the request.
     */
    @Override
    public void selected(String name, String id) {
        this.dept_id = id;
        this.dept_name = name;
        this.type = "filter";
        count = 0;
        getMember("filter");
    }

    /**
     * Reloads the list from the first page when the user picks a member type in the spinner.
     */
    public class SpinnerInteractionListener_type implements
            AdapterView.OnItemSelectedListener, View.OnTouchListener {

        // Set once the user touches the spinner, so the initial selection does not trigger a reload
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch to the spinner, so it still opens its dropdown.
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (userSelect) {
                try {
                    // pos indexes UserModelArrayList because the spinner's adapter was built over
                    // that list. If reading the id throws, the member type filter is cleared and
                    // no request is sent.
                    selected_member = UserModelArrayList.get(pos).getId();
                    count = 0;
                    type = "";
                    getMember("");

                } catch (Exception e) {
                    e.printStackTrace();
                    selected_member = "";
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

}
