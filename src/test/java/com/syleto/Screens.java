package com.syleto;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user reads and does on a screen: the last toast (the app's Toaster draws its own view),
 * logging in, and picking a spinner's row.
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

    /** Logs in on a new login screen, as a user types and taps; returns the screen the app opens. */
    public static Activity logIn(String email, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.signup_sumbit).performClick();
        return AppHost.next(login, 1000);
    }

    /** A touch, then the choice, as a user picks a row of a spinner. */
    public static void pick(Spinner spinner, int row) throws Exception {
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spinner.setSelection(row);
        TestServer.waitFor(() -> spinner.getSelectedItemPosition() == row);
    }
}
