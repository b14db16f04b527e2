/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on this machine that
 * answers every request the app sends, from the data set in stubs/server/data and from what the
 * app has sent before (sessions, seats, bookings, orders, comments, invoices). The app reaches it
 * through the system property backend.url; the header X-Original-Host names the host it meant.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String DATA_PROPERTY = "standin.data";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Path dataDir;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "stand-in-server");
        thread.setDaemon(true);
        return thread;
    });
    private final String url;
    private final List<Handler> handlers;
    private volatile PaymentGateway paymentGateway = PaymentGateway.DECLINING;
    final Catalogue catalogue;
    final Members members;
    final Sales sales;

    interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        catalogue = new Catalogue(this);
        members = new Members(this);
        sales = new Sales(this);
        handlers = List.of(catalogue, sales, members);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    public static StandInServer start() throws IOException {
        return start(findDataDir());
    }

    public static StandInServer start(Path dataDir) throws IOException {
        return new StandInServer(dataDir);
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        sales.close();
    }

    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway == null ? PaymentGateway.DECLINING : paymentGateway;
    }

    /** Lets every access token issued so far run out, as when their hour has passed. */
    public void expireAccessTokens() {
        members.expiries.replaceAll((token, expiry) -> Instant.EPOCH);
    }

    PaymentGateway paymentGateway() {
        return paymentGateway;
    }

    /** The property standin.data, else stubs/server/data found upwards from here or from this class's location. */
    static Path findDataDir() {
        String property = System.getProperty(DATA_PROPERTY);
        if (property != null) {
            return Paths.get(property);
        }
        Path relative = Paths.get("stubs", "server", "data");
        Path dir = Paths.get("").toAbsolutePath();
        try {
            dir = Paths.get(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException | SecurityException | NullPointerException ignored) {
        }
        for (Path start : new Path[]{Paths.get("").toAbsolutePath(), dir}) {
            for (Path p = start; p != null; p = p.getParent()) {
                if (Files.isDirectory(p.resolve(relative))) {
                    return p.resolve(relative);
                }
            }
        }
        return relative;
    }

    /** A data file as JSON, with {url} standing for this server's address. */
    JsonObject load(String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{url}", url)).getAsJsonObject();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                reply = null;
                for (Handler handler : handlers) {
                    reply = handler.handle(request);
                    if (reply != null) {
                        break;
                    }
                }
            }
            if (reply == null) {
                reply = Reply.error(404, 404, "Recurso no encontrado: " + request.method + " " + request.path);
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, 500, "Error interno: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    static final class Request {
        final String method;
        final String path;
        final String host;
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final String body;
        final String contentType;
        private JsonObject json;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getPath() == null ? "/" : exchange.getRequestURI().getPath();
            String original = exchange.getRequestHeaders().getFirst(ORIGINAL_HOST_HEADER);
            host = original != null ? original : String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
            query = parseForm(exchange.getRequestURI().getRawQuery());
            headers = exchange.getRequestHeaders();
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
        }

        boolean is(String method, String path) {
            return this.method.equals(method) && this.path.equals(path);
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        String param(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** The body as a JSON object; an empty object when there is none. */
        JsonObject json() {
            if (json == null) {
                JsonElement e = null;
                try {
                    e = body.isBlank() ? null : JsonParser.parseString(body);
                } catch (RuntimeException ignored) {
                }
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                map.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return map;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        static Reply empty(int status) {
            return new Reply(status, "application/json; charset=utf-8", new byte[0]);
        }

        /** The error shape ResponseUtils reads: a non-zero code and a message. */
        static Reply error(int status, Object code, String message) {
            JsonObject o = new JsonObject();
            if (code instanceof Number) {
                o.addProperty("code", (Number) code);
            } else {
                o.addProperty("code", String.valueOf(code));
            }
            o.addProperty("message", message);
            return json(status, o);
        }
    }

    static String str(JsonObject o, String... keys) {
        for (String key : keys) {
            JsonElement e = o == null ? null : o.get(key);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return null;
    }

    static int num(JsonObject o, String key, int otherwise) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e != null && e.isJsonPrimitive() ? (int) Math.round(e.getAsDouble()) : otherwise;
        } catch (NumberFormatException ex) {
            return otherwise;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }
}
