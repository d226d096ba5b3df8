/*
 * Walks the three-step password reset opened from the login screen's forgot link. The user first
 * finds the account by e-mail, then enters the security code, then sets a new password. Each
 * step's card appears only after the previous step succeeds. The tap helper clicks a button and
 * advances the screen by 500 so the server's reply is applied before any assertion. The stub
 * server's outbox supplies the mailed code.
 */
package com.syleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.syleto.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    StubServer server;
    Activity forget;

    @Before
    public void open() throws Exception {
        server = TestServer.start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot).performClick();
        forget = AppHost.next(login, 100);
    }

    private EditText field(int id) {
        return forget.findViewById(id);
    }

    private void tap(int id) throws Exception {
        forget.findViewById(id).performClick();
        AppHost.next(forget, 500);
    }

    @Test
    public void unknownEmailAndWrongCodeShowTheirFieldErrors() throws Exception {
        field(R.id.signup_mobile).setText("nobody@alumni.test");
        tap(R.id.btn_find_account);
        // An unknown e-mail stops the flow at the first card with a field error.
        assertEquals("No account uses this e-mail", field(R.id.signup_mobile).getError().toString());

        field(R.id.signup_mobile).setText("meera@alumni.test");
        tap(R.id.btn_find_account);
        // A known e-mail reveals the code card.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.card_view_2).getVisibility());
        // Seven characters with a letter is refused with an error on the code field.
        field(R.id.edt_security_code).setText("000000x");
        tap(R.id.btn_continue);
        assertEquals("The code is not valid", field(R.id.edt_security_code).getError().toString());
    }

    @Test
    public void newPasswordWorksAtLoginAndTheOldOneNoLonger() throws Exception {
        TestServer.newMember("reset@alumni.test", "9111100001");
        field(R.id.signup_mobile).setText("reset@alumni.test");
        tap(R.id.btn_find_account);
        String mail = server.outbox().lastTo("reset@alumni.test");
        // The code is taken from the last six characters of the mail sent to this address.
        field(R.id.edt_security_code).setText(mail.substring(mail.length() - 6));
        tap(R.id.btn_continue);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.card_view_3).getVisibility());

        field(R.id.signup_new_password).setText("Fresh#42");
        field(R.id.signup_new_password_retype).setText("Fresh#42");
        tap(R.id.btn_change_password);

        // A successful change closes the reset screen.
        assertEquals(true, forget.isFinishing());
        // The member's earlier password must now fail, and only the new one opens the dashboard.
        assertNull(Screens.logIn("reset@alumni.test", "Secret@1"));
        assertEquals(DashboardActivity.class, Screens.logIn("reset@alumni.test", "Fresh#42").getClass());
    }
}
