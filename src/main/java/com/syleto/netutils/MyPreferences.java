package com.syleto.netutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values. The keys are the field names; getPreferences gives "" for a key that was
 * never set (or set to null). The tutorial flags live in a file of their own, so a logout that
 * clears the user's values does not show the guides again.
 */
public class MyPreferences {

    public static String user_id = "user_id";
    public static String user_name = "user_name";
    public static String user_mobile = "user_mobile";
    public static String user_email = "user_email";
    public static String city = "city";
    public static String user_profile = "user_profile";
    public static String notification_flag = "notification_flag";
    public static String user_type = "user_type";
    public static String user_type_name = "user_type_name";
    public static String welcomeScreen = "welcomeScreen";
    public static String refreshedtoken = "refreshedtoken";
    public static String country_code = "country_code";
    public static String dashboard_tutorial = "dashboard_tutorial";
    public static String icard_status = "icard_status";

    SharedPreferences preferences;
    SharedPreferences tutorialPreferences;

    public MyPreferences(Context context) {
        preferences = context.getSharedPreferences("syleto_user", Context.MODE_PRIVATE);
        tutorialPreferences = context.getSharedPreferences("syleto_tutorial", Context.MODE_PRIVATE);
    }

    public String getPreferences(String key) {
        return preferences.getString(key, "");
    }

    public void setPreferences(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getTutoralPreferences(String key) {
        return tutorialPreferences.getString(key, "");
    }

    public void setTutoralPreferences(String key, String value) {
        tutorialPreferences.edit().putString(key, value).commit();
    }

    /**
     * Forgets the logged-in user's values; the welcome screen stays seen and the tutorials stay done.
     */
    public void clear() {
        preferences.edit().clear().putString(welcomeScreen, "1").commit();
    }
}
