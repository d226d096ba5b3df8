/*
 * Shows one testimonial selected by the "id" intent extra. onCreate binds the views, applies three
 * raw-resource fonts and calls getdetails. The Retrofit callback in getdetails writes the message
 * as HTML into descWebview, the name into companyName, the designation into name, and loads
 * image_path into companyLogo. A failed call or bad response shows a "Something went wrong" toast.
 * The back view and the back key both end in onBackPressed, which finishes with a slide-down
 * transition.
 */
package com.syleto;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Custome.Toaster;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Testimonial_detailActivity extends AppCompatActivity {

    @BindView(R.id.desc_webview)
    WebView descWebview;
    @BindView(R.id.desc_webview_layout)
    LinearLayout descWebviewLayout;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.Discriptins)
    TextView Discriptins;
    @BindView(R.id.company_logo)
    CircleImageView companyLogo;
    @BindView(R.id.nestade_view)
    NestedScrollView nestadeView;
    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";
    View rootLayout;
    MyPreferences myPreferences;
    private DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    String id;
    private int revealX;
    private int revealY;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testominal_detail);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        // Each text view gets its own weight of the same typeface, loaded from raw resources by
        // FontSource.
        companyName.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        Discriptins.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        name.setTypeface(FontSource.process(this, R.raw.poppins_medium));
        // This id is null when the extra is missing, and it is sent as it is as the first request
        // argument.
        id = getIntent().getStringExtra("id");
        getdetails();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the back view through onBackPressed gives it the same transition as the
                // system back key.
                Testimonial_detailActivity.this.onBackPressed();
            }
        });
    }
    private void getdetails() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface request = retrofit.create(RequestInterface.class);
            // The argument order here is testimonial id first, then the stored user_id.
            final Call<ResponseBody> callBack = request.getTrstimonialDetails(id,myPreferences.getPreferences(MyPreferences.user_id));
            callBack.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // Any ack other than 1 leaves the layout's default content and shows no
                        // toast.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Every element rewrites the same views, so with several results the
                            // last one is what stays on screen.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // The message is wrapped in a body tag and loaded with a null base
                                // URL, so its markup is rendered as HTML.
                                String data = "<body> "+jsonObject1.getString("message")+"</body>";
                                descWebview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                                companyName.setText(jsonObject1.getString("name"));
                                name.setText(jsonObject1.getString("designation"));
                                // This catch handles only NumberFormatException, so a missing
                                // "image_path" key raises a JSONException that reaches the outer
                                // catch and shows the error toast.
                                try {
                                    // An empty path keeps the logo from the layout, and the loader
                                    // is set up only when there is an image to show.
                                    if (!(jsonObject1.getString("image_path").equals(""))) {
                                        imageLoader.init(ImageLoaderConfiguration.createDefault(Testimonial_detailActivity.this));
                                        options = new DisplayImageOptions.Builder()
                                                .cacheInMemory(true)
                                                .cacheOnDisk(true)
                                                .build();
                                        imageLoader.displayImage(jsonObject1.getString("image_path"), companyLogo, options);
                                    }

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // This catches a null body from a non-2xx response and any missing key or
                        // malformed JSON; in those cases the spinner is closed and the error toast
                        // is shown.
                        e.printStackTrace();
                        Toaster.show(Testimonial_detailActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure dismisses the spinner and shows the same toast as a bad
                    // response.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    Toaster.show(Testimonial_detailActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // The default back handling is replaced by finish, and overridePendingTransition then
        // gives slide_down as the enter animation and none as the exit; it has to follow finish to
        // apply to that transition.
        finish();
overridePendingTransition(R.anim.slide_down,0);
    }
}
