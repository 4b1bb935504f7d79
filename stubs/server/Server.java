// Stand-in for the app's backend server, which can't be had: the JDK's HTTP server with in-memory
// state seeded from seed.json beside this file. It answers only the paths that the app calls, each
// computed from the state and the request, in the app's envelope: error_code 1 success, 0 failure
// with error_msg, -200 not logged in. The SMS gateway is not rebuilt: codes are printed and kept.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Server {
    /** One path's answer; throws Fail for a failure answer. */
    public interface Api {
        JSONObject handle(Request request) throws Exception;
    }

    /** A failure answer with its code and message. */
    public static class Fail extends Exception {
        final int code;
        final Object msg;

        public Fail(int code, Object msg) {
            super(String.valueOf(msg));
            this.code = code;
            this.msg = msg;
        }

        public Fail(Object msg) {
            this(0, msg);
        }
    }

    /** Sends the caller on to another address (a page's redirect) in place of an answer. */
    public static class Redirect extends Exception {
        public Redirect(String location) {
            super(location);
        }
    }

    public class Request {
        public final String path;
        public final String rest;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> files = new LinkedHashMap<>();
        final String token;

        Request(String path, String rest, String token) {
            this.path = path;
            this.rest = rest;
            this.token = token;
        }

        public String param(String name) throws Fail {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail("缺少参数" + name);
            }
            return value;
        }

        public String opt(String name, String def) {
            String value = params.get(name);
            return value == null ? def : value;
        }

        /** The logged-in user, or the -200 answer. */
        public JSONObject user() throws Fail {
            String id = token == null ? null : tokens.get(token);
            JSONObject user = id == null ? null : users.get(id);
            if (user == null) {
                throw new Fail(-200, "尚未登录或者登录超时");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final Map<String, Api> routes = new LinkedHashMap<>();
    private final Random random = new Random();
    public final JSONObject seed;
    /** Users by user_id; each holds its password and profile fields. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** WeChat's sign-in codes (WeChat.java): code → openid of the WeChat user who allowed the sign-in. */
    final Map<String, String> weChatCodes = new HashMap<>();
    private int nextId = 1000;

    public Server(int port) throws Exception {
        seed = data("seed.json");
        JSONArray seeded = seed.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject user = seeded.getJSONObject(i);
            users.put(user.getString("user_id"), user);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Accounts.register(this);
        Profile.register(this);
        Service.register(this);
        Homes.register(this);
        Landlord.register(this);
        Holdings.register(this);
        BankCards.register(this);
        Listings.register(this);
        Facilitator.register(this);
        Invest.register(this);
        Tenants.register(this);
        Orders.register(this);
        Offers.register(this);
        WeChat.register(this);
    }

    /** A seed data file beside this one, e.g. data("seed-homes.json"). */
    public static JSONObject data(String file) throws Exception {
        return new JSONObject(read(Server.class.getResourceAsStream("/server/" + file)));
    }

    public static Server start(int port) throws Exception {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Server stand-in on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a path; a path ending in '/' also takes what follows it, handed on as Request.rest. */
    public void route(String path, Api api) {
        routes.put(path, api);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Makes and keeps a 6-digit code for the phone, and prints it in place of an SMS. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Takes the code for the phone once; a wrong or missing code is refused. */
    public synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The WeChat app's part (a host that isn't here): the WeChat user allows the app's sign-in and gets a one-time code. */
    public synchronized String weChatCode(String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        weChatCodes.put(code, openid);
        return code;
    }

    public synchronized String login(JSONObject user) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.values().remove(user.getString("user_id"));
        tokens.put(token, user.getString("user_id"));
        return token;
    }

    public synchronized void logout(String userId) {
        tokens.values().remove(userId);
    }

    public JSONObject userByPhone(String phone) throws JSONException {
        for (JSONObject user : users.values()) {
            if (phone.equals(user.optString("moblie"))) {
                return user;
            }
        }
        return null;
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public synchronized String keep(String name, byte[] data) {
        String stored = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(stored, data);
        return url() + "/uploads/" + stored;
    }

    public static JSONObject ok(Object data) throws JSONException {
        JSONObject answer = new JSONObject().put("error_code", 1).put("error_msg", "");
        return data == null ? answer : answer.put("data", data);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/uploads/")) {
                byte[] data = uploads.get(path.substring("/uploads/".length()));
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data, path.endsWith(".html") ? "text/html;charset=utf-8" : "image/png");
                return;
            }
            Api api = null;
            String rest = "";
            for (Map.Entry<String, Api> route : routes.entrySet()) {
                String key = route.getKey();
                if (path.equals(key) || (key.endsWith("/") && path.startsWith(key))) {
                    api = route.getValue();
                    rest = path.length() > key.length() ? path.substring(key.length()) : "";
                }
            }
            if (api == null) {
                send(exchange, 404, "{\"error_code\":4000,\"error_msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Request request = new Request(path, rest, exchange.getRequestHeaders().getFirst("auth-token"));
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            parseBody(exchange, request);
            JSONObject answer;
            try {
                synchronized (this) {
                    answer = api.handle(request);
                }
            } catch (Fail fail) {
                answer = new JSONObject().put("error_code", fail.code).put("error_msg", fail.msg);
            } catch (Redirect redirect) {
                exchange.getResponseHeaders().set("Location", redirect.getMessage());
                send(exchange, 302, new byte[0], "text/plain");
                return;
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = readBytes(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (!type.startsWith("multipart/")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
            return;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i + boundary.length <= body.length; i++) {
            if (startsWith(body, i, boundary)) {
                marks.add(i);
            }
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + boundary.length + 2;
            int end = marks.get(m + 1) - 2;
            int split = start;
            while (split + 3 < end && !startsWith(body, split, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1))) {
                split++;
            }
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, end);
            String name = between(head, "name=\"", "\"");
            String file = between(head, "filename=\"", "\"");
            if (file == null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                List<String> kept = request.files.get(name);
                if (kept == null) {
                    kept = new ArrayList<>();
                    request.files.put(name, kept);
                }
                kept.add(keep(file, content));
            }
        }
    }

    private static String between(String text, String from, String to) {
        int start = text.indexOf(from);
        if (start < 0) {
            return null;
        }
        start += from.length();
        return text.substring(start, text.indexOf(to, start));
    }

    private static boolean startsWith(byte[] data, int at, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (data[at + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }
}
