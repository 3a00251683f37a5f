/*
 * Replacement for the app's backend, for tests and the start command: the home and "happy" tabs
 * (banners, function and happy buttons, notices, group buy, local goods lists, IP and city).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static stubs.server.Call.map;
import static stubs.server.Call.page;
import static stubs.server.Call.rows;
import static stubs.server.Store.d;
import static stubs.server.Store.i;
import static stubs.server.Store.objs;
import static stubs.server.Store.s;
import static stubs.server.Store.strings;

final class HomeEndpoints {

    private static final String GOODS = "client-app/o2o/goodsClient/";

    private final Store store;

    HomeEndpoints(Store store) {
        this.store = store;
    }

    void register(FakeBackend b) {
        b.route("api/getBanners", this::banners);
        b.route("api/getFuncButtons", this::funcButtons);
        b.route("api/getHappyButtons", c -> rows(objs(store.root.getAsJsonArray("happyButtons")), store.root.getAsJsonArray("happyButtons").size()));
        b.route("api/getHomeNotices", this::notices);
        b.route("api/getGroupPurchaseGoods", this::groupBuy);
        b.route(GOODS + "goodsList", this::goodsList);
        b.route(GOODS + "goodsListSellOutSoon", c -> goods(c, g -> i(g, "quantityStock") > 0
                && i(g, "quantityStock") <= i(store.root, "sellOutSoonStock"), Comparator.comparingInt(g -> i(g, "quantityStock"))));
        b.route(GOODS + "goodsListCrazy", c -> goods(c, g -> g.get("crazy").getAsBoolean() && i(g, "quantityStock") > 0,
                Comparator.comparingInt((JsonObject g) -> i(g, "monthlySales")).reversed()));
        b.route("api/getIp", c -> map("code", 200, "rs", 1, "ip", c.remoteIp(), "address", city(c.remoteIp())));
        b.route("api/getLocationByIp", this::location);
    }

    /** Enabled banners of a position for a project (kind "2") or a city code (kind "1"), by sort. */
    private Object banners(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(store.root.getAsJsonArray("banners"))) {
            if (s(o, "position").equals(c.q("position")) && s(o, "kind").equals(c.q("kind"))
                    && s(o, "code").equals(c.q("code")) && i(o, "enable") == 1) {
                JsonObject banner = o.deepCopy();
                banner.addProperty("code", s(o, "position"));
                list.add(banner);
            }
        }
        list.sort(Comparator.comparingInt(o -> i(o, "sort")));
        return rows(list, list.size());
    }

    /** Buttons for every project ("*"), plus those of the given project. */
    private Object funcButtons(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(store.root.getAsJsonArray("funcButtons"))) {
            List<String> projects = strings(o.get("projects"));
            if (projects.contains("*") || projects.contains(c.q("projectId"))) {
                JsonObject button = o.deepCopy();
                button.remove("projects");
                list.add(button);
            }
        }
        return rows(list, list.size());
    }

    /** Platform notices plus those of the caller's community, newest first (code 0). */
    private Object notices(Call c) {
        JsonObject user = c.userOrNull();
        int project = user == null || i(user, "roomId") == 0 ? -1 : i(user, "projectId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(store.root.getAsJsonArray("notices"))) {
            if (i(o, "projectId") == 0 || i(o, "projectId") == project) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("addDateTime").getAsLong()).reversed());
        return map("code", 0, "message", "success", "isShow", false, "recordCount", list.size(), "pageCount", 1, "data", list);
    }

    /** Group buys still on sale, for the whole platform ("*") and the given community. */
    private Object groupBuy(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(store.root.getAsJsonArray("groupBuy"))) {
            List<String> communities = strings(o.get("communities"));
            boolean here = communities.contains("*") || (!c.q("communityId").isEmpty() && communities.contains(c.q("communityId")));
            if (here && Store.time(s(o, "offlineTime")) > System.currentTimeMillis()) {
                JsonObject row = o.deepCopy();
                row.remove("communities");
                list.add(row);
            }
        }
        return map("code", 200, "msg", "success", "total", list.size(), "rows", list);
    }

    /**
     * Local goods filtered by the posted area, category and shop, sorted by searchType: "1"
     * distance, "3" sales, "0" reviews, else listing order.
     */
    private Object goodsList(Call c) {
        JsonObject f = c.object();
        double lat = d(f, "lat");
        double lon = d(f, "lon");
        Comparator<JsonObject> order;
        switch (s(f, "searchType")) {
            case "1":
                order = Comparator.comparingDouble(g -> km(lat, lon, g));
                break;
            case "3":
                order = Comparator.comparingInt((JsonObject g) -> i(g, "monthlySales")).reversed();
                break;
            case "0":
                order = Comparator.comparingInt((JsonObject g) -> i(g, "comments")).reversed();
                break;
            default:
                order = Comparator.comparingInt(g -> i(g, "id"));
        }
        return goods(c, g -> matches(f, g, "areaCode") && matches(f, g, "sortFirstCode") && matches(f, g, "shopCode"), order,
                lat, lon);
    }

    private Object goods(Call c, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        return goods(c, filter, order, 0, 0);
    }

    /**
     * One page (pageNum, pageSize) of the goods that pass, with the total. The distance is in metres
     * with one decimal ("1534.7"), and absent when the request gave no position.
     */
    private Object goods(Call c, Predicate<JsonObject> filter, Comparator<JsonObject> order, double lat, double lon) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : objs(store.root.getAsJsonArray("goods"))) {
            if (filter.test(g)) {
                all.add(g);
            }
        }
        all.sort(order);
        List<Object> page = new ArrayList<>();
        for (JsonObject g : page(all, c.qInt("pageNum", 1), c.qInt("pageSize", 10))) {
            double km = lat == 0 && lon == 0 ? -1 : km(lat, lon, g);
            page.add(map("id", i(g, "id"), "goodsCode", s(g, "goodsCode"), "goodsName", s(g, "goodsName"),
                    "marketPrice", s(g, "marketPrice"), "platformPrice", s(g, "platformPrice"),
                    "monthlySales", s(g, "monthlySales"), "quantityStock", i(g, "quantityStock"),
                    "sellOutTag", i(g, "quantityStock") == 0 ? 1 : 0, "offLineTag", 0, "displayOrNot", true,
                    "pictureUrl", s(g, "pictureUrl"), "shopName", s(g, "shopName"), "sortSecondName", s(g, "sortSecondName"),
                    "distance", km < 0 ? null : String.format(Locale.ROOT, "%.1f", km * 1000),
                    "underDiscountAmount", d(g, "underDiscountAmount"), "shareAmount", d(g, "shareAmount")));
        }
        return map("code", 200, "msg", "success", "total", all.size(), "rows", page);
    }

    private Object location(Call c) {
        String city = city(c.q("ip"));
        return city.isEmpty() ? map("status", 1, "message", "无法定位该IP")
                : map("status", 0, "address", city, "content", map("address", city, "address_detail", map("city", city)));
    }

    /** The city of the longest matching IP prefix in data.json "ipCities", or "". */
    private String city(String ip) {
        String city = "";
        int best = -1;
        for (JsonObject o : objs(store.root.getAsJsonArray("ipCities"))) {
            if (ip.startsWith(s(o, "prefix")) && s(o, "prefix").length() > best) {
                best = s(o, "prefix").length();
                city = s(o, "city");
            }
        }
        return city;
    }

    private static boolean matches(JsonObject filter, JsonObject goods, String key) {
        return s(filter, key).isEmpty() || s(filter, key).equals(s(goods, key));
    }

    /** Great-circle distance in km. */
    private static double km(double lat, double lon, JsonObject g) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(d(g, "lat"));
        double dp = p2 - p1, dl = Math.toRadians(d(g, "lon") - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
