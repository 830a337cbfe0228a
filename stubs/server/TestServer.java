package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stand-in for the app's server: answers the endpoints of ApiService that the app calls,
 * from the request and its own in-memory state ({@link ServerState}) and data files
 * (stubs/server/data). Start it, then store {@link #baseUrl()} in the app's server setting
 * (DebugSpUtils.DEBUG_URL) before the app's first request.
 *
 * <pre>
 *   TestServer server = TestServer.start();   // 127.0.0.1, free port
 *   String url = server.baseUrl();            // "http://127.0.0.1:PORT"
 *   ...
 *   server.stop();
 * </pre>
 */
public final class TestServer {

    /** One endpoint: computes the answer (serialized by Gson, or a {@link Json.Raw}). */
    public interface Route {
        Object handle(Call call, ServerState state) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final ServerState state;
    private final Map<String, Route> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private TestServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "test-server");
            t.setDaemon(true);
            return t;
        });
        state = new ServerState(this::log);
        ConfigRoutes.register(this);
        UserRoutes.register(this);
        FeedRoutes.register(this);
        RewardRoutes.register(this);
        TaskRoutes.register(this);
        NewcomerRoutes.register(this);
        WithdrawRoutes.register(this);
        ChatRoutes.register(this);
        MobRoutes.register(this);
        VoiceRoutes.register(this);
        BrowseRoutes.register(this);
        StepRoutes.register(this);
        ClockRoutes.register(this);
        PromoteRoutes.register(this);
        KanKanRoutes.register(this);
        ReportRoutes.register(this);
        ToolRoutes.register(this);
        ReaderRoutes.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        state.setBaseUrl(baseUrl());
        log("started at " + baseUrl());
    }

    /** Starts on 127.0.0.1 at a free port. */
    public static TestServer start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public static TestServer start(int port) throws IOException {
        return new TestServer(port);
    }

    /** The address to give the app, without a trailing "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    /** The server's state (the user, coins, sign days, sent codes). */
    public ServerState state() {
        return state;
    }

    /** Lines the server logged so far: requests, sent SMS codes, errors. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    /** Registers an endpoint; the path is matched without a leading "/" and ignoring case. */
    void on(String path, Route route) {
        routes.put(key(path), route);
    }

    private static String key(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        try {
            Call call = Call.read(exchange);
            Route route = routes.get(key(call.path));
            if (route == null) {
                status = 404;
                out = Json.GSON.toJson(Json.fail(404, "no such endpoint: " + call.path)).getBytes(StandardCharsets.UTF_8);
                log(call.method + " " + call.path + " -> 404");
            } else {
                Object answer = route.handle(call, state);
                if (answer instanceof Json.Raw) {
                    Json.Raw raw = (Json.Raw) answer;
                    contentType = raw.contentType;
                    out = raw.bytes;
                } else {
                    out = Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
                log(call.method + " " + call.path + " " + call.params);
            }
        } catch (ServerState.SessionEnded e) {
            out = Json.GSON.toJson(Json.fail(199998, e.getMessage())).getBytes(StandardCharsets.UTF_8);
            log("session ended " + exchange.getRequestURI() + " -> 199998");
        } catch (Exception e) {
            status = 500;
            out = Json.GSON.toJson(Json.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            log("error " + exchange.getRequestURI() + ": " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (contentType.equals("application/zip")) {
            // a download keeps the file's name, as a file server tells it
            String path = exchange.getRequestURI().getPath();
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + path.substring(path.lastIndexOf('/') + 1) + "\"");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: method, path, query and form parameters, uploaded files. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        /** Files of a multipart request, by part name. */
        public final Map<String, byte[]> files;

        private Call(String method, String path, Map<String, String> params, Map<String, byte[]> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
        }

        static Call read(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else if (type != null && type.contains("json") && body.length > 0) {
                params.put("body", new String(body, StandardCharsets.UTF_8));
            }
            return new Call(exchange.getRequestMethod(), uri.getPath(), params, files);
        }

        public String str(String name) {
            return str(name, "");
        }

        public String str(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        public int integer(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                if (headers.contains("filename=")) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
