/*
 * Shows one file passed through the intent extras title, type and link, picking a view by the type
 * code. PDFs are streamed into PDFView by the filedata AsyncTask, images go through ImageLoader,
 * and documents and zips show an icon. The download button and the share and download menu items
 * start DownloadService with the link and file name. Before that, ProgressUpdatemanager registers
 * a receiver whose "progress" broadcasts drive a horizontal dialog. onDestroy hands that receiver
 * and dialog to GlobalElements.endDownload.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.Toaster;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.syleto.service.DownloadService;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class File_View_Download extends AppCompatActivity {

    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.Image_View)
    ImageView imageView;
    @BindView(R.id.layout_zipview)
    LinearLayout layout_zipdoc;
    @BindView(R.id.download)
    Button download;
    @BindView(R.id.link_type_icon)
    ImageView file_icon;
    /**
     * Shared ImageLoader instance; onCreate initialises it only for type "6", before the first
     * displayImage call.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * progressDialog covers PDF loading; pd is the separate download dialog built in
     * ProgressUpdatemanager.
     */
    ProgressDialog progressDialog;
    String title, type, link;
    int position;
    /**
     * Holds the latest DownloadService intent so that the Cancel button can stop that service.
     */
    Intent intent;
    MenuItem itemToHide;
    ProgressDialog pd;
    String file_name;
    MyPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file__view__download);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        // The launching intent must carry extras, and type must be non-null because it is compared
        // with equals below.
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");
        link = getIntent().getExtras().getString("link");
        // The file name is the last path segment of the link; for example, "docs/report.pdf" gives
        // "report.pdf". A null link becomes the string "null".
        File file = new File("" + link);
        file_name = file.getName();
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);
        // The type code picks the view: "1" and "icard" stream a PDF, "2" and "5" show a document
        // or zip icon, "6" loads an image, and "3" or "4" show nothing extra.
        if (type.equals("1")) {
            progressDialog.show();
            pdfView.setVisibility(View.VISIBLE);
            new filedata().execute(link);
        } else if (type.equals("2")) {
            layout_zipdoc.setVisibility(View.VISIBLE);
            file_icon.setVisibility(View.VISIBLE);
            file_icon.setImageResource(R.drawable.document);
        } else if (type.equals("3") || type.equals("4")) {

        } else if (type.equals("5")) {
            layout_zipdoc.setVisibility(View.VISIBLE);
            file_icon.setVisibility(View.VISIBLE);
            file_icon.setImageResource(R.drawable.zip);
        } else if (type.equals("6")) {
            imageView.setVisibility(View.VISIBLE);
            if (!link.equals("")) {
                // Images are cached in memory and on disk; an empty link leaves the image view
                // blank.
                imageLoader.init(ImageLoaderConfiguration.createDefault(this));
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true)
                        .build();
                imageLoader.displayImage(link, imageView,options);
            }
        } else if (type.equals("icard")) {
            progressDialog.show();
            pdfView.setVisibility(View.VISIBLE);
            new filedata().execute(link);
        }
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and receiver are set up before the service starts, so a listener
                // exists for the first progress broadcast.
                ProgressUpdatemanager();
                intent = new Intent(File_View_Download.this, DownloadService.class);
                intent.putExtra("file_url", "" + link);
                intent.putExtra("file_name", "" + file_name);
                startService(intent);
            }
        });
    }

    /**
     * Opens the link off the main thread and hands the stream to PDFView in onPostExecute.
     */
    class filedata extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            URL url;
            try {
                url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only an HTTP 200 yields a stream; any other code, such as 404, or an I/O error
                // returns null.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            super.onPostExecute(inputStream);
            // With no file to read, the loading dialog goes and the user is told.
            if (inputStream == null) {
                progressDialog.dismiss();
                Toaster.show(File_View_Download.this, "File not available", false, Toaster.DANGER);
                return;
            }
            // The loading dialog stays up until PDFView reports the pages loaded; pages are drawn
            // 10 apart.
            pdfView.fromStream(inputStream).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    progressDialog.dismiss();

                }
            }).spacing(10).load();
        }
    }
    /**
     * Forwards each broadcast that matches the filter registered in ProgressUpdatemanager to
     * updateProgress.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateProgress(intent);
        }
    };

    private void updateProgress(Intent intent) {
        // A missing progress extra reads as 0; only a value above 99, such as 100, dismisses the
        // dialog, so 99 keeps it open.
        int progress = intent.getIntExtra("progress", 0);
        pd.setProgress(progress);
        if (progress > 99) {
            pd.dismiss();
        }

    }

    /**
     * Registers the progress receiver and shows a non-cancellable 0–100 horizontal dialog. Apart
     * from reaching 100, its Cancel button is the only way to close it.
     */
    private void ProgressUpdatemanager() {
        IntentFilter intentFilter = new IntentFilter(
                "com.abbazaar.receiver");
        registerReceiver(broadcastReceiver, intentFilter);
        pd = new ProgressDialog(this);
        pd.setMessage("Progress");
        pd.setIndeterminate(false);
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the intent field at click time, so it stops the service intent
                        // that the caller assigned after this method returned.
                        stopService(intent);
                        DownloadService.stopped = true;
                    }
                });
        // Reset before each download so that a flag left true by an earlier cancel is cleared.
        DownloadService.stopped = false;
        pd.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_file_view, menu);
        itemToHide = menu.findItem(R.id.download);
        // Types "5" and "2" hide the download menu item.
        if (type.equals("5") || type.equals("2")) {
            itemToHide.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Share and download run the same steps: the progress dialog first, then
            // DownloadService with the link and file name.
            case R.id.share:
                ProgressUpdatemanager();
                intent = new Intent(this, DownloadService.class);

                intent.putExtra("file_url", "" + link);
                intent.putExtra("file_name", "" + file_name);
                startService(intent);
                return super.onOptionsItemSelected(item);
            case R.id.download:
                ProgressUpdatemanager();
                intent = new Intent(this, DownloadService.class);
                intent.putExtra("file_url", "" + link);
                intent.putExtra("file_name", "" + file_name);
                startService(intent);
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                finish();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks the server for general data on the stored user id. When ack is 1 and i_card is
     * non-empty, that URL is streamed into the PDF view and its name replaces file_name for later
     * downloads.
     */
    private void getData() {
        try {

            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface retrofitInterface = retrofit.create(RequestInterface.class);
            retrofit2.Call<ResponseBody> call = retrofitInterface.getGeneralDeta(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String res = response.body().string();
                        JSONObject result = new JSONObject(res);
                        if (result.getInt("ack") == 1) {
                            if(!result.getString("i_card").equals("")) {
                                progressDialog.show();
                                pdfView.setVisibility(View.VISIBLE);
                                new filedata().execute(result.getString("i_card"));
                                File file = new File("" + result.getString("i_card"));
                                file_name = file.getName();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.print("error" + t.getMessage());

                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver and download dialog go to GlobalElements.endDownload before the activity is
        // torn down.
        GlobalElements.endDownload(this, broadcastReceiver, pd);
        super.onDestroy();
    }
}
