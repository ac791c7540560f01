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
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the shop's servers (shop/mall/api.example, api-gw.haojingke.com, api(s).vephp.com):
 * one HTTP server on 127.0.0.1 that is also the JVM's HTTP proxy, so the app reaches it under the
 * host names its code writes. HTTPS reaches it as the JVM's HTTPS proxy: it answers CONNECT and
 * speaks TLS with a certificate for the shop's host names, made once by the JDK's keytool into
 * target/shopserver.p12, which the JVM is told to trust. Its state is seeded from data.json beside it and kept in memory;
 * every answer is computed from the request and that state.
 */
public class ShopServer implements HttpHandler {

    /** One endpoint: the request's query and form values in, the answer out (a String is a web page, anything else JSON). */
    interface Endpoint {
        Object answer(Map<String, String> in);
    }

    private static final String KEYSTORE = "target/shopserver.p12";
    private static final String PASSWORD = "shopserver";

    private final HttpServer server;
    private final ServerSocket tunnel;
    private final SSLSocketFactory tls;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    public final JsonObject data;
    /** The values of the last request, as the server received them. */
    public volatile Map<String, String> lastRequest;
    /** The URLs asked for, in order, with their scheme. */
    public final List<String> urls = Collections.synchronizedList(new ArrayList<String>());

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
        tls = tlsContext().getSocketFactory();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptTunnels, "shopserver-https");
        accept.setDaemon(true);
        accept.start();
    }

    void on(String key, Endpoint endpoint) {
        endpoints.put(key, endpoint);
    }

    /** Starts a server on free ports and makes it the JVM's HTTP and HTTPS proxy, trusted for TLS. */
    public static ShopServer start() throws IOException {
        ShopServer shop = new ShopServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shop.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(shop.tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return shop;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] type = new String[1];
        byte[] body = answer(exchange.getRequestURI(), readAll(exchange.getRequestBody()), type);
        exchange.getResponseHeaders().set("Content-Type", type[0]);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                final Socket socket = tunnel.accept();
                new Thread(() -> answerTunnel(socket)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** An HTTPS request through the proxy: CONNECT host:443, then TLS and one request, answered as over HTTP. */
    private void answerTunnel(Socket socket) {
        try (Socket plain = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(plain.getInputStream(), StandardCharsets.ISO_8859_1));
            String host = in.readLine().split(" ")[1].replace(":443", "");
            while (!in.readLine().isEmpty()) {
                // the proxy request's headers
            }
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            SSLSocket secure = (SSLSocket) tls.createSocket(plain, null, plain.getPort(), true);
            secure.setUseClientMode(false);
            in = new BufferedReader(new InputStreamReader(secure.getInputStream(), StandardCharsets.ISO_8859_1));
            String target = in.readLine().split(" ")[1];
            int length = 0;
            for (String line; !(line = in.readLine()).isEmpty(); ) {
                if (line.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            char[] form = new char[length];
            for (int n = 0, read; n < length && (read = in.read(form, n, length - n)) > 0; n += read) {
                // the request's body
            }
            String[] type = new String[1];
            byte[] body = answer(URI.create("https://" + host + target), new String(form).getBytes(StandardCharsets.ISO_8859_1), type);
            OutputStream out = secure.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type[0] + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
            secure.close();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    /** The answer to a request's URL and form; type[0] gets its content type. */
    private byte[] answer(URI uri, byte[] form, String[] type) throws IOException {
        Map<String, String> in = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), in);
        parseForm(new String(form, StandardCharsets.UTF_8), in);
        urls.add(uri.toString());
        lastRequest = in;
        String path = uri.getPath();
        byte[] body;
        if (path.matches(".*\\.(png|jpe?g|gif|webp)")) {
            type[0] = "image/png";
            body = png();
        } else {
            String key = path.contains("app.php") ? in.get("c") + "/" + in.get("a") : path.substring(path.lastIndexOf("/api/") >= 0 ? path.lastIndexOf("/api/") + 5 : 1);
            Endpoint endpoint = endpoints.get(key);
            Object answer;
            synchronized (this) {
                answer = endpoint == null ? fail("unknown " + key) : endpoint.answer(in);
            }
            boolean page = answer instanceof String;
            type[0] = (page ? "text/html" : "application/json") + "; charset=utf-8";
            body = (page ? (String) answer : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        }
        return body;
    }

    /** A key and a self-signed certificate for the shop's host names, made once by the JDK's keytool. */
    private static SSLContext tlsContext() throws IOException {
        try {
            if (!Files.exists(Paths.get(KEYSTORE))) {
                new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keystore", KEYSTORE,
                        "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "shopserver", "-keyalg", "RSA", "-validity", "3650",
                        "-dname", "CN=shop.example", "-ext", "SAN=dns:shop.example,dns:mall.example,dns:api.example,dns:shop-api.example")
                        .inheritIO().start().waitFor();
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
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

    /** The amount that a value such as "3.50" gives, or 0. */
    static double amount(String text) {
        try {
            return Double.parseDouble(String.valueOf(text));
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
