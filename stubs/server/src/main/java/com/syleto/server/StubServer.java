/*
 * Replacement of the app's server (service/service_general.php and service/images/), for running the
 * app here: a JDK HttpServer on 127.0.0.1 with its data in memory, loaded from seed.json at start.
 */
package com.syleto.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    static final String API_KEY = "YOUR_API_KEY";
    /** The parameter under which a call finds the name of the file uploaded with it. */
    static final String UPLOAD = "uploaded_file";

    private final HttpServer http;
    private final Services services;
    /** Files uploaded by the app (profile photos), served under /service/images/ by name. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        services = new Services(new Store(), imageUrl());
        http.createContext("/service/service_general.php", this::general);
        http.createContext("/service/images/", this::image);
    }

    /** Starts a server on the given port of 127.0.0.1; 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's RetrofitClient.service_url is set to. */
    public String serviceUrl() {
        return "http://127.0.0.1:" + port() + "/service/";
    }

    /** The address the app's RetrofitClient.image_url is set to. */
    public String imageUrl() {
        return serviceUrl() + "images/";
    }

    /** The messages the server "sent" by e-mail or SMS (codes), newest last. */
    public Outbox outbox() {
        return services.outbox;
    }

    public void stop() {
        http.stop(0);
    }

    private void general(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        // Passwords are taken from a form body only, never from the address.
        params.keySet().removeAll(java.util.Arrays.asList("password", "old_password", "new_password"));
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JSONObject answer;
        synchronized (services) {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                byte[] file = fileOf(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9));
                if (file != null) {
                    String name = "upload_" + (uploads.size() + 1) + ".jpg";
                    uploads.put(name, file);
                    params.put(UPLOAD, name);
                }
            }
            if (!API_KEY.equals(params.get("key"))) {
                answer = Services.fail("Invalid key");
            } else {
                answer = services.answer(params);
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, body);
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/service/images/".length());
        byte[] uploaded;
        synchronized (services) {
            uploaded = uploads.get(name);
        }
        if (uploaded != null) {
            send(exchange, 200, uploaded);
            return;
        }
        if (name.matches("icard_[0-9]+\\.pdf")) {
            byte[] card;
            synchronized (services) {
                card = Icard.pdf(services.store.first("users", "id", name.replaceAll("[^0-9]", "")), services.store);
            }
            send(exchange, card == null ? 404 : 200, card == null ? new byte[0] : card);
            return;
        }
        InputStream in = name.contains("..") ? null : StubServer.class.getResourceAsStream("/images/" + name);
        if (in == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        byte[] body;
        try (InputStream stream = in) {
            body = stream.readAllBytes();
        }
        send(exchange, 200, body);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The content of the first part of a multipart body that carries a file, or null. */
    static byte[] fileOf(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("filename=")) {
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Listening on " + server.serviceUrl());
    }
}
