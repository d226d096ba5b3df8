/*
 * Lists blog posts for the id in cid as a two-column grid, loaded from the server one page at a
 * time. getBlogData sends count and lowerLimit with the stored user id. Each successful response
 * appends parsed items to data, advances count by the number of items received, and either builds
 * the grid and adapter (first page) or refreshes the adapter. The scroll listener calls
 * getBlogData again when the last item comes into view, and m_PreviousTotalCount makes one list
 * size trigger only one request. A server ack other than 1 on the first page switches to the empty
 * message.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.BlogDataDirectoryAdapter;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Custome.SpacesItemDecoration;
import com.syleto.Model.GalleryModel;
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

public class BlogFragment extends Fragment {
    /**
     * The four annotated fields are set by ButterKnife.bind in onCreateView and are null until
     * then.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    BlogDataDirectoryAdapter adapter;
    @BindView(R.id.layout)
    FrameLayout layout;
    ArrayList<GalleryModel> data = new ArrayList<>();
    int color;
    /**
     * Rebuilt from the RecyclerView on every scroll-state change rather than kept from the first
     * one.
     */
    RecyclerViewPositionHelper mRecyclerViewHelper;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Sent with each request and advanced by the size of each successful page; while it is 0 the
     * next response replaces the list instead of extending it.
     */
    int count = 0;
    /**
     * Sent after count in every request; nothing in this class changes it.
     */
    int lowerLimit = 50;
    MyPreferences myPreferences;
    String cid;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Item total at which the last load was started. A scroll that sees the same total does
     * nothing; failures reset it to 0 so that total can start a load again.
     */
    protected int m_PreviousTotalCount;

    public BlogFragment() {


    }

    /**
     * color and cid live only in these fields, so a fragment rebuilt through the no-argument
     * constructor has color 0 and cid null.
     */
    public BlogFragment(int color, String cid) {
        this.color = color;
        this.cid = cid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_fragment, container, false);
        FrameLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(color);
        // Must run before the scroll listener and getBlogData use recycleview; after it the four
        // annotated fields point into this view.
        ButterKnife.bind(this, view);
        myPreferences = new MyPreferences(getContext());
        recycleview.addItemDecoration(new SpacesItemDecoration(2, 10, false));
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are read only when the scroll state changes (start, fling, stop), not
                // on every scrolled pixel, so a load can only start at those moments.
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();

                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // A null adapter means the first page has not arrived yet; that page is left to
                // the request made in onCreateView.
                if (totalItemCount == 0 || adapter == null) {
                    return;
                }
                if (m_PreviousTotalCount == totalItemCount) {
                    return;
                }
                // load the next page once the last item is visible
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                if (!loadMore) return;
                // Recorded before sending, so further state changes at the same total do not send
                // duplicates while the request is running. Example: items 44 to 49 visible in a
                // list of 50 gives 44 + 6 >= 50, so 50 is stored and one request goes out.
                m_PreviousTotalCount = totalItemCount;
                getBlogData();
            }
        });
        // Reset for each new view, so the first response replaces what an earlier view loaded
        // instead of appending to it.
        count = 0;
        m_PreviousTotalCount = 0;
        getBlogData();
        return view;

    }

    private void getBlogData() {

        try {
            // The spinner is cancellable; cancelling it only hides it, and the request keeps
            // running.
            final KProgressHUD pds = KProgressHUD.create(getContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();


            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            requestInterface.getBlogList(cid, myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // count is still 0 only before the first successful page, so only then are
                        // old items dropped.
                        if (count == 0) {
                            data.clear();
                        }
                        // Retrofit gives a null body for a non-success HTTP reply; the resulting
                        // exception is handled by the catch below like a parse error.
                        JSONObject jsn = new JSONObject(response.body().string());
                        int ack = jsn.getInt("ack");
                        if (ack == 1) {

                            JSONArray jsonArray = jsn.getJSONArray("result");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                new GalleryModel();
                                GalleryModel dataItem = new GalleryModel();
                                // getString throws when a key is missing, which ends the loop.
                                // Items added before that stay in data, and count is not advanced.
                                dataItem.setId("" + jsonObject.getString("id"));
                                dataItem.setTitle("" + jsonObject.getString("blog_title"));
                                dataItem.setImagepath("" + jsonObject.getString("image_path"));
                                dataItem.setLike("" + jsonObject.getString("like"));
                                dataItem.setComment_total("" + jsonObject.getString("total_cmnt"));
                                data.add(dataItem);
                            }

                            recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // This branch runs once, for the first page, and sets up the grid and
                            // adapter; later pages reuse them. Example: a first page of 50 items
                            // sets count to 50, and a second of 12 takes it to 62.
                            if (count == 0) {
                                count = count + jsonArray.length();
                                GridLayoutManager mLayoutManager;
                                mLayoutManager = new GridLayoutManager(getContext(), 2);
                                recycleview.setLayoutManager(mLayoutManager);
                                recycleview.setHasFixedSize(true);
                                adapter = new BlogDataDirectoryAdapter(getContext(), data, "");
                                recycleview.setAdapter(adapter);

                            } else {
                                count = count + jsonArray.length();
                                // Rebinds the whole list, including the items that were already
                                // shown.
                                adapter.notifyDataSetChanged();
                            }


                        } else {
                            // When ack is not 1 on a later page, the list already shown stays as
                            // it is.
                            if (count == 0) {
                                recycleview.setVisibility(View.GONE);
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
