/*
 * Loads a JSON data file into nested maps, first rewriting quoted "/files/ paths to start with
 * baseUrl, then turning "now", "now+3d"-style strings into UTC timestamps and whole-number doubles
 * into int or long values. Each listed collection is then indexed by id, missing list fields are
 * filled with empty lists, and friendships are made symmetric before Resolvers.install is called.
 * The remaining helpers are for argument parsing, friend status, post and event visibility, and
 * cursor paging. live() writes the indexed maps back into root as lists.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Gql.Ctx;
import stubserver.Gql.GqlError;
import stubserver.Gql.O;

/**
 * Stand-in for the app's server: the data held in memory (loaded from the JSON file given at
 * start) and the resolvers that answer every GraphQL field the app asks for, doing the work on
 * the data (posts, comments, reactions, friends, RSVPs, profile, notifications, ...).
 */
@SuppressWarnings("unchecked")
final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    final Map<String, Object> root;
    final String baseUrl;
    final Gql gql = new Gql();

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> networks = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> topics = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> posts = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> comments = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> events = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> announcements = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> notifications = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> places = new LinkedHashMap<>();
    final List<Map<String, Object>> features;
    final List<Map<String, Object>> jobTitles, languages, industries, networkTypes;
    /** Uploaded files: name under /files/ -> bytes. */
    final Map<String, byte[]> files = new HashMap<>();
    final Path dataDir;

    Store(Path dataFile, String baseUrl) throws Exception {
        this.baseUrl = baseUrl;
        this.dataDir = dataFile.toAbsolutePath().getParent();
        String json = Files.readString(dataFile, StandardCharsets.UTF_8).replace("\"/files/", "\"" + baseUrl + "/files/");
        root = new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        relativeDates(root);
        index("users", users);
        index("networks", networks);
        index("topics", topics);
        index("posts", posts);
        index("comments", comments);
        index("events", events);
        index("eventCategories", categories);
        index("announcements", announcements);
        index("notifications", notifications);
        index("places", places);
        features = list(root.get("features"));
        jobTitles = list(root.get("jobTitles"));
        languages = list(root.get("languages"));
        industries = list(root.get("industries"));
        networkTypes = list(root.get("networkTypes"));
        for (Map<String, Object> u : users.values()) {
            for (String k : List.of("friends", "requestsFrom", "networks", "seenNetworks", "seenAppVersions", "jobs", "products", "languages", "industries", "photos", "instagramUploads"))
                u.putIfAbsent(k, new ArrayList<>());
        }
        // friendships are symmetric
        for (Map<String, Object> u : users.values())
            for (String f : strs(u.get("friends"))) addTo(user(f), "friends", (String) u.get("id"));
        for (Map<String, Object> n : networks.values()) n.putIfAbsent("admins", new ArrayList<>());
        for (Map<String, Object> p : posts.values()) { p.putIfAbsent("reactions", new ArrayList<>()); p.putIfAbsent("images", new ArrayList<>()); p.putIfAbsent("mentions", new ArrayList<>()); }
        for (Map<String, Object> c : comments.values()) { c.putIfAbsent("reactions", new ArrayList<>()); c.putIfAbsent("mentions", new ArrayList<>()); }
        for (Map<String, Object> a : announcements.values()) a.putIfAbsent("reactions", new ArrayList<>());
        for (Map<String, Object> e : events.values())
            for (String k : List.of("invited", "accepted", "rejected", "invitedNetworks", "reviews", "images")) e.putIfAbsent(k, new ArrayList<>());
        Resolvers.install(this);
    }

    private static final java.util.regex.Pattern RELATIVE = java.util.regex.Pattern.compile("now(?:([+-])(\\d+)([dhm]))?");

    /** Date strings written as now, now+3d, now-2h, now+30m become timestamps relative to the start; whole numbers become ints. */
    private static Object relativeDates(Object o) {
        if (o instanceof Map<?, ?> m) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) m).entrySet()) e.setValue(relativeDates(e.getValue()));
        } else if (o instanceof List<?> l) {
            List<Object> li = (List<Object>) l;
            for (int i = 0; i < li.size(); i++) li.set(i, relativeDates(li.get(i)));
        } else if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) {
            return d.longValue() == (int) d.doubleValue() ? (Object) (int) d.doubleValue() : (Object) d.longValue();
        } else if (o instanceof String str) {
            java.util.regex.Matcher mm = RELATIVE.matcher(str);
            if (mm.matches()) {
                Instant t = Instant.now().truncatedTo(ChronoUnit.MINUTES);
                if (mm.group(1) != null) {
                    long n = Long.parseLong(mm.group(2)) * (mm.group(1).equals("-") ? -1 : 1);
                    t = t.plus(n, switch (mm.group(3)) { case "d" -> ChronoUnit.DAYS; case "h" -> ChronoUnit.HOURS; default -> ChronoUnit.MINUTES; });
                }
                return TS.format(t);
            }
        }
        return o;
    }

    /** root with its indexed collections put back as lists, so it shows what requests added or removed. */
    Map<String, Object> live() {
        String[] keys = { "users", "networks", "topics", "posts", "comments", "events", "eventCategories", "announcements", "notifications" };
        List<Map<String, Map<String, Object>>> maps = List.of(users, networks, topics, posts, comments, events, categories, announcements, notifications);
        for (int i = 0; i < keys.length; i++) if (root.containsKey(keys[i])) root.put(keys[i], new ArrayList<>(maps.get(i).values()));
        return root;
    }

    private void index(String key, Map<String, Map<String, Object>> into) {
        for (Map<String, Object> m : list(root.get(key))) into.put((String) m.get("id"), m);
    }

    // ---- small helpers -------------------------------------------------------------------

    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    static List<String> strs(Object o) {
        if (o == null) return new ArrayList<>();
        List<String> l = new ArrayList<>();
        for (Object x : (List<Object>) o) l.add(String.valueOf(x));
        return l;
    }

    static void addTo(Map<String, Object> m, String key, String v) {
        if (m == null) return;
        List<Object> l = (List<Object>) m.computeIfAbsent(key, k -> new ArrayList<>());
        if (!l.contains(v)) l.add(v);
    }

    static void removeFrom(Map<String, Object> m, String key, String v) {
        if (m == null) return;
        List<Object> l = (List<Object>) m.get(key);
        if (l != null) l.remove(v);
    }

    static boolean has(Map<String, Object> m, String key, String v) {
        return m != null && strs(m.get(key)).contains(v);
    }

    static String now() { return TS.format(Instant.now().truncatedTo(ChronoUnit.SECONDS)); }

    static Instant time(Object s) {
        if (s == null) return Instant.EPOCH;
        String t = s.toString();
        try { return Instant.parse(t.endsWith("Z") ? t : t + "Z"); } catch (Exception e) { return Instant.EPOCH; }
    }

    static String newId() { return UUID.randomUUID().toString(); }

    static int intArg(Map<String, Object> args, String k, int dflt) {
        Object v = args.get(k);
        return v instanceof Number n ? n.intValue() : v == null ? dflt : Integer.parseInt(v.toString());
    }

    static String strArg(Map<String, Object> args, String k) {
        Object v = args.get(k);
        return v == null ? null : v.toString();
    }

    static boolean boolArg(Map<String, Object> args, String k, boolean dflt) {
        Object v = args.get(k);
        return v instanceof Boolean b ? b : v == null ? dflt : Boolean.parseBoolean(v.toString());
    }

    Map<String, Object> user(String id) { return id == null ? null : users.get(id); }

    Map<String, Object> userByAuth0(String auth0Id) {
        for (Map<String, Object> u : users.values()) if (auth0Id != null && auth0Id.equals(u.get("auth0UserId"))) return u;
        return null;
    }

    Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> u : users.values()) if (email != null && email.equalsIgnoreCase((String) u.get("email"))) return u;
        return null;
    }

    Map<String, Object> must(Map<String, Map<String, Object>> from, Object id, String what) {
        Map<String, Object> m = id == null ? null : from.get(id.toString());
        if (m == null) throw new GqlError(what + " not found", 404);
        return m;
    }

    /** A member is a user whom the data gives products (a membership); nothing else makes one. */
    boolean isMember(Map<String, Object> u) {
        return u != null && !strs(u.get("products")).isEmpty();
    }

    boolean isFriend(String a, String b) { return has(user(a), "friends", b); }

    /** "accepted", "incoming" (they asked me), "outcoming" (I asked them) or null, seen from me. */
    String primaryStatus(String me, String other) {
        if (me == null || other == null || me.equals(other)) return null;
        if (isFriend(me, other)) return "accepted";
        if (has(user(me), "requestsFrom", other)) return "incoming";
        if (has(user(other), "requestsFrom", me)) return "outcoming";
        return null;
    }

    List<String> myNetworkIds(String me) { return strs(user(me).get("networks")); }

    boolean canSeePost(String me, Map<String, Object> p) {
        String author = (String) p.get("userId");
        if (me.equals(author)) return true;
        Object nid = p.get("networkId");
        if (nid != null) return myNetworkIds(me).contains(nid.toString());
        return isFriend(me, author);
    }

    boolean canSeeEvent(String me, Map<String, Object> e) {
        if (me.equals(e.get("userId")) || has(e, "invited", me) || has(e, "accepted", me) || has(e, "rejected", me)) return true;
        for (String n : strs(e.get("invitedNetworks"))) if (myNetworkIds(me).contains(n)) return true;
        return Boolean.TRUE.equals(e.get("public"));
    }

    /** Relay-style connection of nodes, paged by cursor (the node's id, or its position). */
    O connection(String type, String edgeType, List<?> nodes, Map<String, Object> args) {
        List<String> cursors = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            Object n = nodes.get(i);
            Object id = n instanceof O o ? o.get("id") : n instanceof Map<?, ?> m ? m.get("id") : null;
            cursors.add(id != null ? id.toString() : String.valueOf(i + 1));
        }
        String after = strArg(args, "after");
        int start = 0;
        if (after != null) {
            int at = cursors.indexOf(after);
            if (at < 0) { try { at = Integer.parseInt(after) - 1; } catch (NumberFormatException e) { at = -1; } }
            start = at + 1;
        }
        int first = intArg(args, "first", nodes.size());
        int end = Math.min(nodes.size(), start + Math.max(first, 0));
        List<O> edges = new ArrayList<>();
        for (int i = start; i < end; i++) edges.add(new O(edgeType).put("cursor", cursors.get(i)).put("node", nodes.get(i)));
        O pageInfo = new O("PageInfo")
                .put("endCursor", end > start ? cursors.get(end - 1) : after)
                .put("startCursor", end > start ? cursors.get(start) : null)
                .put("hasNextPage", end < nodes.size())
                .put("hasPreviousPage", start > 0);
        return new O(type).put("edges", edges).put("pageInfo", pageInfo)
                .put("count", nodes.size()).put("totalCount", nodes.size());
    }

    static <T> List<T> filter(Collection<T> c, Predicate<T> p) { return c.stream().filter(p).collect(Collectors.toList()); }
}
