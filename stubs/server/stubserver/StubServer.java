/*
 * Stand-in for the app's server, which cannot be had here: a small HTTP server on loopback that
 * answers every request of com.app.network.api.ApiService from its own state (users with
 * passwords, wallets, transactions, bank details, games, starline games, rates, banners and their
 * images), loaded from stubs/server/data.json and changed by the requests that change it.
 * Start it alone with: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

public final class StubServer {
    private static final Path DATA = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));

    /** The requests about the user named by "user_id", refused for an unknown one. */
    private static final Set<String> USER_REQUESTS = Set.of("user_details", "wallet_balance", "transaction_history",
            "add_funds", "bank_details", "save_bank_details", "check_user", "transfer_points");

    private final HttpServer server;
    private JsonObject state;

    private StubServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/images/", this::image);
        server.start();
    }

    /** Starts a server on port (0: any free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + stub.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Loads the state from the data file again, dropping every change. */
    public synchronized void reset() throws IOException {
        state = new Gson().fromJson(Files.readString(DATA), JsonObject.class);
    }

    /** The live state, for a test to arrange what the server holds. */
    public synchronized JsonObject state() {
        return state;
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = DATA.resolveSibling("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private void api(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = new Gson().fromJson(reader, JsonObject.class);
        }
        if (body == null) {
            body = new JsonObject();
        }
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonObject reply;
        JsonElement error;
        synchronized (this) {
            // A test may have a request answered with an HTTP error code, under "http_errors".
            error = state.has("http_errors") ? state.getAsJsonObject("http_errors").get(name) : null;
            reply = error == null ? answer(name, body, base) : null;
        }
        if (error != null) {
            send(exchange, error.getAsInt(), "text/plain", "error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (reply == null) {
            send(exchange, 404, "application/json", "{\"status\":\"false\",\"msg\":\"Unknown request\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String name, JsonObject body, String base) {
        JsonObject user = find("users", "user_id", text(body, "user_id"));
        if (USER_REQUESTS.contains(name) && user == null) {
            return refused("User not found");
        }
        switch (name) {
            case "login":
                return login(body);
            case "user_details":
                return userDetails(user);
            case "banners":
                return images("banners", base);
            case "slider":
                return images("slider", base);
            case "games":
                return games("games", "web_chart_url", base + "chart?game_id=");
            case "starline_games":
                return games("starline_games", "web_starline_chart_url", base + "starline_chart");
            case "game_rates": {
                if (state.getAsJsonArray("game_rates").size() == 0) {
                    return refused("Game rates are not available");
                }
                JsonObject reply = ok("Game rates");
                reply.add("game_rates", state.get("game_rates"));
                return reply;
            }
            case "wallet_balance":
                return walletBalance(user);
            case "transaction_history":
                return transactionHistory(user);
            case "add_funds":
                return addFunds(user, text(body, "amount"));
            case "bank_details":
                return bankDetails(user);
            case "save_bank_details":
                return saveBankDetails(user, body);
            case "check_user":
                return checkUser(user, text(body, "mobile"));
            case "transfer_points":
                return transferPoints(user, text(body, "mobile"), text(body, "points"));
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject user = find("users", "mobile", text(body, "mobile"));
        if (user == null || !text(user, "password").equals(text(body, "password"))) {
            return refused("Invalid mobile number or password");
        }
        JsonObject reply = ok("Login successful");
        for (String key : new String[]{"user_id", "user_name", "mobile", "email", "transfer_point_status", "withdraw_status"}) {
            reply.addProperty(key, text(user, key));
        }
        return reply;
    }

    private JsonObject userDetails(JsonObject user) {
        JsonObject reply = ok("User details");
        reply.addProperty("wallet_amt", text(user, "wallet_amt"));
        reply.addProperty("withdraw_status", text(user, "withdraw_status"));
        reply.addProperty("betting_status", text(user, "betting_status"));
        reply.addProperty("mobile_no", text(state, "contact_mobile"));
        reply.addProperty("share_msg", text(state, "share_msg"));
        reply.addProperty("app_link", text(state, "app_link"));
        return reply;
    }

    private JsonObject images(String key, String base) {
        if (state.getAsJsonArray(key).size() == 0) {
            return refused("No images available");
        }
        JsonArray images = new JsonArray();
        for (JsonElement file : state.getAsJsonArray(key)) {
            JsonObject image = new JsonObject();
            image.addProperty("slider_image", base + "images/" + file.getAsString());
            images.add(image);
        }
        JsonObject reply = ok("Slider data");
        reply.add("sliderdata", images);
        return reply;
    }

    private JsonObject games(String key, String chartKey, String chartUrl) {
        JsonObject reply = ok("Games");
        reply.addProperty(chartKey, chartUrl);
        reply.add("result", state.get(key));
        return reply;
    }

    private JsonObject walletBalance(JsonObject user) {
        JsonObject reply = ok("Wallet balance");
        reply.addProperty("wallet_amt", text(user, "wallet_amt"));
        for (String key : new String[]{"min_withdrawal", "withdraw_open_time", "withdraw_close_time"}) {
            reply.addProperty(key, text(state, key));
        }
        return reply;
    }

    private JsonObject transactionHistory(JsonObject user) {
        JsonArray history = new JsonArray();
        for (JsonElement transaction : state.getAsJsonArray("transactions")) {
            if (text(transaction.getAsJsonObject(), "user_id").equals(text(user, "user_id"))) {
                history.add(transaction);
            }
        }
        JsonObject reply = ok("Transaction history");
        reply.add("transaction_history", history);
        return reply;
    }

    private JsonObject addFunds(JsonObject user, String amount) {
        if (!amount.matches("[1-9][0-9]{0,6}")) {
            return refused("Enter a valid amount");
        }
        JsonObject request = new JsonObject();
        request.addProperty("user_id", text(user, "user_id"));
        request.addProperty("amount", amount);
        request.addProperty("request_status", "pending");
        state.getAsJsonArray("fund_requests").add(request);
        return ok("Add funds request submitted");
    }

    private JsonObject bankDetails(JsonObject user) {
        JsonArray details = new JsonArray();
        JsonElement saved = state.getAsJsonObject("bank_details").get(text(user, "user_id"));
        if (saved != null) {
            details.add(saved);
        }
        JsonObject reply = ok("Bank details");
        reply.add("payment_details", details);
        return reply;
    }

    private JsonObject saveBankDetails(JsonObject user, JsonObject body) {
        JsonObject details = new JsonObject();
        details.addProperty("bank_detail_id", text(user, "user_id"));
        for (String key : new String[]{"bank_name", "branch_address", "ac_holder_name", "ac_number", "ifsc_code",
                "paytm_number", "google_pay_number", "phone_pay_number"}) {
            details.addProperty(key, text(body, key));
        }
        state.getAsJsonObject("bank_details").add(text(user, "user_id"), details);
        return ok("Bank details saved");
    }

    /** The user with this mobile number, other than user himself; null if none. */
    private JsonObject recipient(JsonObject user, String mobile) {
        JsonObject recipient = find("users", "mobile", mobile);
        return recipient == user ? null : recipient;
    }

    private JsonObject checkUser(JsonObject user, String mobile) {
        JsonObject recipient = recipient(user, mobile);
        if (recipient == null) {
            return refused("User not found");
        }
        JsonObject reply = ok("User found");
        reply.addProperty("user_name", text(recipient, "user_name"));
        return reply;
    }

    private JsonObject transferPoints(JsonObject user, String mobile, String points) {
        JsonObject recipient = recipient(user, mobile);
        if (recipient == null) {
            return refused("User not found");
        }
        if (!points.matches("[1-9][0-9]{0,6}")) {
            return refused("Enter valid points");
        }
        int amount = Integer.parseInt(points);
        if (amount > user.get("wallet_amt").getAsInt()) {
            return refused("Insufficient balance");
        }
        user.addProperty("wallet_amt", user.get("wallet_amt").getAsInt() - amount);
        recipient.addProperty("wallet_amt", recipient.get("wallet_amt").getAsInt() + amount);
        record(user, points, "Debit", "Transferred to " + text(recipient, "mobile"));
        record(recipient, points, "Credit", "Received from " + text(user, "mobile"));
        return ok("Amount Transferred");
    }

    private void record(JsonObject user, String amount, String type, String note) {
        JsonArray transactions = state.getAsJsonArray("transactions");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transaction_id", String.valueOf(transactions.size() + 1));
        transaction.addProperty("user_id", text(user, "user_id"));
        transaction.addProperty("amount", amount);
        transaction.addProperty("transaction_type", type);
        transaction.addProperty("transaction_note", "Points transfer");
        transaction.addProperty("transfer_note", note);
        transaction.addProperty("amount_status", "1");
        transaction.addProperty("insert_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        transaction.addProperty("tx_request_number", "TX" + (transactions.size() + 1));
        transactions.add(transaction);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : state.getAsJsonArray(list)) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject refused(String msg) {
        JsonObject reply = ok(msg);
        reply.addProperty("status", "false");
        return reply;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
