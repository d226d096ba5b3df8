/*
 * Part of the replacement of the app's server: career resources. Startup details, job alerts with
 * their filter and details, the lists the filters choose from, and the placement cell.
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

class Career {

    private final Services services;
    private final Store store;

    Career(Services services) {
        this.services = services;
        this.store = services.store;
        services.handlers.put("38", this::startup);
        services.handlers.put("43", p -> jobs(p, false));
        services.handlers.put("45", p -> jobs(p, true));
        services.handlers.put("42", this::job);
        services.handlers.put("34", p -> services.list("industries", null, null, "id", "name"));
        services.handlers.put("35", p -> services.list("sectors", null, null, "id", "name"));
        services.handlers.put("9", p -> services.list("designations", null, null, "id", "name"));
        services.handlers.put("44", p -> placedStudents());
        services.handlers.put("65", p -> catalogue());
    }

    private JSONObject startup(Map<String, String> p) {
        Map<String, String> startup = store.first("startups", "id", p.get("id"));
        if (startup == null) {
            return fail("This startup was not found");
        }
        JSONObject row = pick(startup, "company_discription", "sector", "company_name", "name", "industry", "director_detail",
                "website", "address", "mobile_no", "email", "passing_year")
                .put("image_path", services.image(startup.get("image")))
                .put("logo", services.image(startup.get("logo")));
        return ok("").put("result", new JSONArray().put(row));
    }

    /** The jobs, newest first, paged; filtered by title text, industry and sector when asked. */
    private JSONObject jobs(Map<String, String> p, boolean filtered) {
        String text = param(p, "job_title").toLowerCase(Locale.ROOT);
        List<JSONObject> rows = new ArrayList<>();
        List<Map<String, String>> all = store.table("jobs");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, String> job = all.get(i);
            if (!filtered || (job.get("job_title").toLowerCase(Locale.ROOT).contains(text)
                    && (param(p, "industry_id").isEmpty() || param(p, "industry_id").equals(job.get("industry_id")))
                    && (param(p, "sector_id").isEmpty() || param(p, "sector_id").equals(job.get("sector_id"))))) {
                rows.add(pick(job, "id", "company_name", "job_title", "vacancy", "adate").put("image_path", services.image(job.get("image"))));
            }
        }
        return page(rows, p, filtered ? "No jobs match the filter" : "No jobs found");
    }

    /** One element an image of the job, each carrying the job's details. */
    private JSONObject job(Map<String, String> p) {
        Map<String, String> job = store.first("jobs", "id", p.get("id"));
        if (job == null) {
            return fail("This job was not found");
        }
        JSONArray result = new JSONArray();
        for (String image : job.get("images").split(",", -1)) {
            result.put(pick(job, "job_description", "job_title", "company_name", "vacancy", "salary_detail", "bond_detail",
                    "experience_detail", "contact_person_name", "contact_person_no", "contact_person_email", "company_address", "website")
                    .put("job_sector", store.name("sectors", job.get("sector_id")))
                    .put("job_industry", store.name("industries", job.get("industry_id")))
                    .put("job_designation", store.name("designations", job.get("designation_id")))
                    .put("attachment_path", services.image(job.get("attachment")))
                    .put("image_path", services.image(image)));
        }
        return ok("").put("result", result);
    }

    private JSONObject placedStudents() {
        JSONArray result = new JSONArray();
        for (Map<String, String> placed : store.table("placed_students")) {
            Map<String, String> user = store.first("users", "id", placed.get("user_id"));
            result.put(pick(placed, "id", "user_id", "designation").put("name", placed.get("company"))
                    .put("title", user.get("first_name") + " " + user.get("last_name"))
                    .put("image_path", services.image(user.get("image"))));
        }
        return result.length() == 0 ? fail("No placements yet") : ok("").put("result", result);
    }

    private JSONObject catalogue() {
        JSONArray result = new JSONArray();
        for (Map<String, String> year : store.table("placement_catalogue")) {
            result.put(pick(year, "id", "name").put("file", services.image(year.get("file"))).put("image_path", services.image(year.get("image"))));
        }
        return result.length() == 0 ? fail("No catalogue yet") : ok("").put("result", result);
    }
}
