/*
 * Stand-in for Firebase's FirebaseInstanceIdService, a Google service that is not rebuilt here: a
 * plain Service the manifest can register, whose onTokenRefresh the app overrides.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
