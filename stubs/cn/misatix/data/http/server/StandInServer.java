// Stand-in for the app's own server (not to be had): a small HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver) that answers every endpoint of cn.misatix.data.http.core.http.HttpApi.
// It starts from the seed data in server-data.json beside this file and keeps users, orders and
// feedback in memory while it runs. Paying is not rebuilt: an order stays unpaid until
// setOrderPaid is called (from test code). Start: StandInServer.start(port) in-process, or
// java cn.misatix.data.http.server.StandInServer [port] [data file].
package cn.misatix.data.http.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInServer {

    public static final String DEFAULT_DATA_FILE = "stubs/cn/misatix/data/http/server/server-data.json";

    private final HttpServer server;
    private final JsonObject seed;
    private final JsonArray users;
    private final JsonArray orders = new JsonArray();
    private final JsonArray feedbacks = new JsonArray();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Set<String> checkedCodes = new HashSet<>();
    private int nextId = 1;

    private StandInServer(int port, File dataFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Port 0 takes a free port. The data file is the system property "standin.data", else
     * DEFAULT_DATA_FILE (relative to the project directory).
     */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, new File(System.getProperty("standin.data", DEFAULT_DATA_FILE)));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File data = new File(args.length > 1 ? args[1] : System.getProperty("standin.data", DEFAULT_DATA_FILE));
        StandInServer s = new StandInServer(port, data);
        System.out.println("server stand-in on " + s.getUrl());
    }

    /**
     * For example "http://127.0.0.1:8090/".
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Marks an order paid, as the pay channel's notice would; a VIP order extends its user's VIP.
     */
    public synchronized void setOrderPaid(String orderSn) throws Exception {
        JsonObject order = findOrder(orderSn);
        order.addProperty("pay_status", 2);
        JsonObject user = findUser("user_id", order.get("user_id").getAsString());
        if (user != null && order.has("vip_days")) {
            long start = Math.max(now(), user.get("vip_end_time").getAsLong());
            user.addProperty("vip_end_time", start + order.get("vip_days").getAsLong() * 86400);
        }
    }

    /**
     * A copy of the orders and bookings as kept, for test code to read.
     */
    public synchronized JsonArray getOrders() {
        return orders.deepCopy();
    }

    /**
     * Answers a user's feedback, as the support staff would.
     */
    public synchronized void replyFeedback(int id, String reply) {
        for (JsonElement e : feedbacks) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("id").getAsInt() == id) {
                f.addProperty("reply", reply);
                f.addProperty("status", 2);
                f.addProperty("update_time", now());
                f.addProperty("read", false);
            }
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), p);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject user = token == null ? null : tokens.get(token);
        String path = exchange.getRequestURI().getPath().substring(1);
        String answer;
        try {
            answer = path.startsWith("page/") ? "<html><body>Stand-in page: " + path + "</body></html>"
                    : answer(path, p, user, exchange.getRequestHeaders().getFirst("version")).toString();
        } catch (Failure f) {
            answer = envelope(f.status, f.getMessage(), f.data).toString();
        } catch (RuntimeException e) {
            answer = envelope(500, "服务器错误: " + e, null).toString();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", path.startsWith("page/") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String path, Map<String, String> p, JsonObject user, String version) throws Failure {
        switch (path) {
            // user
            case "user/register": {
                if (empty(p.get("username")) || empty(p.get("password"))) throw new Failure(0, "请输入用户名和密码");
                if (findUser("username", p.get("username")) != null) throw new Failure(0, "用户名已存在");
                JsonObject u = newUser();
                u.addProperty("username", p.get("username"));
                u.addProperty("password", p.get("password"));
                u.addProperty("nickname", p.get("username"));
                users.add(u);
                return ok("注册成功", new JsonObject());
            }
            case "user/login": {
                JsonObject u = findUser("username", p.get("username"));
                if (u == null || !u.get("password").getAsString().equals(p.get("password"))) throw new Failure(0, "用户名或密码错误");
                return ok("登录成功", login(u));
            }
            case "user/thirdLogin": {
                String openid = p.get("type") + ":" + p.get("openid");
                JsonObject u = findUser("openid", openid);
                if (u == null) {
                    u = newUser();
                    u.addProperty("openid", openid);
                    u.addProperty("nickname", p.getOrDefault("nickname", ""));
                    u.addProperty("avator", p.getOrDefault("avatar", ""));
                    users.add(u);
                }
                return ok("登录成功", login(u));
            }
            case "user/detail":
            case "pc/userDetail":
                return ok("", userData(signedIn(user)));
            case "user/delete": {
                users.remove(signedIn(user));
                tokens.values().removeIf(u -> u == user);
                return ok("账号已注销", new JsonObject());
            }
            case "user/addAppNum": {
                JsonObject u = signedIn(user);
                if (u.get("is_praise").getAsInt() == 2) throw new Failure(0, "奖励已领取");
                // the praise is kept; it grants no VIP (paying is not rebuilt), so the end date stays
                u.addProperty("is_praise", 2);
                JsonObject data = new JsonObject();
                data.add("vip_end_time", u.get("vip_end_time"));
                return ok("感谢您的好评", data);
            }
            case "user/marketingResult": {
                JsonObject data = new JsonObject();
                data.add("is_praise", signedIn(user).get("is_praise"));
                return ok("", data);
            }
            case "user/accountNumList":
                signedIn(user);
                return ok("", seed.get("account_nums"));
            case "user/operationRecord":
                return ok("", signedIn(user).getAsJsonArray("records"));
            case "pc/login": {
                JsonObject order = findOrder(p.get("order_sn"));
                if (order.get("pay_status").getAsInt() != 2) throw new Failure(0, "订单未支付");
                JsonObject u = findUser("user_id", order.get("user_id").getAsString());
                if (u == null) throw new Failure(0, "订单未绑定用户");
                return ok("登录成功", login(u));
            }
            // config
            case "config/scanFilePath":
                return ok("", seed.get("scan_file_path"));
            case "config/scanFreeUseNum":
                return ok("", seed.get("scan_free_use_num"));
            case "config/commonList":
                return ok("", seed.get("common_list"));
            case "config/textConfigList": {
                JsonObject texts = seed.getAsJsonObject("text_config");
                JsonObject data = new JsonObject();
                for (String key : p.getOrDefault("keys", "").split(",")) {
                    if (texts.has(key.trim())) data.add(key.trim(), texts.get(key.trim()));
                }
                return ok("", data);
            }
            case "config/businessConfig":
                return ok("", config("recover_page_config", seed.get("business_config")));
            case "config/businessConfig1":
                return ok("", config("recover_page_check_config", seed.get("business_config1")));
            case "config/pageStatus": {
                JsonObject data = new JsonObject();
                data.add("status", seed.get("page_status"));
                return ok("", data);
            }
            case "config/softUpdate": {
                JsonObject latest = seed.getAsJsonObject("soft_update");
                JsonObject data = latest.deepCopy();
                if (compareVersions(latest.get("version").getAsString(), version == null ? "" : version) <= 0) {
                    data.addProperty("status", 1);
                    data.addProperty("remark", "已是最新版本");
                }
                return ok("", data);
            }
            case "config/checkStandard": {
                String code = p.getOrDefault("code", "");
                JsonObject data = new JsonObject();
                data.addProperty("code", code);
                if (checkedCodes.add(code)) {
                    data.addProperty("content", "正在解析中");
                    throw new Failure(-99, "正在解析中", data);
                }
                data.addProperty("content", "解析完成");
                return ok("", data);
            }
            case "config/stsAccount":
                return ok("", seed.get("sts_account"));
            case "ad/configList":
                return ok("", seed.get("ad_config"));
            case "ad/list": {
                JsonObject ads = seed.getAsJsonObject("ads");
                String location = p.getOrDefault("ad_location", "");
                return ok("", ads.has(location) ? ads.get(location) : new JsonArray());
            }
            // goods
            case "goods/list":
            case "pc/goodsList":
                return ok("", goods("goods", p.get("goods_type"), p.getOrDefault("combo_types", "")));
            case "goods/promotionList":
                return ok("", goods("promotions", p.get("goods_type"), ""));
            case "goods/purchaseHistory":
                return ok("", seed.get("purchase_history"));
            case "engineer/list": {
                JsonArray list = new JsonArray();
                int level = p.containsKey("level") ? Integer.parseInt(p.get("level")) : 0;
                for (JsonElement e : seed.getAsJsonArray("engineers")) {
                    JsonObject en = e.getAsJsonObject();
                    if (level == 0 || en.get("level").getAsInt() == level) list.add(en);
                }
                return ok("", list);
            }
            // orders
            case "order/make": {
                JsonObject g = findGoods(p.get("goods_id"));
                JsonObject order = newOrder(user, p.get("order_kind"), g.get("goods_name").getAsString(), g.get("goods_true_price").getAsString());
                order.addProperty("pay_type", p.get("pay_type"));
                if (g.has("vip_days")) order.add("vip_days", g.get("vip_days"));
                return ok("", payData(order));
            }
            case "order/makeRecovery": {
                String goodsId = p.getOrDefault("goods_id", "");
                JsonObject g = goodsId.isEmpty() ? null : findGoods(goodsId);
                JsonObject order = g == null ? newOrder(user, "recovery", "数据恢复服务", "0.00")
                        : newOrder(user, "recovery", g.get("goods_name").getAsString(), g.get("goods_true_price").getAsString());
                for (String key : new String[]{"order_type", "mobile", "qq", "wechat", "device", "recover_item",
                        "record_extend_data", "goods_id", "pay_type", "is_urgent"}) {
                    order.addProperty(key, p.getOrDefault(key, ""));
                }
                order.addProperty("recover_type", number(p.getOrDefault("recover_type", "").split(","), 0));
                order.addProperty("status_admin", 1);
                order.addProperty("status_user_txt", "待工程师处理");
                order.addProperty("engineer_sn", "");
                order.addProperty("engineer_finish_time", 0);
                record(user, "提交了恢复预约");
                return ok("预约成功", payData(order));
            }
            case "order/orderCoder": {
                // a booking of an engineer; the app sends the typed phone as "id" and the QQ as "address"
                JsonObject booking = newOrder(user, "booking", "工程师预约", "0.00");
                booking.addProperty("mobile", p.getOrDefault("id", ""));
                booking.addProperty("qq", p.getOrDefault("address", ""));
                booking.addProperty("remark", p.getOrDefault("remark", ""));
                record(user, "预约了工程师");
                return ok("预约成功", new JsonArray());
            }
            case "order/callbackDetail": {
                JsonObject order = findOrder(p.get("order_sn"));
                JsonObject data = new JsonObject();
                for (String key : new String[]{"order_sn", "pay_status", "goods_name", "order_money"}) data.add(key, order.get(key));
                return ok("", data);
            }
            case "order/recoveryList": {
                String userId = signedIn(user).get("user_id").getAsString();
                int page = Integer.parseInt(p.getOrDefault("page", "1"));
                int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
                JsonArray mine = new JsonArray();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject o = orders.get(i).getAsJsonObject();
                    if (o.get("order_kind").getAsString().equals("recovery") && !o.get("deleted").getAsBoolean()
                            && o.get("user_id").getAsString().equals(userId)) mine.add(o);
                }
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i));
                return ok("", list);
            }
            case "order/recoveryDetail":
                return ok("", findOrderById(p.get("id")));
            case "order/comment":
                findOrderById(p.get("id")).addProperty("comment", p.getOrDefault("content", ""));
                return ok("评价成功", new JsonObject());
            case "order/delete":
                findOrderById(p.get("id")).addProperty("deleted", true);
                return ok("删除成功", new JsonObject());
            case "order/commentRandom": {
                JsonArray comments = seed.getAsJsonArray("comments");
                JsonObject data = new JsonObject();
                data.add("content", comments.get(nextId++ % comments.size()));
                return ok("", data);
            }
            // feedback
            case "feedback/add": {
                if (empty(p.get("content"))) throw new Failure(0, "反馈内容不能为空");
                JsonObject f = new JsonObject();
                f.addProperty("id", nextId++);
                f.addProperty("user_id", user == null ? "" : user.get("user_id").getAsString());
                f.addProperty("content", p.get("content"));
                f.addProperty("contact", p.getOrDefault("contact", ""));
                f.addProperty("reply", "");
                f.addProperty("status", 1);
                f.addProperty("create_time", now());
                f.addProperty("update_time", now());
                f.addProperty("read", true);
                feedbacks.add(f);
                record(user, "提交了意见反馈");
                return ok("反馈成功", new JsonObject());
            }
            case "feedback/list": {
                String userId = user == null ? "" : user.get("user_id").getAsString();
                JsonArray list = new JsonArray();
                for (int i = feedbacks.size() - 1; i >= 0; i--) {
                    JsonObject f = feedbacks.get(i).getAsJsonObject();
                    if (f.get("user_id").getAsString().equals(userId)) {
                        f.addProperty("read", true);
                        list.add(f);
                    }
                }
                return ok("", list);
            }
            case "feedback/unreadCount": {
                String userId = signedIn(user).get("user_id").getAsString();
                int count = 0;
                for (JsonElement e : feedbacks) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.get("user_id").getAsString().equals(userId) && !f.get("read").getAsBoolean()) count++;
                }
                JsonObject data = new JsonObject();
                data.addProperty("user_unread_feedback_count", count);
                return ok("", data);
            }
            // customer service host: plain answers, no envelope
            case "api/token": {
                JsonObject data = new JsonObject();
                data.addProperty("token", "standin-service-token");
                JsonObject answer = new JsonObject();
                answer.add("data", data);
                return answer;
            }
            case "api/talk/list": {
                JsonObject data = new JsonObject();
                data.add("msgs", seed.get("tx_talk"));
                JsonObject answer = new JsonObject();
                answer.add("data", data);
                return answer;
            }
            default:
                throw new Failure(404, "没有这个接口: " + path);
        }
    }

    // helpers

    private static class Failure extends Exception {
        final int status;
        final JsonElement data;

        Failure(int status, String msg) {
            this(status, msg, null);
        }

        Failure(int status, String msg, JsonElement data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    private static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        answer.addProperty("server_time", now());
        return answer;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return envelope(1, msg, data);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject signedIn(JsonObject user) throws Failure {
        if (user == null) throw new Failure(-10022, "登录失效，请重新登录");
        return user;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        }
        return null;
    }

    private JsonObject newUser() {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(20000 + nextId++));
        u.addProperty("nickname", "");
        u.addProperty("avator", "");
        u.addProperty("vip_end_time", 0);
        u.addProperty("is_close_ad", 1);
        u.addProperty("is_praise", 0);
        return u;
    }

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject data = userData(user);
        data.addProperty("token", token);
        return data;
    }

    private static JsonObject userData(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"user_id", "nickname", "avator", "vip_end_time", "is_close_ad"}) data.add(key, user.get(key));
        return data;
    }

    private void record(JsonObject user, String content) {
        if (user == null) return;
        if (!user.has("records")) user.add("records", seed.get("operation_records").deepCopy());
        JsonObject r = new JsonObject();
        r.addProperty("content", content);
        r.addProperty("create_time", now());
        user.getAsJsonArray("records").add(r);
    }

    private static JsonObject config(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.addProperty("config_key", key);
        data.addProperty("config_value", value.toString());
        return data;
    }

    /**
     * The goods of a type; with combo types (e.g. "19,20,21") only those.
     */
    private JsonObject goods(String table, String type, String comboTypes) {
        JsonObject all = seed.getAsJsonObject(table);
        JsonObject data = new JsonObject();
        JsonArray prices = new JsonArray();
        data.add("goods_price_array", prices);
        data.add("goods_describe_array", new JsonObject());
        if (type == null || !all.has(type)) return data;
        JsonObject kind = all.getAsJsonObject(type);
        data.add("goods_describe_array", kind.get("goods_describe_array"));
        Set<String> combos = new HashSet<>();
        for (String c : comboTypes.split(",")) if (!c.trim().isEmpty()) combos.add(c.trim());
        for (JsonElement e : kind.getAsJsonArray("goods_price_array")) {
            if (combos.isEmpty() || combos.contains(e.getAsJsonObject().get("combo_type").getAsString())) prices.add(e);
        }
        return data;
    }

    private JsonObject findGoods(String goodsId) throws Failure {
        for (String table : new String[]{"goods", "promotions"}) {
            for (Map.Entry<String, JsonElement> kind : seed.getAsJsonObject(table).entrySet()) {
                for (JsonElement e : kind.getValue().getAsJsonObject().getAsJsonArray("goods_price_array")) {
                    if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) return e.getAsJsonObject();
                }
            }
        }
        throw new Failure(0, "商品不存在");
    }

    private JsonObject newOrder(JsonObject user, String kind, String goodsName, String money) {
        int id = nextId++;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_sn", String.format("SI%d%04d", now(), id));
        order.addProperty("sn", order.get("order_sn").getAsString());
        order.addProperty("order_kind", kind);
        order.addProperty("user_id", user == null ? "" : user.get("user_id").getAsString());
        order.addProperty("goods_name", goodsName);
        order.addProperty("order_goods_name", goodsName);
        order.addProperty("order_money", money);
        order.addProperty("pay_status", 1);
        order.addProperty("create_time", now());
        order.addProperty("deleted", false);
        orders.add(order);
        return order;
    }

    /**
     * What the pay channels would need; the URL leads to a stand-in page, as paying is not
     * rebuilt.
     */
    private JsonObject payData(JsonObject order) {
        JsonObject data = new JsonObject();
        data.add("order_sn", order.get("order_sn"));
        data.addProperty("url", getUrl() + "page/pay?order_sn=" + order.get("order_sn").getAsString());
        data.addProperty("appid", "standin");
        data.addProperty("referer", getUrl());
        data.addProperty("form", "");
        return data;
    }

    private JsonObject findOrder(String orderSn) throws Failure {
        for (JsonElement e : orders) {
            if (e.getAsJsonObject().get("order_sn").getAsString().equals(orderSn)) return e.getAsJsonObject();
        }
        throw new Failure(0, "订单不存在");
    }

    private JsonObject findOrderById(String id) throws Failure {
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id) && !o.get("deleted").getAsBoolean()) return o;
        }
        throw new Failure(0, "订单不存在");
    }

    /**
     * Compares dotted versions by number, e.g. "1.10.0" is newer than "1.9.2".
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(x, i) - number(y, i);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
