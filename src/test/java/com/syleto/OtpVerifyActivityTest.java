/*
 * Drives the account verification screen reached from the dashboard's verify banner against the
 * stub server, reading each sent code from the server's outbox. One test verifies e-mail and
 * mobile and then checks the banner is gone; the other enters wrong e-mail codes three times and
 * expects verify and resend to be disabled.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.syleto.netutils.MyPreferences;
import com.syleto.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtpVerifyActivityTest {

    StubServer server;
    Activity dashboard;

    /**
     * Signs a fresh member up and logs in as them, stores country code 91 before the dashboard
     * opens, waits until the banner is visible and taps it; returns the screen that opens.
     */
    private Activity openFromTheBanner(String email, String mobile) throws Exception {
        TestServer.newMember(email, mobile);
        new MyPreferences(org.robolectric.RuntimeEnvironment.getApplication()).setPreferences(MyPreferences.country_code, "91");
        dashboard = AppHost.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DashboardActivity.class));
        TestServer.waitFor(() -> dashboard.findViewById(R.id.verify_layout).getVisibility() == View.VISIBLE);
        dashboard.findViewById(R.id.verify_now).performClick();
        return AppHost.next(dashboard, 100);
    }

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Taps a view, then runs AppHost.next with a 500 ms limit so the tap's server round trip is
     * handled before the next step.
     */
    private void tap(Activity otp, int id) throws Exception {
        otp.findViewById(id).performClick();
        AppHost.next(otp, 500);
    }

    /**
     * The code is the last six characters of the newest message sent to that address or number,
     * e.g. a message ending in "482913" gives "482913".
     */
    private String code(String to) {
        String mail = server.outbox().lastTo(to);
        return mail.substring(mail.length() - 6);
    }

    @Test
    public void emailAndMobileCodesVerifyTheAccountAndTheBannerGoes() throws Exception {
        Activity otp = openFromTheBanner("verify@alumni.test", "9222200001");
        assertEquals(OtpVerifyActivity.class, otp.getClass());

        tap(otp, R.id.send_email_otp);
        ((EditText) otp.findViewById(R.id.input_email_otp)).setText(code("verify@alumni.test"));
        tap(otp, R.id.verify_email);
        assertEquals(View.VISIBLE, otp.findViewById(R.id.verified_email_id).getVisibility());

        tap(otp, R.id.send_mobile_otp);
        ((EditText) otp.findViewById(R.id.input_mobile_otp)).setText(code("9222200001"));
        tap(otp, R.id.verify_mobile);
        assertEquals(View.VISIBLE, otp.findViewById(R.id.verified_mobile).getVisibility());

        // A fresh dashboard is opened so the banner's visibility reflects the account after both
        // verifications.
        Activity again = AppHost.start(new android.content.Intent(otp, DashboardActivity.class));
        AppHost.next(again, 500);
        assertEquals(View.GONE, again.findViewById(R.id.verify_layout).getVisibility());
    }

    @Test
    public void wrongCodesUpToTheLimitDisableVerifyAndResend() throws Exception {
        Activity otp = openFromTheBanner("wrong@alumni.test", "9222200002");
        tap(otp, R.id.send_email_otp);
        // "12345x" has six characters but ends in a letter, so it never matches a sent code; three
        // tries reach the limit.
        for (int i = 0; i < 3; i++) {
            ((EditText) otp.findViewById(R.id.input_email_otp)).setText("12345x");
            tap(otp, R.id.verify_email);
        }

        assertFalse(otp.findViewById(R.id.verify_email).isEnabled());
        assertFalse(otp.findViewById(R.id.resend_email).isEnabled());
        assertEquals(View.VISIBLE, otp.findViewById(R.id.email_data_layout).getVisibility());
    }
}
