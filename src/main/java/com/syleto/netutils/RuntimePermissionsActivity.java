/*
 * Serves as a base activity that requests a set of Android runtime permissions and then either
 * calls onPermissionsGranted or closes itself. A subclass calls requestAppPermissions after
 * onCreate has run. If every permission is already held, the callback fires at once. Otherwise the
 * system dialog opens, and onRequestPermissionsResult either passes the same request code to the
 * callback or finishes the activity.
 */
package com.syleto.netutils;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    /**
     * Maps each request code to the string resource id passed to requestAppPermissions. It is only
     * created in onCreate, so requestAppPermissions must not be called before super.onCreate.
     */
    private SparseIntArray mErrorString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mErrorString = new SparseIntArray();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int permissionCheck = PackageManager.PERMISSION_GRANTED;

        for (int permission : grantResults) {
            permissionCheck = permissionCheck + permission;
        }

        // The sum stays PERMISSION_GRANTED (0) only when every permission was granted
        if ((grantResults.length > 0) && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        } else {
            // Reached when any result is PERMISSION_DENIED, because each -1 pulls the sum below 0,
            // or when grantResults is empty, which Android delivers if the request was
            // interrupted.
            finish();
        }
    }

    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        // A repeated requestCode overwrites the string id stored earlier.
        mErrorString.put(requestCode, stringId);

        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;

        for (String permission : requestedPermissions) {
            // checkSelfPermission returns 0 when granted and -1 when not, so for three permissions
            // with two missing the sum is -2 and the request goes ahead.
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(RuntimePermissionsActivity.this,
                        requestedPermissions, requestCode);

            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions,
                        requestCode);
            }


        } else {
            // Nothing is shown to the user in this case; the callback runs synchronously inside
            // this call.
            onPermissionsGranted(requestCode);
        }
    }

    public abstract void onPermissionsGranted(int requestCode);
}
