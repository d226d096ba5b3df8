/*
 * Part of the replacement of the app's server: what the home screen shows. The slider (with the
 * user's card and verification state), startups, testimonials and notifications.
 */
package com.syleto.server;

import static com.syleto.server.Services.fail;
import static com.syleto.server.Services.ok;
import static com.syleto.server.Services.page;
import static com.syleto.server.Services.param;
import static com.syleto.server.Services.pick;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Home {

    private final Services services;
    private final Store store;

    Home(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("26", this::slider);
        services.handlers.put("13", this::eventCategories);
        services.handlers.put("41", this::startups);
        services.handlers.put("24", this::testimonials);
        services.handlers.put("69", this::notifications);
    }

    /** Stores the push token; answers the slides and the user's e-iCard and verification state. */
    private JSONObject slider(Map<String, String> p) {
        Map<String, String> user = services.user(p, "user_id");
        if (user == null) {
            return fail("Unknown user");
        }
        user.put("token", param(p, "refreshtoken"));
        JSONArray slides = new JSONArray();
        for (Map<String, String> slide : store.table("sliders")) {
            slides.put(pick(slide, "id", "title").put("image_path", services.image(slide.get("image"))));
        }
        return ok("").put("result", slides)
                .put("icard_status", user.getOrDefault("icard_status", "0"))
                .put("email_verify", user.get("email_verify"))
                .put("mobile_verify", user.get("mobile_verify"));
    }

    private JSONObject eventCategories(Map<String, String> p) {
        JSONArray result = new JSONArray();
        for (Map<String, String> category : store.table("event_categories")) {
            result.put(pick(category, "id", "name").put("image_path", services.image(category.get("image"))));
        }
        return ok("").put("result", result);
    }

    private JSONObject startups(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (Map<String, String> startup : store.table("startups")) {
            rows.add(pick(startup, "id", "company_name", "passing_year", "name", "sector", "industry")
                    .put("logo", services.image(startup.get("logo"))));
        }
        return page(rows, p, "No startups found");
    }

    /** All testimonials, or the one with the given id. */
    private JSONObject testimonials(Map<String, String> p) {
        JSONArray result = new JSONArray();
        for (Map<String, String> row : p.containsKey("id") ? store.where("testimonials", "id", p.get("id")) : store.table("testimonials")) {
            result.put(pick(row, "id", "name", "designation", "message").put("image_path", services.image(row.get("image"))));
        }
        return result.length() == 0 ? fail("No testimonials found") : ok("").put("result", result);
    }

    /** The notifications for everyone and for this user, newest first, paged. */
    private JSONObject notifications(Map<String, String> p) {
        String user = param(p, "user_id");
        List<JSONObject> rows = new ArrayList<>();
        List<Map<String, String>> all = store.table("notifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, String> row = all.get(i);
            if (row.get("user_id").isEmpty() || row.get("user_id").equals(user)) {
                rows.add(pick(row, "id", "type", "refrence_id", "title", "description", "date")
                        .put("image_path", services.image(row.get("image"))));
            }
        }
        return page(rows, p, "No notifications yet");
    }
}
