package com.syleto;

import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/**
 * What a user reads on the screen: the last toast (the app's Toaster draws its own view).
 */
public final class Screens {

    private Screens() {
    }

    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.toast_text)).getText().toString();
    }
}
