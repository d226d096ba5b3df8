/*
 * Saves each newly issued Firebase registration token in the app's preferences under
 * MyPreferences.refreshedtoken, and logs only that a refresh happened, never the token itself.
 */
package com.syleto.firabase;

import android.content.Intent;
import android.util.Log;

import com.syleto.netutils.MyPreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";
    MyPreferences myPreferences;
    String refreshedToken;


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        //Reporting the refresh on logcat without the token itself
        Log.e(TAG, "Refreshed token received");
        try {
            // A new MyPreferences is built on every refresh; if building it or saving fails, the
            // stack trace is printed and the token is not stored.
            myPreferences = new MyPreferences(MyFirebaseInstanceIDService.this);
            myPreferences.setPreferences(MyPreferences.refreshedtoken, refreshedToken);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
