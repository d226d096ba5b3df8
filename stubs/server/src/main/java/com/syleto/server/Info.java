/*
 * Part of the replacement of the app's server: the association's and the college's pages. About
 * texts, contact details, and the contact form, whose messages it keeps.
 */
package com.syleto.server;

import static com.syleto.server.Services.fail;
import static com.syleto.server.Services.ok;
import static com.syleto.server.Services.param;
import static com.syleto.server.Services.pick;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

class Info {

    private final Services services;

    Info(Services services) {
        this.services = services;
        services.handlers.put("11", p -> about("1"));
        services.handlers.put("16", p -> about("2"));
        services.handlers.put("20", p -> contact("1"));
        services.handlers.put("22", p -> contact("2"));
        services.handlers.put("28", this::message);
    }

    /** Type "1" is the alumni association, "2" the college. */
    private Map<String, String> page(String type) {
        return services.store.first("organisations", "type", type);
    }

    private JSONObject about(String type) {
        Map<String, String> page = page(type);
        return ok("").put("result", new JSONArray().put(new JSONObject()
                .put("description", page.get("about")).put("image_path", services.image(page.get("image")))));
    }

    private JSONObject contact(String type) {
        return ok("").put("result", new JSONArray().put(pick(page(type), "address", "phone", "email", "website", "latitude", "longitude")));
    }

    private JSONObject message(Map<String, String> p) {
        if (page(param(p, "type")) == null || param(p, "name").isEmpty() || param(p, "message").isEmpty()) {
            return fail("The message could not be sent");
        }
        Map<String, String> message = new LinkedHashMap<>();
        for (String key : new String[]{"user_id", "type", "name", "email", "subject", "message", "contact_number"}) {
            message.put(key, param(p, key));
        }
        services.store.insert("contact_messages", message);
        return ok("Thank you, your message was sent");
    }
}
