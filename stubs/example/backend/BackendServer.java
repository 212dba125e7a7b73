// Stand-in for the app's backend (RetrofitConfig's base URL, which cannot be had here): a small working
// server on 127.0.0.1 (the JDK's HTTP server and Gson) that answers every call of the app's ApiService.
// Its state lives in memory; each answer is computed from its data and from what earlier calls did.
// Wire format: every call is a POST under /api/ whose body, like every answer's, is Base64 of a random
// 16-byte IV followed by AES/CBC/PKCS5Padding cipher text of the JSON, keyed with the app's service_key;
// answers are the envelope {"code":200,"msg":"ok","data":…}, code 400 with a message for a refusal.
// GET /pay/alipay/{orderId} is the payment page an order's paymentUrl names: requesting it pays the order.
package example.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    public static final int LATEST_VERSION_CODE = 2;
    private static final int[] SIGN_POINTS = {10, 10, 15, 15, 20, 20, 30};
    private static final int[] VIP_SIGN_POINTS = {30, 30, 40, 40, 50, 50, 60};

    /** A request as it arrived: its path, its decrypted fields and its headers. */
    public static class Call {
        public final String path;
        public final Map<String, String> body;
        public final Map<String, String> headers;

        Call(String path, Map<String, String> body, Map<String, String> headers) {
            this.path = path;
            this.body = body;
            this.headers = headers;
        }
    }

    public static class Game {
        final long id;
        final String name;
        final String logo;
        final String startUrl;
        final Set<String> categoryIds;
        final List<String> tags;

        Game(long id, String name, String logo, String startUrl, Set<String> categoryIds, List<String> tags) {
            this.id = id;
            this.name = name;
            this.logo = logo;
            this.startUrl = startUrl;
            this.categoryIds = categoryIds;
            this.tags = tags;
        }
    }

    public static class Order {
        public final String orderId;
        public final String kind;
        public final String price;
        public volatile boolean paid;

        Order(String orderId, String kind, String price) {
            this.orderId = orderId;
            this.kind = kind;
            this.price = price;
        }
    }

    private final Gson gson = new Gson();
    private final byte[] key;
    private final Clock clock;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger orderSeq = new AtomicInteger(1000);
    private HttpServer server;
    private String baseUrl;

    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Set<LocalDate> signedDays = Collections.synchronizedSet(new HashSet<>());
    public final Map<String, String> certifications = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Game> games = new ArrayList<>();
    public volatile boolean specialPayUnlocked;
    /** The vest product's name; an empty one has the app fall back to what it cached. */
    public volatile String vestAppName = "趣玩盒子";
    /** For tests: answer every call with this HTTP status instead (0 answers normally). */
    public volatile int failWithStatus;

    public BackendServer(String serviceKey, Clock clock) {
        this.key = serviceKey.getBytes(StandardCharsets.UTF_8);
        this.clock = clock;
        String[] names = {"星际远征", "三国霸业", "萌宠消消乐", "赛车狂飙", "仙侠奇缘", "疯狂坦克", "美食小镇", "海岛求生",
                "魔法学院", "末日战场", "欢乐斗地主", "江湖夜雨", "方块大冒险", "跳跃精灵", "王者围棋", "深海探险",
                "机甲风暴", "农场物语", "武林盟主", "弹弹堂"};
        String[][] tags = {{"策略"}, {"动作", "冒险"}, {"休闲", "益智", "消除"}};
        for (int i = 0; i < names.length; i++) {
            long id = i + 1;
            String category = String.valueOf(i % 3 + 1);
            // The last game is not online yet: it has no start URL.
            String startUrl = i == names.length - 1 ? "" : "https://h5.games.example/play/" + id + "/";
            games.add(new Game(id, names[i], "/static/game" + id + ".png", startUrl,
                    new HashSet<>(Collections.singletonList(category)), Arrays.asList(tags[i % 3])));
        }
    }

    /** Listens on 127.0.0.1 at the port (0 picks a free one) and returns the base URL of the API. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<Call> calls(String path) {
        synchronized (calls) {
            return calls.stream().filter(c -> c.path.equals(path)).collect(Collectors.toList());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            // Requesting this page marks the order paid at once, with no payer step; a real Alipay
            // payment page takes the money only after the user confirms the payment. A "special"
            // order also unlocks the special-pay game for every later home/index and
            // pay/special/order call.
            if (path.startsWith("/pay/alipay/")) {
                Order order = orders.get(path.substring("/pay/alipay/".length()));
                if (order != null) {
                    order.paid = true;
                    if (order.kind.equals("special")) specialPayUnlocked = true;
                }
                send(exchange, order == null ? 404 : 200, (order == null ? "no such order" : "paid").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/static/")) {
                send(exchange, 200, Images.square(path.hashCode()));
                return;
            }
            if (failWithStatus != 0) {
                send(exchange, failWithStatus, new byte[0]);
                return;
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> body = new LinkedHashMap<>();
            if (!text.isEmpty()) {
                JsonObject json = gson.fromJson(new String(decrypt(text), StandardCharsets.UTF_8), JsonObject.class);
                json.entrySet().forEach(e -> body.put(e.getKey(), e.getValue().getAsString()));
            }
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            String api = path.startsWith("/api/") ? path.substring(5) : path;
            calls.add(new Call(api, body, headers));
            Map<String, Object> answer = answer(api, body);
            send(exchange, 200, encrypt(gson.toJson(answer).getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | RuntimeException e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private Map<String, Object> answer(String api, Map<String, String> body) {
        switch (api) {
            case "app/version/update": {
                int code = Integer.parseInt(body.getOrDefault("versionCode", "0"));
                return ok(map("hasNewVersion", code < LATEST_VERSION_CODE, "latestVersionCode", LATEST_VERSION_CODE));
            }
            case "app/close":
            case "behavior/add":
            case "ad/report":
                return ok(null);
            case "user/sign/config":
                return ok(signConfig());
            case "user/sign/in":
                return signIn(!"0".equals(body.getOrDefault("memberStatus", "0")));
            case "user/certification": {
                String idCard = body.getOrDefault("idCard", "");
                if (certifications.containsKey(idCard)) return fail("该身份证号已被认证");
                certifications.put(idCard, body.getOrDefault("name", ""));
                return envelope(200, "认证成功", null);
            }
            case "home/index":
                return ok(map("banners", Arrays.asList(
                                map("id", 1, "image", baseUrl + "/static/banner1.png", "jumpType", "third_party_game", "gameUrl", games.get(0).startUrl),
                                map("id", 2, "image", baseUrl + "/static/banner2.png", "jumpType", "external_link", "jumpUrl", "https://www.example.com/event")),
                        "vestProduct", map("name", vestAppName, "icon", baseUrl + "/static/vest.png"),
                        "specialPay", map("game", gameJson(games.get(4)), "price", "6.00", "unlocked", specialPayUnlocked)));
            case "home/zones":
                return ok(Arrays.asList(zone("热门推荐", "1,2"), zone("休闲益智", "3")));
            case "system/vest/jump":
                return ok(map("appName", vestAppName, "icon", vestAppName.isEmpty() ? "" : baseUrl + "/static/vest.png"));
            case "game/category/list": {
                List<Game> found = byCategory(body.getOrDefault("categoryIds", ""));
                int page = Math.max(1, Integer.parseInt(body.getOrDefault("page", "1")));
                int size = Math.max(1, Integer.parseInt(body.getOrDefault("size", "12")));
                int from = Math.min(found.size(), (page - 1) * size);
                return ok(found.subList(from, Math.min(found.size(), from + size)).stream().map(this::gameJson).collect(Collectors.toList()));
            }
            case "game/search": {
                String keyword = body.getOrDefault("keyword", "").trim();
                if (keyword.isEmpty()) return fail("请输入关键词");
                return ok(games.stream().filter(g -> g.name.contains(keyword)).map(this::gameJson).collect(Collectors.toList()));
            }
            case "pay/packages":
                return ok(map("goldList", Arrays.asList(vipPackage(11, "黄金周卡", "12.00", "24", "30"), vipPackage(12, "黄金月卡", "30.00", "72", "60")),
                        "blackGoldList", Arrays.asList(vipPackage(21, "黑金月卡", "68.00", "240", "120"))));
            case "pay/order/create": {
                String packageId = body.getOrDefault("packageId", "");
                Map<String, Object> found = findPackage(packageId);
                if (found == null || !found.get("price").equals(body.get("price"))) return fail("套餐不存在或价格不符");
                return ok(newOrder(packageId.startsWith("2") ? "black_gold" : "gold", body.get("price")));
            }
            case "pay/special/order":
                if (specialPayUnlocked) return fail("该游戏已解锁");
                return ok(newOrder("special", "6.00"));
            case "pay/order/query": {
                Order order = orders.get(body.getOrDefault("orderId", ""));
                if (order == null) return fail("订单不存在");
                return ok(map("paid", order.paid));
            }
            default:
                return envelope(404, "unknown api " + api, null);
        }
    }

    private Map<String, Object> signConfig() {
        LocalDate today = LocalDate.now(clock);
        int todayIndex = today.getDayOfWeek().getValue();
        Map<String, Object> normal = new LinkedHashMap<>();
        Map<String, Object> vip = new LinkedHashMap<>();
        Map<String, String> userSign = new LinkedHashMap<>();
        for (int day = 1; day <= 7; day++) {
            normal.put("day" + day, String.valueOf(SIGN_POINTS[day - 1]));
            vip.put("day" + day, String.valueOf(VIP_SIGN_POINTS[day - 1]));
            boolean signed = signedDays.contains(today.plusDays(day - todayIndex));
            userSign.put("day" + day, signed ? "1" : day < todayIndex ? "-1" : "0");
        }
        return map("signStatus", signedDays.contains(today) ? 1 : 0, "signInConf", normal, "vipSignInConf", vip, "userSignData", userSign);
    }

    private Map<String, Object> signIn(boolean member) {
        LocalDate today = LocalDate.now(clock);
        if (!signedDays.add(today)) return fail("您今天已经签过到了");
        int day = today.getDayOfWeek().getValue();
        return ok(map("duration", (member ? VIP_SIGN_POINTS : SIGN_POINTS)[day - 1]));
    }

    private Map<String, Object> newOrder(String kind, String price) {
        String orderId = "FJ" + orderSeq.incrementAndGet();
        orders.put(orderId, new Order(orderId, kind, price));
        return map("orderId", orderId, "paymentUrl", baseUrl + "/pay/alipay/" + orderId);
    }

    private List<Game> byCategory(String categoryIds) {
        Set<String> wanted = Arrays.stream(categoryIds.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        return games.stream().filter(g -> wanted.isEmpty() || g.categoryIds.stream().anyMatch(wanted::contains)).collect(Collectors.toList());
    }

    private Map<String, Object> zone(String name, String categoryIds) {
        List<Object> zoneGames = byCategory(categoryIds).stream().limit(6).map(this::gameJson).collect(Collectors.toList());
        return map("zoneName", name, "categoryIds", categoryIds, "games", zoneGames);
    }

    private Map<String, Object> gameJson(Game game) {
        return map("id", game.id, "name", game.name, "logo", baseUrl + game.logo, "startUrl", game.startUrl,
                "subtitle", game.name + "，好玩停不下来", "tagList", game.tags.stream().map(t -> map("name", t)).collect(Collectors.toList()));
    }

    private Map<String, Object> vipPackage(int id, String name, String price, String duration, String dayDuration) {
        return map("id", id, "name", name, "price", price, "duration", duration, "dayDuration", dayDuration, "interests", Arrays.asList(
                map("id", "18", "name", "时长赠送", "icon", baseUrl + "/static/right18.png"),
                map("id", "19", "name", "签到加成", "icon", baseUrl + "/static/right19.png"),
                map("id", "20", "name", "免广告", "icon", baseUrl + "/static/right20.png"),
                map("id", "21", "name", "", "icon", "")));
    }

    private Map<String, Object> findPackage(String packageId) {
        @SuppressWarnings("unchecked")
        Map<String, Object> all = (Map<String, Object>) answer("pay/packages", Collections.emptyMap()).get("data");
        for (Object list : all.values()) {
            for (Object item : (List<?>) list) {
                @SuppressWarnings("unchecked")
                Map<String, Object> pkg = (Map<String, Object>) item;
                if (String.valueOf(pkg.get("id")).equals(packageId)) return pkg;
            }
        }
        return null;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(200, "ok", data);
    }

    private static Map<String, Object> fail(String msg) {
        return envelope(400, msg, null);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String encrypt(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private byte[] decrypt(String text) throws GeneralSecurityException {
        byte[] bytes = Base64.getDecoder().decode(text.trim());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(bytes, 0, 16));
        return cipher.doFinal(bytes, 16, bytes.length - 16);
    }
}
