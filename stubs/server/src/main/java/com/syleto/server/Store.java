/*
 * Part of the replacement of the app's server: its tables, in memory, loaded from seed.json. Each
 * table is a list of rows whose values are strings; passwords are kept as SHA-256 hashes.
 */
package com.syleto.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {

    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();

    Store() throws IOException {
        JSONObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Iterator<String> names = seed.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONArray rows = seed.getJSONArray(name);
            List<Map<String, String>> table = table(name);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Map<String, String> values = new LinkedHashMap<>();
                Iterator<String> keys = row.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, row.getString(key));
                }
                if (values.containsKey("password")) {
                    values.put("password", hash(values.get("password")));
                }
                table.add(values);
            }
        }
    }

    List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of the table whose key equals value. */
    List<Map<String, String>> where(String name, String key, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : table(name)) {
            if (value != null && value.equals(row.get(key))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row of the table whose key equals value, or null. */
    Map<String, String> first(String name, String key, String value) {
        List<Map<String, String>> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The name of the row with this id, or "" (a user type, a department, a country...). */
    String name(String table, String id) {
        Map<String, String> row = first(table, "id", id);
        return row == null ? "" : row.get("name");
    }

    /** Adds the row with the next free id and returns it. */
    Map<String, String> insert(String name, Map<String, String> row) {
        int max = 0;
        for (Map<String, String> existing : table(name)) {
            max = Math.max(max, Integer.parseInt(existing.get("id")));
        }
        row.put("id", String.valueOf(max + 1));
        table(name).add(row);
        return row;
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
