/*
 * Shows one job's details, loaded from the server with the id passed in the launching intent.
 * onCreate binds the views, sets fonts and click handlers and, when online, calls getJobDetails.
 * Its callback fills the text views and stores the attachment path, phone number and website link
 * in fields that the download, call and website handlers read later. Each result row also adds an
 * image to viewpager_data, which viewListener turns into carousel pages and passes on to the
 * full-screen gallery when tapped. The download button starts DownloadService and a progress
 * dialog that updates from progress broadcasts until the value reaches 100.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Custome.ScaleImageView;
import com.syleto.Custome.Toaster;
import com.syleto.Model.GalleryModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.syleto.service.DownloadService;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class Job_detail_activity extends AppCompatActivity {

    @BindView(R.id.carouselView)
    CarouselView carouselView;
    /**
     * One entry per result row, added in the response loop; the carousel's page count comes from
     * its size, and viewListener reads it by page position.
     */
    ArrayList<GalleryModel> viewpager_data = new ArrayList<>();

    @BindView(R.id.job_title)
    TextView jobTitle;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.job_sector)
    TextView jobSector;
    @BindView(R.id.vacany)
    TextView vacany;
    @BindView(R.id.job_industry)
    TextView jobIndustry;
    @BindView(R.id.job_designation)
    TextView jobDesignation;
    @BindView(R.id.salary)
    TextView salary;
    @BindView(R.id.bond_details)
    TextView bondDetails;
    @BindView(R.id.exp_details)
    TextView expDetails;
    @BindView(R.id.Contact)
    TextView Contact;
    @BindView(R.id.Contact_name)
    TextView ContactName;
    @BindView(R.id.Contact_mail)
    TextView ContactMail;
    @BindView(R.id.Contact_no)
    TextView ContactNo;
    @BindView(R.id.Contact_address)
    TextView ContactAddress;
    @BindView(R.id.job_descriptions)
    TextView jobDescriptions;
    @BindView(R.id.nestade_view)
    NestedScrollView nestadeView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.website)
    TextView website;

    @BindView(R.id.sector_title)
    TextView sectorTitle;
    @BindView(R.id.vacancy_title)
    TextView vacancyTitle;
    @BindView(R.id.jo_idustry_title)
    TextView joIdustryTitle;
    @BindView(R.id.job_designation_title)
    TextView jobDesignationTitle;
    @BindView(R.id.salary_title)
    TextView salaryTitle;
    @BindView(R.id.exp_title)
    TextView expTitle;
    @BindView(R.id.bond_title)
    TextView bondTitle;
    @BindView(R.id.desc_title)
    TextView descTitle;
    @BindView(R.id.discription_layout)
    LinearLayout discriptionLayout;
    @BindView(R.id.download)
    ImageView download;
    /**
     * Created anew by ProgressUpdatemanager on every download tap; null until the first tap.
     */
    ProgressDialog pd;
    /**
     * Job id from the launching intent's "id" extra, sent as-is with the request; null if that
     * extra is absent.
     */
    String id;
    /**
     * Empty until the response sets it from "website"; the website handler shows a danger toast
     * while it is empty.
     */
    String web_link = "";
    /**
     * Number for the dialer, filled from "contact_person_no" even when that value is empty.
     */
    String mobile = "";
    MyPreferences myPreferences;
    /**
     * Attachment path from the response; the download button is visible only when it is not empty.
     */
    String attachmnet = "";
    /**
     * Kept as a field so the dialog's Cancel button can stop the same DownloadService intent that
     * the download tap started.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail_activity);
        // Must run before any bound field is used, since the fields below are null until it
        // assigns them.
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        // Every font is loaded through FontSource from a raw resource, either bold for titles or
        // regular for values.
        jobTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        companyName.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_medium));

        jobSector.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        joIdustryTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        vacancyTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        jobDesignationTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        salaryTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        bondTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        sectorTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        descTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        expTitle.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        Contact.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_bold));
        ContactName.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        ContactMail.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        ContactNo.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        ContactAddress.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        jobDescriptions.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        jobDesignation.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        // jobSector was given the bold font above, and this later call replaces it, so the regular
        // font is the one shown.
        jobSector.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        jobIndustry.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        vacany.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        salary.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        bondDetails.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        expDetails.setTypeface(FontSource.process(Job_detail_activity.this, R.raw.poppins_regular));
        id = getIntent().getStringExtra("id");
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When offline only a dialog is shown and no request is sent, so the views keep their
        // layout defaults and the download button's visibility is never changed.
        if (GlobalElements.isConnectingToInternet(Job_detail_activity.this)) {
            getJobDetails();
        } else {
            GlobalElements.showDialog(Job_detail_activity.this);
        }
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses whatever attachment path the last response row stored; the File is built
                // only so getName can supply the last path segment, e.g. "docs/offer.pdf" gives
                // "offer.pdf".
                String str_url = attachmnet;
                File file = new File(str_url);
                // The receiver is registered and the dialog created before the service starts, so
                // progress broadcasts from the service have somewhere to go.
                ProgressUpdatemanager();
                intent = new Intent(Job_detail_activity.this, DownloadService.class);

                intent.putExtra("file_url", "" + attachmnet);
                intent.putExtra("file_name", "" + file.getName());
                startService(intent);
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Uri number = Uri.parse("tel:" + mobile);
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
                try {
                    startActivity(dialIntent);
                } catch (SecurityException v1) {
                    Toast.makeText(Job_detail_activity.this, "error", Toast.LENGTH_LONG).show();
                }
            }
        });
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link shows a toast instead; any failure to open the link, such as no
                // app to handle it, is only printed.
                if (!web_link.equals("")) {
                    try {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(web_link));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toaster.show(Job_detail_activity.this, "Website Not Available", false, Toaster.DANGER);
                }
            }
        });

    }

    /**
     * Receives the download progress broadcasts. It is registered in ProgressUpdatemanager and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /** to received current progress and update current progress **/
            updateProgress(intent);
        }
    };

    /**
     * Reads the "progress" extra, defaulting to 0 when absent, and closes the dialog once the
     * value is above 99; for example 99 keeps it open and 100 closes it.
     */
    private void updateProgress(Intent intent) {
        int currentProgress = intent.getIntExtra("progress", 0);
        pd.setProgress(currentProgress);
        if (currentProgress > 99) {
            pd.dismiss();
        }
    }

    ///////////////////////  Progress update /////////////////////////
    private void ProgressUpdatemanager() {


        /** registering the broadcast receiver to update the progress of the download **/
        IntentFilter intentFilter = new IntentFilter("com.abbazaar.receiver");
        registerReceiver(broadcastReceiver, intentFilter);


        /** creating a loading progress dialog to show the progress of the download **/
        pd = new ProgressDialog(this);
        pd.setMessage("Progress");
        pd.setIndeterminate(false);
        // A maximum of 100 matches the percentage scale that updateProgress compares against.
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back and outside taps do not close it, so before completion only the Cancel button
        // closes it.
        pd.setCancelable(false);
        pd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Stops the service using the intent saved by the download tap and raises the
                // static DownloadService.stopped flag.
                stopService(intent);
                DownloadService.stopped = true;
            }
        });
        // Reset to false for each new download so that a true left by an earlier Cancel does not
        // carry over.
        DownloadService.stopped = false;
        pd.show();
    }


    //////////////////////  Viewpager ///////////////////
    ViewListener viewListener = new ViewListener() {
        // Builds the carousel page at position by inflating the slider layout and loading that
        // entry's image path with memory and disk caching; an empty path or a failed load shows
        // the loading drawable.
        @Override
        public View setViewForPosition(final int position) {
            View customView = getLayoutInflater().inflate(R.layout.main_slider_imageview, null);
            ScaleImageView imageView = customView.findViewById(R.id.view_img);
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The shared ImageLoader instance is given default settings here, before its display
            // call.
            imageLoader.init(ImageLoaderConfiguration.createDefault(Job_detail_activity.this));
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .showImageForEmptyUri(R.drawable.loading)
                    .showImageOnFail(R.drawable.loading)
                    .cacheOnDisk(true)
                    .build();
            imageLoader.displayImage(viewpager_data.get(position).getImagepath(), imageView, options);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole list, a type tag and the tapped position to the gallery,
                    // then finishes this screen, so going back from the gallery does not return
                    // here.
                    Intent resultIntent = new Intent(Job_detail_activity.this, Full_Scren_Gallery_Activity.class);
                    resultIntent.putExtra("data", viewpager_data);
                    resultIntent.putExtra("type", "type_jobdetails");
                    resultIntent.putExtra("position", position);
                    startActivity(resultIntent);
                    finish();

                }
            });
            return customView;
        }
    };

    /**
     * Only calls the superclass; details are fetched once in onCreate, not again on resume.
     */
    @Override
    public void onResume() {
        super.onResume();


    }

    ////////////////// Api hit - job details ////////////
    private void getJobDetails() {
        try {
            // The user can cancel the spinner, but that only hides it: the request keeps running
            // and its callback still fills the views.
            final KProgressHUD pds = KProgressHUD.create(Job_detail_activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Sends the job id together with the user id stored in MyPreferences.
            retrofit2.Call<ResponseBody> call = requestInterface.getJobDetails(id, myPreferences.getPreferences(MyPreferences.user_id));
            // On Android, Retrofit delivers these callbacks on the main thread, which is why the
            // views are updated directly inside them.
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    try {

                        pds.dismiss();
                        // For an unsuccessful response body() is null, so this throws and the
                        // catch below ends processing; the same happens when any expected key is
                        // missing.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only an ack of 1 is handled; any other value leaves the screen unchanged
                        // and shows no message.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            {
                                // Every row writes to the same views and fields, so the last row's
                                // text is what shows, while each row adds a carousel image; with 2
                                // rows the texts come from row 2 and the carousel has 2 pages.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    if (object.getString("job_description").equals("")) {
                                        discriptionLayout.setVisibility(View.GONE);
                                    } else {
                                        discriptionLayout.setVisibility(View.VISIBLE);
                                        // fromHtml turns the markup into styled text, and the "" +
                                        // concatenation turns that back into a plain String, so
                                        // only the text is shown, without styling.
                                        jobDescriptions.setText("" + GlobalElements.fromHtml(object.getString("job_description")));

                                    }

                                    jobTitle.setText(object.getString("job_title"));
                                    companyName.setText(object.getString("company_name"));
                                    jobSector.setText(object.getString("job_sector"));
                                    vacany.setText(object.getString("vacancy"));
                                    jobIndustry.setText(object.getString("job_industry"));
                                    jobDesignation.setText(object.getString("job_designation"));
                                    salary.setText(object.getString("salary_detail"));
                                    bondDetails.setText(object.getString("bond_detail"));
                                    expDetails.setText(object.getString("experience_detail"));
                                    attachmnet = object.getString("attachment_path");
                                    if (attachmnet.equals("")) {
                                        download.setVisibility(View.GONE);
                                    } else {
                                        download.setVisibility(View.VISIBLE);
                                    }
                                    if (object.getString("contact_person_name").equals("")) {
                                        ContactName.setVisibility(View.GONE);
                                    } else {
                                        ContactName.setVisibility(View.VISIBLE);
                                        ContactName.setText(object.getString("contact_person_name"));

                                    }
                                    if (object.getString("contact_person_no").equals("")) {
                                        ContactNo.setVisibility(View.GONE);
                                    } else {
                                        ContactNo.setVisibility(View.VISIBLE);
                                        ContactNo.setText(object.getString("contact_person_no"));
                                    }
                                    // Stored even when empty, while the number view is hidden in
                                    // that case.
                                    mobile = object.getString("contact_person_no");
                                    if (object.getString("contact_person_email").equals("")) {
                                        ContactMail.setVisibility(View.GONE);
                                    } else {
                                        ContactMail.setVisibility(View.VISIBLE);
                                        ContactMail.setText(object.getString("contact_person_email"));
                                    }
                                    if (object.getString("company_address").equals("")) {
                                        ContactAddress.setVisibility(View.GONE);
                                    } else {
                                        ContactAddress.setVisibility(View.VISIBLE);
                                        ContactAddress.setText(object.getString("company_address"));

                                    }
                                    web_link = object.getString("website");
                                    GalleryModel gallery_model = new GalleryModel();
                                    // An empty image path is still added and shows the loading
                                    // drawable through the empty-URI option.
                                    gallery_model.setImagepath(object.getString("image_path"));
                                    viewpager_data.add(gallery_model);

                                }
                                try {

                                    // Done after the loop so the page count equals the number of
                                    // rows collected into viewpager_data.
                                    carouselView.setViewListener(viewListener);
                                    carouselView.setPageCount(viewpager_data.size());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }


                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    // A network or conversion failure only hides the spinner and prints the
                    // message; the user sees nothing.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });

        } catch (Exception e) {
            // Catches failures while building or sending the request, before any callback runs.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Passes the receiver and the dialog to GlobalElements.endDownload before teardown; pd is
        // still null here if download was never tapped.
        GlobalElements.endDownload(this, broadcastReceiver, pd);
        super.onDestroy();
    }
}
