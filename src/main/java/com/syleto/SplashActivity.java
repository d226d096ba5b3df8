/*
 * Shows the splash layout, asks for external storage read and write access after one second, and,
 * once that is granted, prepares storage and the database before routing the user. Routing uses
 * two stored preferences: with neither the welcome flag nor a user id set it opens the welcome
 * screen, with only the user id missing the login screen, and otherwise the dashboard.
 */
package com.syleto;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.syleto.netutils.DBHelper;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RuntimePermissionsActivity;

import java.io.File;
import java.io.IOException;

public class SplashActivity extends RuntimePermissionsActivity {

    MyPreferences myPreferences;
    File pdfDir;
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        myPreferences = new MyPreferences(this);
        db = new DBHelper(SplashActivity.this);

        // The delay keeps the splash layout on screen for a second before the permission prompt
        // appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] PERMISSIONS = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // 20 is the request code that onPermissionsGranted checks before continuing.
                requestAppPermissions(PERMISSIONS, R.string.runtime_permissions_txt, 20);
            }
        }, 1000);
    }

    @Override
    public void onPermissionsGranted(final int requestCode) {

        // Any other request code leaves the splash screen open.
        if (requestCode == 20) {

            pdfDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "" + GlobalElements.database_directory);
            if (!pdfDir.exists()) {
                // mkdir creates just this one directory level under the external storage root.
                pdfDir.mkdir();
            }

            // A new helper replaces the one made in onCreate before createDataBase runs.
            db = new DBHelper(this);

            try {
                db.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Empty strings mean unset. The splash calls finish in each branch, so the back key
            // does not return to it.
            if (myPreferences.getPreferences(MyPreferences.welcomeScreen).equals("") && myPreferences.getPreferences(MyPreferences.user_id).equals("")){
                startActivity(new Intent(SplashActivity.this, Welcome_Activity.class));
                finish();
            }else if (myPreferences.getPreferences(MyPreferences.user_id).equals("")){
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }else {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                finish();
            }

        }
    }
}
