/*
 * Stand-in for the app's API host, for tests and local runs (the real server can't be had).
 *
 * From a test:   StandInServer server = StandInServer.start();
 * It is one server per JVM, started on loopback at the first call; it sets the system properties
 * wear.http.host (AppConfig.HTTP_HOST, so every Retrofit service created after it points at it)
 * and wear.log.api / wear.log.url (the log module's upload addresses, read at app start). Call it
 * before anything touches a Retrofit service or repository (field initialisers too). Each call
 * also clears the per-user state (favourites, history, VIP, pet, logs) so tests start alike.
 *
 * The API is HTTPS with the certificate in stubs/server/localhost.pem (what AppConfig.cert holds);
 * media (WAV audio, PNG covers and QR codes) and the log module's uploads go over plain HTTP at
 * server.mediaUrl(), since ExoPlayer and Glide use their own clients. Data: stubs/server/data.json.
 *
 * The test's own calls stand in for the phone and the payment side:
 *   server.scanned(qrToken, "u1")     a phone scanned and confirmed the login QR code
 *   server.token("u1")                an access token for u1 without the QR round (for AccountCache)
 *   server.setVip("u1", "2099-01-01 00:00:00")   u1 paid (VIP info answers unpaid otherwise)
 *   server.failNext("user/v7/userinfo", new MockResponse().setResponseCode(500))   one-shot reply
 *   server.favourites("u1"), history("u1"), playRecords(), logUploads(), requests("media/v7/logger")
 * Replies arrive on the main looper in Robolectric: StandInServer.await(single) idles it until the
 * reply is there (don't blockingGet on the main thread).
 * Run alone: mvn -o -q test-compile exec:java -Dexec.mainClass=fm.pelnofen.wear.standin.StandInServer -Dexec.classpathScope=test
 */
package fm.pelnofen.wear.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer {
    private static final File DIR = new File("stubs/server");
    private static StandInServer instance;
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer api = new MockWebServer();
    private final MockWebServer media = new MockWebServer();
    private final JsonObject data;
    private final Map<Integer, JsonObject> albums = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> qrCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, MockResponse> overrides = new LinkedHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> playRecords = new CopyOnWriteArrayList<>();
    private final List<String> logUploads = new CopyOnWriteArrayList<>();
    private final AtomicInteger serial = new AtomicInteger();

    /** What the server keeps for one user. */
    static final class User {
        final Map<Integer, JsonObject> favourites = new LinkedHashMap<>();
        final Map<Integer, JsonObject> history = new LinkedHashMap<>();
        String vipExpire = "";
        boolean xtcAuthed, adopted;
        int level = 1, experience, signDays, pointId;
        String signedOn = "";
        final List<JsonObject> pending = new ArrayList<>();
    }

    public static synchronized StandInServer start() {
        try {
            if (instance == null) {
                instance = new StandInServer();
            }
            instance.reset();
            System.setProperty("wear.http.host", instance.apiUrl());
            System.setProperty("wear.log.api", instance.mediaUrl() + "/logger.php");
            System.setProperty("wear.log.url", instance.mediaUrl() + "/log");
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        System.out.println("API   " + server.apiUrl() + "\nmedia " + server.mediaUrl());
        Thread.currentThread().join();
    }

    private StandInServer() throws Exception {
        data = JsonParser.parseString(read("data.json")).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("albums")) {
            albums.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        QUIET.setLevel(java.util.logging.Level.WARNING);
        api.useHttps(sslContext().getSocketFactory(), false);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        };
        api.setDispatcher(dispatcher);
        media.setDispatcher(dispatcher);
        api.start();
        media.start();
    }

    public synchronized void reset() {
        users.clear();
        tokens.clear();
        refreshTokens.clear();
        qrCodes.clear();
        overrides.clear();
        requests.clear();
        playRecords.clear();
        logUploads.clear();
    }

    /** https://localhost:port, without a trailing slash, as AppConfig.HTTP_HOST wants it. */
    public String apiUrl() {
        return "https://localhost:" + api.getPort();
    }

    public String mediaUrl() {
        return "http://127.0.0.1:" + media.getPort();
    }

    // ---- the test's own calls ----

    /** A phone scanned the login code and confirmed it as userId. */
    public synchronized void scanned(String qrToken, String userId) {
        qrCodes.put(qrToken, userId);
    }

    /** A fresh access token of userId; its refresh token is "r-" + the access token. */
    public synchronized String token(String userId) {
        String token = "tok-" + userId + "-" + serial.incrementAndGet();
        tokens.put(token, userId);
        refreshTokens.put("r-" + token, userId);
        user(userId);
        return token;
    }

    /** Drops every token, as if they had expired (a refresh token still works). */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    public synchronized void setVip(String userId, String expireTime) {
        user(userId).vipExpire = expireTime;
    }

    /** The next request whose path starts with pathPrefix gets this reply instead. */
    public synchronized void failNext(String pathPrefix, MockResponse response) {
        overrides.put(pathPrefix, response);
    }

    public synchronized List<JsonObject> favourites(String userId) {
        return new ArrayList<>(user(userId).favourites.values());
    }

    public synchronized List<JsonObject> history(String userId) {
        return new ArrayList<>(user(userId).history.values());
    }

    public List<JsonObject> playRecords() {
        return new ArrayList<>(playRecords);
    }

    public List<String> logUploads() {
        return new ArrayList<>(logUploads);
    }

    /** Requests received so far whose path starts with pathPrefix (no leading slash). */
    public List<RecordedRequest> requests(String pathPrefix) {
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().substring(1).startsWith(pathPrefix)) list.add(r);
        }
        return list;
    }

    /**
     * Waits for a Single whose result is delivered on the main looper, idling the looper, and
     * returns its value or throws its error (wrapped in a RuntimeException when checked).
     */
    public static <T> T await(io.reactivex.Single<T> single) {
        List<T> items = await(single.toObservable());
        return items.get(0);
    }

    /** Idles the main looper until the condition holds (at most 20 s); false if it never did. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** All items of an Observable delivered on the main looper, or its error. */
    public static <T> List<T> await(io.reactivex.Observable<T> observable) {
        List<T> items = new CopyOnWriteArrayList<>();
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        observable.subscribe(items::add, e -> { error[0] = e; done[0] = true; }, () -> done[0] = true);
        idleUntil(() -> done[0]);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        if (error[0] instanceof RuntimeException) throw (RuntimeException) error[0];
        if (error[0] != null) throw new RuntimeException(error[0]);
        if (!done[0]) throw new IllegalStateException("no reply in 20 s");
        return items;
    }

    // ---- dispatch ----

    private synchronized MockResponse handle(RecordedRequest request) {
        requests.add(request);
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        for (Map.Entry<String, MockResponse> e : overrides.entrySet()) {
            if (path.startsWith(e.getKey())) {
                overrides.remove(e.getKey());
                return e.getValue();
            }
        }
        String[] seg = path.split("/");
        String method = request.getMethod();
        JsonObject body = "POST".equals(method) ? parseBody(request) : new JsonObject();
        try {
            if (path.startsWith("audio/")) return wav(albums.get(Integer.parseInt(seg[1])));
            if (path.startsWith("cover/") || path.startsWith("qr/")) return png(path.hashCode());
            if (path.startsWith("files/pet/")) return petZip();
            if (path.startsWith("log")) {
                logUploads.add(path);
                return ok(JsonNull.INSTANCE);
            }
            switch (path) {
                case "api/v1/oauth/generate_qrcode":
                    return ok(scanResult("qr-" + serial.incrementAndGet()));
                case "api/v1/oauth/qr_status": {
                    String user = qrCodes.remove(url.queryParameter("qrcode"));
                    return user == null ? reply(1, "waiting for scan", JsonNull.INSTANCE) : ok(tokenJson(user));
                }
                case "api/v1/oauth/token": {
                    String form = request.getBody().snapshot().utf8();
                    String user = refreshTokens.remove(HttpUrl.parse("http://form/?" + form).queryParameter("refresh_token"));
                    return user != null ? ok(tokenJson(user)) : reply(401, 20001, "invalid refresh token", JsonNull.INSTANCE);
                }
                case "media/v7/hotpage":
                    return ok(hotpage(url.queryParameter("tab_id")));
                case "media/v7/channelondemands":
                    return channels(url);
                case "media/v7/search":
                    return search(url.queryParameter("keyword"), url.queryParameter("category_id"));
                case "media/v7/logger": {
                    playRecords.add(body);
                    // The service keeps a signed-in user's listening as their listen history.
                    String listener = userOf(request.getHeader("QT-Access-Token"));
                    if (listener != null && listener.equals(request.getHeader("QT-User-Id"))) {
                        user(listener).history.put(body.get("channel_id").getAsInt(), listened(body));
                    }
                    return ok(JsonNull.INSTANCE);
                }
                case "campaign/v7/pet/adopted_count":
                    return pet(seg, method, body, null);
            }
            String userId = userOf(request.getHeader("QT-Access-Token"));
            if (path.startsWith("media/v7/channelondemand_access/")) {
                JsonObject access = new JsonObject();
                boolean allFree = albums.get(Integer.parseInt(seg[3])).get("free").getAsInt() < 0;
                access.addProperty("valid", allFree || userId != null && vip(user(userId)));
                access.add("programIds", JsonNull.INSTANCE);
                return ok(access);
            }
            if (path.startsWith("media/v7/")) return mediaPath(seg, url);
            if (userId == null || !userId.equals(request.getHeader("QT-User-Id"))) {
                return reply(401, 20001, "not signed in", JsonNull.INSTANCE);
            }
            return userPath(path, method, body, user(userId), userId, url);
        } catch (RuntimeException | IOException e) {
            return reply(400, 400, "bad request: " + e, JsonNull.INSTANCE);
        }
    }

    private MockResponse mediaPath(String[] seg, HttpUrl url) {
        // media/v7/channelondemands/{id}[/programs|/recommends] and audiostream/...
        if (seg[2].equals("audiostream")) {
            JsonObject album = albums.get(Integer.parseInt(seg[4]));
            String file = seg[3].equals("channellives") ? album.get("id") + "/live" : album.get("id") + "/" + seg[6];
            JsonObject edition = new JsonObject();
            edition.addProperty("format", "wav");
            edition.add("urls", array(mediaUrl() + "/audio/" + file + ".wav"));
            JsonObject editions = new JsonObject();
            editions.add("editions", array(edition));
            return ok(editions);
        }
        JsonObject album = albums.get(Integer.parseInt(seg[3]));
        if (album == null) return reply(404, 404, "no such album", JsonNull.INSTANCE);
        if (seg.length == 4) return ok(albumJson(album));
        if (seg[4].equals("recommends")) {
            JsonArray list = new JsonArray();
            for (JsonObject a : albums.values()) {
                if (a != album && a.get("category").equals(album.get("category"))) list.add(albumJson(a));
            }
            return ok(list);
        }
        return programs(album, url);
    }

    private MockResponse programs(JsonObject album, HttpUrl url) {
        int count = album.get("programs").getAsInt();
        int pageSize = intParam(url, "pagesize", 30);
        int page = intParam(url, "page", 1);
        String programId = url.queryParameter("program_id");
        if (programId != null && url.queryParameter("page") == null) {
            page = (Integer.parseInt(programId) % 100 - 1) / pageSize + 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize + 1; i <= Math.min(count, page * pageSize); i++) {
            list.add(program(album, i));
        }
        return paged(list, page, pageSize, count);
    }

    /** One page of a list, with the paging fields that Payload reads. */
    private static MockResponse paged(JsonArray list, int page, int pageSize, int total) {
        JsonObject reply = wrapper(0, "ok", list);
        reply.addProperty("page", page);
        reply.addProperty("pagesize", pageSize);
        reply.addProperty("total", total);
        return json(200, reply);
    }

    private MockResponse userPath(String path, String method, JsonObject body, User user, String userId, HttpUrl url) {
        String[] seg = path.split("/");
        switch (path) {
            case "api/v1/oauth/vip_url_qrcode":
                return ok(scanResult("pay-" + serial.incrementAndGet()));
            case "user/v7/userinfo": {
                JsonObject info = new JsonObject();
                info.addProperty("user_id", userId);
                info.addProperty("nickname", "小朋友" + userId);
                info.addProperty("avatar", mediaUrl() + "/cover/user-" + userId + ".png");
                info.addProperty("gender", "f");
                info.addProperty("birthday", "2015-06-01");
                return ok(info);
            }
            case "pay/v7/vip_info": {
                JsonObject vip = new JsonObject();
                vip.addProperty("user_id", userId);
                vip.addProperty("vip_type", "vip");
                vip.addProperty("expire_time", user.vipExpire);
                return ok(array(vip));
            }
            case "user/v7/fav_channel":
                return ok(array(user.favourites.values().toArray()));
            case "user/v7/fav_channel/sync":
                if (body.has("add_list")) {
                    JsonObject album = albums.get(Integer.parseInt(body.get("add_list").getAsString()));
                    if (album == null) return reply(404, "no such album", JsonNull.INSTANCE);
                    user.favourites.put(album.get("id").getAsInt(), simpleChannel(album));
                }
                if (body.has("del_list")) user.favourites.remove(Integer.parseInt(body.get("del_list").getAsString()));
                return ok(array(user.favourites.values().toArray()));
            case "user/v7/listen_history":
                return ok(array(user.history.values().toArray()));
            case "user/v7/listen_history/sync":
                if (body.has("add_list")) {
                    for (JsonElement e : body.getAsJsonArray("add_list")) {
                        user.history.put(e.getAsJsonObject().get("channel_id").getAsInt(), e.getAsJsonObject());
                    }
                }
                if (body.has("del_list")) {
                    for (JsonElement e : body.getAsJsonArray("del_list")) user.history.remove(e.getAsInt());
                }
                return ok(JsonNull.INSTANCE);
            case "campaign/v7/xtc/auth":
                user.xtcAuthed = body.has("code");
                return ok(JsonNull.INSTANCE);
            case "campaign/v7/xtc/user_info": {
                if (!user.xtcAuthed) return reply(1, "not authorised", JsonNull.INSTANCE);
                JsonObject xtc = new JsonObject();
                xtc.addProperty("avatarUrl", mediaUrl() + "/cover/xtc-" + userId + ".png");
                xtc.addProperty("nickName", "手表" + userId);
                return ok(xtc);
            }
        }
        if (path.startsWith("campaign/v7/pet/")) return pet(seg, method, body, user);
        return reply(404, 404, "not found: " + path, JsonNull.INSTANCE);
    }

    /** Simple pet game: adopt, 100 experience a level, sign-in and interaction give points. */
    private MockResponse pet(String[] seg, String method, JsonObject body, User user) {
        boolean post = "POST".equals(method);
        switch (seg[3]) {
            case "info": {
                JsonObject info = new JsonObject();
                info.addProperty("is_adopt", user.adopted);
                info.add("adopt_info", user.adopted ? level(user) : JsonNull.INSTANCE);
                return ok(info);
            }
            case "adopt":
                user.adopted = true;
                return ok(new com.google.gson.JsonPrimitive("ok"));
            case "adopted_count":
                int count = 0;
                for (User u : users.values()) count += u.adopted ? 1 : 0;
                return ok(new com.google.gson.JsonPrimitive(String.valueOf(count)));
            case "pending_points":
                if (!post) return ok(array(user.pending.toArray()));
                int id = body.get("record_id").getAsInt();
                for (JsonObject p : user.pending) {
                    if (p.get("id").getAsInt() == id) {
                        user.pending.remove(p);
                        user.experience += p.get("point").getAsInt();
                        user.level = 1 + user.experience / 100;
                        JsonObject level = level(user);
                        level.addProperty("description", "获得" + p.get("point").getAsInt() + "积分");
                        return ok(level);
                    }
                }
                return reply(1, "no such points", JsonNull.INSTANCE);
            case "signin": {
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                if (post && !today.equals(user.signedOn)) {
                    user.signedOn = today;
                    user.signDays++;
                    user.pending.add(points(user, 1, 10));
                }
                JsonObject sign = new JsonObject();
                sign.addProperty("status", today.equals(user.signedOn) ? 1 : 0);
                sign.addProperty("consecutive_signin", user.signDays);
                return ok(sign);
            }
            case "interactive": {
                JsonObject result = new JsonObject();
                result.addProperty("success", user.adopted);
                result.add("point_info", user.adopted ? points(user, 2, 5) : JsonNull.INSTANCE);
                if (user.adopted) user.pending.add(result.getAsJsonObject("point_info"));
                return ok(result);
            }
            case "point_list":
                return ok(data.get("levels"));
            case "level": {
                JsonObject anim = new JsonObject();
                anim.addProperty("version", "1");
                anim.addProperty("download_url", apiUrl() + "/files/pet/level" + seg[4] + ".zip");
                return ok(anim);
            }
        }
        return reply(404, 404, "not found", JsonNull.INSTANCE);
    }

    // ---- replies built from the data file ----

    private JsonArray hotpage(String tab) {
        JsonArray sections = new JsonArray();
        JsonElement tabData = data.getAsJsonObject("hotpage").get(tab == null ? "0" : tab);
        if (tabData == null) return sections;
        for (JsonElement e : tabData.getAsJsonArray()) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            if (!section.has("url_scheme")) section.addProperty("url_scheme", "");
            JsonArray items = new JsonArray();
            for (JsonElement i : section.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject out = new JsonObject();
                JsonObject album = item.has("album") ? albums.get(item.get("album").getAsInt()) : null;
                out.addProperty("title", album != null ? album.get("title").getAsString() : item.get("title").getAsString());
                out.addProperty("img_url", mediaUrl() + "/cover/" + (album != null ? album.get("id") : "item-" + items.size()) + ".png");
                out.addProperty("rec_words", album != null ? album.get("description").getAsString() : "");
                out.addProperty("url_scheme", album != null ? "pelnofen://app/channels/" + album.get("id") : item.get("url_scheme").getAsString());
                out.addProperty("playcount", "1000");
                items.add(out);
            }
            section.add("items", items);
            sections.add(section);
        }
        return sections;
    }

    private MockResponse channels(HttpUrl url) {
        String category = url.queryParameter("category_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : albums.values()) {
            if (category == null || a.get("category").getAsString().equals(category)) all.add(channelJson(a));
        }
        int pageSize = intParam(url, "pagesize", 30), page = intParam(url, "page", 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) list.add(all.get(i));
        return paged(list, page, pageSize, all.size());
    }

    private MockResponse search(String keyword, String category) {
        JsonArray list = new JsonArray();
        String k = keyword == null ? "" : keyword.toLowerCase();
        for (JsonObject a : albums.values()) {
            boolean hit = a.get("title").getAsString().toLowerCase().contains(k) || a.get("description").getAsString().toLowerCase().contains(k);
            if (hit && (category == null || a.get("category").getAsString().equals(category))) {
                JsonObject bean = channelJson(a);
                bean.addProperty("type", "channel_ondemand");
                list.add(bean);
            }
        }
        return ok(list);
    }

    private JsonObject albumJson(JsonObject a) {
        JsonObject album = new JsonObject();
        album.add("id", a.get("id"));
        album.add("title", a.get("title"));
        album.add("description", a.get("description"));
        JsonObject thumbs = new JsonObject();
        String cover = mediaUrl() + "/cover/" + a.get("id") + ".png";
        thumbs.addProperty("smallThumb", cover);
        thumbs.addProperty("mediumThumb", cover);
        thumbs.addProperty("largeThumb", cover);
        album.add("thumbs", thumbs);
        JsonObject podcaster = new JsonObject();
        podcaster.add("nickname", a.get("podcaster"));
        album.add("podcasters", array(podcaster));
        return album;
    }

    private JsonObject channelJson(JsonObject a) {
        JsonObject channel = new JsonObject();
        channel.add("id", a.get("id"));
        channel.add("title", a.get("title"));
        channel.add("description", a.get("description"));
        channel.addProperty("thumb", mediaUrl() + "/cover/" + a.get("id") + ".png");
        return channel;
    }

    private JsonObject simpleChannel(JsonObject a) {
        JsonObject channel = channelJson(a);
        channel.add("channelId", a.get("id"));
        return channel;
    }

    /** The listen-history entry of a play record, in the shape of the synced entries (UserHistoryBean). */
    private JsonObject listened(JsonObject record) {
        JsonObject album = albums.get(record.get("channel_id").getAsInt());
        JsonObject entry = channelJson(album);
        entry.add("channel_id", entry.remove("id"));
        entry.addProperty("type", "channel_ondemand");
        if (record.has("program_id")) {
            entry.add("program_id", record.get("program_id"));
            entry.add("program_name", program(album, record.get("program_id").getAsInt() % 100).get("title"));
        }
        entry.add("duration", album.get("duration"));
        entry.addProperty("play_duration", (int) record.get("play_duration").getAsDouble());
        entry.addProperty("position", (int) record.get("position").getAsDouble());
        entry.addProperty("play_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(record.get("ts").getAsLong() * 1000)));
        return entry;
    }

    private JsonObject program(JsonObject album, int index) {
        JsonObject p = new JsonObject();
        p.addProperty("id", album.get("id").getAsInt() * 100 + index);
        p.addProperty("title", album.get("title").getAsString() + " 第" + index + "集");
        p.add("duration", album.get("duration"));
        int free = album.get("free").getAsInt();
        p.addProperty("isFree", free < 0 || index <= free);
        return p;
    }

    private JsonObject scanResult(String token) {
        JsonObject scan = new JsonObject();
        scan.addProperty("qrcode_url", mediaUrl() + "/qr/" + token + ".png");
        scan.addProperty("expire_in", 60);
        scan.addProperty("qr_token", token);
        return scan;
    }

    private JsonObject tokenJson(String userId) {
        String access = token(userId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", "r-" + access);
        token.addProperty("user_id", userId);
        token.addProperty("expires_in", 7200);
        return token;
    }

    private JsonObject level(User user) {
        JsonObject level = new JsonObject();
        level.addProperty("level", user.level);
        level.addProperty("current_experience", user.experience);
        level.addProperty("next_level_experience", user.level * 100);
        return level;
    }

    private JsonObject points(User user, int type, int point) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("point", point);
        p.addProperty("id", ++user.pointId);
        return p;
    }

    private boolean vip(User user) {
        return user.vipExpire.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) > 0;
    }

    private User user(String userId) {
        return users.computeIfAbsent(userId, id -> new User());
    }

    private String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    // ---- wire helpers ----

    private static JsonObject wrapper(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", message);
        reply.add("data", data);
        reply.addProperty("page", 1);
        reply.addProperty("pagesize", 30);
        reply.addProperty("total", data != null && data.isJsonArray() ? data.getAsJsonArray().size() : 0);
        return reply;
    }

    private static MockResponse ok(JsonElement data) {
        return reply(0, "ok", data);
    }

    private static MockResponse reply(int code, String message, JsonElement data) {
        return reply(200, code, message, data);
    }

    private static MockResponse reply(int http, int code, String message, JsonElement data) {
        return json(http, wrapper(code, message, data));
    }

    private static MockResponse json(int http, JsonObject body) {
        return new MockResponse().setResponseCode(http)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setHeader("Cache-Control", "no-store")
                .setBody(body.toString());
    }

    private static JsonArray array(Object... items) {
        return new Gson().toJsonTree(items).getAsJsonArray();
    }

    private static JsonObject parseBody(RecordedRequest request) {
        String text = request.getBody().snapshot().utf8();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static int intParam(HttpUrl url, String name, int def) {
        String v = url.queryParameter(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** A 16-bit mono 8 kHz PCM WAV of a quiet tone, as long as the album's programs. */
    private static MockResponse wav(JsonObject album) {
        int seconds = album == null ? 1 : album.get("duration").getAsInt();
        int rate = 8000, samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 2000));
        return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(b.array()));
    }

    /** A 16x16 PNG of one solid colour picked from the path. */
    private static MockResponse png(int seed) {
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int o = y * (1 + size * 3) + 1 + x * 3;
                raw[o] = (byte) (seed >> 16);
                raw[o + 1] = (byte) (seed >> 8);
                raw[o + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] packed = new byte[raw.length + 64];
        int packedLength = deflater.deflate(packed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array(), 13);
        chunk(out, "IDAT", packed, packedLength);
        chunk(out, "IEND", new byte[0], 0);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] bytes, int length) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(bytes, 0, length);
        out.write(ByteBuffer.allocate(4).putInt(length).array(), 0, 4);
        out.write(type.getBytes(StandardCharsets.US_ASCII), 0, 4);
        out.write(bytes, 0, length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** The pet animation bundle: base, touch and point animations as empty Lottie files. */
    private static MockResponse petZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new String[]{"base.json", "touch.json", "point.json"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/zip").setBody(new Buffer().write(bytes.toByteArray()));
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DIR, name).toPath()), StandardCharsets.UTF_8);
    }

    private static SSLContext sslContext() throws Exception {
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(read("localhost.pem").getBytes(StandardCharsets.US_ASCII)));
        String pem = read("localhost.key").replaceAll("-----[A-Z ]+-----|\\s", "");
        java.security.PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        store.setKeyEntry("localhost", key, new char[0], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
