/*
 * Part of the replacement of the app's server: the answers of service_general.php, chosen by the
 * parameter s, in the shapes the app's screens parse ({"ack":1,...} or {"ack":0,"ack_msg":"..."}).
 */
package com.syleto.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Services {

    final Store store;
    final String images;
    final Outbox outbox = new Outbox();
    /** The answer of each s. */
    final Map<String, Function<Map<String, String>, JSONObject>> handlers = new HashMap<>();

    Services(Store store, String images) {
        this.store = store;
        this.images = images;
        handlers.put("10", p -> list("user_types", null, null, "id", "name"));
        handlers.put("8", p -> list("departments", null, null, "id", "name"));
        handlers.put("33", p -> list("countries", null, null, "id", "name", "phonecode"));
        handlers.put("7", p -> list("states", "country_id", p.get("id"), "id", "name"));
        handlers.put("4", p -> list("cities", "state_id", p.get("id"), "id", "name"));
        new Accounts(this);
        new Home(this);
        new Events(this);
        new Info(this);
        new Members(this);
        new Library(this);
        new Career(this);
        new Community(this);
        new Profiles(this);
    }

    JSONObject answer(Map<String, String> p) {
        Function<Map<String, String>, JSONObject> handler = handlers.get(p.getOrDefault("s", ""));
        return handler == null ? fail("Unknown service") : handler.apply(p);
    }

    static JSONObject ok(String message) {
        return answer(1, message);
    }

    static JSONObject fail(String message) {
        return answer(0, message);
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

    /** The addresses of a comma-separated list of image names. */
    JSONArray images(String names) {
        JSONArray addresses = new JSONArray();
        for (String name : names.split(",")) {
            if (!name.isEmpty()) {
                addresses.put(image(name));
            }
        }
        return addresses;
    }

    /** Whether the user likes the item: a row of the likes table holds both. */
    boolean liked(String table, String column, String id, String userId) {
        for (Map<String, String> like : store.where(table, column, id)) {
            if (like.get("user_id").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps one like of the user for the item, or takes it back. */
    void like(String table, String column, String id, String userId, boolean like) {
        if (like && !liked(table, column, id, userId)) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put(column, id);
            row.put("user_id", userId);
            store.insert(table, row);
        } else if (!like) {
            store.table(table).removeIf(row -> row.get(column).equals(id) && row.get("user_id").equals(userId));
        }
    }

    /** A comment's chosen columns, with its author's name and photo. */
    JSONObject comment(Map<String, String> comment, String... keys) {
        Map<String, String> author = store.first("users", "id", comment.get("user_id"));
        return pick(comment, keys)
                .put("name", author == null ? "" : author.get("first_name") + " " + author.get("last_name"))
                .put("image_path", author == null ? "" : image(author.get("image")));
    }

    /** Keeps the user's message on the item, dated now. */
    void addComment(String table, String column, Map<String, String> p) {
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put(column, param(p, column));
        comment.put("user_id", param(p, "user_id"));
        comment.put("message", param(p, "message"));
        comment.put("created_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
        store.insert(table, comment);
    }

    /** Rows [ul, ul + ll) of the list (all of it when ll is absent); none there is ack 0 with the message. */
    static JSONObject page(List<JSONObject> rows, Map<String, String> p, String none) {
        int ul = number(p.get("ul"), 0);
        int ll = number(p.get("ll"), rows.size());
        List<JSONObject> slice = ul >= rows.size() ? new ArrayList<>() : rows.subList(ul, Math.min(rows.size(), ul + ll));
        if (slice.isEmpty()) {
            return fail(none);
        }
        return ok("").put("result", new JSONArray(slice));
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The address of the user's e-iCard, which the server draws as a PDF. */
    String icardUrl(Map<String, String> user) {
        return images + "icard_" + user.get("id") + ".pdf";
    }

    Map<String, String> user(Map<String, String> p, String key) {
        return store.first("users", "id", p.get(key));
    }

}
