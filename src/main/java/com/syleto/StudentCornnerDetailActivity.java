/*
 * Shows one student-corner entry chosen by the "id" intent extra and lets the user download its
 * attachment. onCreate checks connectivity and then calls getStudentCornner, whose Retrofit
 * callback fills the title, HTML description and image, and stores the attachment path in
 * download_file. The download menu item first calls ProgressUpdatemanager, which registers
 * broadcastReceiver and shows a horizontal progress dialog, and then starts DownloadService with
 * the file URL and name. Broadcasts carrying an int "progress" extra move pd forward through
 * updateProgress. onDestroy hands the receiver and the dialog to GlobalElements.endDownload.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.Toaster;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.syleto.service.DownloadService;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentCornnerDetailActivity extends AppCompatActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.single_review_linear)
    LinearLayout singleReviewLinear;
    @BindView(R.id.item)
    LinearLayout item;
    @BindView(R.id.nestade_view)
    NestedScrollView nestadeView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cardview_detail)
    CoordinatorLayout cardviewDetail;
    @BindView(R.id.desc_webview)
    WebView descWebview;
    @BindView(R.id.desc_webview_layout)
    LinearLayout descWebviewLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    MyPreferences myPreferences;
    /**
     * download_file stays empty until a successful response sets it from "attachment_path"; the
     * download menu item compares it with "" to choose between starting the download and showing
     * "File not available".
     */
    String title_name = "", desc = "", imgpath = "",download_file="";
    private DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    String id = "";
    Intent intent;
    /**
     * A new dialog is created in ProgressUpdatemanager each time a download starts; it is still
     * null when onDestroy runs if no download was started.
     */
    ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_cornner_detail);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        // getStringExtra gives null when the extra is absent, and that value is sent as it is in
        // the request.
        id = getIntent().getStringExtra("id");
        // With no connection only the GlobalElements dialog is shown and no request is made, so
        // the views keep their layout defaults and download_file stays empty.
        if(GlobalElements.isConnectingToInternet(this)){
            getStudentCornner();
        }
        else {
           GlobalElements.showDialog(this);
        }
        // The close icon ends the screen the same way the toolbar's home button does.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.student_cornerr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            case R.id.download:
                // An empty path, whether there was no response or "attachment_path" was "", only
                // shows the danger toast.
                if(!download_file.equals("")){
                    // The receiver and dialog are set up before the service starts, so the first
                    // progress broadcasts reach a registered receiver and a non-null pd.
                    ProgressUpdatemanager();
                   File file= new File(download_file);
                    file.getName();
                    intent = new Intent(this, DownloadService.class);
                    // The full path goes as file_url; File only supplies its last segment, so
                    // "docs/notes.pdf" is sent as file_name "notes.pdf".
                    intent.putExtra("file_url",""+download_file);
                    // Sending new File Name from here..
                    intent.putExtra("file_name",""+file.getName());
                    startService(intent);
                }else {
                    Toaster.show(this, "File not available", false, Toaster.DANGER);
                }

                // After break the result comes from super.onOptionsItemSelected, not a forced true
                // as in the home case.
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Progress is read on the 0–100 scale set by setMax(100), and a missing extra reads as 0; the
     * dialog closes once a value above 99 arrives, for example 100, and the receiver stays
     * registered afterwards.
     */
    private void updateProgress(Intent intent){
        int Progress = intent.getIntExtra("progress", 0); //get the progress
        pd.setProgress(Progress);
        if(Progress > 99){
            pd.dismiss();
        }
    }
    /**
     * Passes every matching broadcast to updateProgress; it is registered in ProgressUpdatemanager
     * and handed to endDownload in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateProgress(intent);
        }
    };

    private void ProgressUpdatemanager() {
        // Only broadcasts whose action equals this filter string reach updateProgress.
        registerReceiver(broadcastReceiver, new IntentFilter("com.abbazaar.receiver"));
        pd = new ProgressDialog(this);
        pd.setMessage("Progress");
        pd.setIndeterminate(false);
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Since it cannot be cancelled, only the Cancel button or a progress value above 99 closes
        // it.
        pd.setCancelable(false);
        pd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the service started with the intent from onOptionsItemSelected and sets
                // the static stopped flag that DownloadService exposes.
                stopService(intent);
                DownloadService.stopped = true;
            }
        });
        // Resets the shared flag that Cancel sets to true before this dialog is shown.
        DownloadService.stopped = false;
        pd.show();
    }

    /**
     * Requests the entry for the stored user_id and this screen's id; the spinner can be cancelled
     * by the user and is dismissed on every callback path.
     */
    private void getStudentCornner() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface request = retrofit.create(RequestInterface.class);
            final Call<ResponseBody> callBack = request.getStudentCorrner(myPreferences.getPreferences(MyPreferences.user_id),id);
            callBack.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // For a non-2xx response body() is null, so the exception lands in the
                        // catch below, which only logs and dismisses the spinner.
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // Any ack other than 1 leaves every view and download_file as they were,
                        // and emptyLayout keeps its layout visibility.
                        if (jsonObject.getInt("ack") == 1) {
                            emptyLayout.setVisibility(View.GONE);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Each element overwrites the same fields and views, so with several
                            // results the last one's title, image and attachment path win.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                title_name = jsonObject1.getString("student_title");
                                desc = jsonObject1.getString("description");
                                imgpath =jsonObject1.getString("image_path");
                                download_file= jsonObject1.getString("attachment_path");
                                tvtitle.setText(title_name);
                                getSupportActionBar().setTitle(""+title_name);
                                nameTitle.setText(title_name);
                                // The description is wrapped in a body tag and loaded with a null
                                // base URL, so its markup is rendered as HTML.
                                String data = "<body> "+desc+"</body>";
                                descWebview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                                // An empty image_path skips the loader and leaves the image from
                                // the layout in place.
                                if (!(imgpath.equals(""))) {
                                    imageLoader.init(ImageLoaderConfiguration.createDefault(StudentCornnerDetailActivity.this));
                                    options = new DisplayImageOptions.Builder()
                                            .cacheInMemory(true)
                                            .cacheOnDisk(true)
                                            .build();
                                    imageLoader.displayImage(imgpath, img, options);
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
                    // On a network failure the views stay unchanged and download_file stays empty,
                    // so a later download tap only shows the toast.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs whether or not a download was started, so pd can be null at this point.
        GlobalElements.endDownload(this, broadcastReceiver, pd);
        super.onDestroy();
    }
}
