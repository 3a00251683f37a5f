/*
 * Replacement for the app's backend, for tests and the start command: the Taobao and JD goods
 * (categories, lists paged by min_id or page, keyword search, item info), the user's Taobao
 * relation id, coupon links and share commands.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.Call.fail;
import static stubs.server.Call.map;
import static stubs.server.Call.ok;
import static stubs.server.Call.page;
import static stubs.server.Store.d;
import static stubs.server.Store.objs;
import static stubs.server.Store.s;
import static stubs.server.Store.strings;
import static stubs.server.Store.yuan;

final class ShopEndpoints {

    private final Store store;

    ShopEndpoints(Store store) {
        this.store = store;
    }

    void register(FakeBackend b) {
        b.route("api/getTaoBaoTab", c -> map("code", 200, "msg", "success", "data", taobao().get("categories")));
        b.route("api/getTaoBaoGoodsList", c -> cursorPage(c, inCategory(c), Comparator.comparing(g -> s(g, "itemId")), false));
        b.route("api/getTaoBaoHot", c -> cursorPage(c, inCategory(c), Comparator.comparingInt((JsonObject g) -> g.get("todaySale").getAsInt()).reversed(), false));
        b.route("api/getTaoBaoJiu", c -> cursorPage(c, inCategory(c).and(g -> endPrice(g) <= 9.9), Comparator.comparingDouble(ShopEndpoints::endPrice), true));
        b.route("api/searchTaoBao", c -> search(c, g -> s(g, "title").toLowerCase(Locale.ROOT).contains(c.q("keyword").toLowerCase(Locale.ROOT))));
        b.route("api/searchTaoBaoByItemId", c -> search(c, g -> s(g, "itemId").equals(c.q("itemId"))));
        b.route("api/getItemInfo", this::itemInfo);
        b.route("api/getCouponByTkl", this::couponByTkl);
        b.route("api/getRelationInfo", this::relationInfo);
        b.route("api/saveAuthorizer", this::saveAuthorizer);
        b.route("api/getItemPrivilege", this::itemPrivilege);
        b.route("api/getTaobaoPrivilege", this::taobaoCommand);
        b.route("api/searchJd", c -> jdPage(c, g -> s(g, "skuName").toLowerCase(Locale.ROOT).contains(c.q("keyword").toLowerCase(Locale.ROOT))));
        b.route("api/getJdList", c -> jdPage(c, g -> strings(g.get("groups")).contains(c.q("type"))));
        b.route("api/getTklByUrl", this::jdCommand);
        b.route("tb/*", c -> new FakeBackend.Raw(200, "text/html; charset=utf-8",
                ("<html><body>淘宝商品 " + c.q("id") + c.q("itemId") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        b.route("jd/*", c -> new FakeBackend.Raw(200, "text/html; charset=utf-8",
                ("<html><body>京东商品 " + c.exchange.getRequestURI().getPath() + "</body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    // ------------------------------------------------------------ Taobao lists

    /**
     * pageSize goods from the min_id cursor (1 = first); the answer's min_id is the cursor of the
     * next page, unchanged once nothing is left.
     */
    private Object cursorPage(Call c, Predicate<JsonObject> filter, Comparator<JsonObject> order, boolean nested) {
        List<JsonObject> all = goods(filter);
        all.sort(order);
        int minId = Math.max(1, c.qInt("minId", 1));
        List<Object> items = new ArrayList<>();
        for (JsonObject g : page(all.subList(Math.min(all.size(), minId - 1), all.size()), 1, c.qInt("pageSize", 10))) {
            items.add(listItem(g));
        }
        Object data = nested ? map("data", items) : items;
        return map("code", 200, "msg", "success", "min_id", minId + items.size(), "total_results", all.size(), "data", data);
    }

    private Object search(Call c, Predicate<JsonObject> filter) {
        List<JsonObject> all = goods(filter);
        List<Object> items = new ArrayList<>();
        for (JsonObject g : page(all, c.qInt("page", 1), c.qInt("pageSize", 20))) {
            items.add(searchItem(g));
        }
        return map("code", 200, "msg", "success", "total_results", all.size(), "data", items);
    }

    private Object itemInfo(Call c) {
        JsonObject g = item(c.q("itemId"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        return map("code", 200, "msg", "success", "data", new Object[]{searchItem(g)});
    }

    /** A Taobao command pasted in the clipboard text → the item it stands for. */
    private Object couponByTkl(Call c) {
        for (JsonObject g : goods(g -> true)) {
            if (!s(g, "tkl").isEmpty() && c.q("tkl").contains(s(g, "tkl"))) {
                return ok(map("num_iid", s(g, "itemId")));
            }
        }
        return fail(1, "暂未搜索到相关优惠信息");
    }

    // ------------------------------------------------------------ Taobao authorisation and links

    private Object relationInfo(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        if (!c.q("phone").equals(s(user, "phone"))) {
            return fail(1, "手机号与登录用户不符");
        }
        String relationId = store.relationIds.get(user.get("id").getAsLong());
        return ok(relationId == null ? map() : map("relationId", relationId));
    }

    /** Body {appAcc, token, appType}: the Taobao sign-in of the user gives a relation id, kept. */
    private Object saveAuthorizer(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        if (c.field("token").isEmpty() || !c.field("appAcc").equals(s(user, "phone"))) {
            return fail(1, "淘宝授权失败");
        }
        long id = user.get("id").getAsLong();
        store.relationIds.putIfAbsent(id, "2" + String.format(Locale.ROOT, "%010d", Math.abs(store.random.nextLong() % 10_000_000_000L)));
        return ok(map("relation_id", store.relationIds.get(id), "relationId", store.relationIds.get(id)));
    }

    /** The coupon and item links of an item, for the user's own relation id only. */
    private Object itemPrivilege(Call c) throws Call.Refusal {
        JsonObject user = c.user();
        String relationId = store.relationIds.get(user.get("id").getAsLong());
        if (relationId == null || !relationId.equals(c.q("relationId"))) {
            return fail(1, "请先完成淘宝授权");
        }
        JsonObject g = item(c.q("itemId"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        return ok(map("num_iid", s(g, "itemId"), "coupon", s(g, "coupon"), "item_url", itemUrl(g),
                "coupon_click_url", store.baseUrl + "tb/coupon?itemId=" + s(g, "itemId") + "&pid=" + c.q("pid") + "&relationId=" + relationId));
    }

    /** A coupon or item link of this server → the item's Taobao command. */
    private Object taobaoCommand(Call c) {
        Matcher m = Pattern.compile("[?&](?:id|itemId)=(\\d+)").matcher(c.q("url"));
        JsonObject g = c.q("url").startsWith(store.baseUrl + "tb/") && m.find() ? item(m.group(1)) : null;
        if (g == null) {
            return fail(1, "链接无效");
        }
        return s(g, "tkl").isEmpty() ? fail(1, "该商品无淘口令")
                : ok(map("data", map("long_model", "￥" + s(g, "tkl") + "￥ " + s(g, "title"))));
    }

    // ------------------------------------------------------------ JD

    private Object jdPage(Call c, Predicate<JsonObject> filter) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : objs(store.root.getAsJsonObject("jd").getAsJsonArray("goods"))) {
            if (filter.test(g)) {
                all.add(g);
            }
        }
        List<Object> items = new ArrayList<>();
        for (JsonObject g : page(all, c.qInt("page", 1), c.qInt("pageSize", 20))) {
            items.add(jdItem(g));
        }
        return map("code", 200, "msg", "success", "total_results", all.size(), "data", items);
    }

    /** A JD item link → its JD command ("" when the item has none). */
    private Object jdCommand(Call c) {
        for (JsonObject g : objs(store.root.getAsJsonObject("jd").getAsJsonArray("goods"))) {
            if (jdUrl(g).equals(c.q("url"))) {
                return ok(map("jCommand", s(g, "jCommand")));
            }
        }
        return fail(1, "链接无效");
    }

    /** Prices in yuan; commission = price × rate%, the coupon one on the price after the coupon. */
    private Map<String, Object> jdItem(JsonObject g) {
        double price = d(g, "price"), coupon = d(g, "coupon"), rate = d(g, "commissionRate") / 100;
        List<Object> images = new ArrayList<>();
        for (String url : strings(g.get("images"))) {
            images.add(map("url", url));
        }
        return map("skuId", g.get("skuId").getAsLong(), "skuName", s(g, "skuName"), "materialUrl", jdUrl(g),
                "priceInfo", map("price", price, "lowestPrice", price, "lowestCouponPrice", round(price - coupon)),
                "commissionInfo", map("commission", round(price * rate), "couponCommission", round((price - coupon) * rate), "commissionShare", d(g, "commissionRate")),
                "couponInfo", map("couponList", coupon > 0 ? new Object[]{map("discount", coupon)} : new Object[0]),
                "imageInfo", map("imageList", images));
    }

    // ------------------------------------------------------------ item shapes

    /** The list shape (prices in yuan; tkmoney = price after coupon × commissionRate / 10000). */
    private Map<String, Object> listItem(JsonObject g) {
        return map("itemid", s(g, "itemId"), "itemtitle", s(g, "title"), "itemshorttitle", s(g, "shortTitle"),
                "itempic", strings(g.get("images")).get(0), "taobao_image", String.join(",", strings(g.get("images"))),
                "itemprice", s(g, "price"), "itemendprice", yuan(endPrice(g)), "couponmoney", s(g, "coupon"),
                "tkrates", s(g, "commissionRate"), "tkmoney", yuan(endPrice(g) * d(g, "commissionRate") / 10000),
                "todaysale", s(g, "todaySale"), "itemsale", s(g, "volume"), "couponurl", itemUrl(g), "fqcat", s(g, "cid"));
    }

    /** The search and item-info shape; coupon is "" without a coupon. */
    private Map<String, Object> searchItem(JsonObject g) {
        return map("item_id", Long.parseLong(s(g, "itemId")), "num_iid", s(g, "itemId"), "title", s(g, "title"),
                "short_title", s(g, "shortTitle"), "pict_url", strings(g.get("images")).get(0),
                "small_images", map("string", strings(g.get("images"))), "zk_final_price", s(g, "price"),
                "reserve_price", s(g, "price"), "coupon", d(g, "coupon") > 0 ? s(g, "coupon") : "",
                "commission_rate", s(g, "commissionRate"), "coupon_amount", s(g, "coupon"), "volume", s(g, "volume"),
                "url", itemUrl(g), "category_id", g.get("cid").getAsInt());
    }

    private JsonObject taobao() {
        return store.root.getAsJsonObject("taobao");
    }

    private List<JsonObject> goods(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objs(taobao().getAsJsonArray("goods"))) {
            if (filter.test(g)) {
                list.add(g);
            }
        }
        return list;
    }

    private JsonObject item(String itemId) {
        List<JsonObject> found = goods(g -> s(g, "itemId").equals(itemId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** cid "" = every category. */
    private static Predicate<JsonObject> inCategory(Call c) {
        return g -> c.q("cid").isEmpty() || s(g, "cid").equals(c.q("cid"));
    }

    private static double endPrice(JsonObject g) {
        return Math.max(0, d(g, "price") - d(g, "coupon"));
    }

    private String itemUrl(JsonObject g) {
        return store.baseUrl + "tb/item?id=" + s(g, "itemId");
    }

    private String jdUrl(JsonObject g) {
        return store.baseUrl + "jd/item/" + g.get("skuId").getAsLong() + ".html";
    }

    private static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }
}
