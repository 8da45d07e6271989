/*
 * Serves the app's backend and several outside services from one in-memory Store on 127.0.0.1.
 * handle() routes plain-port requests by path and passes any other path to handleOutside(), which
 * the HTTPS listener also uses directly. Bearer tokens from oauthToken() live only in the
 * accessTokens and refreshTokens maps, so they are lost when the process ends, and session()
 * checks them before GraphQL and /userinfo answer. GraphQL execution and the handlers' lookups in
 * the Store's data run under synchronized(store), the same lock withData() takes.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import stubserver.Gql.Ctx;

/**
 * Stand-in for the app's server and the outside services it calls, on loopback:
 * <ul>
 * <li>POST /graphql/ (and /graphql): the app's GraphQL API (JSON, raw-text, Apollo multipart and
 * Fuel multipart requests), answered from the in-memory data by {@link Resolvers};</li>
 * <li>the Auth0 endpoints the Auth0 Android SDK 1.29 calls: /oauth/token (password,
 * password-realm and refresh_token grants), /userinfo, /dbconnections/change_password;</li>
 * <li>GET /files/&lt;name&gt;: uploaded files and the example pictures;</li>
 * <li>GET /places/autocomplete and /places/details for the app's Google Places stand-in;</li>
 * <li>on an HTTPS listener (port 443 by default, certificate for the fixed hosts), the Google Time
 * Zone, Instagram, LinkedIn and Unsplash calls the app sends to maps.googleapis.com, api.instagram.com,
 * graph.instagram.com, www.linkedin.com, api.linkedin.com and api.unsplash.com.</li>
 * </ul>
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18080;
    static final String CLIENT_ID = "connect-app";

    private final Store store;
    private final HttpServer http;
    private HttpsServer https;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final List<String> passwordResets = Collections.synchronizedList(new ArrayList<>());
    private long accessTokenLifetimeSeconds = 24 * 3600;

    private static final class Session {
        final String userId;
        volatile Instant expiresAt;
        Session(String userId, Instant expiresAt) { this.userId = userId; this.expiresAt = expiresAt; }
    }

    private StubServer(Path dataFile, int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        try {
            store = new Store(dataFile, base);
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }
        Object auth = store.root.get("auth");
        if (auth instanceof Map<?, ?> m && m.get("accessTokenLifetimeSeconds") instanceof Number n) accessTokenLifetimeSeconds = n.longValue();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8, StubServer::daemon));
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    }

    /** Starts the server on 127.0.0.1:port with the data of the given JSON file. */
    public static StubServer start(Path dataFile, int port) throws Exception {
        StubServer s = new StubServer(dataFile, port);
        s.http.start();
        s.startHttps(Integer.getInteger("stubserver.httpsPort", 443));
        return s;
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        if (https != null) ((java.util.concurrent.ExecutorService) https.getExecutor()).shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** Makes every access token issued so far expired, so the next GraphQL call gets a 401 (refresh tokens stay valid). */
    public void expireAccessTokens() {
        for (Session s : accessTokens.values()) s.expiresAt = Instant.now().minusSeconds(1);
    }

    /** E-mail addresses that asked for a password-reset e-mail, in order. */
    public List<String> passwordResetEmails() { return new ArrayList<>(passwordResets); }

    /** Runs a function on the live data under the server's lock (for checks of what a request changed). */
    public <T> T withData(java.util.function.Function<Map<String, Object>, T> f) {
        synchronized (store) { return f.apply(store.live()); }
    }

    // ---- HTTPS listener for the fixed outside hosts --------------------------------------

    private void startHttps(int port) {
        Path ks = Path.of(System.getProperty("stubserver.keystore", "stubs/server/certs/stub-hosts.p12"));
        if (!Files.exists(ks)) {
            Path alt = Path.of(System.getProperty("user.dir")).resolve("certs/stub-hosts.p12");
            if (Files.exists(alt)) ks = alt;
        }
        try (InputStream in = Files.newInputStream(ks)) {
            char[] pw = System.getProperty("stubserver.keystorePassword", "changeit").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, pw);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handleOutside);
            https.setExecutor(Executors.newFixedThreadPool(4, StubServer::daemon));
            https.start();
        } catch (Exception e) {
            https = null;
            System.err.println("[stub-server] HTTPS listener for the Time Zone/Instagram/LinkedIn/Unsplash hosts not started on port " + port + ": " + e);
        }
    }

    // ---- dispatch ------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/graphql") || path.equals("/graphql/")) graphql(ex);
            else if (path.equals("/oauth/token")) oauthToken(ex);
            else if (path.equals("/userinfo")) userInfo(ex);
            else if (path.equals("/dbconnections/change_password")) changePassword(ex);
            else if (path.startsWith("/files/")) file(ex, path.substring("/files/".length()));
            else if (path.equals("/places/autocomplete")) placesAutocomplete(ex);
            else if (path.equals("/places/details")) placesDetails(ex);
            else handleOutside(ex);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", gson.toJson(Map.of("errors", List.of(Map.of("message", String.valueOf(e))))));
        } finally {
            ex.close();
        }
    }

    // ---- GraphQL -------------------------------------------------------------------------

    private void graphql(HttpExchange ex) throws IOException {
        Session session = session(ex);
        if (session == null) {
            send(ex, 401, "application/json", gson.toJson(Map.of("errors", List.of(Gql.error("Unauthorized", 401)))));
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        Map<String, String> params = query(ex.getRequestURI().getRawQuery());
        String query = params.get("query");
        String operationName = null;
        Map<String, Object> variables = params.get("variables") == null || params.get("variables").isBlank() ? null : jsonMap(params.get("variables"));
        Map<String, String> uploads = new HashMap<>();
        if (contentType.startsWith("multipart/")) {
            List<Multipart.Part> parts = Multipart.parse(body, contentType);
            Map<String, Object> operations = null;
            Map<String, Object> map = null;
            for (Multipart.Part p : parts) {
                if (p.name.equals("operations")) operations = jsonMap(p.text());
                else if (p.name.equals("map")) map = jsonMap(p.text());
                else if (p.name.equals("query")) query = p.text();
                else if (p.name.equals("variables")) variables = jsonMap(p.text());
                else uploads.put(p.name, storeFile(p));
            }
            if (operations != null) {
                query = (String) operations.get("query");
                operationName = (String) operations.get("operationName");
                variables = (Map<String, Object>) operations.get("variables");
                if (map != null) for (Map.Entry<String, Object> e : map.entrySet())
                    for (Object target : (List<Object>) e.getValue()) setPath(operations, target.toString(), e.getKey());
            }
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String trimmed = text.trim();
            if (trimmed.startsWith("{\"") || contentType.startsWith("application/json") && trimmed.startsWith("{")) {
                Map<String, Object> req;
                try { req = jsonMap(trimmed); } catch (Exception e) { req = null; }
                if (req != null && req.get("query") instanceof String q) {
                    query = q;
                    operationName = (String) req.get("operationName");
                    if (req.get("variables") instanceof Map<?, ?> v) variables = (Map<String, Object>) v;
                } else query = text;
            } else query = text;
        }
        if (query == null) {
            send(ex, 400, "application/json", gson.toJson(Map.of("errors", List.of(Gql.error("No query", 400)))));
            return;
        }
        Map<String, Object> result;
        synchronized (store) {
            Map<String, Object> me = store.user(session.userId);
            result = store.gql.execute(query, operationName, variables, new Ctx(store, me, uploads));
        }
        if (Boolean.getBoolean("stubserver.log")) System.err.println("[stub-server] " + query.replaceAll("\\s+", " ").substring(0, Math.min(120, query.replaceAll("\\s+", " ").length())) + " -> " + (result.containsKey("errors") ? result.get("errors") : "ok"));
        send(ex, 200, "application/json", gson.toJson(result));
    }

    @SuppressWarnings("unchecked")
    private static void setPath(Map<String, Object> root, String path, Object value) {
        String[] parts = path.split("\\.");
        Object cur = root;
        for (int i = 0; i < parts.length - 1; i++) {
            cur = cur instanceof Map<?, ?> m ? ((Map<String, Object>) m).get(parts[i]) : ((List<Object>) cur).get(Integer.parseInt(parts[i]));
        }
        String last = parts[parts.length - 1];
        if (cur instanceof Map<?, ?> m) ((Map<String, Object>) m).put(last, value);
        else if (cur instanceof List<?> l) ((List<Object>) l).set(Integer.parseInt(last), value);
    }

    private String storeFile(Multipart.Part p) {
        String ext = "";
        if (p.filename != null && p.filename.lastIndexOf('.') > 0) ext = p.filename.substring(p.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        String name = UUID.randomUUID() + ext;
        synchronized (store) { store.files.put(name, p.data); }
        return store.baseUrl + "/files/" + name;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) { data = store.files.get(name); }
        if (data == null && !name.contains("..") && !name.contains("/")) {
            Path f = store.dataDir.resolve("files").resolve(name);
            if (Files.exists(f)) data = Files.readAllBytes(f);
        }
        if (data == null) { send(ex, 404, "text/plain", "not found"); return; }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }

    // ---- Auth0 ---------------------------------------------------------------------------

    private Session session(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session s = accessTokens.get(h.substring(7).trim());
        if (s == null || s.expiresAt.isBefore(Instant.now())) return null;
        synchronized (store) { if (store.user(s.userId) == null) return null; }
        return s;
    }

    private Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, String> out = new HashMap<>();
        if (body.startsWith("{")) {
            for (Map.Entry<String, Object> e : jsonMap(body).entrySet()) out.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
        } else out.putAll(query(body));
        return out;
    }

    private void oauthToken(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        // A request with no client_id is accepted, and no client_secret is checked. Auth0, by
        // contrast, requires a client_id on token requests.
        if (f.get("client_id") != null && !CLIENT_ID.equals(f.get("client_id"))) {
            authError(ex, 401, "access_denied", "Unauthorized client");
            return;
        }
        String grant = String.valueOf(f.get("grant_type"));
        Map<String, Object> user;
        String refresh = null;
        synchronized (store) {
            switch (grant) {
                case "password", "http://auth0.com/oauth/grant-type/password-realm" -> {
                    String realm = f.get("realm");
                    if (grant.endsWith("password-realm") && !"Username-Password-Authentication".equals(realm)) {
                        authError(ex, 403, "invalid_request", "Unknown realm");
                        return;
                    }
                    user = store.userByEmail(f.get("username"));
                    if (user == null || !Objects.equals(user.get("password"), f.get("password"))) {
                        authError(ex, 403, "invalid_grant", "Wrong email or password.");
                        return;
                    }
                    if (String.valueOf(f.get("scope")).contains("offline_access")) {
                        refresh = token();
                        refreshTokens.put(refresh, (String) user.get("id"));
                    }
                }
                case "refresh_token" -> {
                    String uid = refreshTokens.get(String.valueOf(f.get("refresh_token")));
                    user = uid == null ? null : store.user(uid);
                    if (user == null) {
                        authError(ex, 403, "invalid_grant", "Unknown or invalid refresh token.");
                        return;
                    }
                }
                default -> {
                    authError(ex, 403, "unsupported_grant_type", "Unsupported grant type: " + grant);
                    return;
                }
            }
        }
        String access = token();
        accessTokens.put(access, new Session((String) user.get("id"), Instant.now().plusSeconds(accessTokenLifetimeSeconds)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", access);
        out.put("id_token", idToken(user));
        if (refresh != null) out.put("refresh_token", refresh);
        out.put("token_type", "Bearer");
        out.put("expires_in", accessTokenLifetimeSeconds);
        out.put("scope", f.getOrDefault("scope", "openid profile email offline_access"));
        send(ex, 200, "application/json", gson.toJson(out));
    }

    private String idToken(Map<String, Object> user) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        long now = Instant.now().getEpochSecond();
        Map<String, Object> claims = new LinkedHashMap<>(profile(user));
        claims.put("iss", store.baseUrl + "/");
        claims.put("aud", CLIENT_ID);
        claims.put("iat", now);
        claims.put("exp", now + accessTokenLifetimeSeconds);
        // The ID token has alg none and an empty signature part. Auth0 signs its ID tokens, with
        // RS256 or HS256.
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("sub", user.get("auth0UserId"));
        p.put("email", user.get("email"));
        // Every user is reported as verified, whereas Auth0 reports the account's actual
        // verification state.
        p.put("email_verified", true);
        p.put("name", user.get("firstName") + " " + user.get("lastName"));
        p.put("given_name", user.get("firstName"));
        p.put("family_name", user.get("lastName"));
        p.put("nickname", user.get("firstName"));
        p.put("picture", Resolvers.avatar(user));
        return p;
    }

    private void userInfo(HttpExchange ex) throws IOException {
        Session s = session(ex);
        if (s == null) { authError(ex, 401, "invalid_token", "Unauthorized"); return; }
        Map<String, Object> p;
        synchronized (store) { p = profile(store.user(s.userId)); }
        send(ex, 200, "application/json", gson.toJson(p));
    }

    private void changePassword(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        // Only email is checked here; client_id and connection are ignored, whereas Auth0 requires
        // the connection. No e-mail is sent: the address is only recorded for
        // passwordResetEmails().
        if (f.get("email") == null || f.get("email").isBlank()) { authError(ex, 400, "bad.email", "email is required"); return; }
        passwordResets.add(f.get("email"));
        send(ex, 200, "text/plain", "We've just sent you an email to reset your password.");
    }

    private void authError(HttpExchange ex, int status, String error, String description) throws IOException {
        send(ex, status, "application/json", gson.toJson(Map.of("error", error, "error_description", description)));
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- Google Places (for the app's Places stand-in) and Time Zone ---------------------

    private void placesAutocomplete(HttpExchange ex) throws IOException {
        String input = Optional.ofNullable(query(ex.getRequestURI().getRawQuery()).get("input")).orElse("").toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> p : store.places.values()) {
                String name = String.valueOf(p.get("name")), address = String.valueOf(p.get("address"));
                if (!input.isBlank() && (name + " " + address).toLowerCase().contains(input))
                    out.add(new LinkedHashMap<>(Map.of("placeId", p.get("id"), "primaryText", name, "secondaryText", address)));
            }
        }
        send(ex, 200, "application/json", gson.toJson(Map.of("predictions", out)));
    }

    private void placesDetails(HttpExchange ex) throws IOException {
        String id = query(ex.getRequestURI().getRawQuery()).get("placeId");
        Map<String, Object> p;
        synchronized (store) { p = id == null ? null : store.places.get(id); }
        if (p == null) { send(ex, 404, "application/json", gson.toJson(Map.of("error", "NOT_FOUND"))); return; }
        Map<String, Object> place = new LinkedHashMap<>();
        for (String k : List.of("id", "name", "address", "lat", "lng", "utcOffsetMinutes")) place.put(k, p.get(k));
        send(ex, 200, "application/json", gson.toJson(Map.of("place", place)));
    }

    /** Time Zone, Instagram, LinkedIn and Unsplash (the fixed https hosts; also reachable on the plain port). */
    private void handleOutside(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().replaceAll("^[a-z]+://[^/]+", "").split("\\?")[0].replaceAll("/+", "/");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/maps/api/timezone/json" -> timeZone(ex, q);
                // The browser is redirected at once with a fresh random code. No login or consent
                // page is shown, and client_id and scope are not checked.
                case "/oauth/authorize", "/oauth/v2/authorization" -> {
                    String redirect = q.getOrDefault("redirect_uri", "");
                    String target = redirect + (redirect.contains("?") ? "&" : "?") + "code=stub-code-" + token()
                            + (q.get("state") != null ? "&state=" + q.get("state") : "");
                    ex.getResponseHeaders().set("Location", target);
                    send(ex, 302, "text/plain", "");
                }
                // Any code is exchanged, including missing or reused ones, and the same user_id
                // comes back every time. Instagram ties both to the authorization code.
                case "/oauth/access_token" -> send(ex, 200, "application/json",
                        gson.toJson(Map.of("access_token", "ig-short-" + token(), "user_id", "17841400000000001")));
                case "/access_token", "/refresh_access_token" -> send(ex, 200, "application/json",
                        gson.toJson(Map.of("access_token", "ig-long-" + token(), "token_type", "bearer", "expires_in", 5183944)));
                // The whole configured list is returned in one page. The fields parameter and any
                // paging are ignored.
                case "/me/media" -> {
                    List<Map<String, Object>> media;
                    synchronized (store) { media = Store.list(((Map<String, Object>) store.root.getOrDefault("instagram", Map.of())).get("media")); }
                    send(ex, 200, "application/json", gson.toJson(Map.of("data", media)));
                }
                case "/oauth/v2/accessToken" -> send(ex, 200, "application/json",
                        gson.toJson(Map.of("access_token", "li-" + token(), "expires_in", 5183999)));
                // The same fixed member comes back for every token, including a missing or unknown
                // one.
                case "/v2/me" -> send(ex, 200, "application/json",
                        gson.toJson(Map.of("id", "li-stub-user", "username", "linkedin-member", "localizedFirstName", "Ann", "localizedLastName", "Member")));
                // Query parameters such as page and per_page are ignored, so every configured
                // photo comes back at once. Unsplash returns paged results.
                case "/photos" -> {
                    List<Map<String, Object>> photos;
                    synchronized (store) { photos = Store.list(((Map<String, Object>) store.root.getOrDefault("unsplash", Map.of())).get("photos")); }
                    send(ex, 200, "application/json", gson.toJson(photos));
                }
                default -> {
                    if (path.matches("/[0-9]+") && "graph.instagram.com".equals(host(ex)) || path.matches("/[0-9]{6,}")) {
                        send(ex, 200, "application/json", gson.toJson(Map.of("id", path.substring(1), "username", "connect.member")));
                    } else send(ex, 404, "application/json", gson.toJson(Map.of("error", "not found", "path", path)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null ? "" : h.replaceAll(":.*", "");
    }

    private void timeZone(HttpExchange ex, Map<String, String> q) throws IOException {
        // A missing location defaults to 0,0, and key and timestamp are not read. Google answers a
        // request with no location with INVALID_REQUEST, and it uses the timestamp for daylight
        // saving.
        String[] ll = q.getOrDefault("location", "0,0").split(",");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        Map<String, Object> best = null;
        double bestKm = Double.MAX_VALUE;
        synchronized (store) {
            for (Map<String, Object> p : store.places.values()) {
                double km = Resolvers.km(lat, lng, Resolvers.num(p.get("lat")), Resolvers.num(p.get("lng")));
                if (km < bestKm) { bestKm = km; best = p; }
            }
        }
        if (best == null || best.get("timeZoneId") == null) {
            send(ex, 200, "application/json", gson.toJson(Map.of("status", "ZERO_RESULTS")));
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        // dstOffset is always 0 and timeZoneName repeats the zone ID, as in "Europe/Berlin".
        // Google gives the daylight-saving offset for the requested timestamp and a long name such
        // as "Central European Standard Time".
        out.put("dstOffset", 0);
        out.put("rawOffset", (int) Resolvers.num(best.get("utcOffsetMinutes")) * 60);
        out.put("status", "OK");
        out.put("timeZoneId", best.get("timeZoneId"));
        out.put("timeZoneName", best.get("timeZoneId"));
        send(ex, 200, "application/json", gson.toJson(out));
    }

    // ---- plumbing ------------------------------------------------------------------------

    private Map<String, Object> jsonMap(String json) {
        return gson.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
