/*
 * Replacement for the app's backend, for tests and the start command: the in-memory state,
 * seeded from stubs/server/data.json and changed by the endpoints.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * The seed tree (users, communities, goods …) plus what requests change: SMS codes, sessions,
 * community tokens, received envelopes, Taobao relation ids and the door log. Callers hold the
 * lock of this object.
 */
final class Store {

    /** An issued token pair; its refresh token works once, its access token until it runs out. */
    static final class Session {
        final JsonObject user;
        final String access;
        final String refresh;
        long expiresAt;

        Session(JsonObject user, String access, String refresh, long expiresAt) {
            this.user = user;
            this.access = access;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject root;
    final String baseUrl;
    final SecureRandom random = new SecureRandom();
    final Map<String, String[]> codes = new HashMap<>();          // phone → {code, expiry millis}
    final Map<String, Session> sessions = new HashMap<>();        // access token → session
    final Map<String, Session> refreshes = new HashMap<>();       // refresh token → session
    final Map<String, JsonObject> bjTokens = new HashMap<>();     // community token → user
    final Set<String> received = new HashSet<>();                 // "userId:envelope key"
    final Map<Long, String> relationIds = new HashMap<>();        // user id → Taobao relation id
    final List<String> doorLog = new ArrayList<>();               // "userId:deviceId"
    BiConsumer<String, String> smsListener = (phone, code) -> { };

    private Store(JsonObject root, String baseUrl) {
        this.root = root;
        this.baseUrl = baseUrl;
    }

    /** Reads the seed file; "{base}" in it becomes the server's own address. */
    static Store load(Path dataFile, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        return new Store(new JsonParser().parse(text).getAsJsonObject(), baseUrl);
    }

    // ------------------------------------------------------------ SMS codes and sessions

    String sendCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, "" + (System.currentTimeMillis() + 1000L * i(root, "codeTtlSeconds"))});
        smsListener.accept(phone, code);
        return code;
    }

    String lastCode(String phone) {
        String[] entry = codes.get(phone);
        return entry == null ? null : entry[0];
    }

    /** True once for the right, unexpired code; the code is then used up. */
    boolean useCode(String phone, String code) {
        String[] entry = codes.get(phone);
        if (entry == null || !entry[0].equals(code) || Long.parseLong(entry[1]) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    Session issue(JsonObject user) {
        Session s = new Session(user, token(), token(), System.currentTimeMillis() + 1000L * i(root, "tokenTtlSeconds"));
        sessions.put(s.access, s);
        refreshes.put(s.refresh, s);
        return s;
    }

    void expireSessions(String phone) {
        for (Session s : sessions.values()) {
            if (s(s.user, "phone").equals(phone)) {
                s.expiresAt = 0;
            }
        }
    }

    /** The user's community token, made on first use and kept. */
    String bjToken(JsonObject user) {
        for (Map.Entry<String, JsonObject> e : bjTokens.entrySet()) {
            if (e.getValue() == user) {
                return e.getKey();
            }
        }
        String token = token();
        bjTokens.put(token, user);
        return token;
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 32; k++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------ lookups

    JsonObject userByPhone(String phone) {
        for (JsonObject u : objs(root.getAsJsonArray("users"))) {
            if (s(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** A phone that logs in for the first time becomes a user without a room. */
    JsonObject register(String phone) {
        JsonArray users = root.getAsJsonArray("users");
        long id = 10001;
        for (JsonObject u : objs(users)) {
            id = Math.max(id, u.get("id").getAsLong() + 1);
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("pictureUrl", "");
        u.addProperty("projectId", 0);
        u.addProperty("roomId", 0);
        u.addProperty("talent", 0);
        u.addProperty("inviteCode", "INV" + id);
        u.addProperty("unreadMessages", 0);
        JsonObject figures = new JsonObject();
        for (String key : new String[]{"collection", "friends", "inviteCount", "ktxBalance", "totalPreBalance", "totalProfit", "txzAmount", "ytxAmount"}) {
            figures.addProperty(key, 0);
        }
        figures.addProperty("balance", "0");
        figures.addProperty("shareMoney", "0");
        u.add("figures", figures);
        users.add(u);
        return u;
    }

    JsonObject community(int id) {
        return byKey(root.getAsJsonArray("communities"), "id", "" + id);
    }

    JsonObject room(JsonObject community, int roomId) {
        return community == null ? null : byKey(community.getAsJsonArray("rooms"), "id", "" + roomId);
    }

    JsonObject envelope(int id) {
        return byKey(root.getAsJsonArray("envelopes"), "id", "" + id);
    }

    /** Whether the user's room lies in this community. */
    boolean livesIn(JsonObject user, int communityId) {
        return i(user, "roomId") != 0 && i(user, "projectId") == communityId;
    }

    static JsonObject byKey(JsonArray array, String key, String value) {
        for (JsonObject o : objs(array)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ JSON helpers

    static List<JsonObject> objs(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                list.add(e.getAsString());
            }
        } else if (element != null && !element.isJsonNull()) {
            list.add(element.getAsString());
        }
        return list;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    /** Yuan with two decimals, e.g. "19.90". */
    static String yuan(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time. */
    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
