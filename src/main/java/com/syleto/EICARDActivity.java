/*
 * Shows the PDF named by the "link" extra in a WebView, through Google's online document viewer,
 * and starts DownloadService from the share or download menu items. Before each service start,
 * ProgressUpdatemanager registers broadcastReceiver and builds the horizontal dialog in the field
 * pd. The service's progress broadcasts then reach updateProgress, which moves that dialog and
 * dismisses it at 100. The page-loading dialog is a separate local created in onCreate. onDestroy
 * passes the receiver and the download dialog to GlobalElements.endDownload.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.syleto.netutils.GlobalElements;
import com.syleto.service.DownloadService;

import java.io.File;

public class EICARDActivity extends AppCompatActivity {
    WebView web_view;
    ProgressDialog pd;
    String pdf = "", file_name = "";
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_i_c_a_r_d);
        web_view = findViewById(R.id.webview);
        getSupportActionBar().setTitle("e-iCard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pdf = getIntent().getStringExtra("link");
        // The file name is the last path segment of the link, so a link ending "/cards/card.pdf"
        // gives "card.pdf"; a missing extra makes "" + pdf the text null.
        File file = new File("" + pdf);
        file_name = file.getName();
        ProgressDialog pd = new ProgressDialog(EICARDActivity.this);
        pd.setMessage("Loading Data...");
        pd.setCancelable(false);
        web_view.requestFocus();
        web_view.getSettings().setJavaScriptEnabled(true);
        // The link is appended without encoding after embedded=true, so the viewer fetches and
        // renders the PDF itself.
        final String pdfURL = "http://docs.google.com/gview?embedded=true&url=" + pdf;
        web_view.setWebViewClient(new myWebClient());
        web_view.loadUrl(pdfURL);

        web_view.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The loading dialog is dismissed once the page reaches 100%
                if (progress < 100) {
                    pd.show();
                }
                if (progress == 100) {
                    pd.dismiss();
                }
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_file_view, menu);
        return true;
    }

    /**
     * Share and download start the same service with the same extras; every path, home included,
     * still reaches super.
     */
    public boolean onOptionsItemSelected(MenuItem randall){
        int item_selected = randall.getItemId();
        if (item_selected == R.id.share)
        {

            ProgressUpdatemanager();
            // Kept in the field so the dialog's Cancel button stops this same service intent.
            intent = new Intent(this, DownloadService.class);
            intent.putExtra("file_url","" + pdf);
            intent.putExtra("file_name","" +file_name);
            startService(intent);

        }
        if (item_selected == R.id.download)
        {
            ProgressUpdatemanager();
            intent = new Intent(EICARDActivity.this, DownloadService.class);
            intent.putExtra("file_url", "" + pdf);
            intent.putExtra("file_name", "" + file_name);
            startService(intent);


        }
        if (item_selected == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(randall);
    }


    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens inside this WebView; returning true tells it that the load was
            // already handled.
            view.loadUrl(url);

            return true;
        }
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateProgress(intent);
        }
    };

    private void updateProgress(Intent intent){
        // A broadcast without a progress extra counts as 0, and only a value above 99 closes the
        // dialog.
        int progress = intent.getIntExtra("progress", 0);
        pd.setProgress(progress);
        if (progress > 99){
            pd.dismiss();
        }
    }

    /**
     * Registers the receiver, then shows a 0 to 100 progress dialog whose Cancel button stops the
     * service and sets DownloadService.stopped.
     */
    private void ProgressUpdatemanager(){
        registerReceiver(broadcastReceiver, new IntentFilter("com.abbazaar.receiver"));
        pd = new ProgressDialog(this);
        pd.setMessage("Progress");
        pd.setIndeterminate(false);
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                stopService(intent);
                DownloadService.stopped = true;
            }

        });
        // Reset before showing, so a flag left by an earlier cancel does not affect the new
        // download.
        DownloadService.stopped = false;
        pd.show();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the receiver and the dialog still belong to this
        // activity.
        GlobalElements.endDownload(this, broadcastReceiver, pd);
        super.onDestroy();
    }
}
