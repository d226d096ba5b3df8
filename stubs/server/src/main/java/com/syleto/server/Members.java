/*
 * Part of the replacement of the app's server: the member directory, the lifetime members and the
 * member profile, where another member's private contact data comes masked.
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

class Members {

    private final Services services;
    private final Store store;

    Members(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("62", p -> search("users", p));
        services.handlers.put("75", p -> search("lifetime_members", p));
        services.handlers.put("74", p -> search("lifetime_members", p));
        services.handlers.put("48", this::profile);
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equalsIgnoreCase(value);
    }

    /**
     * The members meeting every filter given (member type id, passing year, department, city,
     * name text), with the total, paged.
     */
    private JSONObject search(String table, Map<String, String> p) {
        String text = param(p, "search").toLowerCase(Locale.ROOT);
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> member : store.table(table)) {
            String fullName = member.containsKey("full_name") ? member.get("full_name") : member.get("first_name") + " " + member.get("last_name");
            if (matches(param(p, "id"), member.get("type_of_user")) && matches(param(p, "passing_year_member"), member.get("passing_year"))
                    && matches(param(p, "department_member"), member.get("branch")) && matches(param(p, "near_by_member"), member.get("city_id"))
                    && fullName.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(member);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map<String, String> member : found) {
            rows.add(pick(member, "id", "first_name", "last_name", "full_name", "sr_no", "city_id", "passing_year", "email", "mobile_no")
                    .put("image_path", services.image(member.get("image")))
                    .put("branch_name", store.name("departments", member.get("branch")))
                    .put("type_of_user_name", store.name("user_types", member.get("type_of_user"))));
        }
        return page(rows, p, "No Member Found").put("total_count", String.valueOf(found.size()));
    }

    private static String mask(String value) {
        return value.length() <= 4 ? value : value.substring(0, 2) + "*".repeat(value.length() - 4) + value.substring(value.length() - 2);
    }

    /** The member's details; mask_type other than "no" masks the mobile and WhatsApp numbers. */
    private JSONObject profile(Map<String, String> p) {
        Map<String, String> user = services.user(p, "id");
        if (user == null) {
            return fail("This member was not found");
        }
        boolean masked = !param(p, "mask_type").equals("no");
        JSONObject row = pick(user, "id", "first_name", "last_name", "country_code", "email", "enrollment_number", "type_of_user",
                "branch", "passing_year", "address", "dob", "blood_group", "job_bussiness_title", "owner_employee", "start_date",
                "linkedin", "facebook", "instagram", "youtube", "twitter", "website", "icard_status", "email_verify", "mobile_verify")
                .put("mobile_no", masked ? mask(user.get("mobile_no")) : user.get("mobile_no"))
                .put("whatsapp_no", masked ? mask(user.getOrDefault("whatsapp_no", "")) : user.getOrDefault("whatsapp_no", ""))
                .put("gender", user.get("gender").equals("1") ? "Male" : user.get("gender").equals("2") ? "Female" : "")
                .put("image_path", services.image(user.get("image")))
                .put("type_of_user_name", store.name("user_types", user.get("type_of_user")))
                .put("branch_name", store.name("departments", user.get("branch")))
                .put("country_name", store.name("countries", user.getOrDefault("country_id", "")))
                .put("state_name", store.name("states", user.getOrDefault("state_id", "")))
                .put("city_name", user.get("city_id"))
                .put("sector_name", store.name("sectors", user.getOrDefault("job_sector", "")))
                .put("industry_name", store.name("industries", user.getOrDefault("job_industry", "")))
                .put("designation_name", store.name("designations", user.getOrDefault("job_designation", "")))
                .put("icard_path", Icard.issued(user) ? services.icardUrl(user) : "");
        return ok("").put("result", new JSONArray().put(row));
    }
}
