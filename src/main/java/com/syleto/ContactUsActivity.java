/*
 * Shows an about page as HTML in a WebView with an optional header image, loaded from the server.
 * The "type" extra chooses between the two server endpoints. The first result's description is
 * wrapped in a body tag and loaded into the WebView. A non-empty image path is loaded through the
 * image loader. A reply with ack other than 1 shows its message in the empty layout instead.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syleto.Custome.CustomBottombar;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "about" page of the association (type "1") or of the college (type "2"): an image and the
 * text the server keeps as HTML.
 */
public class ContactUsActivity extends AppCompatActivity {

    WebView description;
    ImageView image;
    LinearLayout emptyLayout;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        description = findViewById(R.id.description_webview);
        image = findViewById(R.id.image);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.empty_text);
        // The bottom bar is constructed on R.id.bottomBar with the saved state, and no reference
        // to it is kept.
        new CustomBottombar(this, findViewById(R.id.bottomBar), savedInstanceState);

        if (GlobalElements.isConnectingToInternet(this)) {
            // Only "2" selects the college page, and any other value, or a missing extra, selects
            // the association page. Calling equals on the literal keeps a missing extra from
            // throwing.
            getAbout("2".equals(getIntent().getStringExtra("type")));
        } else {
            GlobalElements.showDialog(this);
        }
    }

    /**
     * Expects {"ack":1,"result":[{"description","image_path"}]}.
     */
    private void getAbout(boolean college) {
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        // The same stored user id is sent to either endpoint.
        String userId = new MyPreferences(this).getPreferences(MyPreferences.user_id);
        // Both calls return a raw ResponseBody, so one callback parses the reply from either
        // endpoint.
        Call<ResponseBody> call = college ? requestInterface.getaboutgecr(userId) : requestInterface.getaboutaluminy(userId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                try {
                    // A non-2xx reply has a null body, so string() throws into the catch below and
                    // the page stays blank.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("ack") == 1) {
                        // Only the first element of result is used; any further elements are
                        // ignored.
                        JSONObject about = jsonObject.getJSONArray("result").getJSONObject(0);
                        // The HTML is wrapped in a body tag and loaded with no base URL, so
                        // relative links and image paths in it have nothing to resolve against.
                        description.loadDataWithBaseURL(null, "<body>" + about.getString("description") + "</body>", "text/html", "UTF-8", null);
                        // An empty image path leaves the image view as it came from the layout.
                        if (!about.getString("image_path").equals("")) {
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            imageLoader.init(ImageLoaderConfiguration.createDefault(ContactUsActivity.this));
                            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                            imageLoader.displayImage(about.getString("image_path"), image, options);
                        }
                    } else {
                        // When ack is not 1, the server's ack_msg replaces the page content in the
                        // empty layout.
                        emptyText.setText(jsonObject.getString("ack_msg"));
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the spinner was already dismissed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the spinner; neither the empty layout nor a
                // message is shown.
                pd.dismiss();
            }
        });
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
