/*
 * Replacement for the app's backend, for tests and the start command: update check with its
 * downloads (app package, H5 package, configuration and theme images), splash advert, start-page
 * image, and the small files (images, pages) the data points at.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.Call.fail;
import static stubs.server.Call.map;
import static stubs.server.Call.ok;
import static stubs.server.Call.rows;
import static stubs.server.Store.objs;
import static stubs.server.Store.s;

final class StartEndpoints {

    /** A 1×1 PNG, served for every image address of the data. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final Store store;

    StartEndpoints(Store store) {
        this.store = store;
    }

    void register(FakeBackend b) {
        b.route("api/getUpdateInfo", this::updateInfo);
        b.route("api/getSplash", this::splash);
        b.route("api/getLaunchPageConfig", this::launchPage);
        b.route("download/app.apk", this::apk);
        b.route("download/www.zip", c -> new FakeBackend.Raw(200, "application/zip", h5Zip()));
        b.route("download/configInfo.json", this::configFile);
        b.route("download/theme.zip", c -> new FakeBackend.Raw(200, "application/zip", themeZip()));
        b.route("img/*", c -> new FakeBackend.Raw(200, "image/png", PNG));
        b.route("h5/*", c -> new FakeBackend.Raw(200, "text/html; charset=utf-8",
                ("<html><body>" + c.exchange.getRequestURI().getPath() + "</body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    private Object updateInfo(Call c) {
        JsonObject app = store.root.getAsJsonObject("appVersion");
        JsonObject config = store.root.getAsJsonObject("config");
        return ok(map(
                "appInfo", map("version", s(app, "version"), "desc", s(app, "desc"), "must", app.get("must").getAsBoolean(),
                        "download", store.baseUrl + "download/app.apk"),
                "html5Info", map("version", s(store.root.getAsJsonObject("html5"), "version"), "download", store.baseUrl + "download/www.zip"),
                "configInfo", map("version", s(config, "version"), "download", s(config, "download"))));
    }

    /** The splash adverts of the user's project. */
    private Object splash(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(store.root.getAsJsonArray("splash"))) {
            if (!c.q("projectId").isEmpty() && s(o, "projectId").equals(c.q("projectId"))) {
                list.add(o);
            }
        }
        return rows(list, list.size());
    }

    private Object launchPage(Call c) {
        for (JsonObject o : objs(store.root.getAsJsonArray("launchPages"))) {
            if (s(o, "code").equals(c.q("code")) && s(o, "enable").equals("1")) {
                return ok(o);
            }
        }
        return fail(404, "未配置启动页");
    }

    /** The app package; "Range: bytes=N-" resumes from byte N. */
    private Object apk(Call c) {
        // The body is only a byte pattern of the length in data.json "appVersion.apkSize", each
        // byte k set to k × 31 cut to eight bits, rather than an installable Android package as
        // the real backend serves.
        byte[] all = new byte[store.root.getAsJsonObject("appVersion").get("apkSize").getAsInt()];
        for (int k = 0; k < all.length; k++) {
            all[k] = (byte) (k * 31);
        }
        String range = c.header("Range");
        if (!range.startsWith("bytes=")) {
            return new FakeBackend.Raw(200, "application/vnd.android.package-archive", all);
        }
        int from = Math.min(all.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
        byte[] rest = new byte[all.length - from];
        System.arraycopy(all, from, rest, 0, rest.length);
        FakeBackend.Raw raw = new FakeBackend.Raw(206, "application/vnd.android.package-archive", rest);
        raw.headers.put("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
        return raw;
    }

    /** The remote configuration: data.json "config.file", of the version "config.version". */
    private Object configFile(Call c) {
        JsonObject config = store.root.getAsJsonObject("config");
        JsonObject file = config.getAsJsonObject("file").deepCopy();
        file.addProperty("configVersion", s(config, "version"));
        return file;
    }

    /** The theme images, data.json "config.themeFiles", zipped under theme/ as the app unpacks them. */
    private byte[] themeZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : Store.strings(store.root.getAsJsonObject("config").get("themeFiles"))) {
                zip.putNextEntry(new ZipEntry("theme/" + name));
                zip.write(PNG);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The H5 package: the files of data.json "html5.files", zipped under www/ as the app unpacks them. */
    private byte[] h5Zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, com.google.gson.JsonElement> f : store.root.getAsJsonObject("html5").getAsJsonObject("files").entrySet()) {
                zip.putNextEntry(new ZipEntry("www/" + f.getKey()));
                zip.write(f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
