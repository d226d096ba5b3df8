/*
 * Builds a tabbed blog screen whose tabs come from the server. onCreate checks connectivity and
 * then calls getBlogCategory. When the reply arrives, a ViewPagerAdapter is filled with one
 * BlogFragment for all posts followed by one BlogFragment for each category. It is then attached
 * to the ViewPager, and the TabLayout is linked to that pager. Without a connection a dialog is
 * shown and no tabs are built. The options menu opens SearchActivity for blogs or closes the
 * screen.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.syleto.Adapter.ViewPagerAdapter;
import com.syleto.Custome.Toaster;
import com.syleto.fragment.BlogFragment;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The blogs: one tab of posts for all categories, then one a category. The search menu searches
 * the posts.
 */
public class Blog_Data_Directory extends AppCompatActivity {

    TabLayout tabs;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_data_directory);
        // The title is taken from the launching intent's "title" extra.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        if (GlobalElements.isConnectingToInternet(this)) {
            getBlogCategory();
        } else {
            GlobalElements.showDialog(this);
        }
    }

    /**
     * Expects {"ack":1,"result":[{"id","name"}]}.
     */
    private void getBlogCategory() {
        // A cancellable spinner runs while the categories load; every callback path dismisses it.
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        // The request sends the stored user id read from MyPreferences.
        Call<ResponseBody> call = requestInterface.getBlogCategory(new MyPreferences(this).getPreferences(MyPreferences.user_id));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                try {
                    // For an unsuccessful HTTP status, body() is null and string() throws; the
                    // catch below absorbs this and no tabs appear.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("ack") == 1) {
                        // One background color is resolved once and given to every fragment.
                        int color = ContextCompat.getColor(Blog_Data_Directory.this, R.color.background_color);
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                        // The first tab always lists every post; its empty category id is what
                        // sets it apart from the category tabs.
                        adapter.addFrag(new BlogFragment(color, ""), "ALL BLOGS");
                        JSONArray result = jsonObject.getJSONArray("result");
                        // Each category adds one tab in server order: a result of 3 categories
                        // gives 4 tabs, "ALL BLOGS" first.
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject category = result.getJSONObject(i);
                            adapter.addFrag(new BlogFragment(color, category.getString("id")), category.getString("name"));
                        }
                        // The adapter must be set before setupWithViewPager, which builds the tabs
                        // from the adapter's page titles.
                        viewPager.setAdapter(adapter);
                        tabs.setupWithViewPager(viewPager);
                    } else {
                        // When ack is not 1, the server's ack_msg is shown as a danger toast and
                        // no tabs are built.
                        Toaster.show(Blog_Data_Directory.this, jsonObject.getString("ack_msg"), false, Toaster.DANGER);
                    }
                } catch (Exception e) {
                    // A JSON parse error or a missing key is only logged, which leaves the pager
                    // empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the spinner and shows no message.
                pd.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            Intent intent = new Intent(this, SearchActivity.class);
            // "blog" tells SearchActivity which content to search.
            intent.putExtra("type", "blog");
            startActivity(intent);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
