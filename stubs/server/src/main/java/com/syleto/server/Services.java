/*
 * Part of the replacement of the app's server: the answers of service_general.php, chosen by the
 * parameter s, in the shapes the app's screens parse ({"ack":1,...} or {"ack":0,"ack_msg":"..."}).
 */
package com.syleto.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Services {

    final Store store;
    final String images;
    final Outbox outbox = new Outbox();
    private final SecureRandom random = new SecureRandom();
    /** Password-reset codes by e-mail, and the e-mails whose code was checked. */
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, Boolean> resetChecked = new HashMap<>();

    Services(Store store, String images) {
        this.store = store;
        this.images = images;
    }

    JSONObject answer(Map<String, String> p) {
        switch (p.getOrDefault("s", "")) {
            case "31":
                return login(p);
            case "32":
                return register(p);
            case "10":
                return list("user_types", null, null, "id", "name");
            case "8":
                return list("departments", null, null, "id", "name");
            case "33":
                return list("countries", null, null, "id", "name", "phonecode");
            case "7":
                return list("states", "country_id", p.get("id"), "id", "name");
            case "4":
                return list("cities", "state_id", p.get("id"), "id", "name");
            case "77":
                return findAccount(p);
            case "78":
                return checkResetCode(p);
            case "79":
                return resetPassword(p);
            default:
                return fail("Unknown service");
        }
    }

    static JSONObject ok(String message) {
        return new JSONObject().put("ack", 1).put("ack_msg", message);
    }

    static JSONObject fail(String message) {
        return new JSONObject().put("ack", 0).put("ack_msg", message);
    }

    static JSONObject answer(int ack, String message) {
        return new JSONObject().put("ack", ack).put("ack_msg", message);
    }

    static String param(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null ? "" : value.trim();
    }

    /** The chosen columns of the rows where column equals value (every row when column is null). */
    JSONObject list(String table, String column, String value, String... keys) {
        List<Map<String, String>> rows = column == null ? store.table(table) : store.where(table, column, value);
        JSONArray result = new JSONArray();
        for (Map<String, String> row : rows) {
            result.put(pick(row, keys));
        }
        return ok("").put("result", result);
    }

    static JSONObject pick(Map<String, String> row, String... keys) {
        JSONObject object = new JSONObject();
        for (String key : keys) {
            object.put(key, row.getOrDefault(key, ""));
        }
        return object;
    }

    String image(String name) {
        return name == null || name.isEmpty() ? "" : images + name;
    }

    // ---- accounts

    private JSONObject userJson(Map<String, String> user) {
        JSONObject json = pick(user, "id", "first_name", "last_name", "mobile_no", "country_code", "email",
                "city_id", "notification_flag", "type_of_user");
        Map<String, String> type = store.first("user_types", "id", user.get("type_of_user"));
        json.put("type_of_user_name", type == null ? "" : type.get("name"));
        json.put("image_path", image(user.get("image")));
        return json;
    }

    private Map<String, String> userByLogin(String name) {
        for (Map<String, String> user : store.table("users")) {
            if (user.get("email").equalsIgnoreCase(name) || user.get("mobile_no").equals(name)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject login(Map<String, String> p) {
        Map<String, String> user = userByLogin(param(p, "user_name"));
        if (user == null || !user.get("password").equals(Store.hash(p.getOrDefault("password", "")))) {
            return fail("Invalid user name or password");
        }
        user.put("token", param(p, "refreshtoken"));
        return ok("Login successful").put("result", userJson(user));
    }

    private JSONObject register(Map<String, String> p) {
        String email = param(p, "email");
        String mobile = param(p, "mobile_no");
        if (email.isEmpty() || mobile.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return fail("Please fill in all the required fields");
        }
        if (userByLogin(email) != null) {
            return fail("This e-mail is already registered");
        }
        if (userByLogin(mobile) != null) {
            return fail("This mobile number is already registered");
        }
        Map<String, String> user = new LinkedHashMap<>();
        for (String key : new String[]{"first_name", "last_name", "country_code", "type_of_user", "branch",
                "passing_year", "gender", "enrollment_number"}) {
            user.put(key, param(p, key));
        }
        user.put("email", email);
        user.put("mobile_no", mobile);
        user.put("password", Store.hash(p.get("password")));
        user.put("token", param(p, "refreshtoken"));
        user.put("city_id", "");
        user.put("image", "");
        user.put("notification_flag", "1");
        user.put("email_verify", "0");
        user.put("mobile_verify", "0");
        store.insert("users", user);
        return ok("Registration successful").put("result", new JSONArray().put(userJson(user)));
    }

    // ---- password reset: s=77 makes a code and mails it, s=78 checks it, s=79 sets the password

    private JSONObject findAccount(Map<String, String> p) {
        String email = param(p, "email");
        Map<String, String> user = store.first("users", "email", email);
        if (user == null) {
            return answer(2, "No account uses this e-mail");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        resetCodes.put(email, code);
        resetChecked.remove(email);
        outbox.send(email, "Your password reset code is " + code);
        return ok("A reset code was sent to " + email);
    }

    private JSONObject checkResetCode(Map<String, String> p) {
        String email = param(p, "email");
        String code = resetCodes.get(email);
        if (code == null || !code.equals(param(p, "otp"))) {
            return answer(2, "The code is not valid");
        }
        resetChecked.put(email, true);
        return ok("Code verified");
    }

    private JSONObject resetPassword(Map<String, String> p) {
        String email = param(p, "email");
        Map<String, String> user = store.first("users", "email", email);
        if (user == null || !resetChecked.containsKey(email)) {
            return answer(2, "Verify the code sent to your e-mail first");
        }
        user.put("password", Store.hash(p.getOrDefault("password", "")));
        resetCodes.remove(email);
        resetChecked.remove(email);
        return ok("Your password was changed");
    }
}
