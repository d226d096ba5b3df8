package com.syleto.netutils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Values and small helpers shared by the screens.
 */
public class GlobalElements {

    /** Folder under the external storage root for saved images and downloads (see res/xml/provider_paths). */
    public static String directory = "/Syleto/";

    /** Folder under the external storage root that the splash screen creates. */
    public static String database_directory = "Syleto";

    /** Authority of the app's FileProvider, as in the manifest. */
    public static String fileprovider_path = "com.syleto.fileprovider";

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No internet connection")
                .setMessage("Please check your connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Ends a download's progress display with its screen: the dialog, and the progress receiver
     * that a download tap registered (none when no download was started).
     */
    public static void endDownload(Context context, BroadcastReceiver receiver, Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // No download was started on this screen.
        }
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
