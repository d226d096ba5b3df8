/*
 * Part of the replacement of the app's server: the profile editor. One record a user; the names the
 * app sends differ from those it reads for some values (fb_link is read as facebook, job_type as
 * type, gender "1"/"2" as "Male"/"Female"), and an empty country code keeps the stored one.
 */
package com.syleto.server;

import static com.syleto.server.Services.fail;
import static com.syleto.server.Services.ok;
import static com.syleto.server.Services.param;
import static com.syleto.server.Services.pick;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class Profiles {

    private final Services services;
    private final Store store;

    Profiles(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("29", this::personal);
        services.handlers.put("52", p -> read(p, "whatsapp_no", "country_code", "address", "country_id", "state_id", "city_id", "dob", "blood_group"));
        services.handlers.put("51", this::other);
        services.handlers.put("56", p -> read(p, "linkedin", "facebook", "instagram", "youtube", "twitter", "website"));
        services.handlers.put("55", this::social);
        services.handlers.put("58", this::job);
        services.handlers.put("57", this::saveJob);
    }

    private JSONObject read(Map<String, String> p, String... keys) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user");
        }
        JSONObject row = pick(user, keys);
        if (row.has("country_id")) {
            row.put("country_name", store.name("countries", user.get("country_id"))).put("state_name", store.name("states", user.get("state_id")));
        }
        return ok("").put("result", new JSONArray().put(row));
    }

    /** Copies the sent values (sent name, stored name) onto the user. */
    private JSONObject save(Map<String, String> p, String message, String... names) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user");
        }
        for (int i = 0; i < names.length; i += 2) {
            user.put(names[i + 1], param(p, names[i]));
        }
        return ok(message);
    }

    private JSONObject personal(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user");
        }
        for (String key : new String[]{"email", "mobile_no"}) {
            for (Map<String, String> other : store.where("users", key, param(p, key))) {
                if (!other.get("id").equals(user.get("id"))) {
                    return fail(key.equals("email") ? "This e-mail is used by another member" : "This mobile number is used by another member");
                }
            }
        }
        for (String key : new String[]{"first_name", "last_name", "email", "mobile_no", "type_of_user", "branch", "passing_year", "gender", "enrollment_number"}) {
            if (!param(p, key).isEmpty() || key.equals("passing_year") || key.equals("enrollment_number")) {
                user.put(key, param(p, key));
            }
        }
        if (!param(p, "country_code").isEmpty()) {
            user.put("country_code", param(p, "country_code"));
        }
        if (p.containsKey(StubServer.UPLOAD)) {
            user.put("image", p.get(StubServer.UPLOAD));
        }
        return ok("Profile updated successfully").put("result", new JSONArray().put(new JSONObject().put("image_path", services.image(user.get("image")))));
    }

    private JSONObject other(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        String code = user == null ? "" : user.get("country_code");
        JSONObject answer = save(p, "Your details were saved", "whatsapp_no", "whatsapp_no", "country_code", "country_code", "address", "address",
                "country_id", "country_id", "state_id", "state_id", "city_id", "city_id", "dob", "dob", "blood_group", "blood_group");
        if (user != null && param(p, "country_code").isEmpty()) {
            user.put("country_code", code);
        }
        return answer;
    }

    private JSONObject social(Map<String, String> p) {
        return save(p, "Your links were saved", "linkedin_link", "linkedin", "fb_link", "facebook", "instagram_link", "instagram",
                "youtube_link", "youtube", "twitter_link", "twitter", "website", "website");
    }

    private JSONObject job(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null || user.getOrDefault("job_bussiness_title", "").isEmpty() && user.getOrDefault("job_type", "").isEmpty()) {
            return fail("No job or business yet");
        }
        JSONObject row = pick(user, "job_industry", "job_sector", "job_designation", "owner_employee", "job_bussiness_title", "start_date",
                "end_date", "is_job_ongoing").put("type", user.getOrDefault("job_type", ""));
        return ok("").put("result", new JSONArray().put(row));
    }

    /** Saves the job; an "Other" (-1) sector, industry or designation with its text becomes a new choice. */
    private JSONObject saveJob(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user");
        }
        String[][] lists = {{"job_sector", "sectors"}, {"job_industry", "industries"}, {"job_designation", "designations"}};
        for (String[] list : lists) {
            String id = param(p, list[0]);
            String other = param(p, list[0] + "_other");
            if (id.equals("-1") && !other.isEmpty()) {
                Map<String, String> choice = new java.util.LinkedHashMap<>();
                choice.put("name", other);
                id = store.insert(list[1], choice).get("id");
            }
            user.put(list[0], id);
        }
        return save(p, "Your job details were saved", "job_type", "job_type", "job_bussiness_title", "job_bussiness_title",
                "owner_employee", "owner_employee", "start_date", "start_date", "end_date", "end_date", "is_job_ongoing", "is_job_ongoing");
    }
}
