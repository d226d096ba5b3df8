/*
 * Checks that two taps on Next bring the welcome slides to a button reading "Get started", and
 * that one more tap opens LoginActivity and stores "1" under the welcomeScreen preference.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import com.syleto.netutils.MyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void slidesEndAtLoginAndAreNotShownAgain() {
        Activity welcome = Robolectric.buildActivity(Welcome_Activity.class).setup().get();
        Button next = welcome.findViewById(R.id.next);
        next.performClick();
        next.performClick();
        assertEquals("Get started", next.getText().toString());

        next.performClick();

        assertEquals(LoginActivity.class, AppHost.next(welcome, 100).getClass());
        assertEquals("1", new MyPreferences(welcome).getPreferences(MyPreferences.welcomeScreen));
    }
}
