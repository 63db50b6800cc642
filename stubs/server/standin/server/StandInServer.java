/*
 * Stand-in for the app's back-end servers (the *.example hosts that the code names, reached through
 * -Djdk.net.hosts.file=stubs/hosts). A fleet back end commands devices and is not rebuilt: this
 * plain server answers the paths the app calls, computed from the request and the seed data in
 * stubs/data/seed.json, and keeps what a call changes in memory for the run.
 *
 * Listens on 127.0.0.1: HTTP 80, HTTPS 443 (certificate made at start by keytool for every host in
 * stubs/hosts, trusted through target/standin-truststore.jks) and the raw TCP PIN check 11010; the
 * live-feed WebSocket (LiveSocket) on 127.0.0.2:443.
 * Ports: -Dstandin.http.port, -Dstandin.https.port, -Dstandin.pin.port, -Dstandin.ws.port (0 leaves
 * one out), -Dstandin.ws.host.
 * Paths are routed by area: each area class registers its paths with on() / onPrefix().
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String STORE_PASSWORD = "changeit";

    /** One path's handler. */
    public interface Route {
        Res handle(Req req) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static final Map<String, Route> PREFIXES = new LinkedHashMap<>();
    private static final Map<String, Route> HOSTS = new LinkedHashMap<>();

    private static HttpServer http;
    private static HttpsServer https;
    private static ServerSocket pinSocket;
    private static LiveSocket liveSocket;
    private static SSLContext ssl;
    private static ExecutorService pool;

    private StandInServer() {
    }

    /** Registers an exact path (case, leading/trailing "/" and a "newapi/" prefix ignored). */
    public static void on(String path, Route route) {
        ROUTES.put(norm(path), route);
    }

    /** Registers every path below a prefix; Req.rest holds what follows it. */
    public static void onPrefix(String prefix, Route route) {
        PREFIXES.put(norm(prefix) + "/", route);
    }

    /** Registers every request to a host (a cloud service's own host), ahead of the paths. */
    public static void onHost(String host, Route route) {
        HOSTS.put(host.toLowerCase(Locale.ROOT), route);
    }

    /** The route registered for an exact path, or null: an area may hand on the requests it doesn't answer. */
    static Route route(String path) {
        return ROUTES.get(norm(path));
    }

    private static void registerAll() {
        ROUTES.clear();
        PREFIXES.clear();
        HOSTS.clear();
        AccountRoutes.register();
        VehicleRoutes.register();
        SiteRoutes.register();
        ReportRoutes.register();
        DashboardRoutes.register();
        TcomRoutes.register();
        MarketRoutes.register();
        FleetRoutes.register();
        MapRoutes.register();
        BackgroundRoutes.register();
        NinjaRoutes.register();
        AwsRoutes.register();
    }

    static String norm(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.startsWith("newapi/")) p = p.substring(7);
        return p;
    }

    public static synchronized void start() throws Exception {
        if (pool != null) return;
        Data.load(new File(System.getProperty("standin.data", "stubs/data/seed.json")));
        registerAll();
        InetAddress local = InetAddress.getByName("127.0.0.1");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        int httpPort = Integer.getInteger("standin.http.port", 80);
        int httpsPort = Integer.getInteger("standin.https.port", 443);
        int pinPort = Integer.getInteger("standin.pin.port", 11010);
        if (httpPort > 0 && free(httpPort)) {
            http = HttpServer.create(new InetSocketAddress(local, httpPort), 50);
            http.createContext("/", StandInServer::exchange);
            http.setExecutor(pool);
            http.start();
        }
        if (httpsPort > 0 && free(httpsPort)) {
            https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StandInServer::exchange);
            https.setExecutor(pool);
            https.start();
        }
        String wsHost = System.getProperty("standin.ws.host", "127.0.0.2");
        int wsPort = Integer.getInteger("standin.ws.port", httpsPort);
        if (wsPort > 0 && free(InetAddress.getByName(wsHost), wsPort)) {
            liveSocket = new LiveSocket(new InetSocketAddress(wsHost, wsPort), sslContext());
            liveSocket.start();
        }
        if (pinPort > 0 && free(pinPort)) {
            pinSocket = new ServerSocket(pinPort, 50, local);
            pool.execute(StandInServer::pinLoop);
        }
        log("up: http " + httpPort + ", https " + httpsPort + ", pin " + pinPort + ", live socket " + wsHost + ":" + wsPort);
    }

    /** False, with a note, when another stand-in (e.g. the start command's) already serves a port. */
    private static boolean free(int port) throws IOException {
        return free(InetAddress.getByName("127.0.0.1"), port);
    }

    private static boolean free(InetAddress address, int port) {
        try (ServerSocket probe = new ServerSocket(port, 1, address)) {
            return true;
        } catch (IOException e) {
            log("port " + port + " is taken; leaving it to the server already there");
            return false;
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        try {
            if (pinSocket != null) pinSocket.close();
        } catch (IOException ignored) {
        }
        try {
            if (liveSocket != null) liveSocket.shutdown();
        } catch (InterruptedException ignored) {
        }
        if (pool != null) pool.shutdownNow();
        liveSocket = null;
        http = null;
        https = null;
        pinSocket = null;
        pool = null;
        log("stopped");
    }

    public static void main(String[] args) throws Exception {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[standin] " + line);
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) throws IOException {
        Res res;
        String path = ex.getRequestURI().getPath();
        try {
            Req req = Req.from(ex);
            String key = norm(path);
            Route route = HOSTS.get(String.valueOf(req.host).replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT));
            if (route == null) route = ROUTES.get(key);
            if (route == null) {
                for (Map.Entry<String, Route> e : PREFIXES.entrySet()) {
                    if (key.startsWith(e.getKey())) {
                        route = e.getValue();
                        String raw = path;
                        while (raw.startsWith("/")) raw = raw.substring(1);
                        if (raw.toLowerCase(Locale.ROOT).startsWith("newapi/")) raw = raw.substring(7);
                        req.rest = raw.substring(e.getKey().length());
                        break;
                    }
                }
            }
            if (route == null) {
                res = Res.status(404, Res.envelope(false, "No such path: " + path, 404, null));
            } else {
                synchronized (Data.class) {
                    res = route.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.status(500, Res.envelope(false, String.valueOf(e), 500, null));
        }
        log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + res.status);
        ex.getResponseHeaders().set("Content-Type", res.type);
        res.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    /** A request: method, host, headers, and the query, form and top-level JSON values as params. */
    public static final class Req {
        public String method;
        public String host;
        public String path;
        /** What follows the prefix of an onPrefix route. */
        public String rest = "";
        public byte[] body;
        public JsonElement json;
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        static Req from(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.path = ex.getRequestURI().getPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey(), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    r.json = JsonParser.parseString(text);
                    if (r.json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonPrimitive()) r.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (RuntimeException ignored) {
                }
            } else if (text.contains("=")) {
                try {
                    parseForm(text, r.params);
                } catch (IllegalArgumentException ignored) { // a binary body, e.g. an uploaded image
                }
            }
            return r;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** The first of the given params that was sent, or "". */
        public String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null) return v;
            }
            return "";
        }

        /** The session user of the authtoken header, or null. */
        public JsonObject sessionUser() {
            return Data.session(headers.get("authtoken"));
        }
    }

    /** An answer: status, content type, body. */
    public static final class Res {
        public final int status;
        public final String type;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Res json(Object value) {
            return status(200, value);
        }

        public static Res status(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Res(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** The {msg, code, data, success} envelope of the admin/ and reports/ paths. */
        public static JsonObject envelope(boolean success, String msg, int code, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("success", success);
            o.addProperty("msg", msg);
            o.addProperty("code", code);
            o.add("data", data);
            return o;
        }
    }

    // ---- TLS ----

    private static SSLContext sslContext() throws Exception {
        if (ssl != null) return ssl;
        File dir = new File(System.getProperty("standin.dir", "target"));
        File keyStore = new File(dir, "standin-keystore.p12");
        File trustStore = new File(dir, "standin-truststore.jks");
        File hosts = new File(System.getProperty("standin.hosts", "stubs/hosts"));
        if (!keyStore.exists() || !trustStore.exists() || keyStore.lastModified() < hosts.lastModified()) {
            makeCertificate(dir, keyStore, trustStore, hosts);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, before Robolectric puts Conscrypt first among the
        // security providers of this JVM (they fail to set up through Conscrypt).
        ctx.createSSLEngine();
        ssl = ctx;
        return ctx;
    }

    /** A self-signed certificate for every host in the hosts file, made with the JDK's keytool. */
    private static void makeCertificate(File dir, File keyStore, File trustStore, File hosts) throws Exception {
        dir.mkdirs();
        Files.deleteIfExists(keyStore.toPath());
        Files.deleteIfExists(trustStore.toPath());
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hosts.toPath())) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) names.add(parts[i]);
        }
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String n : names) san.append(",dns:").append(n);
        File cert = new File(dir, "standin-cert.pem");
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=standin", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", STORE_PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "standin", "-file", cert.getPath(),
                "-keystore", keyStore.getPath(), "-storepass", STORE_PASSWORD);
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-storetype", "JKS",
                "-keystore", trustStore.getPath(), "-storepass", STORE_PASSWORD);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    // ---- PIN check (SocketVerify): "dddd;" in, "true" or "false" out ----

    private static void pinLoop() {
        while (pinSocket != null && !pinSocket.isClosed()) {
            try (Socket s = pinSocket.accept()) {
                s.setSoTimeout(5000);
                InputStream in = s.getInputStream();
                ByteArrayOutputStream pin = new ByteArrayOutputStream();
                int c;
                while ((c = in.read()) != -1 && c != ';') pin.write(c);
                String answer;
                synchronized (Data.class) {
                    answer = String.valueOf(AccountRoutes.checkPin(pin.toString(StandardCharsets.UTF_8).trim()));
                }
                log("PIN check -> " + answer);
                s.getOutputStream().write((answer + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                if (pinSocket != null && !pinSocket.isClosed()) e.printStackTrace();
            }
        }
    }
}
