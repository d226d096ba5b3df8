/*
 * Part of the replacement of the app's server: accounts. Log-in, sign-up, password reset and change,
 * e-mail and mobile verification codes, the push setting and the e-iCard.
 */
package com.syleto.server;

import static com.syleto.server.Services.answer;
import static com.syleto.server.Services.fail;
import static com.syleto.server.Services.ok;
import static com.syleto.server.Services.param;
import static com.syleto.server.Services.pick;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class Accounts {

    /** Wrong verification codes a user may enter before verify and resend are refused. */
    static final int WRONG_CODE_LIMIT = 3;

    private final Services services;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Password-reset codes by e-mail, and the e-mails whose code was checked. */
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, Boolean> resetChecked = new HashMap<>();
    /** Verification codes by user id and channel ("email:1", "mobile:1"), and wrong tries by user id. */
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, Integer> wrongCodes = new HashMap<>();

    Accounts(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("31", this::login);
        services.handlers.put("32", this::register);
        services.handlers.put("77", this::findAccount);
        services.handlers.put("78", this::checkResetCode);
        services.handlers.put("79", this::resetPassword);
        services.handlers.put("30", this::changePassword);
        services.handlers.put("82", this::sendVerifyCode);
        services.handlers.put("83", this::checkVerifyCode);
        services.handlers.put("71", this::notificationFlag);
        services.handlers.put("81", this::icard);
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    JSONObject userJson(Map<String, String> user) {
        JSONObject json = pick(user, "id", "first_name", "last_name", "mobile_no", "country_code", "email",
                "city_id", "notification_flag", "type_of_user");
        json.put("type_of_user_name", store.name("user_types", user.get("type_of_user")));
        json.put("image_path", services.image(user.get("image")));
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
        String code = code();
        resetCodes.put(email, code);
        resetChecked.remove(email);
        services.outbox.send(email, "Your password reset code is " + code);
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

    private JSONObject changePassword(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user");
        }
        if (!user.get("password").equals(Store.hash(p.getOrDefault("old_password", "")))) {
            return answer(2, "The old password is not correct");
        }
        user.put("password", Store.hash(p.getOrDefault("new_password", "")));
        return ok("Your password was changed");
    }

    // ---- verification: s=82 sends a code to the e-mail or the mobile, s=83 checks it

    private JSONObject sendVerifyCode(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        String email = param(p, "email");
        String mobile = param(p, "mobile_no");
        if (user == null) {
            return fail("Unknown user");
        }
        if (email.isEmpty() && mobile.isEmpty()) {
            return fail("Enter the e-mail or the mobile number to verify");
        }
        String channel = email.isEmpty() ? "mobile" : "email";
        String code = code();
        verifyCodes.put(channel + ":" + user.get("id"), code);
        verifyCodes.put(channel + "-to:" + user.get("id"), email.isEmpty() ? mobile : email);
        wrongCodes.remove(user.get("id"));
        services.outbox.send(email.isEmpty() ? mobile : email, "Your verification code is " + code);
        return ok("A code was sent to " + (email.isEmpty() ? "your mobile number" : email));
    }

    private JSONObject checkVerifyCode(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user").put("otp_wrong_count_flag", "0");
        }
        String id = user.get("id");
        String emailCode = param(p, "email_otp");
        String channel = emailCode.isEmpty() ? "mobile" : "email";
        String sent = verifyCodes.get(channel + ":" + id);
        int wrong = wrongCodes.getOrDefault(id, 0);
        if (wrong >= WRONG_CODE_LIMIT) {
            return fail("Too many wrong codes").put("otp_wrong_count_flag", "1");
        }
        boolean otherMobile = channel.equals("mobile") && !param(p, "mobile_no").equals(verifyCodes.get("mobile-to:" + id));
        if (sent == null || otherMobile || !sent.equals(emailCode.isEmpty() ? param(p, "mobile_otp") : emailCode)) {
            wrongCodes.put(id, wrong + 1);
            return fail("The code is not valid").put("otp_wrong_count_flag", wrong + 1 >= WRONG_CODE_LIMIT ? "1" : "0");
        }
        user.put(channel + "_verify", "1");
        if (channel.equals("email")) {
            user.put("email", verifyCodes.get("email-to:" + id));
        }
        verifyCodes.remove(channel + ":" + id);
        wrongCodes.remove(id);
        return ok(channel.equals("email") ? "Your e-mail is verified" : "Your mobile number is verified").put("otp_wrong_count_flag", "0");
    }

    private JSONObject notificationFlag(Map<String, String> p) {
        Map<String, String> user = services.user(p, "id");
        if (user == null) {
            return fail("Unknown user");
        }
        user.put("notification_flag", param(p, "status").equals("1") ? "1" : "0");
        return ok(user.get("notification_flag").equals("1") ? "Notifications are on" : "Notifications are off")
                .put("result", new JSONObject().put("notification_flag", user.get("notification_flag")));
    }

    /**
     * The first request asks for a card ("1" = requested); an issued card ("2", "3") is answered
     * with its address.
     */
    private JSONObject icard(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user");
        }
        if (Icard.issued(user)) {
            return ok("Your e-iCard").put("icard_path", services.icardUrl(user));
        }
        if (user.getOrDefault("icard_status", "0").equals("1")) {
            return ok("Your e-iCard request is pending").put("icard_path", "");
        }
        user.put("icard_status", "1");
        return ok("Your e-iCard request was sent").put("icard_path", "");
    }
}
