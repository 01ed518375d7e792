package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop's API server, which can't be had: the six POST paths of ApiService, each
 * answering the envelope {"code", "msg", "data"} (200 is success). Users come from a JSON data file
 * ({"users": [...]}, see stubs/users.json) and change only through the requests made; SMS codes are
 * printed on the console instead of sent. Listens on 127.0.0.1.
 */
public final class ShopApiServer {

    private static final long DELETE_COOL_DOWN_SECONDS = 7 * 24 * 3600;

    private final HttpServer server;
    private final JsonArray users;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ShopApiServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            users = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("users");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server with the users of dataFile on port (0 = any free port). */
    public static ShopApiServer start(int port, Path dataFile) throws IOException {
        ShopApiServer api = new ShopApiServer(port, dataFile);
        api.server.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent to phone, as its owner reads it from the SMS. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        switch (path) {
            case "/api/login/send":
                reply = sendSms(string(body, "phone"));
                break;
            case "/api/login":
                reply = login(string(body, "phone"), string(body, "verify_code"));
                break;
            case "/api/user/get-profile":
            case "/api/user/get-score-history":
            case "/api/user/delete-account":
            case "/api/user/cancel-delete-account":
                JsonObject user = sessions.get(bearer(exchange.getRequestHeaders().getFirst("Authorization")));
                reply = user == null ? envelope(401, "请先登录", null) : userRequest(path, user);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject sendSms(String phone) {
        if (!phone.matches("\\d{11}")) return envelope(400, "手机号格式不正确", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return envelope(200, "发送成功", null);
    }

    private JsonObject login(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return envelope(400, "验证码错误", null);
        smsCodes.remove(phone);
        JsonObject user = findUser(phone);
        if (user == null) user = newUser(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("api_token", token);
        return envelope(200, "登录成功", data);
    }

    private JsonObject userRequest(String path, JsonObject user) {
        switch (path) {
            case "/api/user/get-profile":
                JsonObject profile = user.deepCopy();
                profile.remove("score_history");
                return envelope(200, "ok", profile);
            case "/api/user/get-score-history":
                JsonObject scores = new JsonObject();
                scores.add("money", user.get("money"));
                scores.add("score_history", user.get("score_history"));
                return envelope(200, "ok", scores);
            case "/api/user/delete-account":
                user.addProperty("unregister_status", 1);
                user.addProperty("unregister_timeout", System.currentTimeMillis() / 1000 + DELETE_COOL_DOWN_SECONDS);
                return envelope(200, "注销申请已提交", null);
            default:
                user.addProperty("unregister_status", 0);
                user.addProperty("unregister_timeout", 0);
                return envelope(200, "已撤销注销", null);
        }
    }

    private JsonObject findUser(String phone) {
        for (JsonElement element : users) {
            if (phone.equals(string(element.getAsJsonObject(), "phone"))) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newUser(String phone) {
        int uid = 1;
        for (JsonElement element : users) uid = Math.max(uid, element.getAsJsonObject().get("uid").getAsInt() + 1);
        JsonObject counts = new JsonObject();
        for (String state : new String[] {"pending", "undelivered", "delivered", "received"}) counts.addProperty(state, 0);
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("phone", phone);
        user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("avatar", 1 + random.nextInt(40));
        user.addProperty("money", 0);
        user.addProperty("game_points", 0);
        user.addProperty("ticket", 0);
        user.addProperty("alipay_account", "");
        user.addProperty("real_name", "");
        user.addProperty("unregister_status", 0);
        user.addProperty("unregister_timeout", 0);
        user.add("order_count", counts);
        user.add("score_history", new JsonArray());
        users.add(user);
        return user;
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    /** Runs on its own: ShopApiServer <data file> [port]. */
    public static void main(String[] args) throws IOException {
        ShopApiServer api = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, Paths.get(args[0]));
        System.out.println("Shop API stand-in listening on " + api.url());
    }
}
