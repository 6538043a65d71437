/*
 * Stand-in for the app's servers (news API, video API, live API, upload), which are not here.
 * One HTTP server on 127.0.0.1 serves them all from the data files under stubs/data; each API is
 * one handler class in this package. Tests start it in-process; the app is pointed at it by the
 * system property "toutiao.server" (its base URL), read where the app defines its hosts.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StandInServer {

    public static final String SETTING = "toutiao.server";

    private final HttpServer http;
    /** Every request served, as "METHOD path?query", for tests that check what reached the server. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The live SDK's API (its payment part lets a test credit a wallet). */
    public final LiveApi live = new LiveApi();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        // One line per API.
        route("/videosdk", new VideoApi());
        route("/newsapi", new NewsApi());
        route(UpgradeApi.APPUP, new UpgradeApi());
        route("/api/", live);
        route("/replay/", new ReplayApi());
        route(ResourceApi.PREFIX, new ResourceApi());
        route("/user/", new UserApi());
    }

    /** Starts a server on a free port and points the app at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(0);
        server.http.start();
        System.setProperty(SETTING, server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty(SETTING);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    void route(String prefix, HttpHandler handler) {
        http.createContext(prefix, exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    public static File dataDir() {
        String dir = System.getProperty("stub.data", "stubs/data");
        return new File(dir);
    }

    public static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    private static final Map<HttpExchange, byte[]> BODIES = Collections.synchronizedMap(new WeakHashMap<>());

    /** Query and (form-encoded) body parameters of a request. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), out);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body(exchange), StandardCharsets.UTF_8), out);
        }
        return out;
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        // Not an exchange attribute: the JDK server keeps those per context, shared by all requests.
        byte[] cached = BODIES.get(exchange);
        if (cached != null) {
            return cached;
        }
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        BODIES.put(exchange, buf.toByteArray());
        return buf.toByteArray();
    }

    private static void parse(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void reply(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    public static void replyJson(HttpExchange exchange, String json) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the server alone until killed: `java ... stubserver.StandInServer [port]`. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.http.start();
        System.out.println(server.baseUrl());
    }
}
