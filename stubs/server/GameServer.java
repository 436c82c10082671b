/*
 * Stand-in for the game's server that ApiService calls: in memory, on the JDK's HttpsServer and Gson, seeded from
 * data.json beside this file; its TLS key is the JVM's javax.net.ssl.keyStore (tls.p12). Every answer is JSON with
 * a status ("success" or "failure") and a message. It logs each call and each OTP it "sends". Start: see the README.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GameServer {

    /** The last OTP sent, for a test started in the same JVM. */
    public static volatile String lastOtp;

    /** What the app's User model reads, as login and search_user answer it. */
    private static final String[] USER_FIELDS = {"userId", "fullName", "contact", "refCode"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final JsonArray users;
    private final JsonArray kept = new JsonArray();

    public GameServer(String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        users = data.getAsJsonArray("users");
    }

    public static void main(String[] args) throws Exception {
        new GameServer("stubs/server/data.json").start(Integer.parseInt(args[0]));
        System.out.println("Game server stand-in on port " + args[0]);
    }

    public HttpServer start(int port) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        JsonElement answer;
        try {
            answer = answer(path, form(body), body);
        } catch (RuntimeException e) {
            answer = result("failure", e.getMessage());
        }
        System.out.println(path + " -> " + answer);
        byte[] out = answer.toString().getBytes(UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private JsonElement answer(String path, Map<String, String> f, String body) {
        JsonObject r = result("success", "ok");
        switch (path) {
            case "/user_api/registration": {
                check(byLogin(need(f, "userName")) == null && byLogin(need(f, "contact")) == null, "user already registered");
                JsonObject user = new JsonObject();
                user.addProperty("userId", String.valueOf(users.size() + 1));
                user.addProperty("refCode", "REF" + (users.size() + 1));
                user.addProperty("wallet", 0);
                for (String key : new String[]{"fullName", "userName", "contact", "password"})
                    user.addProperty(key, need(f, key));
                users.add(user);
                sendOtp(user);
                break;
            }
            case "/user_api/otp_verify": {
                need(f, "requestType");
                JsonObject user = byLogin(need(f, "loginId"));
                check(user != null && need(f, "otp").equals(str(user, "otp")), "wrong OTP");
                user.addProperty("verified", true);
                break;
            }
            case "/user_api/resend_otp": {
                need(f, "requestType");
                JsonObject user = byLogin(need(f, "loginId"));
                check(user != null, "unknown login id");
                sendOtp(user);
                break;
            }
            case "/user_api/login": {
                JsonObject user = byLogin(need(f, "loginId"));
                check(user != null && user.has("verified") && need(f, "password").equals(str(user, "password")),
                        "wrong login id or password");
                r.add("data", copy(user, new JsonObject(), USER_FIELDS));
                break;
            }
            case "/User_api/Logout":
                user(f, "userId");
                break;
            case "/user_api/getWallet":
                r.add("wallet", user(f, "userId").get("wallet"));
                break;
            case "/starline_api/pointTransfer": {
                JsonObject from = user(f, "suserId"), to = user(f, "ruserId");
                String amount = need(f, "amount");
                check(from != to, "cannot transfer to yourself");
                check(amount.matches("[0-9]{1,9}") && Integer.parseInt(amount) > 0, "amount must be a whole number above 0");
                int points = Integer.parseInt(amount), wallet = from.get("wallet").getAsInt();
                check(points <= wallet, "not enough points in wallet");
                from.addProperty("wallet", wallet - points);
                to.addProperty("wallet", to.get("wallet").getAsInt() + points);
                r.add("wallet", from.get("wallet"));
                break;
            }
            case "/starline_api/search_user": {
                JsonObject user = find("contact", need(f, "number"));
                check(user != null, "no user with that number");
                r.add("data", copy(user, new JsonObject(), USER_FIELDS));
                break;
            }
            case "/starline_api/account_search_user":
                copy(user(f, "userId"), r, "notification", "bankName", "accountNo", "ifsc");
                break;
            case "/starline_api/bidHistory":
            case "/starline_api/winHistory":
            case "/request_api/bidHistory":
            case "/request_api/winHistory":
                r.add("data", history(path.contains("bid") ? "bids" : "wins", path.startsWith("/starline") ? "starline" : "main", f));
                break;
            case "/user_api/get_dashboard_data":
                r.add("data", data.get("bazars"));
                break;
            case "/starline_api/get_dashboard_data":
                r.add("data", data.get("starlineGames"));
                break;
            case "/starline_api/get_game_number": {
                JsonElement numbers = data.getAsJsonObject("numbers").get(need(f, "gameId"));
                check(numbers != null, "unknown game");
                r.add("data", numbers);
                break;
            }
            case "/Starline_api/spCombination":
            case "/Starline_api/dpCombination":
                r.add("data", pattis(need(f, "number"), path.contains("sp") ? 2 : 1));
                break;
            case "/starline_api/user_notification": {
                JsonElement list = data.getAsJsonObject("notifications").get(str(user(f, "userId"), "userId"));
                r.add("data", list == null ? new JsonArray() : list);
                break;
            }
            case "/starline_api/gameVer":
                r.add("version", data.get("version"));
                break;
            case "/e_shop/saveJsonArray1.php": {
                JsonArray array = JsonParser.parseString(body).getAsJsonArray();
                kept.add(array);
                return array;
            }
            case "/api/school/school_assignment_store":
                kept.add(JsonParser.parseString(body).getAsJsonObject());
                break;
            default:
                throw new IllegalArgumentException("unknown call " + path);
        }
        return r;
    }

    /** The user's rows of kind (bids, wins) in game (starline, main) dated fromDate to toDate, both days in. */
    private JsonArray history(String kind, String game, Map<String, String> f) {
        JsonElement rows = data.getAsJsonObject(kind).getAsJsonObject(game).get(str(user(f, "userId"), "userId"));
        LocalDate from = LocalDate.parse(need(f, "fromDate"), DATE), to = LocalDate.parse(need(f, "toDate"), DATE);
        JsonArray out = new JsonArray();
        for (JsonElement row : rows == null ? new JsonArray() : rows.getAsJsonArray()) {
            LocalDate day = LocalDate.parse(str(row.getAsJsonObject(), "date"), DATE);
            if (!day.isBefore(from) && !day.isAfter(to))
                out.add(row);
        }
        return out;
    }

    /** Three-digit pattis whose digit sum ends in number, digits rising with 0 counted as 10; changes 2 is SP, 1 is DP. */
    private static JsonArray pattis(String number, int changes) {
        check(number.matches("[0-9]"), "number must be one digit");
        JsonArray out = new JsonArray();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    if ((a + b + c) % 10 == number.charAt(0) - '0' && (a < b ? 1 : 0) + (b < c ? 1 : 0) == changes)
                        out.add("" + a % 10 + b % 10 + c % 10);
                }
            }
        }
        return out;
    }

    private void sendOtp(JsonObject user) {
        lastOtp = String.format("%04d", random.nextInt(10000));
        user.addProperty("otp", lastOtp);
        System.out.println("OTP for " + str(user, "contact") + ": " + lastOtp);
    }

    private JsonObject find(String key, String value) {
        for (JsonElement user : users) {
            if (value.equals(str(user.getAsJsonObject(), key)))
                return user.getAsJsonObject();
        }
        return null;
    }

    private JsonObject byLogin(String loginId) {
        JsonObject user = find("userName", loginId);
        return user != null ? user : find("contact", loginId);
    }

    private JsonObject user(Map<String, String> f, String field) {
        JsonObject user = find("userId", need(f, field));
        check(user != null, "unknown user");
        return user;
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys)
            to.add(key, from.get(key));
        return to;
    }

    private static JsonObject result(String status, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        return result;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
        }
        return form;
    }

    private static String need(Map<String, String> form, String key) {
        String value = form.get(key);
        check(value != null && !value.isEmpty(), "missing " + key);
        return value;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void check(boolean ok, String why) {
        if (!ok)
            throw new IllegalArgumentException(why);
    }
}
