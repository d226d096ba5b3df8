/*
 * Part of the replacement of the app's server: events. Lists by category, detail with the user's
 * RSVP and like, RSVPs and likes kept one per user and event, inquiries and search.
 */
package com.syleto.server;

import static com.syleto.server.Services.fail;
import static com.syleto.server.Services.ok;
import static com.syleto.server.Services.page;
import static com.syleto.server.Services.param;
import static com.syleto.server.Services.pick;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Events {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Services services;
    private final Store store;

    Events(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("15", p -> p.containsKey("id") ? detail(p) : list(p));
        services.handlers.put("63", this::rsvp);
        services.handlers.put("80", this::like);
        services.handlers.put("21", this::inquiry);
        services.handlers.put("39", this::search);
    }

    /** "1" while the event's day has not passed. */
    static String upcoming(Map<String, String> event) {
        return LocalDate.parse(event.get("event_date"), DATE).isBefore(LocalDate.now()) ? "0" : "1";
    }

    private JSONObject row(Map<String, String> event) {
        return pick(event, "id", "name", "event_date", "venue", "description", "add_info", "end_datetime")
                .put("upcoming_flag", upcoming(event));
    }

    /** The events of a category (all with cid ""), newest first, paged. */
    private JSONObject list(Map<String, String> p) {
        String cid = param(p, "cid");
        List<JSONObject> rows = new ArrayList<>();
        List<Map<String, String>> events = store.table("events");
        for (int i = events.size() - 1; i >= 0; i--) {
            if (cid.isEmpty() || cid.equals(events.get(i).get("category_id"))) {
                rows.add(row(events.get(i)));
            }
        }
        return page(rows, p, "No events found");
    }

    private int count(String eventId, String joinType) {
        int count = 0;
        for (Map<String, String> rsvp : store.where("rsvps", "event_id", eventId)) {
            count += rsvp.get("join_type").equals(joinType) ? 1 : 0;
        }
        return count;
    }

    /** The user's answer to the event, or null. */
    private Map<String, String> mine(Map<String, String> p) {
        for (Map<String, String> row : store.where("rsvps", "event_id", p.containsKey("id") ? p.get("id") : p.get("event_id"))) {
            if (row.get("user_id").equals(param(p, "user_id"))) {
                return row;
            }
        }
        return null;
    }

    private JSONObject detail(Map<String, String> p) {
        Map<String, String> event = store.first("events", "id", p.get("id"));
        if (event == null) {
            return fail("This event is no longer available");
        }
        Map<String, String> rsvp = mine(p);
        JSONArray alt = services.images(event.get("alt_images"));
        JSONArray related = new JSONArray();
        for (Map<String, String> other : store.where("events", "category_id", event.get("category_id"))) {
            if (!other.get("id").equals(event.get("id"))) {
                related.put(pick(other, "id", "name", "venue").put("datetime", other.get("event_date")));
            }
        }
        JSONObject result = row(event)
                .put("like", services.liked("event_likes", "event_id", event.get("id"), param(p, "user_id")) ? "1" : "0")
                .put("attachment_path", services.image(event.get("attachment")))
                .put("attachment_file_name", event.get("attachment"))
                .put("join_type", rsvp == null ? "" : rsvp.get("join_type"))
                .put("total_join", String.valueOf(count(event.get("id"), "1")))
                .put("total_maybe", String.valueOf(count(event.get("id"), "2")))
                .put("total_decline", String.valueOf(count(event.get("id"), "3")))
                .put("image_path", services.image(event.get("image")))
                .put("alt_image", alt.length() == 0 ? (Object) "" : alt)
                .put("related_event", related);
        return ok("").put("result", new JSONArray().put(result));
    }

    /** One answer a user and event: join "1", maybe "2" or decline "3"; the totals follow. */
    private JSONObject rsvp(Map<String, String> p) {
        String joinType = param(p, "join_type");
        if (store.first("events", "id", p.get("event_id")) == null || services.user(p, "user_id") == null || !joinType.matches("[123]")) {
            return fail("The answer could not be saved");
        }
        Map<String, String> rsvp = mine(p);
        if (rsvp == null) {
            rsvp = new LinkedHashMap<>();
            rsvp.put("user_id", param(p, "user_id"));
            rsvp.put("event_id", param(p, "event_id"));
            store.insert("rsvps", rsvp);
        }
        rsvp.put("join_type", joinType);
        String eventId = param(p, "event_id");
        return ok("Your answer was saved")
                .put("Totla join", String.valueOf(count(eventId, "1")))
                .put("Total Maybe", String.valueOf(count(eventId, "2")))
                .put("Total Decline", String.valueOf(count(eventId, "3")));
    }

    private JSONObject like(Map<String, String> p) {
        if (store.first("events", "id", p.get("event_id")) == null || services.user(p, "user_id") == null) {
            return fail("The like could not be saved");
        }
        boolean like = param(p, "event_like").equals("1");
        services.like("event_likes", "event_id", param(p, "event_id"), param(p, "user_id"), like);
        return ok(like ? "You like this event" : "You no longer like this event");
    }

    private JSONObject inquiry(Map<String, String> p) {
        if (store.first("events", "id", p.get("event_id")) == null || param(p, "name").isEmpty() || param(p, "message").isEmpty()) {
            return fail("The inquiry could not be sent");
        }
        Map<String, String> inquiry = new LinkedHashMap<>();
        for (String key : new String[]{"user_id", "event_id", "name", "email", "contact_number", "message"}) {
            inquiry.put(key, param(p, key));
        }
        store.insert("inquiries", inquiry);
        return ok("Your inquiry was sent");
    }

    /** Events whose name holds the text, any case; "" gives all. */
    private JSONObject search(Map<String, String> p) {
        String text = param(p, "name").toLowerCase(Locale.ROOT);
        JSONArray result = new JSONArray();
        for (Map<String, String> event : store.table("events")) {
            if (event.get("name").toLowerCase(Locale.ROOT).contains(text)) {
                result.put(pick(event, "id", "name", "venue", "description", "add_info").put("datetime", event.get("event_date")));
            }
        }
        return result.length() == 0 ? fail("No events match your search") : ok("").put("result", result);
    }
}
