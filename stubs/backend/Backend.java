package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers (gateway, oauth2-zt, workflow), which can't be had: a small HTTP
 * server on 127.0.0.1 that keeps its data in memory ({@link Store}) and does the work itself.
 * Each part registers its calls in one handler file ({@link ShellHandlers} for the start and
 * login jobs); add a part by adding its register call to {@link #PARTS}.
 *
 * The one setting: {@link #start()} sets the system property {@value #SETTING} to the server's
 * root URL, which the app's HttpConfig (and each module's own config) uses for every base URL,
 * and {@value #KEY_SETTING} to the stand-in's own RSA public key (Base64 X.509), which the app
 * uses in place of its built-in keys, whose private halves are not available.
 */
public final class Backend {

    public static final String SETTING = "galaxy.backend";
    public static final String KEY_SETTING = "galaxy.backend.key";

    /** One call: the request in, the reply object (turned into JSON) out. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with its own HTTP status (a handler's other replies go out as 200). */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** A reply that is a file: its bytes as they are, with their content type. */
    public static final class Bytes {
        final String type;
        final byte[] bytes;

        public Bytes(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** What a handler sees of a request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonObject json;
        public final String token;
        /** The raw body (a JSON list, for instance). */
        public String body;
        /** The body's bytes (a file, for instance) and the request's headers. */
        public byte[] bytes;
        public com.sun.net.httpserver.Headers headers;

        Request(String method, String path, Map<String, String> query, Map<String, String> form, JsonObject json, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.json = json;
            this.token = token;
        }

        /** A parameter from the JSON body, the form or the query, in that order. */
        public String param(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }
    }

    private static final Registrar[] PARTS = {ShellHandlers::register, CommonHandlers::register, ImHandlers::register, HrHandlers::register, PayHandlers::register, HomeHandlers::register, CrmHandlers::register, ShopsHandlers::register, XszHandlers::register, GwycHandlers::register, RecruitHandlers::register, TrainingHandlers::register, WalletHandlers::register, VideoHandlers::register};

    interface Registrar {
        void register(Backend backend);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    /** The chat server's desensitization settings (off until a test turns them on). */
    public final ImHandlers.Desensitize imDesensitize = new ImHandlers.Desensitize();
    /** The chat server's messages and read marks. */
    public final ImHandlers.Chat imChat = new ImHandlers.Chat();
    public final ImHandlers.Contacts imContacts = new ImHandlers.Contacts();
    /** The pay server's agents and pay passwords. */
    public final PayHandlers.Data pay = new PayHandlers.Data();
    /** The e-contracts and their sign tokens. */
    public final HrHandlers.Contracts contracts = new HrHandlers.Contracts();
    /** The resignations being handled and the personnel messages about them. */
    public final HrHandlers.LeaveOffice leaveOffice = new HrHandlers.LeaveOffice();
    /** The training centre's exams (their attempts left and last score), as TrainingHandlers keeps them. */
    public final java.util.List<Map<String, Object>> trainingExams = new java.util.ArrayList<>();
    /** The wallet server's holders: accounts, bound cards, pay passwords. */
    public final WalletHandlers.Data wallet = new WalletHandlers.Data();
    /** The video server's videos, comments and reports. */
    public final VideoHandlers.Data videos = new VideoHandlers.Data();
    /** The company-car face check service: the users (ids) whose face it finds; nobody until a test adds one. */
    public final java.util.Set<String> gwycFaces = new java.util.HashSet<>();
    /** The object store's uploads (CrmHandlers keeps the store; HomeHandlers grants folders too). */
    final CrmHandlers.Uploads uploads = new CrmHandlers.Uploads();
    /**
     * What the recognition services (invoices, tax real-name screenshots) read off a picture, by
     * the SHA-256 (hex) of its bytes: nothing until a test sets a reading.
     */
    public final Map<String, Object> readings = new HashMap<>();

    /** What the recognition reads off these picture bytes, or null. */
    public Object reading(byte[] picture) throws java.security.NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("SHA-256").digest(picture)) hex.append(String.format("%02x", x));
        return readings.get(hex.toString());
    }
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    /** Registers a call, e.g. on("POST", "workflow/v2/auth/register", ...). */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The handler registered for a call (null if none), e.g. to extend another part's reply. */
    public Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** Starts on a free port of this machine and sets the settings that point the app here. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        for (Registrar part : PARTS) part.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        System.setProperty(SETTING, backend.url());
        System.setProperty(KEY_SETTING, backend.store.keys.publicKeyBase64());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            // A path that starts with "//" (the OSS SDK's, to an IP address) reads as an authority.
            java.net.URI uri = exchange.getRequestURI();
            String path = ((uri.getAuthority() == null ? "" : uri.getAuthority()) + uri.getPath()).replaceFirst("^/+", "");
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
            // A call under "api/" (or "api//": a base URL ending in "/" before a path that starts with one) may be registered without it.
            String bare = path.replaceFirst("^api/+", "");
            if (handler == null) {
                handler = routes.get(exchange.getRequestMethod() + " " + bare);
            }
            // A call registered as "a/b/*" takes the paths with ids after a/b/.
            for (String p = path; handler == null && p.lastIndexOf('/') > 0; ) {
                p = p.substring(0, p.lastIndexOf('/'));
                handler = routes.get(exchange.getRequestMethod() + " " + p + "/*");
            }
            for (String p = bare; handler == null && p.lastIndexOf('/') > 0; ) {
                p = p.substring(0, p.lastIndexOf('/'));
                handler = routes.get(exchange.getRequestMethod() + " " + p + "/*");
            }
            if (handler == null) {
                status = 404;
                reply = GSON.toJson(Replies.fail(404, "no such call: " + exchange.getRequestMethod() + " " + path));
            } else {
                Object out;
                synchronized (store) {
                    out = handler.handle(read(exchange, path));
                }
                if (out instanceof Status) {
                    status = ((Status) out).code;
                    out = ((Status) out).body;
                }
                if (out instanceof Bytes) {
                    exchange.getResponseHeaders().set("Content-Type", ((Bytes) out).type);
                    exchange.sendResponseHeaders(status, ((Bytes) out).bytes.length == 0 ? -1 : ((Bytes) out).bytes.length);
                    try (OutputStream body = exchange.getResponseBody()) {
                        body.write(((Bytes) out).bytes);
                    }
                    return;
                }
                reply = GSON.toJson(out);
            }
        } catch (Exception e) {
            status = 500;
            reply = GSON.toJson(Replies.fail(500, String.valueOf(e.getMessage())));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject json = null;
        Map<String, String> form = new LinkedHashMap<>();
        if (type.contains("form-urlencoded")) {
            form = decode(body);
        } else if (body.trim().startsWith("{")) {
            json = JsonParser.parseString(body).getAsJsonObject();
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : exchange.getRequestHeaders().getFirst("X-Access-Token");
        // The e-contract calls send their sign token as access_token.
        if (token == null) token = exchange.getRequestHeaders().getFirst("access_token");
        // The HRM calls send theirs as HRM_ACCESS inside the JSON header reqHead.
        String reqHead = exchange.getRequestHeaders().getFirst("reqHead");
        if (token == null && reqHead != null && reqHead.trim().startsWith("{")) {
            JsonObject head = JsonParser.parseString(reqHead).getAsJsonObject();
            if (head.has("HRM_ACCESS") && !head.get("HRM_ACCESS").isJsonNull()) token = head.get("HRM_ACCESS").getAsString();
        }
        Request request = new Request(exchange.getRequestMethod(), path, decode(exchange.getRequestURI().getRawQuery()), form, json, token);
        request.body = body;
        request.bytes = bytes;
        request.headers = exchange.getRequestHeaders();
        return request;
    }

    private static Map<String, String> decode(String text) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
