/*
 * Replacement for the app's backend, for tests and the start command: the door devices of the
 * user's community and opening them, by device id or by a scanned door code (code 0 = opened).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Call.map;
import static stubs.server.Store.i;
import static stubs.server.Store.objs;
import static stubs.server.Store.s;
import static stubs.server.Store.strings;

final class DoorEndpoints {

    private final Store store;

    DoorEndpoints(Store store) {
        this.store = store;
    }

    void register(FakeBackend b) {
        b.route("api/getDoorDeviceList", this::deviceList);
        b.route("api/openDoor", this::openDoor);
    }

    /**
     * The doors of the user's community, as its entrance panel lists them; whether the user's room
     * may open one is checked when it is opened.
     */
    private Object deviceList(Call c) throws Call.Refusal {
        JsonObject user = c.communityUser();
        if (i(user, "roomId") == 0) {
            return map("code", 1, "msg", "请先绑定房屋");
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject door : objs(store.community(i(user, "projectId")).getAsJsonArray("doors"))) {
            list.add(map("deviceId", s(door, "deviceId"), "deviceName", s(door, "name")));
        }
        return map("code", 0, "msg", "success", "data", list);
    }

    /** Body {deviceId} (a door of the user's community) or {lat, lng, code} (a scanned door code). */
    private Object openDoor(Call c) throws Call.Refusal {
        JsonObject user = c.communityUser();
        boolean scanned = !c.field("code").isEmpty();
        JsonObject door = null;
        JsonObject doorCommunity = null;
        for (JsonObject community : objs(store.root.getAsJsonArray("communities"))) {
            for (JsonObject d : objs(community.getAsJsonArray("doors"))) {
                if (scanned ? s(d, "code").equals(c.field("code")) : s(d, "deviceId").equals(c.field("deviceId"))) {
                    door = d;
                    doorCommunity = community;
                }
            }
        }
        if (door == null) {
            return map("code", 1, "msg", scanned ? "无效的开门二维码" : "门禁设备不存在");
        }
        if (!store.livesIn(user, i(doorCommunity, "id"))) {
            return map("code", 2, "msg", "您不是该小区的住户，无法开门");
        }
        if (!mayOpen(user, door)) {
            return map("code", 3, "msg", "您没有该门禁的开门权限");
        }
        store.doorLog.add(user.get("id").getAsLong() + ":" + s(door, "deviceId"));
        return map("code", 0, "msg", "开门成功");
    }

    /** "rooms": "*" lets every room of the community in; a list names the rooms. */
    private static boolean mayOpen(JsonObject user, JsonObject door) {
        List<String> rooms = strings(door.get("rooms"));
        return i(user, "roomId") != 0 && (rooms.contains("*") || rooms.contains("" + i(user, "roomId")));
    }
}
