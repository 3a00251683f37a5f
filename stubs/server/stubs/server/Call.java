/*
 * Replacement for the app's backend, for tests and the start command: one request as the
 * endpoints read it (query, JSON body, the caller's session) and the answer shapes they write.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {

    /** A refused request: written as {"code": code, "msg": message}. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An access token issued but run out: the app refreshes. */
    static final int TOKEN_EXPIRED = -4000;
    /** An access token never issued or replaced: the app logs out. */
    static final int TOKEN_INVALID = -4001;

    final Store store;
    final HttpExchange exchange;
    final Map<String, String> query = new HashMap<>();
    final String body;
    private JsonElement json;

    Call(Store store, HttpExchange exchange) throws IOException {
        this.store = store;
        this.exchange = exchange;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        this.body = read(exchange.getRequestBody());
    }

    /** A query parameter, "" when absent. */
    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v.trim();
    }

    int qInt(String name, int fallback) {
        String v = q(name);
        return v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    JsonElement json() {
        if (json == null) {
            json = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
        }
        return json;
    }

    JsonObject object() {
        return json().getAsJsonObject();
    }

    JsonArray array() {
        return json().getAsJsonArray();
    }

    /** A field of the JSON body object, "" when absent. */
    String field(String name) {
        return Store.s(object(), name);
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    /**
     * The user of the "Authorization: Bearer" token: -4000 when it ran out, -4001 when it was
     * never issued.
     */
    JsonObject user() throws Refusal {
        String auth = header("Authorization");
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth;
        Store.Session s = store.sessions.get(token);
        if (s == null) {
            throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (s.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(TOKEN_EXPIRED, "登录已过期");
        }
        return s.user;
    }

    /** The user of the "bjToken" header (community side), else of the access token. */
    JsonObject communityUser() throws Refusal {
        String token = header("bjToken");
        if (token.isEmpty()) {
            return user();
        }
        JsonObject u = store.bjTokens.get(token);
        if (u == null) {
            throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user when a valid token came, else null. */
    JsonObject userOrNull() {
        try {
            return communityUser();
        } catch (Refusal r) {
            return null;
        }
    }

    String remoteIp() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    // ------------------------------------------------------------ answer shapes

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    /** A list answer: the rows under both "rows" and "data", with the total. */
    static Map<String, Object> rows(List<?> rows, int total) {
        Map<String, Object> m = ok(rows);
        m.put("rows", rows);
        m.put("total", total);
        return m;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", message);
        m.put("message", message);
        return m;
    }

    /** Page number from 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < keyValues.length; k += 2) {
            m.put((String) keyValues[k], keyValues[k + 1]);
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
