package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's servers (shop/mall/api.example, api-gw.haojingke.com, api(s).vephp.com):
 * one HTTP server on 127.0.0.1 that is also the JVM's HTTP proxy, so the app reaches it under the
 * host names its code writes. Its state is seeded from data.json beside it and kept in memory;
 * every answer is computed from the request and that state.
 */
public class ShopServer implements HttpHandler {

    /** One endpoint: the request's query and form values in, the answer out (a String is a web page, anything else JSON). */
    interface Endpoint {
        Object answer(Map<String, String> in);
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    public final JsonObject data;
    /** The values of the last request, as the server received them. */
    public volatile Map<String, String> lastRequest;

    private ShopServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shopserver/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        Articles.register(this);
        Users.register(this);
        Gas.register(this);
        Goods.register(this);
        Mall.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    void on(String key, Endpoint endpoint) {
        endpoints.put(key, endpoint);
    }

    /** Starts a server on a free port and makes it the JVM's HTTP proxy. */
    public static ShopServer start() throws IOException {
        ShopServer shop = new ShopServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shop.port()));
        return shop;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> in = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), in);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), in);
        lastRequest = in;
        String path = uri.getPath();
        byte[] body;
        if (path.matches(".*\\.(png|jpe?g|gif|webp)")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            body = png();
        } else {
            String key = path.contains("app.php") ? in.get("c") + "/" + in.get("a") : path.substring(path.lastIndexOf("/api/") >= 0 ? path.lastIndexOf("/api/") + 5 : 1);
            Endpoint endpoint = endpoints.get(key);
            Object answer;
            synchronized (this) {
                answer = endpoint == null ? fail("unknown " + key) : endpoint.answer(in);
            }
            boolean page = answer instanceof String;
            exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
            body = (page ? (String) answer : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject ok(Object payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", new Gson().toJsonTree(payload));
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The first object of the data's list whose field equals value, or null. */
    public JsonObject find(String list, String field, String value) {
        JsonArray found = where(list, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The user whose token the request carries, or null. */
    JsonObject user(Map<String, String> in) {
        return find("users", "token", in.get("token"));
    }

    /** The amount in a text such as "优惠券5.0" or "3.50", or 0. */
    static double amount(String text) {
        try {
            return Double.parseDouble(String.valueOf(text).replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The objects of the data's list whose field equals value. */
    JsonArray where(String list, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The page of items that the request's p (from 1) and per ask for. */
    static JsonArray page(JsonArray items, Map<String, String> in) {
        int p = Integer.parseInt(in.getOrDefault("p", "1"));
        int per = Integer.parseInt(in.getOrDefault("per", "10"));
        JsonArray result = new JsonArray();
        for (int i = (p - 1) * per; i < Math.min(p * per, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** {key: value} as a JSON object. */
    static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A small plain picture: one solid grey square. */
    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0x9E9E9E);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
