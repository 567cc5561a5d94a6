// Stand-in for the app's backend server (which can't be had here): an in-memory HTTP server on loopback.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's /hgzj-app/... calls from the routing table in {@link Routes} with the JSON
 * envelope the app reads ({"code":200,"msg":"","data":...}), keeps uploads and serves them back
 * under /files/. Data the app only reads comes from seed.json.
 * <p>
 * From a test: {@code AppServer server = AppServer.shared(); server.reset(); server.getBaseUrl();}
 * From a shell: {@code java -cp <classes>:<gson.jar> server.AppServer [port]} prints the URL.
 */
public class AppServer {

    /** An answer: the envelope's code, msg and data. */
    public static class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        public Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(JsonElement data) {
            return new Reply(200, "", data);
        }
    }

    final Store store = new Store();
    private final Routes routes = new Routes();
    private final Map<String, String> userIdsByToken = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Call.Upload> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.loadSeed();
        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "server");
            thread.setDaemon(true);
            return thread;
        });
        server.http.setExecutor(executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    private static AppServer shared;

    /**
     * One server for the whole test run, started on first use: the app keeps its Retrofit services
     * in static fields, so every test of a run must see the same base URL. Tests call reset().
     */
    public static synchronized AppServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        return shared;
    }

    /** Back to the seed: added data, sessions, SMS codes and uploads are dropped. */
    public void reset() throws IOException {
        userIdsByToken.clear();
        smsCodes.clear();
        files.clear();
        store.clear();
        loadSeed();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
    }

    /** Scheme, host and port: the app's paths are absolute (/hgzj-app/...). */
    public String getBaseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** The last SMS code sent to the phone, as the phone's owner would read it; null if none. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The seed, server/seed.json on the class path; ${server} becomes the base URL, ${today} the day it is loaded. */
    private void loadSeed() throws IOException {
        InputStream in = AppServer.class.getResourceAsStream("/server/seed.json");
        try (InputStream seed = in) {
            String text = new String(Call.readAll(seed), StandardCharsets.UTF_8).replace("${server}", getBaseUrl())
                    .replace("${today}", Routes.now().substring(0, 10));
            store.load(new StringReader(text));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            Reply reply;
            try {
                Call call = new Call(this, path, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody(),
                        exchange.getRequestHeaders().getFirst("Authorization"));
                System.out.println("[server] " + exchange.getRequestMethod() + " " + path + " " + call.params
                        + (call.uploads.isEmpty() ? "" : " +" + call.uploads.size() + " file(s)"));
                reply = routes.answer(call);
            } catch (Call.Failure failure) {
                reply = new Reply(failure.code, failure.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Reply(500, "服务器错误: " + e, null);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("msg", reply.msg);
            envelope.add("data", reply.data);
            send(exchange, 200, "application/json;charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** An upload, else a file the stand-in ships (server/files on the class path: the seed's videos and covers). */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Call.Upload upload = files.get(name);
        InputStream shipped = upload == null ? AppServer.class.getResourceAsStream("/server/files/" + name) : null;
        if (shipped != null) {
            try (InputStream in = shipped) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(name), Call.readAll(in));
            }
        } else if (upload == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, upload.contentType == null ? "application/octet-stream" : upload.contentType, upload.bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Keeps an upload; answers the URL it is served back at. */
    String saveFile(Call.Upload upload) {
        String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "_"
                + (upload.fileName == null ? "file" : upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, upload);
        return getBaseUrl() + "/files/" + name;
    }

    /** A file saved by an upload, by its URL; null when there is none. */
    Call.Upload uploaded(String url) {
        return url == null ? null : files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /** Writes a new random code for the phone to stdout (the stand-in's SMS) and keeps it. */
    void sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS to " + phone + ": verification code " + code);
    }

    /** True, and the code is used up, when it is the last one sent to the phone. */
    boolean checkSmsCode(String phone, String code) {
        return code != null && smsCodes.remove(phone, code);
    }

    String issueToken(String userId) {
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        userIdsByToken.put(token, userId);
        return token;
    }

    void dropToken(String token) {
        if (token != null) {
            userIdsByToken.remove(token);
        }
    }

    JsonObject userOfToken(String token) {
        String userId = token == null ? null : userIdsByToken.get(token);
        return userId == null ? null : store.get("users", userId);
    }
}
