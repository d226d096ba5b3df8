/*
 * Part of the replacement of the app's server: the galleries, the discussion forum with its likes
 * and comments, and the student corner.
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

class Community {

    private final Services services;
    private final Store store;

    Community(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("12", p -> gallery("1", p));
        services.handlers.put("14", p -> gallery("2", p));
        services.handlers.put("17", p -> gallery("3", p));
        services.handlers.put("18", p -> gallery("4", p));
        services.handlers.put("53", p -> p.containsKey("id") ? discussion(p) : discussions(p));
        services.handlers.put("67", this::comments);
        services.handlers.put("68", this::comment);
        services.handlers.put("76", this::like);
        services.handlers.put("66", p -> p.containsKey("id") ? entry(p) : entries(p));
    }

    /** One gallery (1 alumni, 2 college, 3 awards, 4 facilities), in a stable order, paged. */
    private JSONObject gallery(String type, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (Map<String, String> item : store.where("galleries", "type", type)) {
            rows.add(pick(item, "id", "title", "description").put("image_path", services.image(item.get("image")))
                    .put("alt_image", services.images(item.get("alt_images"))));
        }
        return page(rows, p, "No images found");
    }

    private JSONObject row(Map<String, String> discussion, String userId) {
        String id = discussion.get("id");
        return pick(discussion, "id", "discussion_title", "description", "author_name")
                .put("image_path", services.image(discussion.get("image")))
                .put("total_cmnt", String.valueOf(store.where("discussion_comments", "discussion_id", id).size()))
                .put("like", services.liked("discussion_likes", "discussion_id", id, userId) ? "1" : "0")
                .put("total_like", String.valueOf(store.where("discussion_likes", "discussion_id", id).size()));
    }

    /** The discussions, newest first, paged. */
    private JSONObject discussions(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        List<Map<String, String>> all = store.table("discussions");
        for (int i = all.size() - 1; i >= 0; i--) {
            rows.add(row(all.get(i), param(p, "user_id")));
        }
        return page(rows, p, "No discussion found");
    }

    private JSONObject discussion(Map<String, String> p) {
        Map<String, String> discussion = store.first("discussions", "id", p.get("id"));
        return discussion == null ? fail("This discussion was not found")
                : ok("").put("result", new JSONArray().put(row(discussion, param(p, "user_id"))));
    }

    /** All comments of a discussion, newest first, with the commenters' names and photos. */
    private JSONObject comments(Map<String, String> p) {
        List<Map<String, String>> all = store.where("discussion_comments", "discussion_id", p.get("id"));
        JSONArray result = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            result.put(services.comment(all.get(i), "id", "discussion_id", "message", "created_date"));
        }
        return result.length() == 0 ? fail("No comments yet") : ok("").put("total_comment", String.valueOf(all.size())).put("result", result);
    }

    private JSONObject comment(Map<String, String> p) {
        if (store.first("discussions", "id", p.get("discussion_id")) == null || services.user(p, "user_id") == null || param(p, "message").isEmpty()) {
            return fail("Please enter comment");
        }
        services.addComment("discussion_comments", "discussion_id", p);
        return ok("Comment posted");
    }

    /** One like a user and discussion; "0" takes it back. */
    private JSONObject like(Map<String, String> p) {
        String discussionId = param(p, "discussion_forum_id");
        String userId = param(p, "user_id");
        if (store.first("discussions", "id", discussionId) == null || services.user(p, "user_id") == null) {
            return fail("The like could not be saved");
        }
        boolean like = param(p, "discussion_forum_like").equals("1");
        services.like("discussion_likes", "discussion_id", discussionId, userId, like);
        return ok(like ? "Liked" : "Unliked");
    }

    private JSONObject entryRow(Map<String, String> entry) {
        return pick(entry, "id", "student_title", "description")
                .put("image_path", services.image(entry.get("image")))
                .put("attachment_path", services.image(entry.get("attachment")));
    }

    /** The student-corner entries of a department (all without one), newest first, paged. */
    private JSONObject entries(Map<String, String> p) {
        String department = param(p, "department_id");
        List<JSONObject> rows = new ArrayList<>();
        List<Map<String, String>> all = store.table("student_corner");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (department.isEmpty() || department.equals(all.get(i).get("department_id"))) {
                rows.add(entryRow(all.get(i)));
            }
        }
        return page(rows, p, "Nothing shared by this department yet");
    }

    private JSONObject entry(Map<String, String> p) {
        Map<String, String> entry = store.first("student_corner", "id", p.get("id"));
        return entry == null ? fail("This entry was not found") : ok("").put("result", new JSONArray().put(entryRow(entry)));
    }
}
