/*
 * Replacement for the app's backend, for tests and the start command: screen adverts per slot
 * type and community, their red envelopes (discount or cash, amounts in fen) and the new-user
 * packets. An envelope is received once per user; a second time is refused.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Call.fail;
import static stubs.server.Call.map;
import static stubs.server.Call.ok;
import static stubs.server.Store.i;
import static stubs.server.Store.objs;
import static stubs.server.Store.s;
import static stubs.server.Store.strings;

final class EnvelopeEndpoints {

    private final Store store;

    EnvelopeEndpoints(Store store) {
        this.store = store;
    }

    void register(FakeBackend b) {
        b.route("api/getHongBaoAdvert", this::advert);
        b.route("api/receiveEnvelope", this::receive);
        b.route("api/getNewPeopleRedPage", this::newUserPackets);
        b.route("api/receiveRedPackets", this::receivePackets);
    }

    /** The advert of a slot type for the community; canReceiveEnvelop says whether the user qualifies. */
    private Object advert(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        JsonObject ad = advert(c.q("type"), c.q("projectId"));
        if (ad == null) {
            return fail(404, "暂无广告");
        }
        JsonObject envelope = store.envelope(i(ad, "envelopeId"));
        return ok(map("id", i(ad, "id"), "advertisementId", i(ad, "id"), "advertType", i(ad, "advertType"),
                "advertisementName", s(ad, "name"), "advertisementPosition", s(ad, "type"),
                "adImageUrl", s(ad, "adImageUrl"), "skipUrlorid", s(ad, "skipUrlorid"), "naviType", "url",
                "naviValue", s(ad, "skipUrlorid"), "envelopeId", i(ad, "envelopeId"),
                "envelopeImageUrl", s(envelope, "imageUrl"),
                "canReceiveEnvelop", envelope != null && qualifies(user, envelope, c.q("projectId"))));
    }

    /**
     * Body {traffickingId (advert), envelopeId, communityId, receiverPhone, …}: the envelope goes
     * to the user once; cash is added to the withdrawable balance.
     */
    private Object receive(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        JsonObject ad = Store.byKey(store.root.getAsJsonArray("adverts"), "id", c.field("traffickingId"));
        if (ad == null || i(ad, "envelopeId") == 0 || !c.field("envelopeId").equals(s(ad, "envelopeId"))
                || !strings(ad.get("projects")).contains(c.field("communityId"))) {
            return fail(1, "红包不存在");
        }
        JsonObject envelope = store.envelope(i(ad, "envelopeId"));
        String refusal = refusal(user, envelope, "env:" + i(envelope, "id"), c.field("communityId"));
        if (refusal != null) {
            return fail(1, refusal);
        }
        Map<String, Object> answer = ok(grant(user, envelope, "env:" + i(envelope, "id")));
        answer.put("msg", "领取成功");
        return answer;
    }

    /** The new-user packets the user has not received yet. */
    private Object newUserPackets(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        List<Object> list = new ArrayList<>();
        for (JsonObject p : objs(store.root.getAsJsonArray("newUserPackets"))) {
            JsonObject e = store.envelope(i(p, "envelopeId"));
            if (!store.received.contains(key(user, "np:" + s(p, "id")))) {
                list.add(map("id", s(p, "id"), "envelopeId", i(e, "id"), "envelopeName", s(e, "name"),
                        "advertisementPosition", "new_people_red_page", "canReceiveEnvelop", true,
                        "envelopeConfig", map("id", i(e, "id"), "envelopeName", s(e, "name"), "envelopeType", s(e, "type"),
                                "envelopeTotalMoney", i(e, "money"), "envelopeAmount", 1, "envelopeAmountRemaining", i(e, "remaining"),
                                "envelopeLimitConfig", map("limitFull", i(e, "limitFull"), "limitType", s(e, "limitType")),
                                "availableBusiness", s(e, "business"), "availableShopName", s(e, "shopName"),
                                "relativeEffectiveEndTime", s(e, "endTime"), "validityPeriodType", "absolute")));
            }
        }
        return map("code", 200, "msg", "success", "data", list);
    }

    /** Body [{envelopeId, receiverPhone, traffickingId (packet id)}]: all of them, once. */
    private Object receivePackets(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        JsonArray items = c.array();
        List<JsonObject[]> grants = new ArrayList<>();
        for (JsonObject item : objs(items)) {
            JsonObject p = Store.byKey(store.root.getAsJsonArray("newUserPackets"), "id", s(item, "traffickingId"));
            if (p == null || !s(p, "envelopeId").equals(s(item, "envelopeId")) || !s(item, "receiverPhone").equals(s(user, "phone"))) {
                return fail(1, "红包不存在");
            }
            JsonObject envelope = store.envelope(i(p, "envelopeId"));
            String refusal = refusal(user, envelope, "np:" + s(p, "id"), "");
            if (refusal != null) {
                return fail(1, refusal.equals("您已领取过该红包") ? "您已领取过新人红包" : refusal);
            }
            grants.add(new JsonObject[]{envelope, p});
        }
        if (grants.isEmpty()) {
            return fail(400, "没有可领取的红包");
        }
        for (JsonObject[] g : grants) {
            grant(user, g[0], "np:" + s(g[1], "id"));
        }
        return map("code", 200, "msg", "领取成功");
    }

    private JsonObject advert(String type, String projectId) {
        for (JsonObject ad : objs(store.root.getAsJsonArray("adverts"))) {
            if (s(ad, "type").equals(type) && strings(ad.get("projects")).contains(projectId)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * The envelope's own conditions: a room in the community when it asks for one, and one of its
     * "rooms" when it names them.
     */
    private boolean qualifies(JsonObject user, JsonObject envelope, String communityId) {
        List<String> rooms = strings(envelope.get("rooms"));
        return (!envelope.get("requireRoom").getAsBoolean()
                || (!communityId.isEmpty() && store.livesIn(user, Integer.parseInt(communityId))))
                && (rooms.isEmpty() || rooms.contains("" + i(user, "roomId")));
    }

    /** Why the user may not receive it now, or null. */
    private String refusal(JsonObject user, JsonObject envelope, String what, String communityId) {
        long now = System.currentTimeMillis();
        if (store.received.contains(key(user, what))) {
            return "您已领取过该红包";
        }
        if (Store.time(s(envelope, "endTime")) < now || Store.time(s(envelope, "beginTime")) > now) {
            return "红包不在有效期内";
        }
        if (i(envelope, "remaining") <= 0) {
            return "红包已被领完";
        }
        return qualifies(user, envelope, communityId) ? null : "未达到领取条件";
    }

    /** Marks it received, takes one from the stock, credits cash; answers the received envelope. */
    private Map<String, Object> grant(JsonObject user, JsonObject envelope, String what) {
        store.received.add(key(user, what));
        envelope.addProperty("remaining", i(envelope, "remaining") - 1);
        if (s(envelope, "type").equals("cash")) {
            JsonObject figures = user.getAsJsonObject("figures");
            figures.addProperty("ktxBalance", i(figures, "ktxBalance") + i(envelope, "money"));
        }
        return map("id", store.token().substring(0, 12), "envelopeName", s(envelope, "name"), "envelopeType", s(envelope, "type"),
                "money", i(envelope, "money"), "availableBusiness", s(envelope, "business"), "availableShopName", s(envelope, "shopName"),
                "effectiveBeginTime", s(envelope, "beginTime"), "effectiveEndTime", s(envelope, "endTime"),
                "envelopeLimitConfig", map("limitFull", i(envelope, "limitFull"), "limitType", s(envelope, "limitType")));
    }

    private static String key(JsonObject user, String what) {
        return user.get("id").getAsLong() + ":" + what;
    }
}
