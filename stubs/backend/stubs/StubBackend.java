// Stand-in for the app's backend (the HTTPS server behind app.api.ApiService), for tests and local runs only.
// It serves every ApiService path over HTTPS on 127.0.0.1 with the self-signed certificate in stubs/backend/backend.p12,
// whose public part ships as src/main/res/raw/api_xiqonline_com.crt, and works on the data of stubs/backend/seed.json.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Starts and stops the stand-in; holds its state and the helpers the route groups share. */
public final class StubBackend {
    static final Gson GSON = new Gson();
    static final int PAGE_SIZE = 10;
    private static final char[] KEYSTORE_PASSWORD = "stubpass".toCharArray();
    /** Paths that answer without an access token. */
    private static final Set<String> OPEN = Set.of("auth/v1/login/", "auth/v1/signup/", "auth/v1/forgot_password/",
            "auth/v1/reset_password/", "auth/v1/oidc_config/", "auth/v1/sso_auth_callback/", "auth/v1/user_verify/",
            "auth/v1/send_verification/", "auth/v1/email_verification/");

    interface Route { Object handle(Call c); }

    /** A refusal that the server answers as {"status":false,"message":...}. */
    static final class Failure extends RuntimeException {
        Failure(String message) { super(message); }
    }

    /** One request: its form fields (and uploaded files), the signed-in user and the token used. */
    static final class Call {
        final Map<String, String> form; final Map<String, byte[]> files; final JsonObject user; final String token;
        Call(Map<String, String> form, Map<String, byte[]> files, JsonObject user, String token) {
            this.form = form; this.files = files; this.user = user; this.token = token;
        }
        /** The first non-empty of the given fields, or "". */
        String f(String... keys) {
            for (String k : keys) { String v = form.get(k); if (v != null && !v.isEmpty()) return v; }
            return "";
        }
        long l(String... keys) {
            String v = f(keys);
            if (!v.matches("-?\\d+")) throw new Failure("Missing or invalid " + keys[0]);
            return Long.parseLong(v);
        }
        /** Ids sent as "7", "7,8" or a list's toString "[7, 8]". */
        List<Long> ids(String... keys) {
            List<Long> out = new ArrayList<>();
            Matcher m = Pattern.compile("\\d+").matcher(f(keys));
            while (m.find()) out.add(Long.parseLong(m.group()));
            return out;
        }
        /** Filter ids as sent in one comma separated field. */
        Set<String> set(String... keys) {
            return Pattern.compile("[\\s,\\[\\]\"]+").splitAsStream(f(keys)).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        }
    }

    private static HttpsServer server;
    private static ExecutorService handlers;
    /** Each request is answered after this delay, as over a network: the app's lists show their cached rows first and the server's after, and an instant answer would race the cache. */
    static final long LATENCY_MS = 100;
    private static final Map<String, Route> routes = new HashMap<>();
    static String baseUrl;
    static JsonObject db;
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, String> resetKeys = new HashMap<>();
    static final List<Map<String, String>> events = new ArrayList<>();
    static final Map<String, byte[]> media = new HashMap<>();

    private StubBackend() {}

    /** Starts a fresh stand-in (seed data reloaded) on a free port and returns its base URL. */
    public static String start() throws Exception {
        stop();
        synchronized (StubBackend.class) {
            return startFresh();
        }
    }

    private static String startFresh() throws Exception {
        db = JsonParser.parseString(Files.readString(dir().resolve("seed.json"))).getAsJsonObject();
        tokens.clear(); resetKeys.clear(); events.clear(); media.clear(); routes.clear();
        AuthRoutes.register(routes);
        FeedRoutes.register(routes);
        CompanyRoutes.register(routes);
        PeopleRoutes.register(routes);
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(dir().resolve("backend.p12"))) { keyStore.load(in, KEYSTORE_PASSWORD); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD);
        // The JVM's default TLS provider: Robolectric puts Conscrypt first, and the JDK's own then fails its handshakes.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubBackend::exchange);
        server.setExecutor(handlers = Executors.newCachedThreadPool()); // concurrent requests wait their delay together
        server.start();
        baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Stops without holding the lock: stop() waits for the dispatcher, which may be waiting for the lock in exchange(). */
    public static void stop() {
        HttpsServer running;
        synchronized (StubBackend.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
            handlers.shutdownNow();
        }
    }

    public static synchronized String baseUrl() { return baseUrl; }

    /** The analytics events (digest/v1/flurry_events_insertion/) received so far, oldest first. */
    public static synchronized List<Map<String, String>> analyticsEvents() { return new ArrayList<>(events); }

    /** The key of the last reset link mailed by forgot_password to this user, or null. */
    public static synchronized String resetKey(String usernameOrEmail) {
        JsonObject u = findUser(usernameOrEmail);
        String key = null;
        for (Map.Entry<String, String> e : resetKeys.entrySet()) if (u != null && e.getValue().equals(str(u, "_username"))) key = e.getKey();
        return key;
    }

    /** The code that sign-up and OTP verification accept. */
    public static synchronized String verificationCode() { return str(db, "verificationCode"); }

    /** The texts of a user's notes about a person, newest first, as the stand-in holds them. */
    public static synchronized List<String> noteTexts(String username, long personId) {
        return all("notes", n -> str(n, "_owner").equals(username) && id(n, "_personId") == personId).stream()
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "dateTimeStamp")).reversed()).map(n -> str(n, "text")).collect(Collectors.toList());
    }

    /** A copy of the stored account (password and follow lists under their _ keys), or null. */
    public static synchronized JsonObject storedUser(String usernameOrEmail) {
        JsonObject u = findUser(usernameOrEmail);
        return u == null ? null : u.deepCopy();
    }

    /** Copies of the buyer groups the user owns (members and reasons under their _ keys). */
    public static synchronized List<JsonObject> storedGroups(String username) {
        return all("groups", g -> str(g, "_owner").equals(username)).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** For tests: n copies of the entry of list key whose idKey is id, with new ids and " 2", " 3"… after nameKey (a path: "a.b"); their ids. */
    public static synchronized List<Long> addCopies(String key, String idKey, long id, String nameKey, int n) {
        JsonObject source = byId(key, idKey, id);
        long next = all(key).stream().mapToLong(e -> id(e, idKey)).max().orElse(0);
        List<Long> ids = new ArrayList<>();
        for (int i = 2; i < n + 2; i++) {
            JsonObject copy = source.deepCopy();
            copy.addProperty(idKey, ++next);
            JsonObject named = copy;
            String[] path = nameKey.split("\\.");
            for (int k = 0; k < path.length - 1; k++) named = named.getAsJsonObject(path[k]);
            named.addProperty(path[path.length - 1], str(named, path[path.length - 1]) + " " + i);
            db.getAsJsonArray(key).add(copy);
            ids.add(next);
        }
        return ids;
    }

    /** For tests: appends values to the list listKey of the entry of list key whose idKey is id (a user's follows, a group's members). */
    public static synchronized void addTo(String key, String idKey, Object id, String listKey, List<?> values) {
        JsonObject owner = all(key, e -> str(e, idKey).equals(String.valueOf(id))).get(0);
        values.forEach(v -> list(owner, listKey).add(GSON.toJsonTree(v)));
    }

    private static Path dir() { return Path.of("stubs", "backend"); }

    private static void exchange(HttpExchange ex) {
        try (ex) {
            Thread.sleep(LATENCY_MS);
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            int code = 200;
            Object out;
            synchronized (StubBackend.class) {
                String user = tokens.get(bearer(ex.getRequestHeaders().getFirst("Authorization")));
                Route route = routes.get(path);
                if (ex.getRequestMethod().equals("GET") && media.containsKey(path)) {
                    ex.sendResponseHeaders(200, media.get(path).length);
                    ex.getResponseBody().write(media.get(path));
                    return;
                } else if (route == null || !ex.getRequestMethod().equals("POST")) {
                    code = 404; out = fail("Not found");
                } else if (user == null && !OPEN.contains(path)) {
                    code = 403; out = fail("Your session has expired, please log in again");
                } else {
                    Map<String, String> form = new LinkedHashMap<>();
                    Map<String, byte[]> files = new HashMap<>();
                    parse(ex.getRequestHeaders().getFirst("Content-Type"), body, form, files);
                    try {
                        out = route.handle(new Call(form, files, findUser(user), bearer(ex.getRequestHeaders().getFirst("Authorization"))));
                    } catch (Failure e) {
                        out = fail(e.getMessage());
                    }
                }
            }
            byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
    }

    /** Reads a form-urlencoded or multipart/form-data body. */
    private static void parse(String type, byte[] body, Map<String, String> form, Map<String, byte[]> files) {
        if (type != null && type.startsWith("multipart/")) {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : raw.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) files.put(name.group(1), value);
                else form.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
            return;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- replies ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject ok(String message, Object response) { return o("status", true, "message", message, "response", response); }

    static JsonObject ok(Object response) { return ok("Success", response); }

    static JsonObject fail(String message) { return o("status", false, "message", message); }

    // ---- data ----

    static String str(JsonObject e, String key) { return e.has(key) && !e.get(key).isJsonNull() ? e.get(key).getAsString() : ""; }

    static long id(JsonObject e, String key) { return e.get(key).getAsLong(); }

    static String now() { return Instant.now().toString(); }

    static List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        db.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<JsonObject> all(String key, Predicate<JsonObject> p) { return all(key).stream().filter(p).collect(Collectors.toList()); }

    static JsonObject byId(String key, String idField, long id) {
        return all(key).stream().filter(e -> id(e, idField) == id).findFirst().orElse(null);
    }

    /** The entity with that id, or a Failure naming what is missing. */
    static JsonObject must(String key, String idField, long id, String what) {
        JsonObject e = byId(key, idField, id);
        if (e == null) throw new Failure(what + " not found");
        return e;
    }

    static long nextId(String key, String idField) {
        return all(key).stream().mapToLong(e -> id(e, idField)).max().orElse(0) + 1;
    }

    static JsonObject findUser(String name) {
        if (name == null || name.isEmpty()) return null;
        return all("users").stream().filter(u -> name.equalsIgnoreCase(str(u, "_username")) || name.equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
    }

    static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key)) owner.add(key, new JsonArray());
        return owner.getAsJsonArray(key);
    }

    static List<Long> ids(JsonObject owner, String key) {
        List<Long> out = new ArrayList<>();
        list(owner, key).forEach(e -> out.add(e.getAsLong()));
        return out;
    }

    static boolean has(JsonObject owner, String key, long id) { return ids(owner, key).contains(id); }

    /** Adds or removes id in owner's list (newest first); true when the list changed. */
    static boolean toggle(JsonObject owner, String key, long id, boolean add) {
        JsonArray a = list(owner, key);
        boolean had = has(owner, key, id);
        if (add && !had) {
            JsonArray b = new JsonArray();
            b.add(id); b.addAll(a);
            owner.add(key, b);
        }
        if (!add && had) for (int i = 0; i < a.size(); i++) if (a.get(i).getAsLong() == id) { a.remove(i); break; }
        return add != had;
    }

    /** One page of items: by "offset" (items already shown) when sent, else by 1-based "page"/"current_page". */
    static <T> List<T> page(List<T> items, Call c) {
        int from = c.f("offset").matches("\\d+") ? Integer.parseInt(c.f("offset"))
                : (Math.max(1, c.f("page", "current_page").matches("\\d+") ? Integer.parseInt(c.f("page", "current_page")) : 1) - 1) * PAGE_SIZE;
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size())));
    }

    // ---- views of the stored entities for the signed-in user (keys starting with _ stay inside) ----

    static JsonObject pub(JsonObject e) {
        JsonObject o = new JsonObject();
        e.entrySet().stream().filter(en -> !en.getKey().startsWith("_")).forEach(en -> o.add(en.getKey(), en.getValue().deepCopy()));
        return o;
    }

    static long followers(String key, long id) { return all("users", u -> has(u, key, id)).size(); }

    static JsonObject company(JsonObject c, JsonObject u) {
        JsonObject o = pub(c);
        boolean f = has(u, "_companies", id(c, "companyId"));
        o.addProperty("companySubscribed", f); o.addProperty("isFollowing", f);
        o.addProperty("companySubscribers", followers("_companies", id(c, "companyId")));
        return o;
    }

    static JsonObject person(JsonObject p, JsonObject u) {
        JsonObject o = pub(p);
        boolean f = has(u, "_people", id(p, "personId"));
        o.addProperty("personAdded", f); o.addProperty("isFollowing", f);
        return o;
    }

    static JsonObject article(JsonObject a, JsonObject u) {
        JsonObject o = pub(a);
        o.addProperty("isFavorite", has(u, "_favorites", id(a, "articleId")));
        o.addProperty("isRead", has(u, "_read", id(a, "articleId")));
        // The row layout the lists pick: posts as tweets (with the reply layout when they answer another account), others by their image.
        o.addProperty("viewType", social(a) ? (a.has("tweetData") && a.getAsJsonObject("tweetData").has("aboutTwitterAccountDetails") ? "tweet" : "tweet_without_reply")
                : str(a, "image").isEmpty() ? "news_without_image" : "news_with_image");
        return o;
    }

    static JsonObject industry(JsonObject i, JsonObject u) {
        JsonObject o = pub(i);
        boolean f = has(u, "_industries", id(i, "id"));
        o.addProperty("added", f); o.addProperty("isFollowing", f);
        return o;
    }

    static List<JsonObject> companies(Collection<Long> ids, JsonObject u) {
        return ids.stream().map(i -> byId("companies", "companyId", i)).filter(e -> e != null).map(e -> company(e, u)).collect(Collectors.toList());
    }

    static List<JsonObject> people(Collection<Long> ids, JsonObject u) {
        return ids.stream().map(i -> byId("people", "personId", i)).filter(e -> e != null).map(e -> person(e, u)).collect(Collectors.toList());
    }

    /** Articles passing p, newest first. */
    static List<JsonObject> articles(Predicate<JsonObject> p) {
        return all("articles", p).stream().sorted(Comparator.comparing((JsonObject a) -> str(a, "dateTimeStamp")).reversed()).collect(Collectors.toList());
    }

    /** The article's kind: "video" for one with a video (the app knows a video as a news article with a videoUrl), else its articleType. */
    static boolean ofType(JsonObject a, String... types) { return List.of(types).contains(a.has("videoUrl") ? "video" : str(a, "articleType")); }

    static boolean social(JsonObject a) { return ofType(a, "tweet", "linkedin"); }

    /** True when no filter is chosen or one of the article's alerts is among them. */
    static boolean alerted(JsonObject a, Set<String> filters) {
        if (filters.isEmpty()) return true;
        for (JsonElement al : list(a, "alerts")) if (filters.contains(str(al.getAsJsonObject(), "alertId"))) return true;
        return false;
    }

    static boolean mentions(JsonObject a, long personId) { return has(a, "_personIds", personId); }

    static List<JsonObject> render(List<JsonObject> articles, JsonObject u) {
        return articles.stream().map(a -> article(a, u)).collect(Collectors.toList());
    }

    /** The trigger filters; a trigger has no sub-filters, so its subFilterId (what the social lists send) is its own id. */
    static List<JsonObject> filters(Set<String> selected) {
        return all("filters").stream().map(f -> { JsonObject o = pub(f); o.addProperty("isSelected", selected.contains(str(f, "filterId")));
            o.addProperty("subFilterId", str(f, "filterId")); return o; }).collect(Collectors.toList());
    }

    /** A NewsModel reply: the page of articles under "articles" and under listKey, with the trigger filters. */
    static JsonObject newsPage(List<JsonObject> articles, Call c, String listKey, Set<String> selected) {
        List<JsonObject> page = render(page(articles, c), c.user);
        return ok(o("articles", page, listKey, page, "filters", filters(selected), "filter", filters(selected)));
    }

    /** Share of each trigger among the alerts of these articles, as pulse entries. */
    static List<JsonObject> pulse(List<JsonObject> articles) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject a : articles) for (JsonElement al : list(a, "alerts")) { counts.merge(str(al.getAsJsonObject(), "alertId"), 1, Integer::sum); total++; }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all("filters")) {
            int n = counts.getOrDefault(str(f, "filterId"), 0);
            if (n > 0) out.add(o("id", id(f, "filterId"), "name", str(f, "filterName"), "color", str(f, "filterColor"), "start", str(f, "filterColor"),
                    "end", str(f, "filterColor"), "percentage", String.valueOf(Math.round(100.0 * n / total)), "count", n));
        }
        return out;
    }

    static String issueToken(JsonObject u) {
        String token = "tok-" + UUID.randomUUID();
        tokens.put(token, str(u, "_username"));
        return token;
    }

    /** The User model for this account, carrying the access token handed out. */
    static JsonObject userJson(JsonObject u, String token) {
        JsonObject o = pub(u);
        o.addProperty("accessToken", token); o.addProperty("refreshToken", token); o.addProperty("csrfToken", "");
        JsonObject card = u.has("_personId") ? byId("people", "personId", id(u, "_personId")) : null;
        o.add("personCard", GSON.toJsonTree(card == null ? List.of() : List.of(person(card, u))));
        o.add("loggedDevices", list(u, "_devices").deepCopy());
        return o;
    }

    /** Hands out a profile download while the user's quota lasts. */
    static JsonObject download(Call c, String name, String extension) {
        int quota = c.user.has("quota") ? c.user.get("quota").getAsInt() : db.get("downloadQuota").getAsInt();
        int used = c.user.has("_downloads") ? c.user.get("_downloads").getAsInt() : 0;
        if (used >= quota) throw new Failure("You have used all " + quota + " downloads of your plan");
        c.user.addProperty("_downloads", used + 1);
        String url = baseUrl + "files/" + name + "." + extension;
        return ok("Download ready", o("url", url, "link", url, "name", name, "file_extension", extension, "token", c.token,
                "plan", str(c.user, "userPlan"), "total", quota, "remaining", quota - used - 1, "allowed_profiles", quota,
                "allow_full_view", true, "showPlanPopup", 0));
    }
}
