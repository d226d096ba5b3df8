/*
 * Lists events for the id in cid in a vertical list, loaded from the server one page at a time,
 * over a background of the given color. color and cid are stored both in fields and in the
 * fragment arguments, and onCreateView reads them back from the arguments before use. getEventList
 * sends count and lowerLimit with the stored user id. Each successful response appends parsed
 * EventModel items to data, advances count, and either creates the layout manager and adapter or
 * refreshes the adapter. The scroll listener asks for the next page when the last item is visible,
 * and m_PreviousTotalCount makes one list size trigger one request.
 */
package com.syleto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.EventAdapter;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.EventModel;
import com.syleto.R;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventFragment extends Fragment {
    /**
     * Found by id in onCreateView; only the two empty-state views go through ButterKnife.
     */
    RecyclerView recyclerView;
    EventAdapter adapter;
    ArrayList<EventModel> data = new ArrayList<>();
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * Sent with each request and advanced by the size of each successful page; while it is 0 the
     * next response replaces data.
     */
    int count = 0;
    int lowerLimit = 50;
    int visibleItemCount;
    int totalItemCount;
    /**
     * Item total at which the last load was started. The same total again does nothing, and
     * failures reset it to 0.
     */
    protected int m_PreviousTotalCount;
    MyPreferences myPreferences;
    String cid;
    int firstVisibleItem;

    int color;

    public EventFragment() {

    }

    public EventFragment(int color, String cid) {
        this.color = color;
        this.cid = cid;
        // Kept in the arguments too, which a fragment recreated by the system gets back.
        Bundle arguments = new Bundle();
        arguments.putInt("color", color);
        arguments.putString("cid", cid);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_fragment, container, false);
        // The arguments take precedence over the fields. When there are none, color stays 0 and
        // cid stays null after the no-argument constructor.
        if (getArguments() != null) {
            color = getArguments().getInt("color");
            cid = getArguments().getString("cid");
        }

        FrameLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(color);
        recyclerView = view.findViewById(R.id.recycleview);

        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10));
        myPreferences = new MyPreferences(getContext());
        count = 0;
        // The request is sent before ButterKnife.bind, but Retrofit delivers its callback later on
        // the main thread, after onCreateView has returned, so emptyText and emptyLayout are bound
        // by then.
        getEventList();
        ButterKnife.bind(this, view);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are read only when the scroll state changes, not on every scrolled
                // pixel.
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();

                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // A null adapter means the first page has not arrived; that load belongs to the
                // call in onCreateView.
                if (totalItemCount == 0 || adapter == null) {
                    return;
                }
                if (m_PreviousTotalCount == totalItemCount) {
                    return;
                }
                // load the next page once the last item is visible
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                if (!loadMore) return;
                // Recorded before sending, so repeated state changes at the same total send no
                // duplicates. Example: items 45 to 49 visible in a list of 50 gives 45 + 5 >= 50,
                // so 50 is stored and one request goes out.
                m_PreviousTotalCount = totalItemCount;
                getEventList();
            }
        });
        return view;

    }

    private void getEventList() {


        try {
            // Cancelling the spinner only hides it; the request keeps running.
            final KProgressHUD pds = KProgressHUD.create(getContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();


            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            requestInterface.getEventList(cid, myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // count is 0 only before the first successful page, so only then is old
                        // data dropped.
                        if (count == 0) {
                            data.clear();
                        }
                        // Retrofit gives a null body for a non-success HTTP reply; the exception
                        // is handled by the catch below.
                        JSONObject jsn = new JSONObject(response.body().string());
                        int ack = jsn.getInt("ack");
                        if (ack == 1) {

                            JSONArray jsonArray = jsn.getJSONArray("result");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                new EventModel();
                                EventModel dataItem = new EventModel();
                                // getString throws on any missing key, which stops the loop. Items
                                // already added remain in data, and count is not advanced.
                                dataItem.setId("" + jsonObject.getString("id"));
                                dataItem.setTitle("" + jsonObject.getString("name"));
                                dataItem.setDate("" + jsonObject.getString("event_date"));
                                dataItem.setVanue("" + jsonObject.getString("venue"));
                                dataItem.setDescription("" + jsonObject.getString("description"));
                                dataItem.setAddtional_info("" + jsonObject.getString("add_info"));
                                dataItem.setEvent_date("" + jsonObject.getString("end_datetime"));
                                dataItem.setUpcoming_flag("" + jsonObject.getString("upcoming_flag"));

                                data.add(dataItem);
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // Runs once, for the first page, to create the layout manager and
                            // adapter. Example: a first page of 50 sets count to 50, and a next
                            // page of 8 takes it to 58.
                            if (count == 0) {
                                count = count + jsonArray.length();
                                LinearLayoutManager mLayoutManager;
                                mLayoutManager = new LinearLayoutManager(getActivity().getBaseContext());
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setHasFixedSize(true);
                                adapter = new EventAdapter(getActivity(), data);
                                recyclerView.setAdapter(adapter);

                            } else {
                                count = count + jsonArray.length();
                                // Rebinds every row, not only the new ones.
                                adapter.notifyDataSetChanged();
                            }


                        } else {
                            // When ack is not 1 on a later page, the list already shown is kept.
                            if (count == 0) {
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText("" + jsn.getString("ack_msg"));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A page that failed is asked for again at the next scroll.
                        m_PreviousTotalCount = 0;
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure count is not changed, and the page is asked for again.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
