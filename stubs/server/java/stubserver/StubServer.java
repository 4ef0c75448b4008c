// Stand-in for the app's server: an HTTP server on 127.0.0.1 answering ApiStores' paths with JSON computed from
// the data set (stubs/server/data.json) and the request; what is posted is kept in memory and read back.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** One request: its path below /appapi/, query and form parameters, raw body and the signed-in account. */
    public static class Req {
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public byte[] body;
        public String contentType;
        public Dataset.User user;

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer that is not code 200. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A web page (under /appweb/), sent as HTML instead of the JSON wrapper. */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** An answer with a "count" (the whole list's size) beside its data page, as paged lists answer. */
    public static class Counted {
        final Object data;
        final int count;

        public Counted(Object data, int count) {
            this.data = data;
            this.count = count;
        }
    }

    public interface Route {
        Object answer(Req req) throws Exception;
    }

    public final Dataset data;
    /** Water, soil and stationary-source rows (stubs/server/env.json). */
    public final Env env = new Env("stubs/server/env.json");
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Everything posted, by kind (e.g. "sysaccesslog", "logerror"), in arrival order. */
    public final Map<String, List<Map<String, String>>> posted = new HashMap<>();
    /** The last request on each path and the answer it got (for the tests: what the app asked and was sent). */
    public final Map<String, Req> asked = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, JsonObject> answered = new java.util.concurrent.ConcurrentHashMap<>();
    /** Files served under /files/ and /appapi/files/ (the update package, uploads). */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final java.util.Set<String> raws = new java.util.HashSet<>();
    private final HttpServer http;

    public StubServer(String dataPath) throws IOException {
        data = new Dataset(dataPath);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        StartRoutes.register(this);
        HomeRoutes.register(this);
        AirDetailRoutes.register(this);
        PanoramaRoutes.register(this);
        StationRoutes.register(this);
        AccountRoutes.register(this);
        MapRoutes.register(this);
        EnvMapRoutes.register(this);
        FeedbackRoutes.register(this);
        WebRoutes.register(this);
        RankRoutes.register(this);
    }

    public static StubServer start() throws IOException {
        StubServer s = new StubServer("stubs/server/data.json");
        s.http.start();
        s.tls = s.listenTls();
        return s;
    }

    public void stop() {
        http.stop(0);
        if (tls != null) {
            tls.stop(0);
        }
    }

    private HttpServer tls;

    /**
     * The same answers at https://api.example:8052/, the fixed address the city map builds for its county outlines:
     * the test runs' name list (stubs/server/hosts) gives api.example as 127.0.0.1, and a certificate for that name,
     * made once with the JDK's keytool, is what this JVM trusts. Null when the port is taken.
     */
    private HttpServer listenTls() throws IOException {
        File store = new File("target/stub-tls.p12");
        char[] pass = "stubpass".toCharArray();
        try {
            if (!store.exists()) {
                new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                        "-alias", "stub", "-dname", "CN=api.example", "-ext", "SAN=dns:api.example", "-validity", "3650",
                        "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "stubpass")
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start().waitFor();
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8052), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.start();
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return https;
        } catch (BindException e) {
            return null;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String apiBase() {
        return base() + "/appapi/";
    }

    public String webBase() {
        return base() + "/appweb";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path whose answer goes out as bare JSON, without the code/msg/data wrapper (files such as GeoJSON). */
    public void raw(String path, Route route) {
        raws.add(path);
        routes.put(path, route);
    }

    public String signIn(Dataset.User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.account);
        return token;
    }

    public void keep(String kind, Map<String, String> row) {
        posted.computeIfAbsent(kind, k -> new ArrayList<>()).add(row);
    }

    /** Page pageIndex (from 1) of pageSize rows, as paged lists answer. */
    public static <T> List<T> page(List<T> all, String pageIndex, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = Math.min(all.size(), (Integer.parseInt(pageIndex) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Requests being answered now. */
    public final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Req req = new Req();
        String path = ex.getRequestURI().getPath();
        req.path = path.replaceFirst("^/(appapi|appweb)/", "");
        parse(ex.getRequestURI().getRawQuery(), req.params);
        try (InputStream in = ex.getRequestBody()) {
            req.body = in.readAllBytes();
        }
        req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (req.contentType != null && req.contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(req.text(), req.params);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) {
            token = ex.getRequestHeaders().getFirst("Authorization");
        }
        if (token != null && sessions.containsKey(token.replaceFirst("^Bearer ", ""))) {
            req.user = data.user(sessions.get(token.replaceFirst("^Bearer ", "")));
        }
        String file = path.replaceFirst("^/(appapi/)?files/", "");
        if (!file.equals(path) && files.containsKey(file)) {
            send(ex, 200, "application/octet-stream", files.get(file));
            return;
        }
        Route route = routes.get(req.path);
        if (route == null) {
            send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        try {
            Object d = route.answer(req);
            if (d instanceof Page) {
                send(ex, 200, "text/html;charset=utf-8", ((Page) d).html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (raws.contains(req.path)) {
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(d).getBytes(StandardCharsets.UTF_8));
                return;
            }
            out.addProperty("code", "200");
            out.addProperty("msg", "成功");
            if (d instanceof Counted) {
                out.addProperty("count", ((Counted) d).count);
                d = ((Counted) d).data;
            }
            out.add("data", gson.toJsonTree(d));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            out.addProperty("code", "500");
            out.addProperty("msg", "服务器错误: " + e);
        }
        asked.put(req.path, req);
        answered.put(req.path, out);
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
