/*
 * Replacement for the app's backend, for tests and the start command: SMS codes, login, tokens
 * and refresh, the community login (bjLogin), the profile, inviter and push id.
 */
package stubs.server;

import com.google.gson.JsonObject;

import static stubs.server.Call.fail;
import static stubs.server.Call.map;
import static stubs.server.Call.ok;
import static stubs.server.Store.i;
import static stubs.server.Store.s;

final class SessionEndpoints {

    private final Store store;

    SessionEndpoints(Store store) {
        this.store = store;
    }

    void register(FakeBackend b) {
        b.route("api/sendCode", this::sendCode);
        b.route("api/login", this::login);
        b.route("api/getClientInfo", c -> ok(store.root.get("client")));
        b.route("api/refreshToken", this::refreshToken);
        b.route("api/getBjLogin", this::bjLogin);
        b.route("api/getYkhInfo", this::ykhInfo);
        b.route("api/bindParent", this::bindParent);
        b.route("api/bindPushId", this::bindPushId);
    }

    /** Body {phone} or {mode, target}: sends a new 6-digit code to a mobile number. */
    private Object sendCode(Call c) {
        String phone = c.field("phone").isEmpty() ? c.field("target") : c.field("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "手机号格式不正确");
        }
        store.sendCode(phone);
        return map("code", 200, "msg", "短信已发送");
    }

    /**
     * SMS login {clientId, clientSecret, mobilePhone, smsCode} or {target, captcha}, or password
     * login {phone, password}; answers a token pair. A phone new to the server is registered.
     */
    private Object login(Call c) {
        String phone = c.field("mobilePhone").isEmpty() ? c.field("target") : c.field("mobilePhone");
        if (!phone.isEmpty()) {
            if (c.object().has("clientId") && !clientOk(c)) {
                return fail(401, "客户端认证失败");
            }
            if (!store.useCode(phone, c.field("smsCode").isEmpty() ? c.field("captcha") : c.field("smsCode"))) {
                return fail(400, "验证码错误或已过期");
            }
            JsonObject user = store.userByPhone(phone);
            return tokens(store.issue(user != null ? user : store.register(phone)));
        }
        JsonObject user = store.userByPhone(c.field("phone"));
        if (user == null || c.field("password").isEmpty() || !c.field("password").equals(s(user, "password"))) {
            return fail(400, "手机号或密码错误");
        }
        return tokens(store.issue(user));
    }

    /**
     * Trades a refresh token, once, for a new pair. The old access token keeps working until it
     * runs out: the app refreshes at start while its other first requests still carry it.
     */
    private Object refreshToken(Call c) {
        if (!clientOk(c)) {
            return fail(401, "客户端认证失败");
        }
        Store.Session old = store.refreshes.remove(c.field("refreshToken"));
        if (old == null) {
            return fail(Call.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return tokens(store.issue(old.user));
    }

    /** The community side of the session (code 0): room, village and the bjToken. */
    private Object bjLogin(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        if (!c.q("phone").equals(s(user, "phone"))) {
            return map("code", 1, "message", "手机号与登录用户不符");
        }
        JsonObject community = store.community(i(user, "projectId"));
        JsonObject room = store.room(community, i(user, "roomId"));
        JsonObject data = new JsonObject();
        data.addProperty("id", user.get("id").getAsLong());
        data.addProperty("token", store.bjToken(user));
        data.addProperty("mobile", s(user, "phone"));
        data.addProperty("realName", s(user, "realName"));
        data.addProperty("sex", s(user, "sex"));
        data.addProperty("projectId", room == null ? 0 : i(community, "id"));
        data.addProperty("projectName", room == null ? "" : s(community, "name"));
        data.addProperty("roomId", room == null ? 0 : i(room, "id"));
        data.addProperty("roomName", s(room, "name"));
        data.addProperty("buildId", i(room, "buildId"));
        data.addProperty("buildName", s(room, "buildName"));
        data.addProperty("appId", s(store.root, "appId"));
        data.addProperty("companyId", i(store.root, "companyId"));
        data.addProperty("mold", 9);
        data.addProperty("class", "moos");
        return map("code", 0, "isShow", false, "message", "success", "data", data);
    }

    private Object ykhInfo(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        return ok(map("id", user.get("id").getAsLong(), "nickName", s(user, "nickName"),
                "pictureUrl", s(user, "pictureUrl"), "talent", i(user, "talent")));
    }

    /** Binds the inviter of an invite code once; the inviter counts one more invite. */
    private Object bindParent(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        JsonObject inviter = Store.byKey(store.root.getAsJsonArray("users"), "inviteCode", c.field("inviteEncryCode"));
        if (inviter == null) {
            return fail(1, "邀请码无效");
        }
        if (inviter == user) {
            return fail(1, "不能绑定自己的邀请码");
        }
        if (user.has("parentId")) {
            return fail(1, "已绑定邀请人");
        }
        user.addProperty("parentId", inviter.get("id").getAsLong());
        JsonObject figures = inviter.getAsJsonObject("figures");
        figures.addProperty("inviteCount", i(figures, "inviteCount") + 1);
        figures.addProperty("friends", i(figures, "friends") + 1);
        return map("code", 200, "msg", "绑定成功");
    }

    private Object bindPushId(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        if (c.field("registerId").isEmpty()) {
            return fail(400, "registerId不能为空");
        }
        user.addProperty("pushId", c.field("registerId"));
        return map("code", 200, "msg", "success");
    }

    private boolean clientOk(Call c) {
        JsonObject client = store.root.getAsJsonObject("client");
        return c.field("clientId").equals(s(client, "clientId")) && c.field("clientSecret").equals(s(client, "clientSecret"));
    }

    private static Object tokens(Store.Session s) {
        return ok(map("access_token", s.access, "refresh_token", s.refresh, "token_type", "bearer"));
    }
}
