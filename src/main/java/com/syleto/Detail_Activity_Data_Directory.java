/*
 * Shows one blog entry fetched from the server by the id passed in the launching intent: an image
 * carousel, an HTML description, a like toggle, a horizontal list of related blogs and a paged
 * list of comments with a box for posting new ones. The field id, the comment offset count and the
 * list comment_data are shared by every request method. getBlogDetail fills the page and then
 * calls getblogcomments with count reset to 0, which replaces the comment list. Scrolling the
 * comment list to its end appends further pages. Posting a comment resets count and reloads the
 * comments, and Recall_Activity swaps id and reloads the whole page.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.BlogDataDirectoryAdapter;
import com.syleto.Adapter.DiscussionFormAdapter;
import com.syleto.Custome.FontSource;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Custome.ScaleImageView;
import com.syleto.Custome.Toaster;
import com.syleto.Model.GalleryModel;
import com.syleto.Model.GeneralModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the related-blog adapter's interface so that Recall_Activity can reload this same
 * screen with another blog instead of starting a new activity.
 */
public class Detail_Activity_Data_Directory extends AppCompatActivity implements BlogDataDirectoryAdapter.MyInterface{
    /**
     * Adapter for the comment list. It stays null until the first comment page succeeds, and the
     * scroll listener checks for null before paging.
     */
    DiscussionFormAdapter adapter;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.title)
    TextView tvtitle;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.desc_webview)
    WebView descWebview;
    @BindView(R.id.desc_webview_layout)
    LinearLayout descWebviewLayout;
    @BindView(R.id.description_title)
    TextView descriptionTitle;
    @BindView(R.id.review_rv)
    RecyclerView recyclerView_comment;
    @BindView(R.id.total_like)
    TextView totalLike;
    @BindView(R.id.total_comment)
    TextView totalComment;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.like_layout)
    LinearLayout likeLayout;

    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.related_text)
    TextView relatedText;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.related_event_layout)
    FrameLayout relatedBlogLayout;
    @BindView(R.id.product_layout)
    CoordinatorLayout productLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;

    @BindView(R.id.nestade_view)
    NestedScrollView nestadeView;
    @BindView(R.id.post_layout)
    CoordinatorLayout post_layout;

    @BindView(R.id.msg_edt)
    EditText msgEdt;

    /**
     * Related blogs for the current entry, cleared and refilled on each detail response.
     */
    ArrayList<GalleryModel> data = new ArrayList<>();
    ArrayList< GeneralModel > commentdata = new ArrayList<>();
    /**
     * Carousel slides. Each result element clears the list and adds one slide from its image_path,
     * so a normal response leaves exactly one slide.
     */
    ArrayList<GalleryModel> viewpager_data = new ArrayList<>();
    /**
     * Backing list handed to DiscussionFormAdapter. Later pages are appended to this same list, so
     * the adapter shows them after notifyDataSetChanged.
     */
    ArrayList<GeneralModel> comment_data = new ArrayList<>();
    @BindView(R.id.img_close)
    ImageView img_close;

    /**
     * Holds the server's like flag as "1" or "0". The like click sends the opposite value, and any
     * other value makes the click do nothing.
     */
    String is_like="0";

    MyPreferences myPreferences;
    String blog_id;
    /**
     * Current blog id, first taken from the intent and later replaced by Recall_Activity. The
     * detail, comment, post and like requests all send it.
     */
    String id;
    String cid;
    @BindView(R.id.post)
    ImageView post;
    /**
     * Offset of the next comment page, equal to the number of comments loaded so far. A value of 0
     * means the next response replaces the list instead of appending to it.
     */
    int  count = 0;
    /**
     * Page size sent with each comment request.
     */
    int lowerLimit = 20;
    /**
     * Total item count at which the last page request fired. A later scroll at the same total
     * returns early, so each total triggers at most one request.
     */
    protected int m_PreviousTotalCount;
    int visibleItemCount, totalItemCount,firstVisibleItem;

    RecyclerViewPositionHelper mRecyclerViewHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail___data__directory);
        // Must run before any bound view is touched, because the @BindView fields are null until
        // it does.
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);

        relatedText.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        tvtitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        description.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        descriptionTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The id the caller supplied for the blog to show.
        id = getIntent().getStringExtra("id");
        // Comments are only requested after a detail response, so when offline nothing at all is
        // loaded and only the dialog appears.
        if (GlobalElements.isConnectingToInternet(this)) {

        getBlogDetail();
        }else{
            GlobalElements.showDialog(this);
        }
        // Sends whatever text is currently in msgEdt as a new comment.
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postcomments();


            }
        });

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the like by sending the opposite of the current flag. is_like itself
                // only changes once the server acknowledges the request.
                if(is_like.equals("1")){
                    if (GlobalElements.isConnectingToInternet(Detail_Activity_Data_Directory.this)) {

                        addLike(id, "0");

                    }else {
                        GlobalElements.showDialog(Detail_Activity_Data_Directory.this);
                    }

                }else if(is_like.equals("0")){
                    if (GlobalElements.isConnectingToInternet(Detail_Activity_Data_Directory.this)) {

                        addLike(id, "1");

                    }else {
                        GlobalElements.showDialog(Detail_Activity_Data_Directory.this);
                    }
                }
            }
        });
        // Pages in more comments when the list is scrolled to its end. Example: with a total of
        // 20, the first visible item at 12 and 8 visible, 12+8 >= 20 loads the next page and
        // records 20. Further scrolls at a total of 20 return early until new rows arrive. If a
        // page adds no rows, the total stays at 20 and no further request is made.
        recyclerView_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The helper is recreated on every state change, so it always reads the current
                // layout manager and item count.
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // Checking adapter for null stops paging before the first page has created the
                // adapter.
                if (totalItemCount != 0 && adapter != null) {
                    if (m_PreviousTotalCount == totalItemCount) return; //Exit if we have loaded everything
                    boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                    if (loadMore) {
                        m_PreviousTotalCount = totalItemCount;
                        getblogcomments();


                    }
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) button closes the screen like the close icon does.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Builds each carousel page from viewpager_data at the given position.
     */
    ViewListener viewListener = new ViewListener() {

        @Override
        public View setViewForPosition(final int position) {
            View customView = getLayoutInflater().inflate(R.layout.main_slider_imageview, null);
            ScaleImageView view = customView.findViewById(R.id.view_img);
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The image loader is initialised with its default configuration every time a page is
            // built, just before displaying.
            imageLoader.init(ImageLoaderConfiguration.createDefault(Detail_Activity_Data_Directory.this));
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).
                    cacheOnDisk(true).build();
            imageLoader.displayImage(viewpager_data.get(position).getImagepath(), view, defaultOptions);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full-screen gallery with the whole slide list, the tapped index
                    // and that slide's title.
                    Intent in = new Intent(Detail_Activity_Data_Directory.this, Full_Scren_Gallery_Activity.class);
                    in.putExtra("data", viewpager_data);
                    in.putExtra("type", "type_blog_detailes");
                    in.putExtra("position", position);
                    in.putExtra("title", viewpager_data.get(position).getTitle());
                    startActivity(in);
                }
            });
            return customView;
        }
    };

    /**
     * Shows a cancellable spinner, requests the blog detail by id and the stored user id, and
     * fills every section of the screen from the response.
     */
    private void getBlogDetail() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Call<ResponseBody> listCall = RetrofitClient.getClient().create(RequestInterface.class).
                    getBlogDetail(id, myPreferences.getPreferences(MyPreferences.user_id));
            listCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissing first means the spinner is gone even if parsing later throws.
                        // The catch block dismisses it again.
                        pds.dismiss();

                        // Retrofit gives a null body for an unsuccessful HTTP status. The
                        // resulting exception is caught below, which leaves the screen as it was.
                        String s = response.body().string();
                        JSONObject obj = new JSONObject(s);
                        // An ack of 1 shows the content. Any other ack shows the empty layout with
                        // the server's ack_msg.
                        if (obj.getInt("ack") == 1) {
                            emptyLayout.setVisibility(View.GONE);
                            nestadeView.setVisibility(View.VISIBLE);
                            post_layout.setVisibility(View.VISIBLE);

                            JSONArray jsonArray = obj.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jObj = jsonArray.getJSONObject(i);
                                // An empty description hides the whole web view block instead of
                                // loading an empty page.
                                if (jObj.getString("description").equals("")) {
                                    descWebviewLayout.setVisibility(View.GONE);
                                } else {
                                    descWebviewLayout.setVisibility(View.VISIBLE);
                                    // The description is treated as an HTML fragment, wrapped in a
                                    // body tag and loaded with no base URL.
                                    String desc = "<body> " + jObj.getString("description") + "</body>";
                                    descWebview.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
                                }

                                cid =""+jObj.getString("cid");
                                tvtitle.setText("" + jObj.getString("blog_title"));
                                toolbar_title.setText("" + jObj.getString("blog_title"));
                                totalLike.setText(jObj.getString("total_like")+" likes");
                                totalComment.setText(jObj.getString("total_cmnt")+" comments");
                                authorName.setText("By "+jObj.getString("author_name"));



                                // Kept so the like click handler knows which value to send next.
                                is_like = jObj.getString("like");
                                if(jObj.getString("like").equals("1")){
                                    like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
                                }else {
                                    like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                                }



                                // The list is cleared before this slide is added, so only the last
                                // result element's image reaches the carousel.
                                GalleryModel slide = new GalleryModel();
                                viewpager_data.clear();
                                slide.setImagepath(jObj.getString("image_path"));
                                slide.setId(id);
                                viewpager_data.add(slide);

                                data.clear();

                                JSONArray relatedBlogs = jObj.getJSONArray("related_blog");
                                // A non-empty related list shows the section and builds a
                                // horizontal list over data. An empty one hides the section.
                                if(relatedBlogs.length()!=0){
                                    relatedBlogLayout.setVisibility(View.VISIBLE);

                                for (int j = 0; j < relatedBlogs.length(); j++) {
                                    JSONObject relatedBlog = relatedBlogs.getJSONObject(j);
                                    GalleryModel model = new GalleryModel();
                                    model.setId("" + relatedBlog.getString("id"));
                                    model.setTitle("" + relatedBlog.getString("blog_title"));
                                    model.setImagepath("" + relatedBlog.getString("image_path"));
                                    model.setLike("" + relatedBlog.getString("like"));

                                    data.add(model);

                                }

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Detail_Activity_Data_Directory.this

                                    , LinearLayoutManager.HORIZONTAL, false);
                            recycleview.setLayoutManager(linearLayoutManager);

                            // A local adapter separate from the comment adapter field, created
                            // with the "detail" mode string.
                            BlogDataDirectoryAdapter adapter = new BlogDataDirectoryAdapter(Detail_Activity_Data_Directory.this,
                                    data, "detail");

                            recycleview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                                }else {
                                    relatedBlogLayout.setVisibility(View.GONE);

                                }
                                // Resetting the offset makes the comment request load the first
                                // page and replace any comments from a previously shown blog. This
                                // runs for each result element.
                                count = 0;
                                getblogcomments();

                            }
                            try {
                                // The carousel is set up after the loop, with one page per slide
                                // in viewpager_data.
                                carouselView.setViewListener(viewListener);
                                carouselView.setPageCount(viewpager_data.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Hides the content and the comment bar and shows the server's message
                            // in their place.
                            emptyLayout.setVisibility(View.VISIBLE);
                            nestadeView.setVisibility(View.GONE);
                            post_layout.setVisibility(View.GONE);
                            emptyText.setText(""+obj.getString("ack_msg"));


                        }

                    } catch (Exception e) {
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
     * Requests one page of comments for id, starting at offset count with up to lowerLimit rows,
     * and either replaces or appends to comment_data depending on count.
     */
    private void getblogcomments() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Call<ResponseBody> listCall = RetrofitClient.getClient().create(RequestInterface.class).
                    getblogcomment(myPreferences.getPreferences(MyPreferences.user_id),id,count,lowerLimit);
            listCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // Cleared only on the first page, so later pages append to what is shown;
                        // paging starts again from it.
                        if(count==0){
                            comment_data.clear();
                            m_PreviousTotalCount = 0;
                        }



                        // A non-2xx status gives a null body here, and the exception is caught
                        // below.
                        String s = response.body().string();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getInt("ack") == 1) {
                            JSONArray jsonArray = obj.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);

                                GeneralModel model = new GeneralModel();
                                model.setId(jObj.getString("id"));
                                model.setTitle(jObj.getString("name"));
                                model.setImagepath(jObj.getString("image_path"));
                                model.setBolg_id(jObj.getString("blog_id"));
                                model.setDisc(jObj.getString("message"));
                                model.setDate(jObj.getString("created_date"));

                                comment_data.add(model);


                            }
                            // On the first page, count becomes the number of rows received and a
                            // fresh adapter is attached. Example: 20 rows give count 20, so the
                            // next request starts at offset 20. If that page returns 7 rows, count
                            // becomes 27.
                            if (count == 0) {
                                count = count + jsonArray.length();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Detail_Activity_Data_Directory.this);

                                recyclerView_comment.setLayoutManager(linearLayoutManager);
                                adapter = new DiscussionFormAdapter(Detail_Activity_Data_Directory.this, comment_data);
                                recyclerView_comment.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            } else {
                                // Later pages were already appended to the shared list, so only
                                // count advances and the adapter is told to redraw.
                                count = count + jsonArray.length();

                                adapter.notifyDataSetChanged();
                            }


                           // Replaces the comment total shown from the detail response with the
                           // total this response reports.
                           totalComment.setText(obj.getString("total_comment")+" Comments");



                        } else {
                            // A failed or empty first page shows zero and no rows (the list was
                            // cleared above). A failed later page leaves the existing total untouched.
                            if (count == 0) {

                                totalComment.setText("0 Comments");
                                if (adapter != null) adapter.notifyDataSetChanged();


                            }
                        }



                    } catch (Exception e) {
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
     * Posts the typed message for the current blog. On success it reloads the comments from the
     * first page, shows the server's message and clears the input. On failure it only shows the
     * message.
     */
    private void postcomments() {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Call<ResponseBody> listCall = RetrofitClient.getClient().create(RequestInterface.class).
                    postblogcomment(myPreferences.getPreferences(MyPreferences.user_id), id,msgEdt.getText().toString());
            listCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();

                        String s = response.body().string();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getInt("ack") == 1) {

                            try {

                                // Resetting the offset makes the reload replace the list and
                                // restart paging, so the new comment appears in the refreshed
                                // first page.
                                count=0;
                                getblogcomments();


                                Toaster.show(Detail_Activity_Data_Directory.this, "" + obj.getString("ack_msg"),
                                        false, Toaster.SUCCESS);
                                msgEdt.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                                Toaster.show(Detail_Activity_Data_Directory.this, "" + obj.getString("ack_msg"),
                                        false, Toaster.DANGER);


                        }

                    } catch (Exception e) {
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
     * Switches the screen to another blog: it sets the toolbar title straight away, scrolls to the
     * top and refetches the detail, which in turn reloads the comments.
     */
    @Override
    public void Recall_Activity(String id,String title) {
        this.id=id;
        toolbar_title.setText(title);
        nestadeView.fullScroll(View.FOCUS_UP);
        getBlogDetail();

    }


    /**
     * Sends the new like value for the given blog. The heart icon and is_like change only on an
     * ack of 1, so a rejected or failed request keeps the previous state. The like total text is
     * not updated here.
     */
    private void addLike(String id, final String like_val) {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Call<ResponseBody> listCall = RetrofitClient.getClient().create(RequestInterface.class).
                    addBlogLike(myPreferences.getPreferences(MyPreferences.user_id), id, like_val);
            listCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        String s = response.body().string();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getInt("ack") == 1) {
                            Toaster.show(Detail_Activity_Data_Directory.this, "" + obj.getString("ack_msg"),
                                    false, Toaster.SUCCESS);
                            // like_val is the value that was sent, so the icon follows what the
                            // server accepted.
                            if(like_val.equals("1")){
                                is_like="1";
                                like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));

                            }else {
                                is_like="0";
                                like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                            }



                        } else {
                            Toaster.show(Detail_Activity_Data_Directory.this, "" + obj.getString("ack_msg"),
                                    false, Toaster.DANGER);
                        }

                    } catch (Exception e) {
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


}
