package com.lanvira.house1consumer;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import okhttp3.OkHttpClient;

import stubs.server.FakeBackend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: runs the backend replacement on 127.0.0.1 and points the app's API-address setting
 * at it, as the deploy screen does. {@link #await} lets the main looper run until the app's
 * answer has arrived; {@link #login} signs a phone in through the login screen, as a user does;
 * {@link #front} puts a proxy that notes the requests and can change answers on the way.
 */
public class TestBackend extends ExternalResource {

    public final FakeBackend server = new FakeBackend();
    public Application app;
    /** The path of each request that went through {@link #front}, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<ActivityController<MainTwoActivity>> mainScreens = new ArrayList<>();
    private final Map<String, UnaryOperator<JsonObject>> changes = new ConcurrentHashMap<>();
    private HttpServer front;

    @Override
    protected void before() throws Throwable {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife's tap debounce is static and outlives the test that left it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server.start(0);
        Account.setDeployUrl(app, server.url(), Account.h5Url, Account.isLocalH5);
    }

    @Override
    protected void after() {
        // Closed screens leave the app-wide event bus to the tests that follow.
        for (ActivityController<MainTwoActivity> screen : mainScreens) {
            screen.pause().stop().destroy();
        }
        if (front != null) {
            front.stop(0);
        }
        server.stop();
    }

    /**
     * Points the app at a server in front of the backend replacement, as a proxy on the way is:
     * it passes each request on and the answer back, noting the path in {@link #requests}; the
     * JSON answers of a path given to {@link #change} are changed on their way back.
     */
    public void front() throws IOException {
        front = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        front.createContext("/", this::passOn);
        front.start();
        Account.setDeployUrl(app, "http://127.0.0.1:" + front.getAddress().getPort() + "/", Account.h5Url, Account.isLocalH5);
    }

    /** Changes the JSON answers of this path (e.g. "/api/getUpdateInfo") passing {@link #front}. */
    public void change(String path, UnaryOperator<JsonObject> change) {
        changes.put(path, change);
    }

    private void passOn(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        HttpURLConnection real = (HttpURLConnection) new URL(server.url() + exchange.getRequestURI().toString().substring(1)).openConnection();
        real.setRequestMethod(exchange.getRequestMethod());
        exchange.getRequestHeaders().forEach((name, values) -> real.setRequestProperty(name, values.get(0)));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            real.setDoOutput(true);
            real.getOutputStream().write(body);
        }
        InputStream in = real.getResponseCode() < 400 ? real.getInputStream() : real.getErrorStream();
        byte[] answer = in == null ? new byte[0] : in.readAllBytes();
        if (changes.containsKey(path)) {
            JsonObject json = new JsonParser().parse(new String(answer, StandardCharsets.UTF_8)).getAsJsonObject();
            answer = changes.get(path).apply(json).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", real.getContentType());
        exchange.sendResponseHeaders(real.getResponseCode(), answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /** Grants every permission the manifest asks for, as an install with `adb install -g` does. */
    public void grantInstallPermissions() {
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(
                    app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the main screen of an app installed with its permissions; it is closed after the test. */
    public MainTwoActivity openMain() {
        grantInstallPermissions();
        ActivityController<MainTwoActivity> controller = Robolectric.buildActivity(MainTwoActivity.class).setup();
        mainScreens.add(controller);
        settle();
        return controller.get();
    }

    /** Runs the main looper (the HTTP answers arrive from the io threads) until the condition holds. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        fail("timed out waiting for the app; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lets pending requests answer and the main looper run for a short while, and on until the
     * app's API client has no request in flight (a slow machine answers later).
     */
    public void settle() {
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiClient.class, "client");
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        for (int i = 0; (i < 30 || quiet < 3) && System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
            quiet = client.dispatcher().runningCallsCount() > 0 ? 0 : quiet + 1;
        }
    }

    /** Signs the phone in on the login screen: phone, agreement tick, SMS code, login. */
    public void login(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // The screen's own form follows the tab container, whose password and phone tabs reuse its ids.
        View tabs = activity.findViewById(R.id.login_tab);
        ViewGroup root = (ViewGroup) tabs.getParent();
        View form = root.getChildAt(root.indexOfChild(tabs) + 1);
        ((EditText) form.findViewById(R.id.code_et)).setText(phone);
        form.findViewById(R.id.checkbox).performClick();
        form.findViewById(R.id.get_code).performClick();
        await(() -> form.findViewById(R.id.fl_two).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.code_et_two)).setText(server.lastCode(phone));
        form.findViewById(R.id.get_code).performClick();
        await(() -> Account.isLogin() && activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** The first view under {@code view} showing exactly that text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = findText(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
