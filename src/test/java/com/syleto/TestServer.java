package com.syleto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syleto.netutils.RetrofitClient;
import com.syleto.server.StubServer;

import com.syleto.netutils.MyPreferences;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement in the test's JVM and points the app at it, as the start command does.
 * One server serves every test: RetrofitClient keeps the address it was first built with.
 */
public final class TestServer {

    private TestServer() {
    }

    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            RetrofitClient.service_url = server.serviceUrl();
            RetrofitClient.image_url = server.imageUrl();
        }
        return server;
    }

    /**
     * Runs the main looper, and the app's clock with it, until the condition holds (a server answer
     * has been handled), at most 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Signs a new member up through the server and logs the app in as that member; returns the id. */
    public static String newMember(String email, String mobile) throws Exception {
        String id = signUp("Test", email, mobile);
        logIn(id, email, mobile);
        return id;
    }

    /** Signs a new member up through the server (password Secret@1); returns the id. */
    public static String signUp(String firstName, String email, String mobile) throws Exception {
        JSONObject answer = ask("32&first_name=" + firstName + "&last_name=Member&country_code=91&password=Secret%401&type_of_user=1&branch=1"
                + "&passing_year=2010&gender=1&enrollment_number=T1&email=" + URLEncoder.encode(email, "UTF-8") + "&mobile_no=" + mobile);
        return answer.getJSONArray("result").getJSONObject(0).getString("id");
    }

    /** Asks the server directly (s, then the form's fields after the first &), as a check of what it keeps. */
    public static JSONObject ask(String query) throws Exception {
        String[] service = query.split("&", 2);
        HttpURLConnection connection = (HttpURLConnection) new URL(start().serviceUrl() + "service_general.php?key=YOUR_API_KEY&s=" + service[0]).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(service.length > 1 ? service[1].getBytes("UTF-8") : new byte[0]);
        return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Stores a member's values as a log-in does (the members used here get push notifications). */
    public static void logIn(String id, String email, String mobile) {
        MyPreferences preferences = new MyPreferences(RuntimeEnvironment.getApplication());
        preferences.setPreferences(MyPreferences.user_id, id);
        preferences.setPreferences(MyPreferences.user_email, email);
        preferences.setPreferences(MyPreferences.user_mobile, mobile);
        preferences.setPreferences(MyPreferences.notification_flag, "1");
        preferences.setPreferences(MyPreferences.welcomeScreen, "1");
    }
}
