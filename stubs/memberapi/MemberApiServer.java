package memberapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's member API server (the backend behind ApiService's /member/api/... paths, the
 * gateway "cmd" POST, the apk download and the protocol pages). The real server is not served anywhere,
 * so this small working replacement runs here on loopback: state in memory, seeded from
 * stubs/memberapi/seed.json (system property memberapi.seed overrides the path), every endpoint doing
 * its work from the request. The app is pointed at it by a setting; the code's own hosts stay.
 * <p>
 * API answers use the app's envelope {"code":200,"msg":"...","data":...}; any other code is a refusal
 * with a Chinese msg. Handlers live in one class per area (AccountEndpoints, ContentEndpoints, ...);
 * each registers its paths with {@link #api} or {@link #raw}.
 */
public class MemberApiServer {

    /** One JSON endpoint: returns the payload of a code-200 answer, or throws {@link ApiError}. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A route answered outside the JSON envelope (files, pages, the gateway). */
    public interface RawEndpoint {
        void handle(HttpExchange exchange) throws Exception;
    }

    /** A refusal: answered as {"code":code,"msg":msg,"data":null}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Endpoint> api = new HashMap<>();
    /** Exact paths, or prefixes ending in "/". */
    private final Map<String, RawEndpoint> raw = new LinkedHashMap<>();

    private MemberApiServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        AccountEndpoints.register(this);
        ContentEndpoints.register(this);
        SubsidyEndpoints.register(this);
        BankEndpoints.register(this);
        CouponEndpoints.register(this);
        IdentityEndpoints.register(this);
        FileEndpoints.register(this);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static MemberApiServer start(int port) throws IOException {
        MemberApiServer server = new MemberApiServer(port);
        server.http.start();
        return server;
    }

    /** e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        MemberApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("会员接口服务（替身）已启动: " + server.url());
        System.out.println("短信验证码会打印在这里。按 Ctrl+C 停止。");
        Thread.currentThread().join();
    }

    public void api(String path, Endpoint endpoint) {
        api.put(path, endpoint);
    }

    public void raw(String path, RawEndpoint endpoint) {
        raw.put(path, endpoint);
    }

    // ---- for tests and the start command ----

    /** The last SMS code sent to this phone (any type), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode.get(phone);
        }
    }

    /** Sets the client version that ClientVersion/getVersion reports (the app is 13). */
    public void setLatestVersion(int code, boolean forced) {
        synchronized (store) {
            JsonObject version = store.seed.getAsJsonObject("clientVersion");
            version.addProperty("versionCode", code);
            version.addProperty("versionName", "1.4." + (code - 8));
            version.addProperty("asmanda", forced);
        }
    }

    /** Whether the face and liveness checks pass (the identity service's verdict); true by default. */
    public void setFaceCheckPasses(boolean passes) {
        synchronized (store) {
            store.faceCheckPasses = passes;
        }
    }

    /** Shows or hides the adverts of one position ("open", "pop", "bottom", "home"). */
    public void setAdsShown(String position, boolean shown) {
        synchronized (store) {
            if (shown) store.hiddenAdPositions.remove(position);
            else store.hiddenAdPositions.add(position);
        }
    }

    /** Views counted for an item (news, notice, policy, publication, product ...). */
    public int pv(String id) {
        synchronized (store) {
            JsonObject item = store.findAny(id);
            return item == null || !item.has("pv") ? 0 : item.get("pv").getAsInt();
        }
    }

    /** Issues a coupon of a seed template to the user of this phone; returns its code. */
    public String issueCoupon(String phone, String templateId) {
        synchronized (store) {
            JsonObject user = store.userByPhone(phone);
            if (user == null) throw new IllegalArgumentException("no user " + phone);
            return CouponEndpoints.issue(store, user, store.find("couponTemplates", templateId));
        }
    }

    // ---- HTTP ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Endpoint endpoint = api.get(path);
            if (endpoint != null) {
                answer(ex, endpoint);
                return;
            }
            RawEndpoint rawEndpoint = raw.get(path);
            if (rawEndpoint == null) {
                for (Map.Entry<String, RawEndpoint> e : raw.entrySet()) {
                    if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) rawEndpoint = e.getValue();
                }
            }
            if (rawEndpoint == null) {
                send(ex, 404, "application/json", envelope(404, "接口不存在: " + path, null));
                return;
            }
            synchronized (store) {
                rawEndpoint.handle(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", ("服务器内部错误: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Endpoint endpoint) throws IOException {
        byte[] out;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body;
            try {
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求格式错误");
            }
            Object data;
            synchronized (store) {
                data = endpoint.handle(new Request(this, body));
            }
            out = envelope(200, "成功", data);
        } catch (ApiError e) {
            out = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(500, "服务器繁忙，请稍后再试", null);
        }
        send(ex, 200, "application/json", out);
    }

    static byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        boolean text = type.startsWith("text/") || type.endsWith("json");
        ex.getResponseHeaders().set("Content-Type", text ? type + ";charset=utf-8" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
