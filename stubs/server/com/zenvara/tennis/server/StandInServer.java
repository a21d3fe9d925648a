/*
 * Stands in for the tennis app's own server, which can't be had here: the backend behind
 * com.zenvara.tennis.http.api.ApiService, com.syvolio.main.httplib.api.Api,
 * com.zenvara.tennis.base.ApiService, com.zenvara.tennis.recruit.http.ApiService,
 * coach.http.OkHttpUtils ("venues!search", "sku-order!saveOrder", ...), PingppApiService ("/pay!pay"),
 * UploadFileService and JuHeService, and the Qiniu upload host the app sends its pictures to.
 *
 * It is plain and generic: it keeps records in memory by the resource a path names (the part
 * before '!' in "venues!view", or the resource segment of a REST path), stores what save, update
 * and delete calls send, and answers search, list and view calls from what it holds, filtered by
 * the request's fields and paged by "query.begin" (a list asked with no page field, which the app
 * asks once, answers every matching row). The verb comes from the action's first or last
 * word ("updateInfo", "infoUpdate"); a field's model prefix is dropped and what follows nests
 * ("downwindOrder.downwind.id" -> downwind.id), so only "id", "query.id" or "<resource>.id" name
 * the record itself. It holds real accounts (register, password login, SMS-code login with the
 * code written to its log, a token later calls carry, logout; a WeChat sign-in, type "wx", keeps the
 * WeChat id it sends as "username" as the account's unionid, which "login!checkThirdParty" finds,
 * answering code "500" for an id no account holds);
 * the update check answers a stored version only when newer than the "version" sent; what a logged-in caller saves is its
 * own ("userId", and its account as "userSimpVo"), and orders, counts and views without an id
 * answer the caller's own records. The weather calls answer the coming week's days with the stored
 * weather and court prices. Payment state answers unpaid: orders carry a payment payload
 * ("dougongJson") that pays nothing, and placing or paying an order from a balance or card is
 * refused: only a test's own call (markPaid) marks an order paid, and that applies what the order
 * buys (a membership, VIP, an unlocked plan: see Study); an action with no record to act on (an activation key, a gift) is refused,
 * unless it sends a new record of its own model ("identify!coach" with "identify.name"): that is kept.
 * Qiniu tokens and uploads are kept too.
 * An order saved carries the stored records it names by id ("venuesCard.id": venuesCardSearchVo,
 * and that card's venue as venuesSimpleVo; a membership product, "memberProductVenues.id", as the
 * operator's "member-product-venues-fee"), and, where the app sends none, a name: that of what it
 * buys, before its venue (an item's activity or product, a camp period's camp, a card, the membership
 * a "platform-member-order" buys: its "platform-member-fee"), else its kind ("venues-service-order");
 * a court order's price offers the caller's paid cards at its venue.
 * A phone change and the check before a new password take the code sent to the phone; the
 * notification centre's count answers each kind's number and newest notice; a new recruitment
 * chat names its position and both sides.
 * A recruitment collection saved names what it keeps (the position or the candidate) as its rows
 * read it. A "cancel" that names no record takes back the caller's records that hold every value
 * it sends ("query.wantedUserId": the user the record names as "wanted").
 * A like or watch is a "praise" mark; counts (praiseNum) are worked out from them (Community.shown); rows tell
 * the caller its marks (isPraise); a page record that pages another resource's query (the
 * feed's "article1Query.begin") holds that resource's stored records as its page.
 * Notices and venue centres, and what a caller lists as its own ("mainMatch", "userRole" 1), are
 * the records that name the caller; a filter on a field that other records hold leaves out those
 * without it, and "2,4" matches either. A "start..."/"finish..." action moves its record's state
 * one step, a cancelled order is state 3 (a game's sign-up, appointment-order, 4), and markPaid sets state 2, the payment time and the
 * name of the channel it was paid by (channelName: its charge's channel, else its own). An
 * order that opens what it names by no id ("isInitiated") makes it; a user lookup by phone
 * (user!check) needs no login, and for a phone no user holds answers code -5 (the match screens' share prompt).
 *
 * Every answer carries the fields that the app's parsers test: "status" 1 (http.entity.Result,
 * base.BaseResult and the coach.bean.* beans test status == 1) and "code" "0" (the syvolio
 * BaseManBean family tests code == "0"); failures answer status 0 / code "1", and a token the
 * server does not know answers status -9. The payload goes under "data" and under the names the
 * app's response classes use by convention ("rows", "<resource>Vos", "<resource>vo",
 * "<resource><action>vo", ...); where a path's reply class names it otherwise, Replies gives that
 * path its keys.
 * The record's own key comes first after "status" and "msg", "code" last: the payment screens read
 * the first other key as the order.
 */
package com.zenvara.tennis.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInServer implements Closeable {

    /** Page size used when a search sends a page but no size. */
    public static final int DEFAULT_PAGE_SIZE = 10;

    /** Request fields that steer paging or carry the caller, never a filter or a stored value. */
    private static final Set<String> CONTROL_FIELDS = new LinkedHashSet<>(java.util.Arrays.asList(
            "accessToken", "token", "begin", "pageSize", "pageNo", "page", "rows", "size", "lat", "lng",
            "clientId", "deviceType", "safe"));

    /** Pay channels settled by the server itself (balance, venue card, points), not by Ping++. */
    private static final Set<String> STORED_VALUE_CHANNELS = new LinkedHashSet<>(java.util.Arrays.asList(
            "account", "venuesCard", "cardPoint", "card", "balance"));

    /** Pay channels by the names an order paid by them shows (channelName), as the app's order pages name them. */
    private static final List<String> CHANNEL_NAMES = java.util.Arrays.asList("alipay", "支付宝支付", "A_NATIVE", "支付宝支付",
            "wx", "微信支付", "T_MINIAPP", "微信支付", "wx_lite", "小程序支付", "account", "余额支付");

    /**
     * Resources whose records are each one user's own (notices, the venue centres a user
     * manages, its growth points earned and spent, its class cards): their lists answer the caller's records alone.
     */
    private static final Set<String> OWN_RESOURCES = new LinkedHashSet<>(java.util.Arrays.asList(
            "message-user-notify", "venues-center", "user-growth", "splicing-card"));

    /**
     * Resources whose records are marks a user puts on another record (a like, a watch): each
     * action that sends what it marks ("praise!praise", "praise!watch") puts one of that kind,
     * and "cancel<Kind>" ("cancelWatch") takes the caller's back.
     */
    private static final Set<String> MARKS = new LinkedHashSet<>(java.util.Arrays.asList("praise"));

    /** Request fields that search every text field of a record. */
    private static final Set<String> TEXT_FIELDS = new LinkedHashSet<>(java.util.Arrays.asList(
            "searchStr", "keyword", "keyWord", "search", "q"));

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    /** username (mobile) -> password. */
    final Map<String, String> passwords = new LinkedHashMap<>();
    /** mobile -> last SMS code sent. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** token -> user id. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Set<String> qiniuTokens = new LinkedHashSet<>();
    final Set<String> paidOrders = new LinkedHashSet<>();
    private final Matches matches = new Matches(this);
    private final Classes classes = new Classes(this);
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Paths answered so far, in order (guarded by itself). */
    private final List<String> answered = new ArrayList<>();
    final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService executor;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free one). */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            server.log("listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /**
     * Start command (see README): port, then any number of seed files.
     * Runs until the process is stopped.
     */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        for (int i = 1; i < args.length; i++) {
            server.seed(Paths.get(args[i]));
        }
        System.out.println("Server stand-in at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address to give the app (the system property tennis.server), ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Points the app at this server: sets the system property tennis.server, which
     * TennisApplication reads for its base address when it is created. Under Robolectric, call it
     * from a @BeforeClass method: that runs before the test's application is created.
     */
    public StandInServer pointApp() {
        System.setProperty("tennis.server", baseUrl());
        return this;
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- seeding and inspection

    /** Seeds from a JSON file; see {@link #seed(String)}. */
    public void seed(Path file) throws IOException {
        seed(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /**
     * Seeds from JSON: every top-level array is a resource's records ({"venues": [{...}]}),
     * "accounts" holds users to register (each with "username" and "password" plus any user
     * fields). No seed marks an order paid.
     */
    public synchronized void seed(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            String key = e.getKey();
            JsonElement value = e.getValue();
            if (key.equals("accounts")) {
                for (JsonElement a : value.getAsJsonArray()) {
                    JsonObject fields = a.getAsJsonObject().deepCopy();
                    String username = str(fields.remove("username"));
                    String password = str(fields.remove("password"));
                    register(username, password, fields);
                }
            } else if (value.isJsonArray()) {
                for (JsonElement r : value.getAsJsonArray()) {
                    insert(key, r.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    /** Stores one record of a resource (an "id" is given if it has none) and returns it. */
    public synchronized JsonObject save(String resource, JsonObject record) {
        return insert(resource, record.deepCopy()).deepCopy();
    }

    /** Stores one record given as JSON text. */
    public JsonObject save(String resource, String recordJson) {
        return save(resource, JsonParser.parseString(recordJson).getAsJsonObject());
    }

    /** Copies of the records a resource holds, in the order they were stored. */
    public synchronized List<JsonObject> records(String resource) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(resource)) {
            out.add(r.deepCopy());
        }
        return out;
    }

    /** Merges fields into the record with this id; returns the record, or null when none. */
    public synchronized JsonObject update(String resource, String id, JsonObject fields) {
        JsonObject r = find(resource, id);
        if (r == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r.deepCopy();
    }

    /** Registers an account (a "user" record) and returns it without its password. */
    public synchronized JsonObject register(String username, String password, JsonObject fields) {
        JsonObject user = fields == null ? new JsonObject() : fields.deepCopy();
        user.addProperty("username", username);
        if (!user.has("mobile")) {
            user.addProperty("mobile", username);
        }
        if (password != null && !password.isEmpty()) {
            passwords.put(username, password);
        }
        return insert("user", user).deepCopy();
    }

    /** The last SMS code the server "sent" to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The user record a token belongs to, or null when the token is unknown or logged out. */
    public synchronized JsonObject userOf(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("user", id).deepCopy();
    }

    /** Marks an order (by its order number "sn" or its id) paid; the app never can. */
    public synchronized void markPaid(String orderNo) {
        paidOrders.add(orderNo);
        // The order is then paid as its screens read it: state 2 (已支付), its pay time and the name of
        // the channel it was paid by (its charge's, else its own channel).
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
        for (Map.Entry<String, List<JsonObject>> t : records.entrySet()) {
            for (JsonObject r : t.getKey().endsWith("order") ? t.getValue() : Collections.<JsonObject>emptyList()) {
                if (orderNo.equals(str(r.get("sn"))) || orderNo.equals(str(r.get("id")))) {
                    r.addProperty("state", 2);
                    r.addProperty("paymentTime", now);
                    r.addProperty("successTime", now);
                    String channel = str(r.get("channel"));
                    for (JsonObject c : records.getOrDefault("charge", Collections.emptyList())) {
                        channel = orderNo.equals(str(c.get("orderNo"))) ? str(c.get("channel")) : channel;
                    }
                    int named = CHANNEL_NAMES.indexOf(channel);
                    if (named % 2 == 0) {
                        r.addProperty("channelName", CHANNEL_NAMES.get(named + 1));
                    }
                }
            }
        }
        Study.applyPaid(this, orderNo);
        Venues.paid(this, orderNo);
        classes.paid(orderNo);
        matches.paid(orderNo);
        log("order " + orderNo + " marked paid by the test");
    }

    /** Whether an order (sn or id) is paid. */
    public synchronized boolean isPaid(String orderNo) {
        return paidOrders.contains(orderNo);
    }

    /** The bytes of a kept upload, or null. */
    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    /** Keys of the uploads kept, in order. */
    public synchronized List<String> uploadKeys() {
        return new ArrayList<>(uploads.keySet());
    }

    /** How many requests to a call ("venues!searchBySql", or a path's end) have been answered. */
    public int calls(String call) {
        synchronized (answered) {
            int n = 0;
            for (String path : answered) {
                n += path.equals(stripSlash(call)) || path.endsWith("/" + stripSlash(call)) ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * Waits until at least {@code count} requests to a call have been answered, so a test can then
     * run the app's main looper to deliver them; false when the time runs out first.
     */
    public boolean awaitCalls(String call, int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (answered) {
            while (calls(call) < count) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                answered.wait(left);
            }
            return true;
        }
    }

    /** The server's log lines (requests, SMS codes, uploads). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = Request.read(ex);
            Map<String, String> shown = new LinkedHashMap<>(req.fields);
            shown.replaceAll((k, v) -> k.toLowerCase(Locale.ROOT).contains("password") ? "***" : v);
            log(req.method + " " + req.path + " " + shown);
            if (req.method.equals("GET") && serveUpload(ex, req)) {
                return;
            }
            Object answer;
            synchronized (this) {
                answer = withCode(route(req));
            }
            // A page a reader's browser loads (a string: html/cms/view.jsp) goes out as HTML.
            boolean page = answer instanceof JsonPrimitive;
            byte[] body = (page ? ((JsonPrimitive) answer).getAsString() : gson.toJson((JsonElement) answer))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", page ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
            ex.getResponseHeaders().set("X-Reqid", "standin-" + Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            synchronized (answered) {
                answered.add(stripSlash(req.path));
                answered.notifyAll();
            }
        } catch (RuntimeException e) {
            log("error " + e);
            byte[] body = gson.toJson(withCode(failure("server error: " + e.getMessage()))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private boolean serveUpload(HttpExchange ex, Request req) throws IOException {
        byte[] bytes = null;
        synchronized (this) {
            for (Map.Entry<String, byte[]> u : uploads.entrySet()) {
                if (req.path.endsWith("/" + u.getKey())) {
                    bytes = u.getValue();
                }
            }
        }
        if (bytes == null) {
            return false;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private JsonElement route(Request req) {
        if (!req.files.isEmpty()) {
            return keepUploads(req);
        }
        String path = stripSlash(req.path);
        String last = path.substring(path.lastIndexOf('/') + 1);
        String resource;
        String action;
        if (last.contains("!")) {
            resource = last.substring(0, last.indexOf('!'));
            action = last.substring(last.indexOf('!') + 1);
        } else {
            String[] parts = path.replaceAll("\\.(php|jsp|do|json)$", "").split("/");
            resource = parts.length >= 2 ? parts[parts.length - 2] : parts[0];
            action = parts.length >= 2 ? parts[parts.length - 1] : "";
        }
        String callPath = resource + (last.contains("!") ? "!" : "/") + action;

        String token = req.token();
        JsonObject me = token == null || !tokens.containsKey(token) ? null : find("user", tokens.get(token));
        JsonObject account = accounts(resource, action, req, me, token);
        if (account != null) {
            return account;
        }
        if (token != null && me == null) {
            return envelope(-9, "请先登录");
        }
        if (action.equals("getPayState")) {
            String sn = first(req.field("sn"), req.field("orderNo"), req.field("id"));
            JsonObject ok = success();
            ok.addProperty("trans_stat", sn != null && paidOrders.contains(sn) ? "S" : "I");
            return ok;
        }
        if (action.startsWith("getDateWeather")) {
            return dateWeather(req.field("id"), action.equals("getDateWeatherByInvite") || resource.equals("invite-order") ? 14 : 7);
        }
        JsonElement venues = first(classes.answer(callPath, req, me), Venues.answer(this, resource, action, callPath, req, me));
        if (venues != null) {
            return venues;
        }
        if (action.equals("getTimes")) {
            return times(find(resource, req.field("id")), req.field("dateTime"));
        }
        if (resource.equals("qiniu")) {
            // Qiniu's SDK reads an upload token as "key:sign:policy" (policy: URL-safe Base64 of
            // JSON with "scope" and "deadline"); uploads are then sent here with it.
            String policy = "{\"scope\":\"tennis\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String t = "standin:" + Long.toHexString(random.nextLong()) + ":" + java.util.Base64.getUrlEncoder()
                    .encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            qiniuTokens.add(t);
            JsonObject ok = success();
            ok.addProperty("token", t);
            ok.addProperty("data", t);
            ok.addProperty("uptoken", t);
            return ok;
        }
        JsonElement computed = Community.answer(this, resource, action, callPath, req, me);
        if (computed == null) {
            computed = matches.answer(resource, action, callPath, req, me);
        }
        if (computed != null) {
            return computed;
        }
        JsonElement drawn = draw(resource, action, callPath, req, me);
        if (drawn != null) {
            return drawn;
        }
        JsonElement answer = records(resource, action, callPath, req, me);
        answer = Study.computed(this, resource, action, callPath, req, me, answer);
        for (String key : replyKeys(callPath, req)) {
            if (key.startsWith("-")) {
                // "-name": the reply class reads that name as another type ("ad!list": a number).
                answer.getAsJsonObject().remove(key.substring(1));
            }
        }
        return answer;
    }

    /**
     * The coming days (two weeks for a class's lesson pickers, which page them by the week; a week
     * for the others), as the app's date pickers read them ("dateweather": date, week,
     * type, weather, minPrice): each with the stored weather of its date ("weather" records) and
     * the lowest price of the courts held for it ("sku" records by skuDate, of the venue asked
     * for when they name one).
     */
    JsonObject dateWeather(String venuesId, int count) {
        JsonArray days = new JsonArray();
        java.time.LocalDate day = java.time.LocalDate.now();
        for (int i = 0; i < count; i++, day = day.plusDays(1)) {
            String date = day.toString();
            JsonObject d = new JsonObject();
            d.addProperty("date", date);
            d.addProperty("week", "星期" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1));
            // Without stored weather the day's kind is the app's "OTHER" (its icons know no blank).
            d.addProperty("type", "OTHER");
            d.addProperty("weather", "");
            Double min = null;
            for (JsonObject sku : table("sku")) {
                String price = str(sku.get("price"));
                String venue = str(sku.get("venuesId"));
                if (date.equals(str(sku.get("skuDate"))) && price != null && isNumber(price)
                        && (venue == null || venuesId == null || sameId(venue, venuesId))) {
                    min = min == null ? Double.parseDouble(price) : Math.min(min, Double.parseDouble(price));
                }
            }
            d.addProperty("minPrice", min == null ? "0" : String.valueOf(min));
            JsonObject weather = findBy("weather", "date", date);
            if (weather != null) {
                for (String k : new String[]{"type", "weather"}) {
                    if (weather.has(k)) {
                        d.add(k, weather.get(k).deepCopy());
                    }
                }
            }
            days.add(d);
        }
        JsonObject ok = success();
        ok.add("dateweather", days);
        ok.add("data", days);
        return ok;
    }

    /**
     * The hours a record's lessons can be booked in on a day ("invite-order!getTimes":
     * geteverytime, each "08:00~09:00" as the booking screens split it): the court hours ("sku"
     * records: skuDate, startTime, endTime) of the record's venue on that day, each once, in order.
     */
    private JsonObject times(JsonObject record, String date) {
        JsonElement venue = record == null ? null : first(valueAt(record, new String[]{"venues", "id"}),
                valueAt(record, new String[]{"venuesSimpleVo", "id"}));
        if (venue == null) {
            return failure("记录不存在");
        }
        java.util.TreeSet<String> hours = new java.util.TreeSet<>();
        for (JsonObject sku : table("sku")) {
            String start = str(sku.get("startTime"));
            String end = str(sku.get("endTime"));
            String at = str(sku.get("venuesId"));
            if (start != null && end != null && at != null && sameId(at, str(venue))
                    && (date == null || date.equals(str(sku.get("skuDate"))))) {
                hours.add(hhmm(start) + "~" + hhmm(end));
            }
        }
        JsonObject ok = success();
        ok.add("geteverytime", gson.toJsonTree(hours));
        return ok;
    }

    /** "08:00:00" -> "08:00". */
    static String hhmm(String time) {
        return time.substring(0, Math.min(5, time.length()));
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject accounts(String resource, String action, Request req, JsonObject me, String token) {
        String mobile = first(req.dotted("mobile"), req.dotted("username"), req.dotted("phone"));
        if (action.equals("sendSMS") || action.equals("sendCode")) {
            if (mobile == null || mobile.isEmpty()) {
                return failure("请输入手机号");
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            log("SMS code for " + mobile + ": " + code);
            return success("验证码已发送");
        }
        if (action.equals("checkMobile")) {
            return findBy("user", "username", mobile) != null ? failure("该手机号已注册") : success();
        }
        if (action.equals("singUp") || action.equals("register")) {
            if (mobile == null || mobile.isEmpty()) {
                return failure("请输入手机号");
            }
            if (findBy("user", "username", mobile) != null) {
                return failure("该手机号已注册");
            }
            if (!codeMatches(mobile, req.field("code"))) {
                return failure("验证码错误");
            }
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> e : req.fields.entrySet()) {
                String k = bare(e.getKey());
                if (!CONTROL_FIELDS.contains(k) && !k.equals("code") && !k.equals("password")) {
                    fields.addProperty(k, e.getValue());
                }
            }
            JsonObject ok = success("注册成功");
            ok.add("user", register(mobile, req.field("password"), fields));
            return ok;
        }
        if (resource.equals("login") || action.equals("login")) {
            if (action.equals("checkThirdParty")) {
                // A WeChat id no account holds answers "500" (请绑定手机): the app then offers to bind a phone.
                JsonObject user = findBy("user", "unionid", req.field("username"));
                JsonObject unbound = failure("请绑定手机");
                unbound.addProperty("code", "500");
                return user == null ? unbound : withLogin(success(), user);
            }
            String code = req.field("code");
            String password = req.field("password");
            JsonObject user = mobile == null ? null : findBy("user", "username", mobile);
            if (user == null) {
                return failure("账号不存在");
            }
            boolean byCode = "code".equals(req.field("type")) || action.equals("loginForMan")
                    || (password == null && code != null);
            if (byCode ? !codeMatches(mobile, code) : password == null || !password.equals(passwords.get(mobile))) {
                return failure(byCode ? "验证码错误" : "账号或密码错误");
            }
            // A WeChat sign-in (type "wx") sends the WeChat id as "username": the account keeps it as its unionid.
            if (req.field("unionid") != null || "wx".equals(req.field("type"))) {
                user.addProperty("unionid", first(req.field("unionid"), req.field("username")));
            }
            return withLogin(success("登录成功"), user);
        }
        if (resource.equals("logout")) {
            if (token != null) {
                tokens.remove(token);
            }
            return success("已退出");
        }
        if (action.equals("updatePassword") || action.equals("updatePwd")) {
            if (me == null) {
                return envelope(-9, "请先登录");
            }
            String username = str(me.get("username"));
            if (req.field("code") != null && !codeMatches(username, req.field("code"))) {
                return failure("验证码错误");
            }
            passwords.put(username, req.field("password"));
            return success("修改成功");
        }
        if (action.equals("setPassword")) {
            // The check before a new password (SettingsSecurityVerifyActivity): the code sent to
            // the caller's phone and, when it sends one, the answer to its security question.
            if (me == null) {
                return envelope(-9, "请先登录");
            }
            if (!codeMatches(first(str(me.get("mobile")), str(me.get("username"))), req.field("code"))) {
                return failure("验证码错误");
            }
            JsonObject safety = findBy("user-safety", "userId", str(me.get("id")));
            String answer = req.field("answer");
            if (answer != null && (safety == null || !answer.equals(str(safety.get("answer"))))) {
                return failure("密保答案错误");
            }
            return success();
        }
        if (action.equals("checkUserSafety")) {
            // The check before a phone change (SettingsSecurityVerifyFragmentDialog): the answer
            // to the caller's security question.
            if (me == null) {
                return envelope(-9, "请先登录");
            }
            JsonObject safety = findBy("user-safety", "userId", str(me.get("id")));
            return safety != null && String.valueOf(req.field("answer")).equals(str(safety.get("answer"))) ? success() : failure("密保答案错误");
        }
        if (action.equals("bindMobile") || action.equals("updateMobile")) {
            if (me == null) {
                return envelope(-9, "请先登录");
            }
            if (!codeMatches(mobile, req.field("code"))) {
                return failure("验证码错误");
            }
            Community.phoneChanged(this, me, mobile);
            return success();
        }
        return null;
    }

    private boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    private JsonObject withLogin(JsonObject answer, JsonObject user) {
        String token = "tk-" + Long.toHexString(random.nextLong());
        tokens.put(token, str(user.get("id")));
        JsonObject tokenObj = new JsonObject();
        tokenObj.addProperty("accessToken", token);
        tokenObj.addProperty("userId", str(user.get("id")));
        answer.add("accessToken", tokenObj);
        answer.add("user", user.deepCopy());
        answer.addProperty("data", token);
        log("login " + str(user.get("username")) + " token " + token);
        return answer;
    }

    // ---------------------------------------------------------------- records

    JsonElement records(String resource, String action, String callPath, Request req, JsonObject me) {
        String lowerAction = action.toLowerCase(Locale.ROOT);
        JsonObject fields = storedFields(req, resource);
        String id = ownId(req, resource);
        if (verb(action, "delete", "remove", "del")) {
            String idList = first(req.field("ids"), id);
            int n = 0;
            if (idList != null) {
                for (String one : idList.split(",")) {
                    n += table(resource).removeIf(r -> one.trim().equals(str(r.get("id")))) ? 1 : 0;
                    n += dropNested(resource, one.trim());
                }
            }
            return n > 0 ? success("删除成功") : failure("记录不存在");
        }
        if (resource.equals("app-update") && lowerAction.equals("view")) {
            // The update check sends the app's own "version": it answers the newest version stored
            // for the device kind ("query.driveType") when that is newer than the one sent. With none
            // it answers no update (ManMainActivity shows any success as one), its record empty
            // (UpdataAppUtils reads appupdatevo whatever the status).
            JsonObject newest = new JsonObject();
            JsonObject sent = new JsonObject();
            sent.addProperty("version", req.field("version"));
            String kind = req.dotted("driveType");
            for (JsonObject r : table(resource)) {
                String rKind = str(r.get("driveType"));
                if ((kind == null || rKind == null || sameValue(rKind, kind))
                        && versionOf(r) > versionOf(sent) && versionOf(r) >= versionOf(newest)) {
                    newest = r;
                }
            }
            if (newest.size() == 0) {
                JsonObject none = failure("已是最新版本");
                none.add(lower(resource) + "vo", newest);
                return none;
            }
            return single(resource, action, callPath, newest);
        }
        if (callPath.equals("message-user-notify!count") || callPath.equals("message-user-notify!countMessage")) {
            return noticeCounts(me, action);
        }
        if (verb(action, "count")) {
            int n = 0;
            for (JsonObject r : table(resource)) {
                n += matches(r, req, resource) && ownedBy(r, me) ? 1 : 0;
            }
            JsonObject ok = success();
            ok.addProperty("data", n);
            ok.addProperty("count", n);
            ok.addProperty("total", n);
            return ok;
        }
        if (callPath.equals("sku-order!calAutomatic")) {
            // The price of the court hours chosen ("skus", the app's JSON list of them): each
            // hour's price and light fee added up; no member or card discount is held here.
            double price = 0;
            for (JsonElement sku : JsonParser.parseString(first(req.field("skus"), "[]")).getAsJsonArray()) {
                for (String k : new String[]{"price", "lightPrice"}) {
                    JsonElement v = sku.getAsJsonObject().get(k);
                    price += v == null || v.isJsonNull() ? 0 : v.getAsDouble();
                }
            }
            JsonObject calc = new JsonObject();
            calc.addProperty("price", java.math.BigDecimal.valueOf(price).stripTrailingZeros().toPlainString());
            calc.addProperty("memberDiscountFee", 0);
            calc.addProperty("businessDiscontFee", 0);
            calc.addProperty("skuMemberState", 0);
            calc.add("venuesCardOrderSearchVos", Venues.priced(this, cardsAt(req.field("venuesId"), me), req.field("skus")));
            JsonObject ok = success();
            ok.add("skucalvo", calc);
            return ok;
        }
        boolean mark = MARKS.contains(resource) && !verb(action, "cancel");
        if ((lowerAction.equals(resource) || mark) && id == null && fields.size() > 0) {
            // An action named after its resource that sends what to act on ("praise!praise": like
            // an article) makes one; sending nothing ("setting!setting") it reads the caller's own;
            // its answer carries no payload (the app reads that "data" as a list).
            if (me != null && !fields.has("userId")) {
                fields.addProperty("userId", str(me.get("id")));
            }
            if (mark) {
                fields.addProperty("kind", lowerAction);
            }
            JsonObject ok = success();
            ok.add("id", insert(resource, fields).get("id"));
            return ok;
        }
        if (lowerAction.equals("pay")) {
            // A payment charge ("pay!pay", "tennis-man-pay!pay"; handed to Ping++): kept as sent,
            // and never paid here.
            fields.addProperty("object", "charge");
            fields.addProperty("paid", false);
            return single(resource, action, callPath, insert("charge", fields));
        }
        if (verb(action, "save", "add", "create", "submit") || lowerAction.equals("apply")) {
            JsonObject existing = id == null ? null : find(resource, id);
            boolean order = lowerAction.contains("order") || resource.endsWith("order");
            if (order && existing == null && STORED_VALUE_CHANNELS.contains(req.dotted("channel")) && !matches.free(req, me)) {
                // Placing an order paid from a balance or card would settle it here: refused
                // ("-5", the order screens' refusal with its message), so no order is paid.
                return envelope(-5, "余额不足，支付未完成");
            }
            if (order && existing == null && "growth".equals(req.dotted("channel"))
                    && !spendGrowth(me, req.dotted("amount"))) {
                return envelope(-5, "成长值不足");
            }
            JsonObject record;
            if (existing != null) {
                merge(existing, fields);
                record = existing;
            } else {
                if (me != null && !fields.has("userId")) {
                    fields.addProperty("userId", str(me.get("id")));
                }
                if (me != null && !fields.has("userSimpVo")) {
                    // Who saved it (a comment's author, an order's buyer), as the beans read it.
                    fields.add("userSimpVo", clean(me));
                }
                if ((order || fields.has("price")) && !fields.has("sn")) {
                    // An order, or anything saved with a price to pay (an appointment), gets its number.
                    fields.addProperty("sn", "SN" + ids.incrementAndGet());
                }
                if (order) {
                    opened(fields, me);
                }
                Study.priced(this, resource, fields);
                joinNamed(fields);
                if (order && !fields.has("name")) {
                    // Named as the server names what it sells; where it names nothing stored, after the membership it buys
                    // (the operator's "<membership>-fee" record: "platform-member-order"), else by its kind.
                    JsonObject offer = table(resource.replaceFirst("-order$", "-fee")).stream().findFirst().orElse(new JsonObject());
                    fields.add("name", first(offer.get("name"), offer.get("title"), new JsonPrimitive(resource)));
                }
                if (resource.equals("job-chat")) {
                    chatSides(fields, me);
                }
                if (resource.equals("job-collection")) {
                    collected(fields);
                }
                record = insert(resource, fields);
                Study.spent(this, resource, record);
            }
            return single(resource, action, callPath, record);
        }
        if (verb(action, "update", "modify", "edit")) {
            JsonObject record = id != null ? find(resource, id) : resource.equals("user") ? me : null;
            if (record == null) {
                return failure("记录不存在");
            }
            fields.remove("id");
            Community.unsent(fields);
            merge(record, fields);
            return single(resource, action, callPath, record);
        }
        if (singleKeyed(callPath) && isList(lowerAction)) {
            JsonObject record = firstMatching(resource, req, me);
            String paged = pagedQuery(req);
            if (record != null && paged != null && !paged.equals(resource)) {
                // A page record that pages another resource's query ("article1Query.begin": the
                // feed's articles) holds, as its "page", that resource's records as its list
                // answers them; the rest of the record is as stored.
                JsonObject listed = list(paged, action, paged + "!" + action, req, me);
                JsonObject page = new JsonObject();
                for (String k : new String[]{"rows", "total", "totalPage", "pageSize"}) {
                    page.add(k, listed.get(k));
                }
                record = record.deepCopy();
                record.add("page", page);
            }
            return record == null ? failure("记录不存在") : single(resource, action, callPath, record);
        }
        if (isList(lowerAction) || listKeyed(callPath)) {
            return list(resource, action, callPath, req, me);
        }
        if (lowerAction.startsWith("view") || lowerAction.endsWith("view") || lowerAction.startsWith("get") || lowerAction.startsWith("check")
                || lowerAction.contains("info") || lowerAction.contains("detail")) {
            // A user read that sends what to look the user up by ("user!check": a phone) needs no
            // login; without it, it reads the caller.
            boolean caller = id == null && resource.equals("user")
                    && fields.keySet().stream().noneMatch(k -> held(resource, new String[]{k}));
            if (caller && me == null) {
                return envelope(-9, "请先登录");
            }
            JsonObject record = id != null ? find(resource, id)
                    : caller ? me
                    : firstMatching(resource, req, me);
            if (record == null && callPath.equals("user!check")) {
                // A phone no user holds: code -5, on which the match screens offer to share instead.
                return envelope(-5, "该手机号未注册");
            }
            return record == null ? failure("记录不存在") : single(resource, action, callPath, record);
        }
        if (singleKeyed(callPath)) {
            // Another read given a singular reply key ("setting!setting": "settingvo").
            JsonObject record = firstMatching(resource, req, me);
            return record == null ? failure("记录不存在") : single(resource, action, callPath, record);
        }
        // Any other action on one record (cancel, finish, upDown, payOrder, ...) stores what it
        // sends on that record and answers it. Without a record there is nothing it can act on
        // (an activation key, a gift to claim, ...): it is refused.
        JsonObject record = id != null ? find(resource, id) : null;
        if (record == null && req.field("sn") != null) {
            record = findBy(resource, "sn", req.field("sn"));
        }
        if (lowerAction.startsWith("pay") && STORED_VALUE_CHANNELS.contains(req.dotted("channel"))
                && (record == null || !paidOrders.contains(str(record.get("sn"))) && !paidOrders.contains(id))) {
            // Paying from a balance or a card would settle the order here: it stays unpaid.
            return failure("余额不足，支付未完成");
        }
        if (record != null) {
            fields.remove("id");
            merge(record, fields);
            stateAfter(resource, action, record);
            return single(resource, action, callPath, record);
        }
        List<JsonObject> taken = new ArrayList<>();
        for (JsonObject r : verb(action, "cancel") && id == null ? table(resource) : Collections.<JsonObject>emptyList()) {
            if (ownedBy(r, me) && holds(r, req, resource)
                    && (lowerAction.equals("cancel") || lowerAction.substring("cancel".length()).equals(str(r.get("kind"))))) {
                taken.add(r);
            }
        }
        if (!taken.isEmpty()) {
            // A cancel that names no record by id takes back the caller's records matching it
            // (of the kind it names: "cancelPraise").
            table(resource).removeAll(taken);
            return success("取消成功");
        }
        if (id == null && req.fields.keySet().stream().anyMatch(k -> k.startsWith(camel(resource) + "."))) {
            // It sends a new record of its own model ("identify!coach" with "identify.name"): a
            // submission, kept as a save keeps it.
            if (me != null) {
                fields.addProperty("userId", str(me.get("id")));
                fields.add("userSimpVo", clean(me));
            }
            return single(resource, action, callPath, insert(resource, fields));
        }
        return failure("记录不存在");
    }

    /**
     * An order paid in growth points ("channel" growth) is taken only while the caller's stored
     * growth ("growth" on its account) covers its amount, and lowers it by that.
     */
    private static boolean spendGrowth(JsonObject me, String amount) {
        java.math.BigDecimal held = me == null || !isNumber(first(str(me.get("growth")), "x"))
                ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(str(me.get("growth")));
        java.math.BigDecimal cost = amount != null && isNumber(amount)
                ? new java.math.BigDecimal(amount) : java.math.BigDecimal.ZERO;
        if (me == null || held.compareTo(cost) < 0) {
            return false;
        }
        me.addProperty("growth", held.subtract(cost));
        return true;
    }

    /**
     * A row tells the caller which marks it put on it ("is<Kind>" 1: isPraise, isWatch), the marks
     * naming the row as "<resource>Id" ("articleId").
     */
    JsonObject marked(String resource, JsonObject row, JsonObject me) {
        for (String marks : MARKS) {
            for (JsonObject m : me == null ? Collections.<JsonObject>emptyList() : records.getOrDefault(marks, Collections.emptyList())) {
                JsonElement on = m.get(camel(resource) + "Id");
                if (names(m, me) && m.has("kind") && on != null && on.isJsonPrimitive() && sameId(on.getAsString(), str(row.get("id")))) {
                    row.addProperty("is" + cap(str(m.get("kind"))), 1);
                }
            }
        }
        Study.hasBought(this, resource, row, me);
        return row;
    }

    /** The resource a request pages by its query ("article1Query.begin": article), or null. */
    private static String pagedQuery(Request req) {
        for (String k : req.fields.keySet()) {
            if (k.matches("[a-z][A-Za-z]*\\d*Query\\.begin")) {
                return kebab(k.replaceFirst("\\d*Query\\.begin$", ""));
            }
        }
        return null;
    }

    /**
     * The state an action leaves its record in ("state", or "<resource>State": matchState):
     * "start" and "finish" take it one step on (a match from 2 筹备中 to 3 进行中, a pairing from
     * 1 to 2 ended, a competition from 3 to 4 ended); "cancel" cancels an order (3, 已取消; a game's sign-up 4).
     */
    private static void stateAfter(String resource, String action, JsonObject record) {
        String key = record.has(camel(resource) + "State") ? camel(resource) + "State" : "state";
        int state = intOr(str(record.get(key)), 0);
        if (verb(action, "start", "finish") && state > 0) {
            record.addProperty(key, state + 1);
        } else if (verb(action, "cancel") && resource.endsWith("order")) {
            record.addProperty(key, resource.equals("appointment-order") ? 4 : 3);
        }
    }

    /**
     * Drops the entries with this id from the lists the resource's records nest: a team deleted
     * ("match-team!delete") leaves the roster record that lists it ("matchTeamVos").
     */
    private int dropNested(String resource, String id) {
        int n = 0;
        for (JsonObject r : table(resource)) {
            for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                JsonArray list = f.getValue().isJsonArray() ? f.getValue().getAsJsonArray() : new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).isJsonObject() && id.equals(str(list.get(i).getAsJsonObject().get("id")))) {
                        list.remove(i);
                        n++;
                    }
                }
            }
        }
        return n;
    }

    /**
     * The caller's paid venue cards ("venues-card-order" records of state 2 or marked paid) at a
     * venue (their venuesSimpleVo), as a court order's price offers them, each as held (its
     * skuPrice for the courts, leftPoint).
     */
    JsonArray cardsAt(String venuesId, JsonObject me) {
        JsonArray cards = new JsonArray();
        for (JsonObject r : table("venues-card-order")) {
            JsonElement venue = valueAt(r, new String[]{"venuesSimpleVo", "id"});
            boolean paid = "2".equals(str(r.get("state"))) || paidOrders.contains(str(r.get("sn")));
            if (paid && ownedBy(r, me) && venue != null && venuesId != null && sameId(str(venue), venuesId)) {
                cards.add(clean(r));
            }
        }
        return cards;
    }

    /**
     * What a record saved names by id ("venuesCard.id", "skuOrderId") goes with it as its beans
     * read it: that record as "venuesCardSearchVo" and "venuesCardSimpleVo", and the records that
     * one names ("venuesId") as "venuesSimpleVo"; it also carries the named record's place and
     * items, and a booking's time (dateTime, venuesSimpleVo, skuOrderItemVos: a game published on
     * a booking; what names another kind is dated when it is made) where it has none, and an
     * order the name of what it buys.
     */
    void joinNamed(JsonObject order) {
        boolean byVenue = false;
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(order.entrySet())) {
            String key = e.getKey().endsWith("Id") ? e.getKey().substring(0, e.getKey().length() - 2) : e.getKey();
            JsonElement id = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("id")
                    : e.getKey().endsWith("Id") && e.getValue().isJsonPrimitive() ? e.getValue() : null;
            // A membership product it names ("memberProductVenues.id": a venue's card) is the operator's "<name>-fee" record.
            JsonObject named = id == null || key.equals("user") ? null : first(stored(kebab(key), str(id)), stored(kebab(key) + "-fee", str(id)));
            if (named == null || order.has(key + "SearchVo")) {
                continue;
            }
            order.add(key + "SearchVo", clean(named));
            if (!order.has(key + "SimpleVo")) {
                order.add(key + "SimpleVo", clean(named));
            }
            for (Map.Entry<String, JsonElement> f : named.entrySet()) {
                String name = f.getKey().replaceFirst("Id$", "");
                JsonObject owner = f.getKey().endsWith("Id") && f.getValue().isJsonPrimitive()
                        ? stored(kebab(name), f.getValue().getAsString()) : null;
                if (owner != null && !order.has(name + "SimpleVo")) {
                    order.add(name + "SimpleVo", clean(owner));
                }
            }
            for (Map.Entry<String, JsonElement> f : named.entrySet()) {
                String k = f.getKey();
                if ((k.equals("dateTime") || k.endsWith("SimpleVo") || k.endsWith("ItemVos")) && !order.has(k)) {
                    // Only a booking's time goes with what is published on it; else it is dated when made.
                    order.add(k, !k.equals("dateTime") || kebab(key).endsWith("order") ? f.getValue().deepCopy()
                            : new JsonPrimitive(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date())));
                }
                JsonArray items = k.endsWith("ItemVos") && f.getValue().isJsonArray() ? f.getValue().getAsJsonArray() : new JsonArray();
                for (Map.Entry<String, JsonElement> g : items.size() > 0 && items.get(0).isJsonObject()
                        ? items.get(0).getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                    if (g.getKey().endsWith("Time") && !order.has("dateTime")) {
                        // Its time is that of the first item it names (a booked hour's skuTime).
                        order.add("dateTime", g.getValue().deepCopy());
                    }
                }
            }
            // An order is named after what it buys, before its venue: an item's activity or product ("activityItem": its
            // activityId), what an unnamed record is part of (a camp period's camp, "ponyProductVenuesMonth": its ponyProductVenuesId), else the record.
            String owner = named.keySet().stream().map(k -> k.replaceFirst("Id$", "")).filter(k -> key.startsWith(k) && !k.equals(key)
                    && (key.endsWith("Item") || !named.has("name") && !named.has("title"))).findFirst().orElse(null);
            JsonObject bought = first(owner == null ? null : stored(kebab(owner), str(valueAt(named, new String[]{owner, "id"}))), named);
            JsonElement name = first(bought.get("name"), bought.get("title"));
            if (order.has("sn") && (!order.has("name") || byVenue) && name != null
                    && (records.containsKey(kebab(key)) || records.containsKey(kebab(key) + "-fee"))) {
                order.add("name", name.deepCopy());
                byVenue = key.equals("venues");
            }
        }
    }

    /**
     * An order that initiates what it names by no id ("isInitiated" 1, "inviteClass.id" "null": a
     * group class it opens) makes it, as the server does: a new record of that kind holding the
     * other records the order names ("productVenues.id": productVenuesId and
     * productVenuesSearchVo, "venues.id") and the caller as its first member ("userSimpVos"); the
     * order then names it by its id.
     */
    private void opened(JsonObject order, JsonObject me) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(order.entrySet())) {
            String id = e.getValue().isJsonObject() ? str(e.getValue().getAsJsonObject().get("id")) : null;
            if (id == null || !id.isEmpty() && !id.equals("null") || !"1".equals(str(order.get("isInitiated")))) {
                continue;
            }
            JsonObject made = new JsonObject();
            for (Map.Entry<String, JsonElement> f : order.entrySet()) {
                if (f.getValue().isJsonObject() && f.getValue().getAsJsonObject().has("id") && !f.getKey().equals(e.getKey())
                        && !f.getKey().endsWith("Vo")) {
                    made.add(f.getKey(), f.getValue().deepCopy());
                    made.add(f.getKey() + "Id", f.getValue().getAsJsonObject().get("id").deepCopy());
                }
            }
            JsonArray members = new JsonArray();
            if (me != null) {
                made.addProperty("userId", str(me.get("id")));
                members.add(clean(me));
            }
            made.add("userSimpVos", members);
            joinNamed(made);
            insert(kebab(e.getKey()), made);
            e.getValue().getAsJsonObject().add("id", made.get("id"));
            order.add(e.getKey() + "Id", made.get("id"));
        }
    }

    /**
     * The record with this id where the resource holds records, else where another record lists
     * it ("cityTennisProductItemSearchVos": a product's items), else null (no table is made).
     */
    JsonObject stored(String resource, String id) {
        if (records.containsKey(resource)) {
            return find(resource, id);
        }
        for (List<JsonObject> t : records.values()) {
            for (JsonObject r : t) {
                JsonElement list = r.get(camel(resource) + "SearchVos");
                for (JsonElement one : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    if (id != null && one.isJsonObject() && id.equals(str(one.getAsJsonObject().get("id")))) {
                        return one.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * A new recruitment chat names its position and its two sides as the chat beans read them
     * (JobChartAddBean): the position sent ("jobPosition.id"), who offers it (the position's
     * owner, else the caller) and the candidate ("wanted.id").
     */
    void chatSides(JsonObject chat, JsonObject me) {
        JsonObject sent = chat.has("jobPosition") ? chat.getAsJsonObject("jobPosition") : new JsonObject();
        JsonObject position = find("job-position", str(sent.get("id")));
        if (position != null) {
            chat.add("jobPositionSearchVo", clean(position));
        }
        JsonObject provider = position == null ? null : find("user", str(position.get("userId")));
        if (provider != null || me != null) {
            chat.add("providerJobSimpleVo", clean(provider != null ? provider : me));
        }
        JsonObject wanted = chat.has("wanted") ? chat.getAsJsonObject("wanted") : new JsonObject();
        JsonObject candidate = find("user", str(wanted.get("id")));
        chat.add("wantedJobSimpleVo", candidate != null ? clean(candidate) : wanted.deepCopy());
    }

    /**
     * A recruitment collection names what it keeps as its rows read it (JobCollectionRow): the
     * position sent ("jobPosition.id") as jobPositionSearchVo, the candidate ("wanted.id") as
     * userJobSimpleVo.
     */
    private void collected(JsonObject collection) {
        JsonObject position = stored("job-position", str(valueAt(collection, new String[]{"jobPosition", "id"})));
        if (position != null) {
            collection.add("jobPositionSearchVo", clean(position));
        }
        JsonObject candidate = stored("user", str(valueAt(collection, new String[]{"wanted", "id"})));
        if (candidate != null) {
            collection.add("userJobSimpleVo", clean(candidate));
        }
    }

    /**
     * Whether a record holds every value a request sends (at least one); a "<name>UserId" field
     * is the id of the user the record names as "<name>" ("wantedUserId": wanted.id).
     */
    private static boolean holds(JsonObject r, Request req, String resource) {
        int held = 0;
        for (Map.Entry<String, String> e : req.fields.entrySet()) {
            String[] path = fieldPath(e.getKey(), resource);
            String k = path[path.length - 1];
            if (e.getValue() == null || e.getValue().isEmpty() || CONTROL_FIELDS.contains(k)) {
                continue;
            }
            JsonElement value = valueAt(r, path);
            if (value == null && path.length == 1 && k.endsWith("UserId")) {
                value = valueAt(r, new String[]{k.substring(0, k.length() - "UserId".length()), "id"});
            }
            if (value == null || !value.isJsonPrimitive() || !sameId(value.getAsString(), e.getValue())) {
                return false;
            }
            held++;
        }
        return held > 0;
    }

    /**
     * The notification centre's rows (NoticeFragment, "messageusernotifycountvo"): for each kind of
     * the caller's notices, how many there are and the newest one's content and time; num1 to
     * num6 are the system (targetType 5), learning (3), date (2), booking (1), match (4) and
     * children's (8) notices. "countMessage" ("messageusernotifycountmessagevo") counts the
     * caller's match-message notices (7), as the messages list (MessageActivity) shows them, as num1.
     */
    private JsonObject noticeCounts(JsonObject me, String action) {
        int[] kinds = action.equals("countMessage") ? new int[]{7} : new int[]{5, 3, 2, 1, 4, 8};
        JsonObject counts = new JsonObject();
        for (int i = 0; i < kinds.length; i++) {
            int n = 0;
            JsonObject newest = null;
            for (JsonObject stored : table("message-user-notify")) {
                JsonObject r = shown("message-user-notify", stored);
                String kind = str(r.get("targetType"));
                if (names(r, me) && kind != null && sameId(kind, String.valueOf(kinds[i]))) {
                    n++;
                    if (newest == null || java.util.Objects.toString(str(r.get("dateTime")), "")
                            .compareTo(java.util.Objects.toString(str(newest.get("dateTime")), "")) > 0) {
                        newest = r;
                    }
                }
            }
            counts.addProperty("num" + (i + 1), n);
            if (newest != null) {
                counts.add("content" + (i + 1), newest.get("messageNotifyContent"));
                counts.add("dateTime" + (i + 1), newest.get("dateTime"));
            }
        }
        JsonObject ok = success();
        ok.add("messageusernotify" + action.toLowerCase(Locale.ROOT) + "vo", counts);
        return ok;
    }

    /** A stored app version ("3.3.10") as a number that orders versions (3003010); -1 for none. */
    private static long versionOf(JsonObject r) {
        String v = str(r.get("version"));
        if (v == null) {
            return -1;
        }
        long n = 0;
        for (String part : v.split("\\.")) {
            n = n * 1000 + intOr(part.replaceAll("\\D", ""), 0);
        }
        return n;
    }

    /** The reply keys Replies gives a path ("res!action"; none for most). */
    private static List<String> replyKeys(String callPath) {
        return Replies.KEYS.getOrDefault(callPath.replace('/', '!'), Collections.emptyList());
    }

    /** A path's reply keys for this request: "[field]key" only when the request sends that field. */
    private static List<String> replyKeys(String callPath, Request req) {
        List<String> keys = new ArrayList<>();
        for (String key : replyKeys(callPath)) {
            if (!key.startsWith("[")) {
                keys.add(key);
            } else if (req.field(key.substring(1, key.indexOf(']'))) != null) {
                keys.add(key.substring(key.indexOf(']') + 1));
            }
        }
        return keys;
    }

    /** A path given a plural reply key ("...vos", "name[]") answers a list, whatever its action's name. */
    private static boolean listKeyed(String callPath) {
        for (String key : replyKeys(callPath)) {
            if (plural(key) || key.endsWith("[]")) {
                return true;
            }
        }
        return false;
    }

    /** A reply key that names a list ("...vos"). */
    private static boolean plural(String key) {
        return !key.startsWith("-") && !key.startsWith("[") && key.toLowerCase(Locale.ROOT).endsWith("vos");
    }

    /**
     * A path given only singular reply keys ("indexlistvo", "*") answers one record, whatever its
     * action's name: a "list..." path the object a home page reads (a record stored whole).
     */
    private static boolean singleKeyed(String callPath) {
        return replyKeys(callPath).stream().anyMatch(k -> !k.startsWith("-") && !k.startsWith("[")) && !listKeyed(callPath);
    }

    /**
     * Whether an action's verb is one of these, read from its whole name: its first word
     * ("updateInfo") or its last ("infoUpdate").
     */
    static boolean verb(String action, String... verbs) {
        String lowerAction = action.toLowerCase(Locale.ROOT);
        String last = action.replaceFirst("^.*(?=[A-Z])", "").toLowerCase(Locale.ROOT);
        for (String v : verbs) {
            if (lowerAction.startsWith(v) || last.equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** The record's own id: "id", or "query.id" / "<resource>.id"; nested ids are not. */
    private static String ownId(Request req, String resource) {
        for (Map.Entry<String, String> e : req.fields.entrySet()) {
            String[] path = fieldPath(e.getKey(), resource);
            if (path.length == 1 && path[0].equals("id") && !e.getValue().isEmpty()) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * Where a request field sits in a record. The model prefix goes ("query.cityId",
     * "skuOrder.remark" -> cityId, remark); what follows it nests ("downwindOrder.downwind.id" ->
     * downwind.id), and so does another record's id ("coach.id"); its last part binds whatever its
     * case ("activityOrder.activityItem.Id" -> activityItem.id).
     */
    private static String[] fieldPath(String key, String resource) {
        String[] s = key.split("\\.");
        if (s.length == 1) {
            return s;
        }
        s[s.length - 1] = lowerFirst(s[s.length - 1]);
        if (s.length == 2 && s[1].equals("id") && !s[0].equals("query") && !s[0].equals(camel(resource))) {
            return s;
        }
        return java.util.Arrays.copyOfRange(s, 1, s.length);
    }

    private static boolean isList(String a) {
        return a.startsWith("search") || a.startsWith("list") || a.contains("search") || a.contains("list")
                || a.isEmpty();
    }

    JsonObject list(String resource, String action, String callPath, Request req, JsonObject me) {
        return list(resource, action, callPath, req, me, table(resource));
    }

    /** A list answer of these records (a resource's, or rows worked out from several). */
    JsonObject list(String resource, String action, String callPath, Request req, JsonObject me, List<JsonObject> source) {
        // Orders belong to who placed them; a venue's own order lists ("...Venues...") show all.
        boolean mine = resource.endsWith("order") && !action.toLowerCase(Locale.ROOT).contains("venues")
                && !Venues.admin(this, req.dotted("venuesId"), me);
        // A user's own records, and what a caller asks for as its own ("mainMatch", or "userRole"
        // 1: what it organises), are the records that name the caller.
        boolean own = OWN_RESOURCES.contains(resource) || verb(action, "main")
                || "1".equals(req.dotted("userRole"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject r : source) {
            if (matches(r, req, resource) && (!mine || ownedBy(r, me)) && (!own || names(r, me))) {
                matching.add(r);
            }
        }
        String sentSize = first(req.field("pageSize"), req.dotted("pageSize"), req.dotted("rows"));
        String sentPage = first(req.dotted("begin"), req.field("pageNo"), req.field("page"));
        int total = matching.size();
        int size = sentSize == null && sentPage == null ? Math.max(1, total) : intOr(sentSize, DEFAULT_PAGE_SIZE);
        int page = Math.max(1, intOr(sentPage, 1));
        int totalPage = (total + size - 1) / size;
        JsonArray rows = new JsonArray();
        String rowField = null;
        for (String key : replyKeys(callPath, req)) {
            rowField = key.startsWith("rows=") ? key.substring("rows=".length()) : rowField;
        }
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            // "rows=field": each row is that field of its record (the legacy album's picture addresses).
            JsonElement row = rowField == null ? marked(resource, canDelete(shown(resource, matching.get(i)), me), me) : matching.get(i).get(rowField);
            rows.add(row == null ? new JsonPrimitive("") : row);
        }
        JsonObject ok = success();
        ok.addProperty("total", total);
        ok.addProperty("totalPage", totalPage);
        ok.addProperty("pageSize", size);
        ok.addProperty("pageNo", page);
        JsonObject paged = new JsonObject();
        paged.add("rows", rows);
        paged.addProperty("total", total);
        paged.addProperty("totalPage", totalPage);
        paged.addProperty("pageSize", size);
        paged.add("extraData", new JsonObject());
        // The coachtob beans (and the recruit chat's ChatMsgBean) read the same page as "dataList" with its "currentPage".
        paged.add("dataList", rows);
        paged.addProperty("currentPage", page);
        // "list" actions ("list", "moreList", ...; and other paths given a plural reply key) answer
        // a bare array under data; searches a page of rows (MyInviteClassActivity reads
        // "invite-order!search" as data.rows beside the reply key its other reader takes).
        String lowerAction = action.toLowerCase(Locale.ROOT);
        ok.add("data", !lowerAction.contains("search") && (lowerAction.contains("list") || listKeyed(callPath)) ? rows : paged);
        ok.add("rows", rows);
        String camel = camel(resource);
        for (String key : new String[]{camel + "Vos", camel + "SearchVos", camel + cap(action) + "Vos",
                camel + "ListVos", lower(resource) + "vos", camel + "s", "list"}) {
            ok.add(key, rows);
        }
        if (camel.endsWith("y")) {
            ok.add(camel.replaceAll("y$", "ies"), rows);
        }
        for (String key : replyKeys(callPath, req)) {
            if (key.endsWith("[]")) {
                // "name[]": a list the reply class names in the singular (VenusOrdersResult's skuOrderCenterVo).
                ok.add(key.substring(0, key.length() - 2), rows);
            } else if (plural(key)) {
                ok.add(key, rows);
            } else if (!key.startsWith("-") && !key.contains("=") && rows.size() > 0) {
                // A singular key beside a list: the first row (VenuesCenterResult's venuescentertopvo).
                ok.add(key, rows.get(0));
            }
        }
        return ok;
    }

    JsonObject single(String resource, String action, String callPath, JsonObject record) {
        JsonObject r = shown(resource, record);
        JsonObject ok = success();
        String low = lower(resource);
        String act = action.toLowerCase(Locale.ROOT);
        for (String key : new String[]{low, "data", low + "vo", low + act.replaceAll("view$", "") + "vo", low + act + "vo"}) {
            ok.add(key, r);
        }
        if (resource.equals("user")) {
            ok.add("user", r);
        }
        if (r.has("id") && !r.has(camel(resource) + "Id")) {
            // The record's id also under its own name, as a saved record's answer is read
            // (TeachPlanSaveBean's data.studyMenuId).
            r.add(camel(resource) + "Id", r.get("id"));
        }
        for (String key : replyKeys(callPath)) {
            if (key.equals("*")) {
                // Reply key "*": a reply class that reads the record's fields at the top level
                // (WalletResult's "money" from "card!view").
                r.entrySet().forEach(f -> {
                    if (!ok.has(f.getKey())) {
                        ok.add(f.getKey(), f.getValue());
                    }
                });
            } else if (key.contains("=") && !key.startsWith("[")) {
                // "name=field": one field of the record under that name, empty when the record has
                // none (ProcessSaveBean's "data" is the record's id; SearchForFind's "huifuid").
                JsonElement v = r.get(key.substring(key.indexOf('=') + 1));
                ok.add(key.substring(0, key.indexOf('=')), v == null || v.isJsonNull() ? new JsonPrimitive("") : v);
            } else if (!key.startsWith("-") && !key.startsWith("[")) {
                ok.add(key, r);
            }
        }
        if (r.has("id")) {
            ok.add("id", r.get("id"));
        }
        if (r.has("sn")) {
            ok.add("sn", r.get("sn"));
        }
        return ok;
    }

    /**
     * A record matches when it holds every filter's value: a field of the resource's records
     * (one of them holds it) or a user it names ("coachUserId"), which a record lacking it fails.
     * A filter of several values ("query.stateStr" "2,4": state) holds any of them;
     * "except<Name>" ("exceptCompetitionTurnId") leaves out the records another record already
     * joins to that one (an entrant of that turn naming this team as competitionTeamId).
     */
    boolean matches(JsonObject r, Request req, String resource) {
        for (Map.Entry<String, String> e : req.fields.entrySet()) {
            String[] path = fieldPath(e.getKey(), resource);
            String k = path[path.length - 1];
            String want = e.getValue();
            if (want == null || want.isEmpty() || CONTROL_FIELDS.contains(k)) {
                continue;
            }
            if (TEXT_FIELDS.contains(k)) {
                if (!r.toString().toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT))) {
                    return false;
                }
                continue;
            }
            if (k.matches("except[A-Z].*")) {
                if (joined(r, resource, lowerFirst(k.substring("except".length())), want)) {
                    return false;
                }
                continue;
            }
            if (k.endsWith("Not") && !held(resource, path)) {
                if (Study.holdsNot(r, path, want)) {
                    return false;
                }
                continue;
            }
            if (k.endsWith("Str") && !held(resource, path)) {
                path[path.length - 1] = k = k.substring(0, k.length() - 3);
            }
            JsonElement value = valueAt(r, path);
            if (value != null && !value.isJsonNull() && !value.isJsonPrimitive()) {
                continue;
            }
            if (value == null || value.isJsonNull()) {
                if (k.endsWith("UserId") || held(resource, path)) {
                    return false;
                }
                continue;
            }
            String have = value.getAsString();
            if (java.util.Arrays.stream(want.split(",")).noneMatch(one -> sameValue(have, one.trim()))) {
                return false;
            }
        }
        return true;
    }

    /** Whether any record of the resource holds a value at this field path. */
    private boolean held(String resource, String[] path) {
        for (JsonObject r : table(resource)) {
            JsonElement value = valueAt(r, path);
            if (value != null && !value.isJsonNull()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a stored record joins this one to a record of another resource: it holds
     * {@code field} = value ("competitionTurnId") and this record's id as "<resource>Id".
     */
    private boolean joined(JsonObject r, String resource, String field, String value) {
        String[] mine = {camel(resource), "id"};
        for (List<JsonObject> t : records.values()) {
            for (JsonObject other : t) {
                JsonElement at = valueAt(other, new String[]{field});
                JsonElement to = valueAt(other, mine);
                if (at != null && at.isJsonPrimitive() && sameId(at.getAsString(), value)
                        && to != null && to.isJsonPrimitive() && sameId(to.getAsString(), str(r.get("id")))) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean sameValue(String have, String want) {
        if (have.equals(want)) {
            return true;
        }
        try {
            return Double.parseDouble(have) == Double.parseDouble(want);
        } catch (NumberFormatException notNumbers) {
            return !isNumber(want) && have.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT));
        }
    }

    /**
     * The first record matching the request, the caller's own one when records have owners and
     * the request names none ("userId": that user's).
     */
    private JsonObject firstMatching(String resource, Request req, JsonObject me) {
        for (JsonObject r : table(resource)) {
            if (matches(r, req, resource) && (req.dotted("userId") != null || ownedBy(r, me))) {
                return r;
            }
        }
        return null;
    }

    /** Whether a record is the caller's: it names no owner ("userId"), or names the caller. */
    static boolean ownedBy(JsonObject r, JsonObject me) {
        if (me == null || !r.has("userId") || r.get("userId").isJsonNull()) {
            return true;
        }
        return sameId(str(r.get("userId")), str(me.get("id")));
    }

    /**
     * A row with an owner tells the caller whether it may delete it ("canDelete" 1: its own, as a
     * comment it wrote), unless the record says so itself.
     */
    static JsonObject canDelete(JsonObject row, JsonObject me) {
        if (!row.has("canDelete") && row.has("userId") && me != null) {
            row.addProperty("canDelete", names(row, me) ? 1 : 0);
        }
        return row;
    }

    /** Whether a record names the caller as its owner ("userId"). */
    static boolean names(JsonObject r, JsonObject me) {
        return me != null && r.has("userId") && !r.get("userId").isJsonNull()
                && sameId(str(r.get("userId")), str(me.get("id")));
    }

    /** A record's value at a field path (venues.id), or under the path's flat name (venuesId). */
    static JsonElement valueAt(JsonObject r, String[] path) {
        JsonElement at = r;
        for (String k : path) {
            at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(k) : null;
        }
        if (at == null && path.length > 1) {
            StringBuilder flat = new StringBuilder(path[0]);
            for (int i = 1; i < path.length; i++) {
                flat.append(cap(path[i]));
            }
            at = r.get(flat.toString());
        }
        return at;
    }

    /** The request's fields as a record, placed by {@link #fieldPath}. */
    private static JsonObject storedFields(Request req, String resource) {
        JsonObject out = req.json == null ? new JsonObject() : req.json.deepCopy();
        for (Map.Entry<String, String> e : req.fields.entrySet()) {
            String[] path = fieldPath(e.getKey(), resource);
            if (!CONTROL_FIELDS.contains(path[path.length - 1]) && !(req.json != null && req.json.has(e.getKey()))) {
                JsonObject into = out;
                for (int i = 0; i < path.length - 1; i++) {
                    if (!into.has(path[i]) || !into.get(path[i]).isJsonObject()) {
                        into.add(path[i], new JsonObject());
                    }
                    into = into.getAsJsonObject(path[i]);
                }
                into.addProperty(path[path.length - 1], e.getValue());
                if (path.length == 2 && path[1].equals("id") && !out.has(path[0] + "Id")) {
                    // Another record's id also stands flat, as the reply beans read it ("articleId").
                    out.addProperty(path[0] + "Id", e.getValue());
                }
            }
        }
        out.remove("accessToken");
        return out;
    }

    JsonObject insert(String resource, JsonObject record) {
        if (!record.has("id") || record.get("id").isJsonNull()) {
            record.addProperty("id", String.valueOf(ids.incrementAndGet()));
        }
        if (!record.has("addTime")) {
            record.addProperty("addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                    .format(new java.util.Date()));
        }
        matches.kept(resource, record);
        Venues.kept(this, resource, record);
        Community.kept(resource, record);
        table(resource).add(record);
        return record;
    }

    List<JsonObject> table(String resource) {
        return records.computeIfAbsent(resource, k -> new ArrayList<>());
    }

    JsonObject find(String resource, String id) {
        return findBy(resource, "id", id);
    }

    JsonObject findBy(String resource, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject r : table(resource)) {
            if (r.has(field) && !r.get(field).isJsonNull() && r.get(field).isJsonPrimitive()
                    && sameId(r.get(field).getAsString(), value)) {
                return r;
            }
        }
        return null;
    }

    static boolean sameId(String a, String b) {
        return a.equals(b) || (isNumber(a) && isNumber(b) && Double.parseDouble(a) == Double.parseDouble(b));
    }

    private static void merge(JsonObject into, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            JsonElement had = into.get(e.getKey());
            if (had != null && had.isJsonObject() && e.getValue().isJsonObject()) {
                merge(had.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A copy of a record as answered (an account's password is never held in it). */
    static JsonObject clean(JsonObject r) {
        JsonObject c = r.deepCopy();
        c.remove("password");
        return c;
    }

    /**
     * A record as answered: an order carries its payment payload ("dougongJson", the JSON the app
     * hands to Alipay: data.qr_code, here the order's sn), which pays nothing by itself.
     */
    JsonObject shown(String resource, JsonObject record) {
        JsonObject r = clean(record);
        if (resource.endsWith("order") && r.has("sn") && !r.has("dougongJson")) {
            JsonObject data = new JsonObject();
            data.addProperty("qr_code", str(r.get("sn")));
            JsonObject payload = new JsonObject();
            payload.add("data", data);
            r.addProperty("dougongJson", payload.toString());
        }
        matches.shown(resource, r);
        Community.shown(this, resource, r);
        Study.shown(this, resource, r);
        Venues.placed(this, resource, r);
        classes.shown(resource, r);
        Venues.shown(this, resource, r);
        return r;
    }

    // ---------------------------------------------------------------- draws

    /**
     * A match's draw ("competition-turn", rule 1 same-score, 2 knockout, 3 groups) as its organiser
     * builds it. An entrant saved to it ("competition-turn-team") carries its team
     * ("competitionTeamSearchVo"); "competition-group!init" deals the entrants, seeds first, into
     * the turn's groupNum groups (state 3); "competition-round!init" gives each group its rounds
     * (roundNum for rule 1, enough to halve to a winner for rule 2, one for rule 3) and pairs the
     * first ("competition-vs": seeds first, the first with the last, every pair for rule 3; state 4);
     * "competition-vs!exchange" swaps two sides, "competition-turn-team!exchangeGroup" two
     * entrants' groups, and "competition-turn!start" starts the turn (state 5), answering its
     * pairings. Other calls on these records are plain record calls (null here).
     */
    private JsonElement draw(String resource, String action, String callPath, Request req, JsonObject me) {
        String turnId = req.field("competitionTurnId");
        if (resource.equals("competition-turn-team") && action.equals("save")) {
            JsonElement saved = records(resource, action, callPath, req, me);
            JsonObject row = find(resource, str(saved.getAsJsonObject().get("id")));
            JsonObject team = row == null ? null : find("competition-team", str(row.get("competitionTeamId")));
            if (team == null) {
                return saved;
            }
            row.add("competitionTeamSearchVo", clean(team));
            return single(resource, action, callPath, row);
        }
        if (resource.equals("competition-group") && action.equals("init") && find("competition-turn", turnId) != null) {
            JsonObject turn = find("competition-turn", turnId);
            List<JsonObject> groups = new ArrayList<>();
            for (int g = 1; g <= Math.max(1, intOr(str(turn.get("groupNum")), 1)); g++) {
                JsonObject group = new JsonObject();
                group.addProperty("competitionTurnId", turnId);
                group.addProperty("group", g);
                groups.add(insert("competition-group", group));
            }
            List<JsonObject> entrants = where("competition-turn-team", "competitionTurnId", turnId);
            entrants.sort((x, y) -> intOr(str(y.get("isSeeded")), 0) - intOr(str(x.get("isSeeded")), 0));
            for (int i = 0; i < entrants.size(); i++) {
                JsonObject group = groups.get(i % groups.size());
                entrants.get(i).addProperty("competitionGroupId", str(group.get("id")));
                entrants.get(i).add("competitionGroupSearchVo", clean(group));
            }
            turn.addProperty("state", 3);
            return success();
        }
        if (resource.equals("competition-round") && action.equals("init") && find("competition-turn", turnId) != null) {
            JsonObject turn = find("competition-turn", turnId);
            int rule = intOr(str(turn.get("rule")), 1);
            for (JsonObject group : where("competition-group", "competitionTurnId", turnId)) {
                String groupId = str(group.get("id"));
                List<JsonObject> in = where("competition-turn-team", "competitionGroupId", groupId);
                in.sort((x, y) -> intOr(str(y.get("isSeeded")), 0) - intOr(str(x.get("isSeeded")), 0));
                if (!where("competition-round", "competitionGroupId", groupId).isEmpty()) {
                    continue;
                }
                int rounds = rule == 1 ? Math.max(1, intOr(str(turn.get("roundNum")), 1))
                        : rule == 2 ? Math.max(1, 32 - Integer.numberOfLeadingZeros(Math.max(1, in.size() - 1))) : 1;
                String first = null;
                for (int r = 1; r <= rounds; r++) {
                    JsonObject round = new JsonObject();
                    round.addProperty("competitionGroupId", groupId);
                    round.addProperty("round", r);
                    round.addProperty("state", 1);
                    String id = str(insert("competition-round", round).get("id"));
                    first = first == null ? id : first;
                }
                int order = 0;
                for (int a = 0; a < (rule == 3 ? in.size() : (in.size() + 1) / 2); a++) {
                    // Rule 3 meets every other player of the group; else first meets last (seeds meet the unseeded).
                    for (int b = rule == 3 ? a + 1 : in.size() - 1 - a; b < (rule == 3 ? in.size() : in.size() - a); b++) {
                        JsonObject vs = new JsonObject();
                        vs.addProperty("competitionRoundId", first);
                        vs.addProperty("orderNum", ++order);
                        vs.addProperty("state", 1);
                        vs.addProperty("comment", "");
                        vs.addProperty("win", "");
                        vs.add("aCompetitionTurnTeamSearchVo", side(shown("competition-turn-team", in.get(a))));
                        if (b != a) {
                            vs.add("bCompetitionTurnTeamSearchVo", side(shown("competition-turn-team", in.get(b))));
                        }
                        insert("competition-vs", vs);
                    }
                }
            }
            turn.addProperty("state", 4);
            return success();
        }
        if (resource.equals("competition-vs") && action.equals("exchange")) {
            JsonObject vs1 = find(resource, req.field("competitionVsId1"));
            JsonObject vs2 = find(resource, req.field("competitionVsId2"));
            if (vs1 == null || vs2 == null) {
                return failure("记录不存在");
            }
            String side1 = "1".equals(req.field("vs1IsA")) ? "aCompetitionTurnTeamSearchVo" : "bCompetitionTurnTeamSearchVo";
            String side2 = "1".equals(req.field("vs2IsA")) ? "aCompetitionTurnTeamSearchVo" : "bCompetitionTurnTeamSearchVo";
            JsonElement moved = vs1.remove(side1);
            JsonElement other = vs2.remove(side2);
            if (other != null) {
                vs1.add(side1, other);
            }
            if (moved != null) {
                vs2.add(side2, moved);
            }
            JsonObject ok = success();
            ok.add("data", gson.toJsonTree(where(resource, "competitionRoundId", str(vs1.get("competitionRoundId")))));
            return ok;
        }
        if (resource.equals("competition-turn-team") && action.equals("exchangeGroup")) {
            JsonObject one = find(resource, req.field("id"));
            JsonObject two = find(resource, req.field("id1"));
            if (one == null || two == null) {
                return failure("记录不存在");
            }
            for (String k : new String[]{"competitionGroupId", "competitionGroupSearchVo"}) {
                JsonElement v = one.get(k);
                one.add(k, two.get(k));
                two.add(k, v);
            }
            return success();
        }
        if (resource.equals("competition-turn") && action.equals("start") && find(resource, req.field("id")) != null) {
            find(resource, req.field("id")).addProperty("state", 5);
            JsonArray pairings = new JsonArray();
            for (JsonObject group : where("competition-group", "competitionTurnId", req.field("id"))) {
                for (JsonObject round : where("competition-round", "competitionGroupId", str(group.get("id")))) {
                    where("competition-vs", "competitionRoundId", str(round.get("id"))).forEach(pairings::add);
                }
            }
            JsonObject ok = success();
            ok.add("data", pairings);
            return ok;
        }
        return null;
    }

    /** An entrant as a pairing shows it: its id, seed flag and team. */
    private static JsonObject side(JsonObject entrant) {
        JsonObject side = new JsonObject();
        for (String k : new String[]{"id", "isSeeded", "competitionTeamSearchVo"}) {
            if (entrant.has(k)) {
                side.add(k, entrant.get(k).deepCopy());
            }
        }
        return side;
    }

    /** The records of a resource whose field holds the value. */
    List<JsonObject> where(String resource, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(resource)) {
            if (value != null && r.has(field) && r.get(field).isJsonPrimitive() && sameId(r.get(field).getAsString(), value)) {
                out.add(r);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- uploads

    private JsonObject keepUploads(Request req) {
        String token = req.field("token");
        if (token != null && !qiniuTokens.contains(token)) {
            JsonObject bad = failure("bad upload token");
            bad.addProperty("error", "bad upload token");
            return bad;
        }
        JsonArray keys = new JsonArray();
        String firstKey = null;
        String hash = null;
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            String key = req.field("key");
            if (key == null || key.isEmpty() || req.files.size() > 1) {
                key = "upload/" + ids.incrementAndGet() + "-" + f.getKey();
            }
            uploads.put(key, f.getValue());
            hash = sha1(f.getValue());
            JsonObject rec = new JsonObject();
            rec.addProperty("key", key);
            rec.addProperty("hash", hash);
            rec.addProperty("size", f.getValue().length);
            insert("upload", rec);
            log("upload kept: " + key + " (" + f.getValue().length + " bytes)");
            keys.add(key);
            if (firstKey == null) {
                firstKey = key;
            }
        }
        JsonObject ok = success();
        ok.addProperty("key", firstKey);
        ok.addProperty("hash", hash);
        ok.addProperty("url", baseUrl() + firstKey);
        ok.addProperty("data", baseUrl() + firstKey);
        ok.add("keys", keys);
        return ok;
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- envelopes

    static JsonObject envelope(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * The syvolio family's "code" goes last: the payment screens take the first key after
     * "status" and "msg" as the order.
     */
    private static JsonElement withCode(JsonElement answer) {
        if (answer.isJsonObject() && !answer.getAsJsonObject().has("code")) {
            int status = answer.getAsJsonObject().get("status").getAsInt();
            answer.getAsJsonObject().addProperty("code", status == 1 ? "0" : status == -9 ? "-9" : "1");
        }
        return answer;
    }

    static JsonObject success() {
        return success("操作成功");
    }

    static JsonObject success(String msg) {
        return envelope(1, msg);
    }

    static JsonObject failure(String msg) {
        return envelope(0, msg);
    }

    // ---------------------------------------------------------------- helpers

    private void log(String line) {
        log.add(line);
        System.err.println("[server stand-in] " + line);
    }

    private static String stripSlash(String path) {
        return path.replaceFirst("^/+", "");
    }

    /** "query.cityId" -> "cityId", "user.username" -> "username". */
    private static String bare(String key) {
        return key.contains(".") ? key.substring(key.lastIndexOf('.') + 1) : key;
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    @SafeVarargs
    static <T> T first(T... values) {
        for (T v : values) {
            if (v != null && !"".equals(v)) {
                return v;
            }
        }
        return null;
    }

    static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Whole years since a stored date ("yyyy-MM-dd..."): an age from a birthday; null for any other. */
    static Integer years(String date) {
        return date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}.*") ? null
                : java.time.Period.between(java.time.LocalDate.parse(date.substring(0, 10)), java.time.LocalDate.now()).getYears();
    }

    /** "venues-card-order" -> "venuesCardOrder". */
    static String camel(String resource) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : resource.toCharArray()) {
            if (c == '-' || c == '_') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    /** "venuesCard" -> "venues-card". */
    static String kebab(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase(Locale.ROOT);
    }

    /** "venues-card-order" -> "venuescardorder". */
    static String lower(String resource) {
        return resource.replace("-", "").replace("_", "").toLowerCase(Locale.ROOT);
    }

    static String lowerFirst(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static String cap(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    // ---------------------------------------------------------------- requests

    /** One request: its fields from the query string, a form, a JSON body or a multipart form. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonObject json;

        static Request read(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.path = URLDecoder.decode(r.path, "UTF-8");
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = r.headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
            if (type.startsWith("multipart/")) {
                r.parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (type.contains("json") || text.startsWith("{")) {
                    try {
                        JsonElement parsed = JsonParser.parseString(text);
                        if (parsed.isJsonObject()) {
                            r.json = parsed.getAsJsonObject();
                            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                                if (e.getValue().isJsonPrimitive()) {
                                    r.fields.put(e.getKey(), e.getValue().getAsString());
                                }
                            }
                        }
                    } catch (RuntimeException notJson) {
                        parseForm(text, r.fields);
                    }
                } else {
                    parseForm(text, r.fields);
                }
            }
            return r;
        }

        String field(String name) {
            return fields.get(name);
        }

        /** A field sent as "name" or as "model.name". */
        String dotted(String name) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (e.getKey().endsWith("." + name) || e.getKey().equals(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        /** The caller's token: an accessToken field, header, or "Authorization: Bearer ...". */
        String token() {
            String t = first(fields.get("accessToken"), headers.get("accesstoken"), headers.get("token"));
            if (t == null && headers.get("authorization") != null) {
                t = headers.get("authorization").replaceFirst("(?i)^bearer\\s+", "").trim();
            }
            return t == null || t.isEmpty() ? null : t;
        }

        private static void parseForm(String text, Map<String, String> into) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.merge(k, v, (a, b) -> a + "," + b);
            }
        }

        private void parseMultipart(byte[] body, String contentType) {
            String boundary = contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the boundary
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next boundary
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                String name = head.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.toLowerCase(Locale.ROOT).contains("filename=")) {
                    String filename = head.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1");
                    files.put(filename.isEmpty() ? name : filename, data);
                } else {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
