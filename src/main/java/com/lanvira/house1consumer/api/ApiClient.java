package com.lanvira.house1consumer.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BaiduLocationBean;
import com.lanvira.house1consumer.model.bean.BindParentBean;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.ClientInfoBean;
import com.lanvira.house1consumer.model.bean.CommunityGroupPurchaseResults;
import com.lanvira.house1consumer.model.bean.DoorDeviceListBean;
import com.lanvira.house1consumer.model.bean.HomeNoticeBean;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;
import com.lanvira.house1consumer.model.bean.HongBaoReceiveBean;
import com.lanvira.house1consumer.model.bean.IpBean;
import com.lanvira.house1consumer.model.bean.JDHotBean;
import com.lanvira.house1consumer.model.bean.LaunchPageConfigurationResults;
import com.lanvira.house1consumer.model.bean.LoginResult;
import com.lanvira.house1consumer.model.bean.NewBanaerBean;
import com.lanvira.house1consumer.model.bean.NewDeliciousBean;
import com.lanvira.house1consumer.model.bean.NewDeliciousResultBean;
import com.lanvira.house1consumer.model.bean.NewHappyButtonBean;
import com.lanvira.house1consumer.model.bean.NewHomeButtonBean;
import com.lanvira.house1consumer.model.bean.NewLoginBackResult;
import com.lanvira.house1consumer.model.bean.NewPeopleRedPageBean;
import com.lanvira.house1consumer.model.bean.NewRefreshTokenResult;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.model.bean.NewYkhUserDataBean;
import com.lanvira.house1consumer.model.bean.SplashBean;
import com.lanvira.house1consumer.model.bean.TaoBaoGoodsBean;
import com.lanvira.house1consumer.model.bean.TaoBaoJiuBean;
import com.lanvira.house1consumer.model.bean.TaoBaoSearchBean;
import com.lanvira.house1consumer.model.bean.TaoBaoTabBean;
import com.lanvira.house1consumer.model.bean.TaoBaoisLoginBean;
import com.lanvira.house1consumer.model.bean.TbCopyBean;
import com.lanvira.house1consumer.model.bean.TbCopyDetailBean;
import com.lanvira.house1consumer.model.bean.TklBean;
import com.lanvira.house1consumer.model.bean.UpdateInfoBean;
import com.lanvira.house1consumer.model.bean.getMessageCountBean;
import com.lanvira.house1consumer.model.body.CodeResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's backend calls. Each method sends one request to the address in Account.testUrl (read
 * at call time, so the deploy screen takes effect at once) and emits the parsed answer once: the
 * request runs on the io scheduler and the result arrives on the main thread. The path of each
 * call is named after the method, e.g. "api/sendCode". Every request carries the session tokens
 * the app holds: "Authorization: Bearer &lt;ykhToken&gt;" and "bjToken: &lt;bjToken&gt;".
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson gson = new Gson();
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * A non-2xx HTTP answer; ErrorMessageUtils turns its code into user text.
     */
    public static class HttpStatusException extends IOException {
        private final int code;

        public HttpStatusException(int code, String message) {
            super("HTTP " + code + " " + message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    // ---------------------------------------------------------------- session and login

    /**
     * 发送短信验证码
     */
    public static Observable<Result> sendCode(CodeResult body) {
        return post("api/sendCode", body, Result.class);
    }

    /**
     * 发送短信验证码, the body ready as JSON ({mode, target}, the phone tab's form).
     */
    public static Observable<Result> sendCode(RequestBody body) {
        return post("api/sendCode", body, Result.class);
    }

    /**
     * 验证码登录, answers the token pair.
     */
    public static Observable<Result<NewLoginBackResult>> login(LoginResult body) {
        return post("api/login", body, new TypeToken<Result<NewLoginBackResult>>() {
        }.getType());
    }

    /**
     * Login with the body ready as JSON: {phone, password} from the password tab or
     * {target, captcha} from the phone tab; answers the token pair.
     */
    public static Observable<Result<NewLoginBackResult>> login(RequestBody body) {
        return post("api/login", body, new TypeToken<Result<NewLoginBackResult>>() {
        }.getType());
    }

    /**
     * The OAuth client id and secret the login and refresh requests carry.
     */
    public static Observable<Result<ClientInfoBean>> getClientInfo() {
        return get("api/getClientInfo", new TypeToken<Result<ClientInfoBean>>() {
        }.getType());
    }

    /**
     * Trades the refresh token for a new token pair; the old pair stops working.
     */
    public static Observable<Result<NewLoginBackResult>> refreshToken(NewRefreshTokenResult body) {
        return post("api/refreshToken", body, new TypeToken<Result<NewLoginBackResult>>() {
        }.getType());
    }

    /**
     * The community side of the login: village, room and the bjToken of the phone (code 0 = ok).
     */
    public static Observable<BjLoginBean> getBjLogin(String phone) {
        return get("api/getBjLogin", BjLoginBean.class, "phone", phone);
    }

    public static Observable<Result<NewYkhInfoBean>> getYkhInfo() {
        return get("api/getYkhInfo", new TypeToken<Result<NewYkhInfoBean>>() {
        }.getType());
    }

    /**
     * 绑定邀请人
     */
    public static Observable<Result> bindParent(BindParentBean body) {
        return post("api/bindParent", body, Result.class);
    }

    public static Observable<Result> bindPushId(RequestBody body) {
        return post("api/bindPushId", body, Result.class);
    }

    // ---------------------------------------------------------------- start, update, splash

    /**
     * App, H5 package and config versions with their downloads.
     */
    public static Observable<Result<UpdateInfoBean>> getUpdateInfo() {
        return get("api/getUpdateInfo", new TypeToken<Result<UpdateInfoBean>>() {
        }.getType());
    }

    public static Observable<Result<List<SplashBean>>> getSplash(String projectId, String ykhUserId, String phone, String roomId) {
        return get("api/getSplash", new TypeToken<Result<List<SplashBean>>>() {
        }.getType(), "projectId", projectId, "ykhUserId", ykhUserId, "phone", phone, "roomId", roomId);
    }

    public static Observable<LaunchPageConfigurationResults> getLaunchPageConfig(String code) {
        return get("api/getLaunchPageConfig", LaunchPageConfigurationResults.class, "code", code);
    }

    // ---------------------------------------------------------------- home and happy tabs

    /**
     * Banners of a position, for a project (kind "2") or a city code (kind "1").
     */
    public static Observable<Result<List<NewBanaerBean>>> getBanners(String position, String projectOrCityCode, String kind) {
        return get("api/getBanners", new TypeToken<Result<List<NewBanaerBean>>>() {
        }.getType(), "position", position, "code", projectOrCityCode, "kind", kind);
    }

    public static Observable<Result<List<NewHomeButtonBean>>> getFuncButtons(String projectId) {
        return get("api/getFuncButtons", new TypeToken<Result<List<NewHomeButtonBean>>>() {
        }.getType(), "projectId", projectId);
    }

    public static Observable<HomeNoticeBean> getHomeNotices() {
        return get("api/getHomeNotices", HomeNoticeBean.class);
    }

    public static Observable<CommunityGroupPurchaseResults> getGroupPurchaseGoods(String communityId) {
        return get("api/getGroupPurchaseGoods", CommunityGroupPurchaseResults.class, "communityId", communityId);
    }

    public static Observable<Result<List<NewHappyButtonBean>>> getHappyButtons() {
        return get("api/getHappyButtons", new TypeToken<Result<List<NewHappyButtonBean>>>() {
        }.getType());
    }

    /**
     * Posts the filter to the caller's goods list address (relative to the base address).
     */
    public static Observable<NewDeliciousResultBean> getGoodsList(NewDeliciousBean body, String url) {
        return post(url, body, NewDeliciousResultBean.class);
    }

    /**
     * Fetches the caller's goods list address (relative to the base address).
     */
    public static Observable<NewDeliciousResultBean> getDeliciousGoods(String url) {
        return get(url, NewDeliciousResultBean.class);
    }

    /**
     * The public IP address the server sees.
     */
    public static Observable<IpBean> getIp() {
        return get("api/getIp", IpBean.class);
    }

    public static Observable<BaiduLocationBean> getLocationByIp(String ip) {
        return get("api/getLocationByIp", BaiduLocationBean.class, "ip", ip);
    }

    // ---------------------------------------------------------------- door

    public static Observable<DoorDeviceListBean> getDoorDeviceList() {
        return get("api/getDoorDeviceList", DoorDeviceListBean.class);
    }

    /**
     * Opens one of the user's door devices (code 0 = opened).
     */
    public static Observable<Result> openDoor(String deviceId) {
        Map<String, String> body = new HashMap<>();
        body.put("deviceId", deviceId);
        return post("api/openDoor", body, Result.class);
    }

    /**
     * Opens the door whose code was scanned, at the user's position (code 0 = opened).
     */
    public static Observable<Result> openDoor(String lat, String lng, String code) {
        Map<String, String> body = new HashMap<>();
        body.put("lat", lat);
        body.put("lng", lng);
        body.put("code", code);
        return post("api/openDoor", body, Result.class);
    }

    // ---------------------------------------------------------------- red envelopes

    /**
     * The screen advert (and its envelope) of a slot type for the user's community.
     */
    public static Observable<Result<HongBaoNewBean>> getHongBaoAdvert(String type, String projectId, String ykhUserId, String phone, String roomId) {
        return get("api/getHongBaoAdvert", new TypeToken<Result<HongBaoNewBean>>() {
        }.getType(), "type", type, "projectId", projectId, "ykhUserId", ykhUserId, "phone", phone, "roomId", roomId);
    }

    public static Observable<HongBaoReceiveBean> receiveEnvelope(RequestBody body) {
        return post("api/receiveEnvelope", body, HongBaoReceiveBean.class);
    }

    public static Observable<NewPeopleRedPageBean> getNewPeopleRedPage() {
        return get("api/getNewPeopleRedPage", NewPeopleRedPageBean.class);
    }

    public static Observable<Result> receiveRedPackets(RequestBody body) {
        return post("api/receiveRedPackets", body, Result.class);
    }

    // ---------------------------------------------------------------- Me tab

    public static Observable<Result<getMessageCountBean>> getMessageCount() {
        return get("api/getMessageCount", new TypeToken<Result<getMessageCountBean>>() {
        }.getType());
    }

    /**
     * The user's figures; money in fen.
     */
    public static Observable<Result<NewYkhUserDataBean>> getUserData() {
        return get("api/getUserData", new TypeToken<Result<NewYkhUserDataBean>>() {
        }.getType());
    }

    // ---------------------------------------------------------------- Taobao and JD

    public static Observable<TaoBaoTabBean> getTaoBaoTab() {
        return get("api/getTaoBaoTab", TaoBaoTabBean.class);
    }

    public static Observable<TaoBaoGoodsBean> getTaoBaoGoodsList(String pageSize, String minId) {
        return getTaoBaoGoodsList(pageSize, minId, "");
    }

    /**
     * Selected goods of a category ("" = all), paged by the min_id cursor.
     */
    public static Observable<TaoBaoGoodsBean> getTaoBaoGoodsList(String pageSize, String minId, String cid) {
        return get("api/getTaoBaoGoodsList", TaoBaoGoodsBean.class, "pageSize", pageSize, "minId", minId, "cid", cid);
    }

    public static Observable<TaoBaoGoodsBean> getTaoBaoHot(String pageSize, String minId, String cid) {
        return get("api/getTaoBaoHot", TaoBaoGoodsBean.class, "pageSize", pageSize, "minId", minId, "cid", cid);
    }

    /**
     * The 9.9-yuan goods.
     */
    public static Observable<TaoBaoJiuBean> getTaoBaoJiu(String pageSize, String minId, String cid) {
        return get("api/getTaoBaoJiu", TaoBaoJiuBean.class, "pageSize", pageSize, "minId", minId, "cid", cid);
    }

    public static Observable<TaoBaoSearchBean> searchTaoBao(String keyword, int page, int pageSize) {
        return get("api/searchTaoBao", TaoBaoSearchBean.class, "keyword", keyword, "page", "" + page, "pageSize", "" + pageSize);
    }

    public static Observable<TaoBaoSearchBean> searchTaoBaoByItemId(String itemId, int page, int pageSize) {
        return get("api/searchTaoBaoByItemId", TaoBaoSearchBean.class, "itemId", itemId, "page", "" + page, "pageSize", "" + pageSize);
    }

    public static Observable<JDHotBean> searchJd(String keyword, int page, int pageSize) {
        return get("api/searchJd", JDHotBean.class, "keyword", keyword, "page", "" + page, "pageSize", "" + pageSize);
    }

    /**
     * JD goods of a group (e.g. "2" = hot sellers), paged by page number.
     */
    public static Observable<JDHotBean> getJdList(String type, int page, int pageSize) {
        return get("api/getJdList", JDHotBean.class, "type", type, "page", "" + page, "pageSize", "" + pageSize);
    }

    /**
     * Taobao command from the clipboard → item id.
     */
    public static Observable<Result<TbCopyBean>> getCouponByTkl(String tkl) {
        return get("api/getCouponByTkl", new TypeToken<Result<TbCopyBean>>() {
        }.getType(), "tkl", tkl);
    }

    public static Observable<TbCopyDetailBean> getItemInfo(String itemId) {
        return get("api/getItemInfo", TbCopyDetailBean.class, "itemId", itemId);
    }

    /**
     * The user's Taobao relation id, if the user authorised Taobao before.
     */
    public static Observable<Result<TaoBaoisLoginBean>> getRelationInfo(String phone) {
        return get("api/getRelationInfo", new TypeToken<Result<TaoBaoisLoginBean>>() {
        }.getType(), "phone", phone);
    }

    public static Observable<Result<TaoBaoisLoginBean>> saveAuthorizer(RequestBody body) {
        return post("api/saveAuthorizer", body, new TypeToken<Result<TaoBaoisLoginBean>>() {
        }.getType());
    }

    /**
     * The coupon and item links of an item for the user's relation id.
     */
    public static Observable<Result<TaoBaoisLoginBean>> getItemPrivilege(String itemId, String pid, String relationId) {
        return get("api/getItemPrivilege", new TypeToken<Result<TaoBaoisLoginBean>>() {
        }.getType(), "itemId", itemId, "pid", pid, "relationId", relationId);
    }

    /**
     * Taobao coupon or item link → Taobao command (data.long_model).
     */
    public static Observable<Result<TklBean>> getTaobaoPrivilege(String couponUrl) {
        return get("api/getTaobaoPrivilege", new TypeToken<Result<TklBean>>() {
        }.getType(), "url", couponUrl);
    }

    /**
     * JD link → JD command (jCommand).
     */
    public static Observable<Result<TklBean>> getTklByUrl(String url) {
        return get("api/getTklByUrl", new TypeToken<Result<TklBean>>() {
        }.getType(), "url", url);
    }

    // ---------------------------------------------------------------- transport

    /**
     * GET with query parameters given as name, value pairs; null values are left out.
     */
    private static <T> Observable<T> get(final String path, final Type type, final String... params) {
        return call(new RequestMaker() {
            @Override
            public Request make() {
                HttpUrl.Builder url = resolve(path).newBuilder();
                for (int i = 0; i + 1 < params.length; i += 2) {
                    if (params[i + 1] != null) {
                        url.addQueryParameter(params[i], params[i + 1]);
                    }
                }
                return withTokens(new Request.Builder().url(url.build()).get());
            }
        }, type);
    }

    /**
     * POST with a JSON body: a ready RequestBody as is, anything else serialised with Gson.
     */
    private static <T> Observable<T> post(final String path, final Object body, final Type type) {
        return call(new RequestMaker() {
            @Override
            public Request make() {
                RequestBody requestBody = body instanceof RequestBody ? (RequestBody) body
                        : RequestBody.create(JSON, gson.toJson(body));
                return withTokens(new Request.Builder().url(resolve(path)).post(requestBody));
            }
        }, type);
    }

    private interface RequestMaker {
        Request make();
    }

    /**
     * The request is built and sent when subscribed, so the base address and tokens are those of
     * that moment, and a bad address arrives in onError like any network failure.
     */
    private static <T> Observable<T> call(final RequestMaker maker, final Type type) {
        return Observable.<T>create(emitter -> {
            try (Response response = client.newCall(maker.make()).execute()) {
                if (!response.isSuccessful()) {
                    throw new HttpStatusException(response.code(), response.message());
                }
                ResponseBody responseBody = response.body();
                String text = responseBody == null ? "" : responseBody.string();
                T result = gson.fromJson(text, type);
                if (result == null) {
                    throw new IOException("empty response");
                }
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Exception e) {
                // A disposed request (its thread interrupted) ends quietly.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A path, or a ready address; a relative one is taken relative to Account.testUrl.
     */
    private static HttpUrl resolve(String path) {
        String base = Account.testUrl;
        if (TextUtils.isEmpty(base)) {
            throw new IllegalStateException("no API address set");
        }
        base = base.trim();
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        HttpUrl baseUrl = HttpUrl.get(base);
        HttpUrl url = baseUrl.resolve(path.startsWith("/") ? path.substring(1) : path);
        if (url == null) {
            throw new IllegalArgumentException("bad address: " + path);
        }
        return url;
    }

    private static Request withTokens(Request.Builder builder) {
        if (!TextUtils.isEmpty(Account.ykhToken)) {
            builder.header("Authorization", "Bearer " + Account.ykhToken);
        }
        if (!TextUtils.isEmpty(Account.bjToken)) {
            builder.header("bjToken", Account.bjToken);
        }
        return builder.build();
    }
}
