/*
 * Replacement for the app's backend, for tests and the start command: the Me tab's figures
 * (friends, collection, earnings and balances in fen) and the unread message count.
 */
package stubs.server;

import com.google.gson.JsonObject;

import static stubs.server.Call.map;
import static stubs.server.Call.ok;
import static stubs.server.Store.i;

final class MeEndpoints {

    void register(FakeBackend b) {
        b.route("api/getUserData", c -> ok(c.user().getAsJsonObject("figures")));
        b.route("api/getMessageCount", c -> {
            JsonObject user = c.user();
            return ok(map("unreadCount", i(user, "unreadMessages")));
        });
    }
}
