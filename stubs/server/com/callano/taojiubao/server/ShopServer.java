package com.callano.taojiubao.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's backend (the ThinkPHP {@code api.php?s=Controller/action} server behind
 * every host the app names, and its image files), run on this machine for the tests and the start.
 *
 * <p>One loopback port is the app's HTTP and HTTPS proxy (http(s).proxyHost/Port): a
 * {@code CONNECT host:port} is answered "200 Connection established" and piped to an HttpsServer
 * whose certificate (javax.net.ssl.trustStore, made by keytool at build time) names every host;
 * any other request is piped as it is to a plain HttpServer. Both answer through one handler,
 * whatever the host: {@code api.php} is routed on {@code s}, any other path is an image and gets
 * one placeholder PNG.
 *
 * <p>Endpoints: each group is an {@link Api} in its own file, listed once in {@link #APIS}, whose
 * register adds {@code s.route("Controller/action", req -> ok("data", ...))}.
 */
public final class ShopServer {

    /** Every group of endpoints, one line each. */
    private static final Api[] APIS = {
            new CatalogApi(),
            new HomeApi(),
            new StoreApi(),
            new AccountApi(),
            new CollectApi(),
            new AddressApi(),
            new OrderApi(),
            new PointsApi(),
            new GameApi(),
            new HomeTopApi(),
            new DetailApi(),
    };

    /** What a handler answers with. */
    public interface Route {
        String handle(Req req);
    }

    /** Thrown by a handler to answer {@code reply} at once (see {@link #requireUser}). */
    public static final class Halt extends RuntimeException {
        final String reply;

        public Halt(String reply) {
            super(reply, null, false, false);
            this.reply = reply;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static ShopServer running;

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject seed;
    private final AtomicInteger answered = new AtomicInteger();
    private final AtomicInteger cleartextSecrets = new AtomicInteger();
    private volatile ShopState state;
    private byte[] png;
    private int port;

    private ShopServer() throws IOException {
        String seedFile = System.getProperty("shop.seed", "stubs/server/seed.json");
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        state = new ShopState(seed);
        for (Api api : APIS) {
            api.register(this);
        }
    }

    /**
     * Starts the server once for this class loader (a Robolectric sandbox has its own copy) on a
     * free loopback port, and returns that port.
     */
    public static synchronized int start() {
        if (running == null) {
            try {
                ShopServer server = new ShopServer();
                server.listen();
                running = server;
            } catch (Exception e) {
                throw new IllegalStateException("shop server did not start", e);
            }
        }
        return running.port;
    }

    /** The server that {@link #start()} started. */
    public static ShopServer get() {
        start();
        return running;
    }

    public ShopState state() {
        return state;
    }

    /** Back to the seed: a new state, all tokens and changes gone. */
    public void reset() {
        state = new ShopState(seed);
        cleartextSecrets.set(0);
    }

    /** How many requests have been answered so far. */
    public int answered() {
        return answered.get();
    }

    /** How many requests have sent a token or a password over plain HTTP so far. */
    public int cleartextSecrets() {
        return cleartextSecrets.get();
    }

    /** Adds the endpoint {@code api.php?s=controllerAction}, the name written as the app sends it. */
    public void route(String controllerAction, Route route) {
        if (routes.put(controllerAction, route) != null) {
            throw new IllegalStateException("two routes for " + controllerAction);
        }
    }

    /** The user whose token the request sends, else halts with code "-1". */
    public User requireUser(Req req) {
        User user = state.tokens.get(req.get("token"));
        if (user == null) {
            throw new Halt(reply("-1", "请先登录", null, null));
        }
        return user;
    }

    public static String ok(String payloadKey, Object value) {
        return reply("200", "操作成功", payloadKey, value);
    }

    public static String fail(String msg) {
        return reply("0", msg, null, null);
    }

    /** {"code":code,"msg":msg,payloadKey:value}, without the payload when payloadKey is null. */
    public static String reply(String code, String msg, String payloadKey, Object value) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        if (payloadKey != null) {
            json.add(payloadKey, GSON.toJsonTree(value));
        }
        return GSON.toJson(json);
    }

    // ---------------------------------------------------------------- listening

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        ExecutorService pool = Executors.newCachedThreadPool(r -> daemon(r, "shop-handler"));

        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::handle);
        https.setExecutor(pool);
        https.start();

        ServerSocket front = new ServerSocket(0, 50, loopback);
        port = front.getLocalPort();
        int httpPort = http.getAddress().getPort();
        int httpsPort = https.getAddress().getPort();
        daemon(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    daemon(() -> proxy(client, httpPort, httpsPort), "shop-proxy").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "shop-front").start();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/shop.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Reads the first line; CONNECT goes to the HTTPS server, anything else to the plain one. */
    private static void proxy(Socket client, int httpPort, int httpsPort) {
        try {
            InputStream in = client.getInputStream();
            String first = readLine(in);
            Socket backend;
            if (first.startsWith("CONNECT ")) {
                while (!readLine(in).isEmpty()) {
                    // the CONNECT's headers
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                backend = new Socket(InetAddress.getByName("127.0.0.1"), httpsPort);
            } else {
                backend = new Socket(InetAddress.getByName("127.0.0.1"), httpPort);
                backend.getOutputStream().write((first + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            daemon(() -> pipe(backend, client), "shop-pipe").start();
            pipe(client, backend);
        } catch (IOException e) {
            close(client);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                throw new IOException("closed before a full line");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /** Copies from one socket to the other until either closes, then closes both. */
    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side went away
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }

    // ---------------------------------------------------------------- answering

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path == null || !path.endsWith("/api.php")) {
                send(exchange, "image/png", placeholderPng());
            } else {
                send(exchange, "application/json; charset=utf-8",
                        call(exchange).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
            answered.incrementAndGet();
        }
    }

    private String call(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        String[] segments = query.getOrDefault("s", "").replaceAll("^/+|/+$", "").split("/+");
        if (segments.length < 2) {
            return reply("404", "no s=Controller/action", null, null);
        }
        Req req = new Req(segments[0] + "/" + segments[1]);
        req.params.putAll(query);
        for (int i = 2; i + 1 < segments.length; i += 2) {
            req.params.put(segments[i], segments[i + 1]);
        }
        readBody(exchange, req);
        if (!(exchange instanceof HttpsExchange) && (req.params.containsKey("token") || req.params.containsKey("password"))) {
            cleartextSecrets.incrementAndGet();
        }
        Route route = routes.get(req.route);
        if (route == null) {
            System.err.println("ShopServer: no route for s=" + req.route);
            return reply("404", "no route for " + req.route, null, null);
        }
        try {
            synchronized (this) {
                return route.handle(req);
            }
        } catch (Halt halt) {
            return halt.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return reply("500", String.valueOf(e), null, null);
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private synchronized byte[] placeholderPng() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 60; x++) {
                for (int y = 0; y < 60; y++) {
                    image.setRGB(x, y, 0xCCCCCC);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    // ---------------------------------------------------------------- request bodies

    private static void readBody(HttpExchange exchange, Req req) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), req.params);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts become params, parts with a filename become files; the bytes are kept as sent. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("(\r\n)?--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                req.files.put(name, content);
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
