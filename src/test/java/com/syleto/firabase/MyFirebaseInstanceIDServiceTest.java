/*
 * Checks that onTokenRefresh stores the current Firebase instance token under the refreshedtoken
 * preference. getInstance returns one shared instance whose token is fixed for the process, so the
 * expected value matches what was stored.
 */
package com.syleto.firabase;

import static org.junit.Assert.assertEquals;

import com.google.firebase.iid.FirebaseInstanceId;
import com.syleto.netutils.MyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    @Test
    public void newTokenIsStoredForLoginAndSignUp() {
        MyFirebaseInstanceIDService service = Robolectric.setupService(MyFirebaseInstanceIDService.class);

        service.onTokenRefresh();

        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                new MyPreferences(service).getPreferences(MyPreferences.refreshedtoken));
    }
}
