/*
 * Replacement for the app's backend (the server behind ApiClient), for tests and the start
 * command. A small HTTP server on 127.0.0.1 whose state is seeded from stubs/server/data.json and
 * then changed by the requests: codes sent to phones, issued tokens, received envelopes, opened
 * doors. Each area's endpoints sit in their own class; this class registers them and runs the
 * server.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code new FakeBackend().start(0)} (0 = any free port), point the app at
 * {@link #url()}, stop with {@link #stop()}. {@link #lastCode(String)} reads the SMS code the
 * server last sent to a phone, as a user reads their phone.
 */
public class FakeBackend {

    /** One endpoint: answers with an object written as JSON, or a {@link Raw} body. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final Path dataFile;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private Store store;

    /** Seeds from stubs/server/data.json of this project. */
    public FakeBackend() {
        this(defaultDataFile());
    }

    public FakeBackend(Path dataFile) {
        this.dataFile = dataFile;
    }

    /**
     * Binds 127.0.0.1:port (0 = any free port), loads the seed data and starts serving.
     */
    public synchronized FakeBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = Store.load(dataFile, url());
        new SessionEndpoints(store).register(this);
        new StartEndpoints(store).register(this);
        new HomeEndpoints(store).register(this);
        new DoorEndpoints(store).register(this);
        new ShopEndpoints(store).register(this);
        new EnvelopeEndpoints(store).register(this);
        new MeEndpoints().register(this);
        server.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fake-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base address, ending in '/', e.g. http://127.0.0.1:43210/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The SMS code last sent to this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** A field the server now holds for the user of this phone (e.g. "pushId", "parentId"), or "". */
    public String userField(String phone, String key) {
        synchronized (store) {
            return Store.s(store.userByPhone(phone), key);
        }
    }

    /** Lets the phone's live access tokens run out, as time would (they then answer -4000). */
    public void expireSessions(String phone) {
        synchronized (store) {
            store.expireSessions(phone);
        }
    }

    /** An exact path, or a prefix ending in "/*". */
    void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(path);
            for (Map.Entry<String, Handler> r : routes.entrySet()) {
                if (handler == null && r.getKey().endsWith("/*") && path.startsWith(r.getKey().substring(0, r.getKey().length() - 1))) {
                    handler = r.getValue();
                }
            }
            if (handler == null) {
                send(exchange, Raw.text(404, "no such endpoint"));
                return;
            }
            Object answer;
            try {
                Call call = new Call(store, exchange);
                synchronized (store) {
                    answer = handler.handle(call);
                }
            } catch (Call.Refusal refusal) {
                answer = Call.fail(refusal.code, refusal.getMessage());
            } catch (JsonParseException | IllegalStateException | NumberFormatException badInput) {
                answer = Raw.text(400, "bad request: " + badInput.getMessage());
            }
            send(exchange, answer instanceof Raw ? (Raw) answer
                    : new Raw(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            send(exchange, Raw.text(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Raw raw) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        raw.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(raw.status, head ? -1 : raw.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.body);
            }
        }
    }

    /**
     * stubs/server/data.json: the system property "fakebackend.data" if set, else found from the
     * working directory or from where this class was loaded (target/test-classes), walking up to
     * the project root.
     */
    static Path defaultDataFile() {
        String property = System.getProperty("fakebackend.data");
        if (property != null && !property.isEmpty()) {
            return Paths.get(property);
        }
        Path found = findUp(Paths.get("").toAbsolutePath());
        if (found == null) {
            try {
                found = findUp(new File(FakeBackend.class.getProtectionDomain().getCodeSource()
                        .getLocation().toURI()).toPath());
            } catch (URISyntaxException | RuntimeException ignored) {
                // no code source: only the working directory is searched
            }
        }
        if (found == null) {
            throw new IllegalStateException("stubs/server/data.json not found; set -Dfakebackend.data");
        }
        return found;
    }

    private static Path findUp(Path dir) {
        for (Path d = dir; d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs").resolve("server").resolve("data.json");
            if (Files.isRegularFile(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Runs the server alone: {@code FakeBackend [port]}. Prints its address and every SMS code it
     * sends, and serves until the process is stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        FakeBackend backend = new FakeBackend().start(port);
        backend.store.smsListener = (phone, code) -> System.out.println("SMS to " + phone + ": " + code);
        System.out.println("Backend replacement at " + backend.url());
        Thread.currentThread().join();
    }

    /** A non-JSON answer: status, type, bytes and extra headers. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Raw text(int status, String text) {
            return new Raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
