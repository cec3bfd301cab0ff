/*
 * Stand-in for the app's REST server (the server that commands the watches; not rebuilt). A plain
 * HTTP server on this machine, started by the tests and by the start command, at the address of the
 * app's setting (res/values/server.xml). It answers each endpoint that a job calls in the app's
 * envelope ({"code":200,"msg":...,"data":...}), keeps what the app sends in its Store and answers
 * later reads from it. Each part registers its endpoints in a *Routes class of this package.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RestServer {

    /** An endpoint: returns the data of a code-200 envelope, or a whole envelope (see {@link #envelope}). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The route classes of the parts, each with a static register(RestServer); those present are loaded. */
    private static final String[] ROUTES = {
            "stubs.server.CoreRoutes", "stubs.server.AppRoutes", "stubs.server.DeviceInfoRoutes",
            "stubs.server.AddDeviceRoutes", "stubs.server.ChatRoutes", "stubs.server.LocationRoutes",
            "stubs.server.MineRoutes", "stubs.server.VideoRoutes", "stubs.server.DeviceSettingsRoutes",
            "stubs.server.DeviceHealthRoutes",
    };

    public final Store store = new Store();
    /** Every request received, in order. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private final List<Object[]> routes = new ArrayList<>();
    private final HttpServer http;

    private RestServer(int port) throws IOException {
        http = bind(port);
        http.createContext("/", this::serve);
        for (String name : ROUTES) {
            Class<?> routes;
            try {
                routes = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                routes.getMethod("register", RestServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    /** Binds the port once it is free (see waitForPort). */
    private static HttpServer bind(int port) throws IOException {
        waitForPort(InetAddress.getByName("127.0.0.1"), port);
        return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    }

    /**
     * While another run on this machine holds the port (tests of several checkouts at once), waits
     * for it, up to two minutes; the stand-ins' servers call it before they bind.
     */
    public static void waitForPort(InetAddress address, int port) throws IOException {
        long deadline = System.currentTimeMillis() + 120_000;
        while (true) {
            try (ServerSocket probe = new ServerSocket(port, 1, address)) {
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
    }

    /** Starts the server on the port of the given base URL (e.g. BaseUrl.getUrl()). */
    public static RestServer start(String baseUrl) throws IOException {
        RestServer server = new RestServer(URI.create(baseUrl).getPort());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint; the path may hold {name} segments, read with Request.path(name). */
    public RestServer route(String method, String path, Handler handler) {
        routes.add(new Object[]{method, path.startsWith("/") ? path : "/" + path, handler});
        return this;
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        if (data != null) {
            map.put("data", data);
        }
        return map;
    }

    /** The last request received on the path, or null. */
    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path.startsWith("/") ? path : "/" + path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request request = new Request(exchange);
            requests.add(request);
            Handler handler = match(request);
            if (handler == null) {
                status = 404;
                answer = envelope(404, "no such endpoint: " + request.method + " " + request.path, null);
            } else {
                Object result = handler.handle(request);
                answer = result instanceof Map && ((Map<?, ?>) result).containsKey("code")
                        ? result : envelope(200, "success", result);
            }
        } catch (Exception e) {
            status = 500;
            answer = envelope(500, String.valueOf(e), null);
        }
        byte[] body = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Handler match(Request request) {
        for (Object[] route : routes) {
            if (!route[0].equals(request.method)) {
                continue;
            }
            String[] want = ((String) route[1]).split("/");
            String[] got = request.path.split("/");
            if (want.length != got.length) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 0; i < want.length && same; i++) {
                if (want[i].startsWith("{") && want[i].endsWith("}")) {
                    params.put(want[i].substring(1, want[i].length() - 1), got[i]);
                } else {
                    same = want[i].equals(got[i]);
                }
            }
            if (same) {
                request.pathParams.putAll(params);
                return (Handler) route[2];
            }
        }
        return null;
    }

    /** One HTTP request: its query, form fields, multipart parts and JSON body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        /** Multipart parts: text fields are also in form. */
        public final Map<String, byte[]> parts = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final String body;
        private final Map<String, List<String>> headers;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            path = uri.getPath().replaceAll("/{2,}", "/");
            headers = exchange.getRequestHeaders();
            parse(uri.getRawQuery(), query);
            byte[] raw = readAll(exchange.getRequestBody());
            body = new String(raw, StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, form);
            } else if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(raw, type, form, parts);
            }
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The Authorization header: the user's access token. */
        public String token() {
            return header("Authorization");
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        /** A parameter from the query, the form or the JSON body, in that order. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            JsonObject json = json();
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement value = json.get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return null;
        }

        public JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static void parse(String encoded, Map<String, String> into) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
