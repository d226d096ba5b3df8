/*
 * Shows the details of one startup, chosen by the id extra of the starting intent. onCreate sets
 * fonts and click handlers, then getdetails requests the record and fills the text views and
 * images from the JSON result. The response also stores the website link, the phone number and the
 * logo entry in fields that the website, call and logo click handlers read, so those handlers see
 * empty values until it arrives. The static doCircularReveal animates the static layout field that
 * onCreate assigns.
 */
package com.syleto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Custome.Toaster;
import com.syleto.Model.GalleryModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Startup_detailActivity extends AppCompatActivity {
    @BindView(R.id.company_logo)
    CircleImageView companyLogo;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.compny_des)
    TextView compnyDes;
    @BindView(R.id.sector_title)
    TextView sectorTitle;
    @BindView(R.id.sector)
    TextView sector;
    @BindView(R.id.industry_title)
    TextView industryTitle;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.start_date_title)
    TextView startDateTitle;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.description_title)
    TextView descriptionTitle;
    @BindView(R.id.director_details_title)
    TextView directorDetailsTitle;
    @BindView(R.id.director_details)
    TextView directorDetails;
    @BindView(R.id.contact_title)
    TextView contactTitle;
    @BindView(R.id.contact_address)
    TextView contactAddress;
    @BindView(R.id.contact_email)
    TextView contactEmail;
    @BindView(R.id.contact_no)
    TextView contactNo;
    @BindView(R.id.call_txt)
    TextView callTxt;
    @BindView(R.id.nestade_view)
    NestedScrollView nestadeView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.website)
    RelativeLayout website;
    MyPreferences myPreferences;
    String id;
    /**
     * Set from the website key; an empty value makes the website button show a toast instead of
     * opening a browser.
     */
    String web_link = "";
    /**
     * Static so that the static doCircularReveal can reach it; it holds the layout of the most
     * recently created instance.
     */
    static CoordinatorLayout layout;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Filled from mobile_no by the response; until then the dial button opens the dialer with an
     * empty number.
     */
    String mobile = "";


    /**
     * Gallery entries for the full-screen viewer, one per result row with a non-empty logo.
     */
    ArrayList<GalleryModel> viewpager_data = new ArrayList<>();
    /**
     * Shared Universal Image Loader singleton; it is initialised inside the response before each
     * image load.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_detail);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        layout=findViewById(R.id.layout);

        // Typefaces are built from raw font resources through FontSource: bold for headings,
        // medium for the name and regular for values.
        companyName.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        name.setTypeface(FontSource.process(this, R.raw.poppins_medium));
        sectorTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        sector.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        industryTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        industry.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        sectorTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));

        startDate.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        directorDetails.setTypeface(FontSource.process(this, R.raw.poppins_regular));

        descriptionTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        directorDetailsTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        directorDetails.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        contactTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        compnyDes.setTypeface(FontSource.process(this, R.raw.poppins_regular));

        contactAddress.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        contactEmail.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        contactNo.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        startDateTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));

        // getStringExtra returns null when the starter sets no id extra; the value goes unchanged
        // into the detail request.
        id = getIntent().getStringExtra("id");


        callTxt.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {

                // ACTION_DIAL only fills the dialer with the number and needs no call permission;
                // the catch shows a generic toast on a SecurityException.
                Uri call = Uri.parse("tel:" + mobile);

                Intent surf = new Intent(Intent.ACTION_DIAL, call);

                try {

                    startActivity(surf);

                } catch (SecurityException s) {
                    Toast.makeText(Startup_detailActivity.this, "error", Toast.LENGTH_LONG)

                            .show();

                }
            }
        });

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!web_link.equals("")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The link is parsed as given; a failure to start the viewing activity is
                        // caught and only printed.
                        intent.setData(Uri.parse(web_link));
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Toaster.show(Startup_detailActivity.this, "Website not availabel", false, Toaster.DANGER);
                }


            }
        });

        companyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens only after the response has added a logo, starting at position
                // 0 with empty title and description.
                if (viewpager_data.size() != 0) {


                    Intent i = new Intent(Startup_detailActivity.this, Full_Scren_Gallery_Activity.class);
                    i.putExtra("data", viewpager_data);
                    i.putExtra("type", "type_details");
                    i.putExtra("position", 0);
                    i.putExtra("title", "");
                    i.putExtra("desc", "");
                    startActivity(i);
                }


            }
        });


        // Runs asynchronously; the listeners above are already set and read fields that the
        // response fills later.
        getdetails();

        // The custom back view routes to onBackPressed so it gets the same slide-down exit as the
        // system back button.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

    }
 /**
  * Example of the values below: a layout with left 0, right 1080, top 0 and bottom 1920 gives
  * center 540, 960 and a final radius of max(1080, 1920) = 1920, grown from 0 over 1000 ms.
  */
 static public void doCircularReveal() {
        // get the center for the clipping circle
        int centerX = (layout.getLeft() + layout.getRight()) / 2;
        int centerY = (layout.getTop() + layout.getBottom()) / 2;
        // get the final radius for the clipping circle
        int finalRadius = Math.max(layout.getWidth(), layout.getHeight());

        Animator anim = null;
        // create the animator for this view (the start radius is zero)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            anim =
                    ViewAnimationUtils.createCircularReveal(layout, centerX, centerY, 0, finalRadius);
        }
        anim.setDuration(1000);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                layout.setVisibility(View.VISIBLE);
            }
        });
        // make the view visible and start the animation
        layout.setVisibility(View.VISIBLE);
        // Visibility is set just before start so the circle is drawn while it grows; the end
        // listener sets VISIBLE again.
        anim.start();
    }


    private void getdetails() {

        try {
            final KProgressHUD pds =
                    KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Requests the record for the intent id together with the stored user id.
            Call<ResponseBody> call = requestInterface.getStartupDetail(id, myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed before parsing; the catch dismisses again if parsing fails.
                        pds.dismiss();
                        String responce = response.body().string();
                        JSONObject jsonObject = new JSONObject(responce);

                        // An ack other than 1 leaves every view with its layout defaults and shows
                        // no message.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Each row overwrites the same views, so with several rows the last
                            // one is shown, while every non-empty logo is appended to
                            // viewpager_data.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                // fromHtml turns the description markup into styled text, and the
                                // string concatenation converts that to a plain String via
                                // toString, dropping the styling.
                                compnyDes.setText("" + GlobalElements.fromHtml(object.getString("company_discription")));
                                sector.setText(object.getString("sector"));
                                companyName.setText(object.getString("company_name"));
                                name.setText(object.getString("name"));
                                industry.setText(object.getString("industry"));
                                directorDetails.setText(object.getString("director_detail"));
                                web_link = object.getString("website");

                                contactAddress.setText(object.getString("address"));
                                contactNo.setText(object.getString("mobile_no"));
                                mobile = object.getString("mobile_no");
                                contactEmail.setText(object.getString("email"));
                                startDate.setText("" + object.getString("passing_year"));


                                // Only NumberFormatException is caught here; a missing image_path
                                // key throws JSONException, which ends handling of the whole
                                // response in the outer catch.
                                try {
                                    if (!object.getString("image_path").equals("")) {
                                        imageLoader.init(ImageLoaderConfiguration.createDefault(Startup_detailActivity.this));
                                        // Images are cached in memory and on disk for later loads
                                        // of the same URL.
                                        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                                        imageLoader.displayImage(object.getString("image_path"), image, options);
                                    }
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }


                                try {
                                    // A non-empty logo becomes this row's gallery item and is also
                                    // shown in the round logo view.
                                    if (!object.getString("logo").equals("")) {


                                        GalleryModel galleryModel = new GalleryModel();
                                        galleryModel.setImagepath(object.getString("logo"));
                                        galleryModel.setTitle("");
                                        galleryModel.setDescription("");
                                        viewpager_data.add(galleryModel);

                                        imageLoader.init(ImageLoaderConfiguration.createDefault(Startup_detailActivity.this));
                                        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                                        imageLoader.displayImage(object.getString("logo"), companyLogo, options);
                                    }
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }


                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only hides the spinner and prints the message; the views
                    // keep their layout defaults.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception ex) {
            // Reached only for errors raised while creating or enqueuing the request.
            ex.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition right after finish applies to this exit, with slide_down as
        // the enter animation and 0 for no exit animation.
        finish();
        overridePendingTransition(R.anim.slide_down, 0);

    }
}
