/*
 * Part of the replacement of the app's server: the data directory. The screens' message texts,
 * newsletters, magazines, scholarships, study material and useful links, and the blogs with their
 * likes and comments.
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
import java.util.Locale;
import java.util.Map;

class Library {

    private final Services services;
    private final Store store;

    Library(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("64", p -> messages());
        services.handlers.put("3", p -> resources("1", p));
        services.handlers.put("5", p -> resources("2", p));
        services.handlers.put("2", p -> resources("3", p));
        services.handlers.put("6", p -> resources("5", p));
        services.handlers.put("27", p -> resources("6", p));
        services.handlers.put("36", p -> services.list("blog_categories", null, null, "id", "name"));
        services.handlers.put("37", p -> p.containsKey("id") ? blog(p) : blogs(p, false));
        services.handlers.put("40", p -> blogs(p, true));
        services.handlers.put("59", this::like);
        services.handlers.put("46", this::comments);
        services.handlers.put("47", this::comment);
    }

    /** The message of each screen, as one object (s=64). */
    private JSONObject messages() {
        JSONObject answer = ok("");
        for (Map<String, String> message : store.table("messages")) {
            answer.put(message.get("key"), message.get("text"));
        }
        return answer;
    }

    /** One kind of resource (1 newsletter, 2 magazine, 3 scholarship, 5 study material, 6 useful link), newest first. */
    private JSONObject resources(String kind, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        List<Map<String, String>> all = store.where("resources", "kind", kind);
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, String> row = all.get(i);
            rows.add(pick(row, "id", "link_type", "link", "description", "title", "adate")
                    .put("attachment_path", services.image(row.get("attachment")))
                    .put("image_path", services.image(row.get("image"))));
        }
        return page(rows, p, "Nothing has been published here yet");
    }

    private JSONObject blogRow(Map<String, String> blog, String userId) {
        return pick(blog, "id", "blog_title")
                .put("image_path", services.image(blog.get("image")))
                .put("like", services.liked("blog_likes", "blog_id", blog.get("id"), userId) ? "1" : "0")
                .put("total_cmnt", String.valueOf(store.where("blog_comments", "blog_id", blog.get("id")).size()));
    }

    /** The posts of a category (all with cid ""), or those whose title holds the searched text. */
    private JSONObject blogs(Map<String, String> p, boolean search) {
        String cid = param(p, "cid");
        String text = param(p, "blog_title").toLowerCase(Locale.ROOT);
        List<JSONObject> rows = new ArrayList<>();
        List<Map<String, String>> all = store.table("blogs");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, String> blog = all.get(i);
            if (search ? blog.get("blog_title").toLowerCase(Locale.ROOT).contains(text) : cid.isEmpty() || cid.equals(blog.get("cid"))) {
                rows.add(blogRow(blog, param(p, "user_id")));
            }
        }
        return page(rows, p, search ? "No blogs match your search" : "No blogs found");
    }

    private JSONObject blog(Map<String, String> p) {
        Map<String, String> blog = store.first("blogs", "id", p.get("id"));
        if (blog == null) {
            return fail("This blog is no longer available");
        }
        JSONArray related = new JSONArray();
        for (Map<String, String> other : store.where("blogs", "cid", blog.get("cid"))) {
            if (!other.get("id").equals(blog.get("id"))) {
                related.put(blogRow(other, param(p, "user_id")));
            }
        }
        JSONObject row = blogRow(blog, param(p, "user_id"))
                .put("cid", blog.get("cid"))
                .put("description", blog.get("description"))
                .put("author_name", blog.get("author_name"))
                .put("total_like", String.valueOf(store.where("blog_likes", "blog_id", blog.get("id")).size()))
                .put("related_blog", related);
        return ok("").put("result", new JSONArray().put(row));
    }

    private JSONObject like(Map<String, String> p) {
        String blogId = param(p, "blog_id");
        String userId = param(p, "user_id");
        if (store.first("blogs", "id", blogId) == null || services.user(p, "user_id") == null) {
            return fail("The like could not be saved");
        }
        boolean like = param(p, "blog_like").equals("1");
        services.like("blog_likes", "blog_id", blogId, userId, like);
        return ok(like ? "You like this blog" : "You no longer like this blog");
    }

    /** The comments of a post, newest first, paged, with their total. */
    private JSONObject comments(Map<String, String> p) {
        List<Map<String, String>> all = store.where("blog_comments", "blog_id", p.get("id"));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            rows.add(services.comment(all.get(i), "id", "blog_id", "message", "created_date"));
        }
        JSONObject answer = page(rows, p, "No comments yet");
        return answer.put("total_comment", String.valueOf(all.size()));
    }

    private JSONObject comment(Map<String, String> p) {
        if (store.first("blogs", "id", p.get("blog_id")) == null || services.user(p, "user_id") == null || param(p, "message").isEmpty()) {
            return fail("Write a comment first");
        }
        services.addComment("blog_comments", "blog_id", p);
        return ok("Your comment was posted");
    }
}
