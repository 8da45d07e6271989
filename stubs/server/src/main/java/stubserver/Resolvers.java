/*
 * Registers the app API's field resolvers on Store's Gql: install builds one Resolvers over a
 * Store, names the known types that Gql's fragment matching reads, then adds type fields, root
 * queries and mutations. Type fields wrap stored maps in O objects and derive counts, reactions,
 * mutual friends and RSVP states from Store's collections. Queries filter and sort those maps and
 * pass the lists to Store's connection. Mutations change the same maps in place, check authorship
 * or admin rights where they need them, and record notifications for other users. Comments on
 * posts, events and announcements share one map, told apart by their on and parentId entries.
 */
package stubserver;

import java.time.Duration;
import java.time.Instant;
import java.util.*;

import stubserver.Gql.Ctx;
import stubserver.Gql.GqlError;
import stubserver.Gql.O;

import static stubserver.Store.*;

/**
 * Stand-in for the app's server: the GraphQL fields of its API (types, queries and mutations the
 * app's documents use), answered from and applied to {@link Store}'s in-memory data.
 */
@SuppressWarnings("unchecked")
final class Resolvers {
    private final Store s;
    private final Gql g;

    private Resolvers(Store s) { this.s = s; this.g = s.gql; }

    static void install(Store s) {
        Resolvers r = new Resolvers(s);
        r.types();
        r.user();
        r.network();
        r.post();
        r.comments();
        r.event();
        r.announcement();
        r.misc();
        r.queries();
        r.mutations();
    }

    private void types() {
        g.type("Query", "Mutation", "User", "Network", "Post", "Event", "AnnouncementList", "Announcement", "Topic",
                "PostComment", "PostCommentReply", "EventComment", "EventCommentReply", "AnnouncementComment",
                "AnnouncementCommentReply", "UploadImage", "PageInfo", "FeedItemConnection", "EventConnection",
                "PostCommentConnection", "EventCommentConnection", "AnnouncementCommentConnection", "UserQuestConnection",
                "UserQuest", "Job", "JobListItem", "LanguageListItem", "UsersLocation", "EventLocation", "Feature",
                "Notification", "Mention", "EventCategory", "Role", "Permission", "Badge", "EventMember");
    }

    // ---- object wrappers -----------------------------------------------------------------

    O userO(Map<String, Object> u) { return u == null ? null : new O("User", u); }
    O userO(String id) { return userO(s.user(id)); }
    O networkO(Map<String, Object> n) { return n == null ? null : new O("Network", n); }
    O postO(Map<String, Object> p) { return p == null ? null : new O("Post", p); }
    O eventO(Map<String, Object> e) { return e == null ? null : new O("Event", e); }
    O topicO(Map<String, Object> t) { return t == null ? null : new O("Topic", t); }
    O announcementO(Map<String, Object> a) { return a == null ? null : new O("Announcement", a); }

    O commentO(Map<String, Object> c) {
        if (c == null) return null;
        String base = switch ((String) c.get("on")) { case "event" -> "EventComment"; case "announcement" -> "AnnouncementComment"; default -> "PostComment"; };
        return new O(c.get("parentId") == null ? base : base + "Reply", c);
    }

    static O img(Object o) {
        if (o == null) return null;
        Map<String, Object> m;
        if (o instanceof Map<?, ?> mm) m = new LinkedHashMap<>((Map<String, Object>) mm);
        else { m = new LinkedHashMap<>(); m.put("url", o.toString()); }
        m.putIfAbsent("id", UUID.nameUUIDFromBytes(String.valueOf(m.get("url")).getBytes()).toString());
        m.putIfAbsent("width", 800);
        m.putIfAbsent("height", 600);
        m.remove("__typename");
        return new O("UploadImage", m);
    }

    static List<O> imgs(Object o) {
        List<O> l = new ArrayList<>();
        if (o instanceof List<?> li) for (Object x : li) l.add(img(x));
        return l;
    }

    static String avatar(Map<String, Object> u) {
        if (u == null) return null;
        if (u.get("avatar") != null) return (String) u.get("avatar");
        List<Map<String, Object>> photos = list(u.get("photos"));
        return photos.isEmpty() ? null : (String) photos.get(0).get("url");
    }

    List<O> reactionCounts(Map<String, Object> m) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> r : list(m.get("reactions"))) counts.merge((String) r.get("reaction"), 1, Integer::sum);
        List<O> l = new ArrayList<>();
        counts.forEach((k, v) -> l.add(new O("ReactionsTypesCount").put("reaction", k).put("count", v)));
        return l;
    }

    static String myReaction(Map<String, Object> m, Ctx c) {
        for (Map<String, Object> r : list(m.get("reactions"))) if (c.meId().equals(r.get("userId"))) return (String) r.get("reaction");
        return null;
    }

    static void react(Map<String, Object> m, Ctx c, String reaction) {
        list(m.get("reactions")).removeIf(r -> c.meId().equals(r.get("userId")));
        if (reaction != null) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", c.meId());
            r.put("reaction", reaction);
            list(m.get("reactions")).add(r);
        }
    }

    O reactionsConnection(String type, Map<String, Object> m, Map<String, Object> a) {
        String filter = strArg(a, "filter");
        List<O> nodes = new ArrayList<>();
        for (Map<String, Object> r : list(m.get("reactions")))
            if (filter == null || filter.equals(r.get("reaction")))
                nodes.add(new O(type).put("reaction", r.get("reaction")).put("user", userO((String) r.get("userId"))));
        return s.connection(type + "Connection", type + "Edge", nodes, a);
    }

    List<O> mentions(Map<String, Object> m) {
        List<O> l = new ArrayList<>();
        for (Map<String, Object> x : list(m.get("mentions")))
            l.add(new O("Mention").put("length", x.get("length")).put("offset", x.get("offset")).put("user", userO((String) x.get("userId"))));
        return l;
    }

    static List<Map<String, Object>> mentionsArg(Object o) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (o instanceof List<?> li) for (Object x : li) if (x instanceof Map<?, ?> mm) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("length", ((Number) mm.get("length")).intValue());
            m.put("offset", ((Number) mm.get("offset")).intValue());
            m.put("userId", String.valueOf(mm.get("userId")));
            l.add(m);
        }
        return l;
    }

    /** Upload arguments ({file: part name} / {downloadUrl} / {id, url}) to stored image maps. */
    List<Map<String, Object>> uploads(Object o, Ctx c, List<Map<String, Object>> existing) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (!(o instanceof List<?> li)) return l;
        for (Object x : li) {
            if (!(x instanceof Map<?, ?> mm)) continue;
            Map<String, Object> a = (Map<String, Object>) mm;
            String url = null;
            String id = a.get("id") == null ? null : a.get("id").toString();
            Object file = a.get("file");
            if (file instanceof List<?> fl) file = fl.isEmpty() ? null : fl.get(0);
            if (file != null) {
                url = c.uploads.get(file.toString());
                if (url == null) throw new GqlError("No uploaded file part named " + file);
            } else if (a.get("downloadUrl") != null) url = a.get("downloadUrl").toString();
            else if (a.get("url") != null) url = a.get("url").toString();
            else if (id != null && existing != null) {
                for (Map<String, Object> e : existing) if (id.equals(String.valueOf(e.get("id")))) url = (String) e.get("url");
            }
            if (url == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id != null ? id : newId());
            m.put("url", url);
            m.put("width", 800);
            m.put("height", 600);
            l.add(m);
        }
        return l;
    }

    List<Map<String, Object>> commentsOf(String on, String entityId, String parentId) {
        List<Map<String, Object>> l = filter(s.comments.values(), c -> on.equals(c.get("on")) && entityId.equals(c.get("entityId"))
                && Objects.equals(parentId, c.get("parentId")));
        l.sort(Comparator.comparing(c -> time(c.get("insertedAt"))));
        return l;
    }

    int commentsCount(String on, String entityId) {
        return (int) s.comments.values().stream().filter(c -> on.equals(c.get("on")) && entityId.equals(c.get("entityId"))).count();
    }

    List<O> usersO(Collection<String> ids) {
        List<O> l = new ArrayList<>();
        for (String id : ids) { O u = userO(id); if (u != null) l.add(u); }
        return l;
    }

    List<String> members(String networkId) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> u : s.users.values()) if (has(u, "networks", networkId)) l.add((String) u.get("id"));
        return l;
    }

    List<String> search(List<String> ids, String q) {
        if (q == null || q.isBlank()) return ids;
        String lq = q.toLowerCase();
        return filter(ids, id -> {
            Map<String, Object> u = s.user(id);
            return (u.get("firstName") + " " + u.get("lastName")).toLowerCase().contains(lq);
        });
    }

    // ---- User ----------------------------------------------------------------------------

    private void user() {
        g.on("User", "roles", (o, a, c) -> {
            List<O> roles = new ArrayList<>();
            for (Map<String, Object> n : s.networks.values()) {
                if (!has(n, "admins", (String) o.get("id"))) continue;
                String roleId = UUID.nameUUIDFromBytes(("admin-" + n.get("id")).getBytes()).toString();
                List<O> perms = new ArrayList<>();
                for (String code : List.of("post", "pin_post", "topic", "push_notification"))
                    perms.add(new O("Permission").put("code", code).put("create", true).put("destroy", true).put("edit", true).put("view", true).put("roleId", roleId));
                roles.add(new O("Role").put("name", "Admin").put("networkId", n.get("id")).put("roleId", roleId).put("permissions", perms)
                        .put("badge", new O("Badge").put("code", "MODERATOR").put("name", "Moderator")));
            }
            return roles;
        });
        g.on("User", "hasNeverLoggedIn", (o, a, c) -> Boolean.TRUE.equals(o.get("hasNeverLoggedIn")));
        g.on("User", "nearMeRadius", (o, a, c) -> o.get("nearMeRadius") == null ? 50 : ((Number) o.get("nearMeRadius")).intValue());
        g.on("User", "avatar", (o, a, c) -> avatar(o.m));
        g.on("User", "images", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> p : list(o.get("photos"))) l.add(new O("UserImage").put("id", p.get("id")).put("url", p.get("url")));
            return l;
        });
        g.on("User", "instagramUploads", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> p : list(o.get("instagramUploads")))
                l.add(new O("InstagramUpload").put("igId", p.get("igId")).put("permalink", p.get("permalink")).put("upload", img(p.get("url"))));
            return l;
        });
        g.on("User", "primaryStatus", (o, a, c) -> s.primaryStatus(c.meId(), (String) o.get("id")));
        g.on("User", "industries", (o, a, c) -> codes(strs(o.get("industries")), s.industries, "Industry"));
        g.on("User", "languages", (o, a, c) -> codes(strs(o.get("languages")), s.languages, "LanguageListItem"));
        g.on("User", "showAge", (o, a, c) -> Boolean.TRUE.equals(o.get("showAge")));
        g.on("User", "showQuests", (o, a, c) -> !Boolean.FALSE.equals(o.get("showQuests")));
        g.on("User", "mutualEventsCount", (o, a, c) -> mutualEvents(c.meId(), (String) o.get("id")).size());
        g.on("User", "mutualFriendsCount", (o, a, c) -> mutualFriends(c.meId(), (String) o.get("id")).size());
        g.on("User", "mutualFriendsAvatars", (o, a, c) -> {
            List<String> l = new ArrayList<>();
            for (String f : mutualFriends(c.meId(), (String) o.get("id"))) { String av = avatar(s.user(f)); if (av != null) l.add(av); }
            return l;
        });
        g.on("User", "primaryJob", (o, a, c) -> {
            for (Map<String, Object> j : list(o.get("jobs"))) if (Boolean.TRUE.equals(j.get("primary"))) return jobO(j);
            return null;
        });
        g.on("User", "jobs", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> j : list(o.get("jobs"))) l.add(jobO(j));
            return l;
        });
        g.on("User", "location", (o, a, c) -> {
            Map<String, Object> loc = (Map<String, Object>) o.get("location");
            if (loc == null) return null;
            List<O> nets = new ArrayList<>();
            for (String n : strs(loc.get("networkIds"))) nets.add(networkO(s.networks.get(n)));
            return new O("UsersLocation").put("city", loc.getOrDefault("city", o.get("city"))).put("lat", loc.getOrDefault("lat", 0.0))
                    .put("long", loc.getOrDefault("long", 0.0)).put("isAvailable", Boolean.TRUE.equals(loc.get("isAvailable")))
                    .put("isConnection", Boolean.TRUE.equals(loc.get("isConnection"))).put("networks", nets);
        });
        g.on("User", "adminNetworks", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> n : s.networks.values()) if (has(n, "admins", (String) o.get("id"))) l.add(networkO(n));
            return l;
        });
        g.on("User", "accessState", (o, a, c) -> s.isMember(o.m) ? "OK" : "NO_PRODUCTS");
        g.on("User", "quests", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> q : list(o.get("quests"))) l.add(new O("UserQuest", q));
            return s.connection("UserQuestConnection", "UserQuestEdge", l, a);
        });
        g.on("User", "mutualFriends", (o, a, c) -> s.connection("UserConnection", "UserEdge", usersO(mutualFriends(c.meId(), (String) o.get("id"))), a));
        g.on("User", "mutualEvents", (o, a, c) -> s.connection("EventConnection", "EventEdge", mutualEvents(c.meId(), (String) o.get("id")), a));
        g.on("UserQuest", "isMutual", (o, a, c) -> Boolean.TRUE.equals(o.get("isMutual")));
    }

    List<O> codes(List<String> codes, List<Map<String, Object>> from, String type) {
        List<O> l = new ArrayList<>();
        for (String code : codes) {
            String name = code;
            for (Map<String, Object> m : from) if (code.equals(m.get("code"))) name = (String) m.get("name");
            l.add(new O(type).put("code", code).put("name", name));
        }
        return l;
    }

    O jobO(Map<String, Object> j) {
        String code = (String) j.get("profession");
        String name = code;
        for (Map<String, Object> t : s.jobTitles) if (code != null && code.equals(t.get("code"))) name = (String) t.get("name");
        return new O("Job").put("id", j.get("id")).put("company", j.get("company")).put("primary", Boolean.TRUE.equals(j.get("primary")))
                .put("profession", new O("JobListItem").put("code", code).put("name", name));
    }

    List<String> mutualFriends(String me, String other) {
        if (me.equals(other)) return List.of();
        List<String> mine = strs(s.user(me).get("friends"));
        return filter(strs(s.user(other).get("friends")), mine::contains);
    }

    List<O> mutualEvents(String me, String other) {
        List<O> l = new ArrayList<>();
        if (me.equals(other)) return l;
        for (Map<String, Object> e : s.events.values())
            if (has(e, "accepted", me) && has(e, "accepted", other)) l.add(eventO(e));
        return l;
    }

    // ---- Network / Topic -----------------------------------------------------------------

    private void network() {
        g.on("Network", "networkType", (o, a, c) -> {
            String code = (String) o.get("type");
            String name = code;
            for (Map<String, Object> t : s.networkTypes) if (Objects.equals(code, t.get("code"))) name = (String) t.get("name");
            return new O("NetworkTypeItem").put("code", code).put("name", name);
        });
        g.on("Network", "usersAvatars", (o, a, c) -> {
            List<String> l = new ArrayList<>();
            for (String u : members((String) o.get("id"))) { String av = avatar(s.user(u)); if (av != null && l.size() < 5) l.add(av); }
            return l;
        });
        g.on("Network", "usersCount", (o, a, c) -> members((String) o.get("id")).size());
        g.on("Network", "image", (o, a, c) -> img(o.get("image")));
        g.on("Network", "contentUpdatedAt", (o, a, c) -> {
            String latest = (String) o.get("insertedAt");
            for (Map<String, Object> p : s.posts.values())
                if (o.get("id").equals(p.get("networkId")) && time(p.get("insertedAt")).isAfter(time(latest))) latest = (String) p.get("insertedAt");
            return latest;
        });
        g.on("Network", "isSeen", (o, a, c) -> has(c.me, "seenNetworks", (String) o.get("id")));
        g.on("Network", "newPostsCount", (o, a, c) -> {
            if (has(c.me, "seenNetworks", (String) o.get("id"))) return 0;
            return (int) s.posts.values().stream().filter(p -> o.get("id").equals(p.get("networkId"))).count();
        });
        g.on("Network", "users", (o, a, c) -> {
            List<String> ids = search(members((String) o.get("id")), strArg(a, "search"));
            // new people in my networks (the Members hub): the others, who joined last first
            if ("GetNewPeopleInNetworks".equals(c.operation)) {
                ids.remove(c.meId());
                ids.sort(Comparator.comparing((String id) -> time(s.user(id).get("insertedAt"))).reversed());
            }
            return s.connection("UserConnection", "UserEdge", usersO(ids), a);
        });
        g.on("Network", "feed", (o, a, c) -> {
            List<Map<String, Object>> ps = filter(s.posts.values(), p -> o.get("id").equals(p.get("networkId")));
            return feed(ps, List.of(), false, a, c);
        });
        g.on("Network", "topics", (o, a, c) -> {
            String q = strArg(a, "search");
            List<O> l = new ArrayList<>();
            for (Map<String, Object> t : s.topics.values())
                if (o.get("id").equals(t.get("networkId")) && (q == null || ((String) t.get("title")).toLowerCase().contains(q.toLowerCase()))) l.add(topicO(t));
            return s.connection("TopicConnection", "TopicEdge", l, a);
        });

        g.on("Topic", "postsCount", (o, a, c) -> (int) s.posts.values().stream().filter(p -> o.get("id").equals(p.get("topicId"))).count());
        g.on("Topic", "lastAction", (o, a, c) -> {
            Map<String, Object> last = null;
            for (Map<String, Object> p : s.posts.values())
                if (o.get("id").equals(p.get("topicId")) && (last == null || time(p.get("insertedAt")).isAfter(time(last.get("insertedAt"))))) last = p;
            return last == null ? null : new O("TopicLastAction").put("avatar", avatar(s.user((String) last.get("userId")))).put("insertedAt", last.get("insertedAt"));
        });
        g.on("Topic", "feed", (o, a, c) -> feed(filter(s.posts.values(), p -> o.get("id").equals(p.get("topicId"))), List.of(), false, a, c));
    }

    static boolean pinned(Map<String, Object> p) {
        Object until = p.get("pinnedUntil");
        return until != null && time(until).isAfter(Instant.now());
    }

    /** A feed page: the announcements item first (main feed), pinned posts, then posts and events newest first. */
    O feed(List<Map<String, Object>> ps, List<Map<String, Object>> evs, boolean withAnnouncements, Map<String, Object> a, Ctx c) {
        List<Map<String, Object>> pins = filter(ps, p -> pinned(p) && s.canSeePost(c.meId(), p));
        pins.sort(Comparator.comparing((Map<String, Object> p) -> time(p.get("insertedAt"))).reversed());
        List<Map<String, Object>> rest = new ArrayList<>(filter(ps, p -> !pinned(p) && s.canSeePost(c.meId(), p)));
        rest.addAll(evs);
        rest.sort(Comparator.comparing((Map<String, Object> p) -> time(p.get("insertedAt"))).reversed());
        List<O> items = new ArrayList<>();
        if (withAnnouncements && !s.announcements.isEmpty())
            items.add(new O("AnnouncementList").put("id", "announcements"));
        for (Map<String, Object> p : pins) items.add(postO(p));
        for (Map<String, Object> p : rest) items.add(s.events.get(String.valueOf(p.get("id"))) == p ? eventO(p) : postO(p));
        return s.connection("FeedItemConnection", "FeedItemEdge", items, a).put("pinnedPostsCount", pins.size());
    }

    // ---- Post ----------------------------------------------------------------------------

    private void post() {
        g.on("Post", "pin", (o, a, c) -> pinned(o.m) ? new O("Pin").put("expirationDate", o.get("pinnedUntil")) : null);
        g.on("Post", "commentsCount", (o, a, c) -> commentsCount("post", (String) o.get("id")));
        g.on("Post", "myReaction", (o, a, c) -> myReaction(o.m, c));
        g.on("Post", "reactionsCount", (o, a, c) -> list(o.get("reactions")).size());
        g.on("Post", "reactionsTypesCounts", (o, a, c) -> reactionCounts(o.m));
        g.on("Post", "images", (o, a, c) -> imgs(o.get("images")));
        g.on("Post", "videos", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> v : list(o.get("videos")))
                l.add(new O("Video").put("id", v.get("id")).put("url", v.get("url")).put("thumbUrl", v.get("thumbUrl"))
                        .put("duration", v.getOrDefault("duration", 10.0)).put("width", v.getOrDefault("width", 576)).put("height", v.getOrDefault("height", 1024)));
            return l;
        });
        g.on("Post", "notifyUsers", (o, a, c) -> Boolean.TRUE.equals(o.get("notifyUsers")));
        g.on("Post", "mentions", (o, a, c) -> mentions(o.m));
        g.on("Post", "link", (o, a, c) -> o.get("link") == null ? null : new O("Link", (Map<String, Object>) o.get("link")));
        g.on("Post", "isConnection", (o, a, c) -> o.get("networkId") == null);
        g.on("Post", "topic", (o, a, c) -> topicO(s.topics.get(String.valueOf(o.get("topicId")))));
        g.on("Post", "network", (o, a, c) -> networkO(s.networks.get(String.valueOf(o.get("networkId")))));
        g.on("Post", "user", (o, a, c) -> userO((String) o.get("userId")));
        g.on("Post", "comments", (o, a, c) -> commentConnection("post", "PostComment", (String) o.get("id"), null, a));
        g.on("Post", "reactions", (o, a, c) -> reactionsConnection("PostReaction", o.m, a));
    }

    O commentConnection(String on, String type, String entityId, String parentId, Map<String, Object> a) {
        List<O> l = new ArrayList<>();
        for (Map<String, Object> m : commentsOf(on, entityId, parentId)) l.add(commentO(m));
        return s.connection(type + "Connection", type + "Edge", l, a);
    }

    // ---- Comments and replies (posts, events, announcements) -----------------------------

    private void comments() {
        for (String t : List.of("PostComment", "EventComment", "AnnouncementComment")) {
            for (String type : List.of(t, t + "Reply")) {
                g.on(type, "myReaction", (o, a, c) -> myReaction(o.m, c));
                g.on(type, "reactionsCount", (o, a, c) -> list(o.get("reactions")).size());
                g.on(type, "reactionsTypesCounts", (o, a, c) -> reactionCounts(o.m));
                g.on(type, "user", (o, a, c) -> userO((String) o.get("userId")));
                g.on(type, "mentions", (o, a, c) -> mentions(o.m));
                g.on(type, "reactions", (o, a, c) -> reactionsConnection(t + "Reaction", o.m, a));
                g.on(type, "replies", (o, a, c) -> commentConnection((String) o.get("on"), t + "Reply", (String) o.get("entityId"), (String) o.get("id"), a));
            }
        }
    }

    // ---- Event ---------------------------------------------------------------------------

    static String rsvp(Map<String, Object> e, String me) {
        if (has(e, "accepted", me)) return "accepted";
        if (has(e, "rejected", me)) return "rejected";
        if (has(e, "invited", me)) return "pending";
        return null;
    }

    private void event() {
        g.on("Event", "myReview", (o, a, c) -> {
            for (Map<String, Object> r : list(o.get("reviews"))) if (c.meId().equals(r.get("userId")))
                return new O("EventReview").put("rating", ((Number) r.get("rating")).intValue()).put("text", r.get("text"));
            return null;
        });
        g.on("Event", "commentsCount", (o, a, c) -> commentsCount("event", (String) o.get("id")));
        g.on("Event", "images", (o, a, c) -> imgs(o.get("images")));
        g.on("Event", "eventLocation", (o, a, c) -> o.get("eventLocation") == null ? null : new O("EventLocation", (Map<String, Object>) o.get("eventLocation")));
        g.on("Event", "acceptedUsersAvatars", (o, a, c) -> {
            List<String> l = new ArrayList<>();
            for (String u : strs(o.get("accepted"))) { String av = avatar(s.user(u)); if (av != null) l.add(av); }
            return l;
        });
        g.on("Event", "invitedUsersCount", (o, a, c) -> strs(o.get("invited")).size());
        g.on("Event", "acceptedUsersCount", (o, a, c) -> strs(o.get("accepted")).size());
        g.on("Event", "currentUserStatus", (o, a, c) -> rsvp(o.m, c.meId()));
        g.on("Event", "isNew", (o, a, c) -> Boolean.TRUE.equals(o.get("isNew")) && rsvp(o.m, c.meId()) == null);
        g.on("Event", "premium", (o, a, c) -> o.get("premiumLink") == null ? null : new O("Premium").put("link", o.get("premiumLink")));
        g.on("Event", "user", (o, a, c) -> userO((String) o.get("userId")));
        g.on("Event", "invitedNetworks", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (String n : strs(o.get("invitedNetworks"))) if (s.networks.containsKey(n)) l.add(networkO(s.networks.get(n)));
            return l;
        });
        g.on("Event", "comments", (o, a, c) -> commentConnection("event", "EventComment", (String) o.get("id"), null, a));
        g.on("Event", "acceptedUsers", (o, a, c) -> s.connection("UserConnection", "UserEdge", usersO(search(strs(o.get("accepted")), strArg(a, "search"))), a));
        g.on("Event", "invitedUsers", (o, a, c) -> s.connection("UserConnection", "UserEdge", usersO(search(strs(o.get("invited")), strArg(a, "search"))), a));
        g.on("EventCategory", "events", (o, a, c) -> s.connection("EventConnection", "EventEdge", upcoming(c, e -> o.get("id").equals(e.get("categoryId"))), a));
    }

    List<O> upcoming(Ctx c, java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> l = filter(s.events.values(), e -> !ended(e) && s.canSeeEvent(c.meId(), e) && p.test(e));
        l.sort(Comparator.comparing(e -> time(e.get("startDate"))));
        List<O> out = new ArrayList<>();
        for (Map<String, Object> e : l) out.add(eventO(e));
        return out;
    }

    static boolean ended(Map<String, Object> e) {
        Object end = e.get("endDate") != null ? e.get("endDate") : e.get("startDate");
        return time(end).isBefore(Instant.now());
    }

    // ---- Announcements / notifications / other small types -------------------------------

    private void announcement() {
        g.on("AnnouncementList", "announcements", (o, a, c) -> s.connection("AnnouncementConnection", "AnnouncementEdge", allAnnouncements(), a));
        g.on("Announcement", "commentsCount", (o, a, c) -> commentsCount("announcement", (String) o.get("id")));
        g.on("Announcement", "myReaction", (o, a, c) -> myReaction(o.m, c));
        g.on("Announcement", "reactionsCount", (o, a, c) -> list(o.get("reactions")).size());
        g.on("Announcement", "reactionsTypesCounts", (o, a, c) -> reactionCounts(o.m));
        g.on("Announcement", "image", (o, a, c) -> img(o.get("image")));
        g.on("Announcement", "user", (o, a, c) -> userO((String) o.get("userId")));
        g.on("Announcement", "comments", (o, a, c) -> commentConnection("announcement", "AnnouncementComment", (String) o.get("id"), null, a));
        g.on("Announcement", "reactions", (o, a, c) -> reactionsConnection("AnnouncementReaction", o.m, a));
    }

    List<O> allAnnouncements() {
        List<Map<String, Object>> l = new ArrayList<>(s.announcements.values());
        l.sort(Comparator.comparing((Map<String, Object> x) -> time(x.get("insertedAt"))).reversed());
        List<O> out = new ArrayList<>();
        for (Map<String, Object> x : l) out.add(announcementO(x));
        return out;
    }

    private void misc() {
        g.on("Notification", "author", (o, a, c) -> userO((String) o.get("authorId")));
        g.on("Notification", "isRead", (o, a, c) -> Boolean.TRUE.equals(o.get("isRead")));
        g.on("Feature", "image", (o, a, c) -> img(o.get("image")));
    }

    List<Map<String, Object>> myNotifications(Ctx c) {
        List<Map<String, Object>> l = filter(s.notifications.values(), n -> c.meId().equals(n.get("userId")));
        l.sort(Comparator.comparing((Map<String, Object> n) -> time(n.get("timestamp"))).reversed());
        return l;
    }

    void notify(String to, Ctx c, String text, String entityType, String entityId, String commentId) {
        if (to == null || to.equals(c.meId())) return;
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", newId());
        n.put("userId", to);
        n.put("authorId", c.meId());
        n.put("text", c.me.get("firstName") + " " + text);
        n.put("entityType", entityType);
        n.put("entityId", entityId);
        n.put("commentId", commentId);
        n.put("timestamp", now());
        n.put("isRead", false);
        n.put("isSeen", false);
        s.notifications.put((String) n.get("id"), n);
    }

    // ---- Root queries --------------------------------------------------------------------

    private void q(String field, Gql.Resolver r) { g.on("Query", field, r); }
    private void m(String field, Gql.Resolver r) { g.on("Mutation", field, r); }

    Map<String, Object> userArg(Object id) {
        if (id == null) throw new GqlError("User not found", 404);
        Map<String, Object> u = s.user(id.toString());
        if (u == null) u = s.userByAuth0(id.toString());
        if (u == null) throw new GqlError("User not found", 404);
        return u;
    }

    private void queries() {
        q("profile", (o, a, c) -> userO(c.me));
        q("user", (o, a, c) -> userO(userArg(a.get("auth0UserId"))));
        q("userById", (o, a, c) -> userO(userArg(a.get("userId"))));
        q("members", (o, a, c) -> {
            List<String> ids = new ArrayList<>();
            List<String> nets = a.get("networkIds") == null ? null : strs(a.get("networkIds"));
            for (Map<String, Object> u : s.users.values()) {
                String id = (String) u.get("id");
                if (id.equals(c.meId()) || !s.isMember(u)) continue;
                if (boolArg(a, "withTelegram", false) && (u.get("telegram") == null || u.get("telegram").toString().isBlank())) continue;
                if (nets != null && !nets.isEmpty() && strs(u.get("networks")).stream().noneMatch(nets::contains)) continue;
                ids.add(id);
            }
            ids = search(ids, strArg(a, "search"));
            String order = strArg(a, "order");
            if ("NAME".equals(order)) ids.sort(Comparator.comparing(id -> s.user(id).get("firstName") + " " + s.user(id).get("lastName")));
            else if ("NEWEST".equals(order)) ids.sort(Comparator.comparing((String id) -> time(s.user(id).get("insertedAt"))).reversed());
            return s.connection("UserConnection", "UserEdge", usersO(ids), a);
        });
        q("nearMe", (o, a, c) -> {
            List<String> ids = new ArrayList<>();
            Map<String, Object> myLoc = (Map<String, Object>) c.me.get("location");
            for (Map<String, Object> u : s.users.values()) {
                Map<String, Object> loc = (Map<String, Object>) u.get("location");
                if (u == c.me || myLoc == null || loc == null || !Boolean.TRUE.equals(loc.get("isAvailable")) || !s.isMember(u)) continue;
                double km = km(num(myLoc.get("lat")), num(myLoc.get("long")), num(loc.get("lat")), num(loc.get("long")));
                if (km <= ((Number) c.me.getOrDefault("nearMeRadius", 50)).doubleValue()) ids.add((String) u.get("id"));
            }
            return s.connection("UserConnection", "UserEdge", usersO(ids), a);
        });
        q("primary", (o, a, c) -> s.connection("UserConnection", "UserEdge", usersO(search(strs(c.me.get("friends")), strArg(a, "search"))), a));
        q("primaryRequests", (o, a, c) -> s.connection("UserConnection", "UserEdge", usersO(strs(c.me.get("requestsFrom"))), a));
        q("networkList", (o, a, c) -> {
            String type = strArg(a, "networkType");
            String q = strArg(a, "search");
            List<O> l = new ArrayList<>();
            for (String id : s.myNetworkIds(c.meId())) {
                Map<String, Object> n = s.networks.get(id);
                if (n == null || (type != null && !type.equals(n.get("type")))) continue;
                if (a.get("isSeen") != null && boolArg(a, "isSeen", false) != has(c.me, "seenNetworks", id)) continue;
                if (q != null && !q.isBlank() && !((String) n.get("title")).toLowerCase().contains(q.toLowerCase())) continue;
                l.add(networkO(n));
            }
            Set<String> mine = new LinkedHashSet<>();
            for (String id : s.myNetworkIds(c.meId())) if (s.networks.containsKey(id)) mine.add((String) s.networks.get(id).get("type"));
            List<O> types = new ArrayList<>();
            for (Map<String, Object> t : s.networkTypes) if (mine.contains(t.get("code")))
                types.add(new O("AvailableNetworkType").put("name", t.get("name")).put("code", t.get("code")));
            return s.connection("NetworkConnection", "NetworkEdge", l, a).put("availableNetworkTypes", types);
        });
        q("networks", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> n : s.networks.values()) l.add(networkO(n));
            return l;
        });
        q("newNetworks", (o, a, c) -> newNetworks(c));
        q("network", (o, a, c) -> networkO(s.must(s.networks, a.get("id"), "Network")));
        q("lostNetworks", (o, a, c) -> {
            String country = strArg(a, "country");
            List<O> l = new ArrayList<>();
            for (String id : s.myNetworkIds(c.meId())) {
                Map<String, Object> n = s.networks.get(id);
                if (n != null && "LOCATION".equals(n.get("type")) && n.get("country") != null && !n.get("country").equals(country)) l.add(networkO(n));
            }
            return l;
        });
        q("feed", (o, a, c) -> {
            List<Map<String, Object>> evs = filter(s.events.values(), e -> !ended(e) && s.canSeeEvent(c.meId(), e) && Boolean.TRUE.equals(e.get("inFeed")));
            return feed(new ArrayList<>(s.posts.values()), evs, boolArg(a, "includeAnnouncements", false), a, c);
        });
        q("postsForUser", (o, a, c) -> {
            String uid = (String) userArg(a.get("userId")).get("id");
            List<Map<String, Object>> ps = filter(s.posts.values(), p -> uid.equals(p.get("userId")) && s.canSeePost(c.meId(), p));
            ps.sort(Comparator.comparing((Map<String, Object> p) -> time(p.get("insertedAt"))).reversed());
            List<O> l = new ArrayList<>();
            for (Map<String, Object> p : ps) l.add(postO(p));
            return s.connection("PostConnection", "PostEdge", l, a);
        });
        q("post", (o, a, c) -> {
            Map<String, Object> p = s.must(s.posts, a.get("id"), "Post");
            if (!s.canSeePost(c.meId(), p)) throw new GqlError("Post not found", 404);
            return postO(p);
        });
        q("postComment", (o, a, c) -> commentO(s.must(s.comments, a.get("id"), "Comment")));
        q("eventComment", (o, a, c) -> commentO(s.must(s.comments, a.get("id"), "Comment")));
        q("announcementComment", (o, a, c) -> commentO(s.must(s.comments, a.get("id"), "Comment")));
        q("topic", (o, a, c) -> topicO(s.must(s.topics, a.get("id"), "Topic")));
        q("languages", (o, a, c) -> codes(codesOf(s.languages), s.languages, "LanguageListItem"));
        q("industries", (o, a, c) -> codes(codesOf(s.industries), s.industries, "Industry"));
        q("jobs", (o, a, c) -> codes(codesOf(s.jobTitles), s.jobTitles, "JobListItem"));
        q("getAppVersionFeatures", (o, a, c) -> {
            String version = strArg(a, "version");
            List<O> l = new ArrayList<>();
            if (has(c.me, "seenAppVersions", version)) return l;
            for (Map<String, Object> f : s.features) if (Objects.equals(version, f.get("version"))) l.add(new O("Feature", f));
            return l;
        });
        q("eventsToReview", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> e : s.events.values())
                if (ended(e) && has(e, "accepted", c.meId()) && !c.meId().equals(e.get("userId"))
                        && list(e.get("reviews")).stream().noneMatch(r -> c.meId().equals(r.get("userId")))) l.add(eventO(e));
            return l;
        });
        q("syncRequests", (o, a, c) -> new O("SyncRequests").put("newNetworks", new O("SyncRequest").put("isSeen", newNetworks(c).isEmpty())));
        q("unseenNotificationsCount", (o, a, c) -> new O("Count").put("count", (int) myNotifications(c).stream().filter(n -> !Boolean.TRUE.equals(n.get("isSeen"))).count()));
        q("notifications", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> n : myNotifications(c))
                if (boolArg(a, "includeAnnouncements", true) || !"ANNOUNCEMENT".equals(n.get("entityType"))) l.add(new O("Notification", n));
            return s.connection("NotificationConnection", "NotificationEdge", l, a);
        });
        q("announcements", (o, a, c) -> s.connection("AnnouncementConnection", "AnnouncementEdge", allAnnouncements(), a));
        q("announcement", (o, a, c) -> announcementO(s.must(s.announcements, a.get("id"), "Announcement")));
        q("event", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("id"), "Event");
            if (!s.canSeeEvent(c.meId(), e)) throw new GqlError("Event not found", 404);
            return eventO(e);
        });
        q("events", (o, a, c) -> s.connection("EventConnection", "EventEdge", upcoming(c, e -> true), a));
        q("acceptedEvents", (o, a, c) -> s.connection("EventConnection", "EventEdge", upcoming(c, e -> has(e, "accepted", c.meId()) && !c.meId().equals(e.get("userId"))), a));
        q("myEvents", (o, a, c) -> s.connection("EventConnection", "EventEdge", upcoming(c, e -> c.meId().equals(e.get("userId"))), a));
        q("eventsCalendar", (o, a, c) -> s.connection("EventConnection", "EventEdge", upcoming(c, e -> has(e, "accepted", c.meId()) || c.meId().equals(e.get("userId"))), a));
        q("invitedEvents", (o, a, c) -> s.connection("EventConnection", "EventEdge", upcoming(c, e -> "pending".equals(rsvp(e, c.meId()))), a));
        q("pastEvents", (o, a, c) -> {
            List<Map<String, Object>> l = filter(s.events.values(), e -> ended(e) && (has(e, "accepted", c.meId()) || c.meId().equals(e.get("userId"))));
            l.sort(Comparator.comparing((Map<String, Object> e) -> time(e.get("startDate"))).reversed());
            List<O> out = new ArrayList<>();
            for (Map<String, Object> e : l) out.add(eventO(e));
            return s.connection("EventConnection", "EventEdge", out, a);
        });
        q("discover", (o, a, c) -> {
            List<O> l = new ArrayList<>();
            for (Map<String, Object> cat : s.categories.values()) l.add(new O("EventCategory", cat));
            return l;
        });
        q("eventsByCategory", (o, a, c) -> s.connection("EventConnection", "EventEdge", upcoming(c, e -> Objects.equals(strArg(a, "id"), e.get("categoryId"))), a));
        q("eventsBySpecialCategory", (o, a, c) -> {
            String code = strArg(a, "code");
            Map<String, Object> cat = null;
            for (Map<String, Object> x : s.categories.values()) if (Objects.equals(code, x.get("code"))) cat = x;
            String catId = cat == null ? null : (String) cat.get("id");
            Instant week = Instant.now().plus(Duration.ofDays(7));
            return s.connection("EventConnection", "EventEdge", upcoming(c, e -> switch (String.valueOf(code)) {
                case "THIS_WEEK" -> time(e.get("startDate")).isBefore(week);
                case "ONLINE" -> e.get("conferenceLink") != null;
                case "PREMIUM" -> e.get("premiumLink") != null;
                default -> Objects.equals(catId, e.get("categoryId"));
            }), a);
        });
        q("searchInvites", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("id"), "Event");
            List<String> ids = new ArrayList<>();
            if (boolArg(a, "isConnection", false)) ids.addAll(strs(c.me.get("friends")));
            else for (Map<String, Object> u : s.users.values())
                if (!u.get("id").equals(c.meId()) && s.isMember(u) && strs(u.get("networks")).stream().anyMatch(s.myNetworkIds(c.meId())::contains))
                    ids.add((String) u.get("id"));
            List<O> l = new ArrayList<>();
            for (String id : search(ids, strArg(a, "search")))
                l.add(new O("EventMember").put("id", id).put("status", rsvp(e, id)).put("user", userO(id)));
            return s.connection("EventMemberConnection", "EventMemberEdge", l, a);
        });
    }

    List<O> newNetworks(Ctx c) {
        List<O> l = new ArrayList<>();
        if (Boolean.TRUE.equals(c.me.get("newNetworksSeen"))) return l;
        for (String id : s.myNetworkIds(c.meId()))
            if (s.networks.containsKey(id) && !has(c.me, "seenNetworks", id)) l.add(networkO(s.networks.get(id)));
        return l;
    }

    static List<String> codesOf(List<Map<String, Object>> l) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : l) out.add((String) m.get("code"));
        return out;
    }

    static double num(Object o) { return o instanceof Number n ? n.doubleValue() : 0; }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    // ---- Mutations -----------------------------------------------------------------------

    private void mutations() {
        // posts
        m("createPost", (o, a, c) -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", newId());
            p.put("userId", c.meId());
            if (a.get("networkId") != null) {
                if (!s.myNetworkIds(c.meId()).contains(a.get("networkId").toString())) throw new GqlError("Not a member of this network", 403);
                p.put("networkId", a.get("networkId").toString());
            }
            p.put("insertedAt", now());
            p.put("reactions", new ArrayList<>());
            p.put("images", new ArrayList<>());
            p.put("mentions", new ArrayList<>());
            applyPost(p, a, c);
            s.posts.put((String) p.get("id"), p);
            for (Map<String, Object> mn : list(p.get("mentions"))) notify((String) mn.get("userId"), c, "mentioned you in a post", "POST", (String) p.get("id"), null);
            return postO(p);
        });
        m("updatePost", (o, a, c) -> {
            Map<String, Object> p = s.must(s.posts, a.get("id"), "Post");
            if (!c.meId().equals(p.get("userId")) && !a.keySet().equals(Set.of("id", "topicId"))) throw new GqlError("Not your post", 403);
            applyPost(p, a, c);
            return postO(p);
        });
        m("deletePost", (o, a, c) -> {
            Map<String, Object> p = s.must(s.posts, a.get("id"), "Post");
            if (!c.meId().equals(p.get("userId")) && !isAdmin(c, (String) p.get("networkId"))) throw new GqlError("Not your post", 403);
            s.posts.remove(p.get("id"));
            s.comments.values().removeIf(x -> "post".equals(x.get("on")) && p.get("id").equals(x.get("entityId")));
            return new O("Post").put("id", p.get("id"));
        });
        m("likePost", (o, a, c) -> {
            Map<String, Object> p = s.must(s.posts, a.get("id"), "Post");
            react(p, c, a.get("reaction") == null ? "LIKE" : a.get("reaction").toString());
            notify((String) p.get("userId"), c, "reacted to your post", "POST", (String) p.get("id"), null);
            return postO(p);
        });
        m("unlikePost", (o, a, c) -> { Map<String, Object> p = s.must(s.posts, a.get("id"), "Post"); react(p, c, null); return postO(p); });
        m("pinPost", (o, a, c) -> {
            Map<String, Object> p = s.must(s.posts, a.get("id"), "Post");
            if (!isAdmin(c, (String) p.get("networkId"))) throw new GqlError("Only network admins can pin posts", 403);
            p.put("pinnedUntil", Store.TS.format(Instant.now().plus(Duration.ofDays(7))));
            return postO(p);
        });
        m("unpinPost", (o, a, c) -> {
            Map<String, Object> p = s.must(s.posts, a.get("id"), "Post");
            if (!isAdmin(c, (String) p.get("networkId"))) throw new GqlError("Only network admins can unpin posts", 403);
            p.remove("pinnedUntil");
            return postO(p);
        });
        for (String r : List.of("inappropriatePost", "inappropriateEvent", "inappropriateUser"))
            m(r, (o, a, c) -> {
                Map<String, Object> rep = new LinkedHashMap<>();
                rep.put("id", newId());
                rep.put("entityId", strArg(a, "entityId"));
                rep.put("reason", strArg(a, "inappropriateReason"));
                rep.put("by", c.meId());
                ((List<Object>) s.root.computeIfAbsent("reports", k -> new ArrayList<>())).add(rep);
                return new O("Report").put("id", rep.get("id"));
            });

        // comments
        commentMutations("post", "Post", "postId", s.posts);
        commentMutations("event", "Event", "eventId", s.events);
        commentMutations("announcement", "Announcement", "announcementId", s.announcements);

        // topics
        m("createTopic", (o, a, c) -> {
            String nid = strArg(a, "networkId");
            s.must(s.networks, nid, "Network");
            if (!isAdmin(c, nid)) throw new GqlError("Only network admins can create topics", 403);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", newId());
            t.put("networkId", nid);
            t.put("title", strArg(a, "title"));
            t.put("insertedAt", now());
            s.topics.put((String) t.get("id"), t);
            return topicO(t);
        });
        m("updateTopic", (o, a, c) -> {
            Map<String, Object> t = s.must(s.topics, a.get("id"), "Topic");
            if (!isAdmin(c, (String) t.get("networkId"))) throw new GqlError("Only network admins can edit topics", 403);
            t.put("title", strArg(a, "title"));
            return topicO(t);
        });
        m("deleteTopic", (o, a, c) -> {
            Map<String, Object> t = s.must(s.topics, a.get("id"), "Topic");
            if (!isAdmin(c, (String) t.get("networkId"))) throw new GqlError("Only network admins can delete topics", 403);
            s.topics.remove(t.get("id"));
            for (Map<String, Object> p : s.posts.values()) if (t.get("id").equals(p.get("topicId"))) p.remove("topicId");
            return topicO(t);
        });

        // networks
        m("markNetworkAsSeen", (o, a, c) -> {
            Map<String, Object> n = s.must(s.networks, a.get("id"), "Network");
            addTo(c.me, "seenNetworks", (String) n.get("id"));
            return networkO(n);
        });
        m("markSyncRequests", (o, a, c) -> {
            c.me.put("newNetworksSeen", true);
            return new O("SyncRequests").put("newNetworks", new O("SyncRequest").put("isSeen", true));
        });

        // friends
        m("inviteToPrimary", (o, a, c) -> {
            Map<String, Object> u = userArg(a.get("userId"));
            String id = (String) u.get("id");
            if (has(c.me, "requestsFrom", id)) befriend(c.me, u);
            else if (!s.isFriend(c.meId(), id)) { addTo(u, "requestsFrom", c.meId()); notify(id, c, "sent you a friend request", "USER", c.meId(), null); }
            return userO(u);
        });
        m("approvePrimaryRequest", (o, a, c) -> {
            Map<String, Object> u = userArg(a.get("userId"));
            if (!has(c.me, "requestsFrom", (String) u.get("id"))) throw new GqlError("No friend request from this user", 404);
            befriend(c.me, u);
            notify((String) u.get("id"), c, "accepted your friend request", "USER", c.meId(), null);
            return userO(u);
        });
        m("rejectPrimaryRequest", (o, a, c) -> { Map<String, Object> u = userArg(a.get("userId")); removeFrom(c.me, "requestsFrom", (String) u.get("id")); return userO(u); });
        m("cancelInviteToPrimary", (o, a, c) -> { Map<String, Object> u = userArg(a.get("userId")); removeFrom(u, "requestsFrom", c.meId()); return userO(u); });
        m("removeFromPrimary", (o, a, c) -> {
            Map<String, Object> u = userArg(a.get("userId"));
            removeFrom(c.me, "friends", (String) u.get("id"));
            removeFrom(u, "friends", c.meId());
            return userO(u);
        });

        // profile
        m("updateProfile", (o, a, c) -> {
            Map<String, Object> me = c.me;
            for (String k : List.of("firstName", "lastName", "bio", "workBio", "gender", "dateOfBirth", "city", "country", "showAge", "status",
                    "telegram", "showQuests", "instagram", "nearMeRadius"))
                if (a.containsKey(k)) me.put(k, a.get(k) instanceof Number n && k.equals("nearMeRadius") ? (Object) n.intValue() : a.get(k));
            // a blank Telegram nickname (the app's disconnect) is stored as none
            if (a.get("telegram") instanceof String t && t.isBlank()) me.put("telegram", null);
            // a new country leaves the location networks of other countries (those lostNetworks lists)
            if (a.get("country") != null) me.put("networks", filter(strs(me.get("networks")), id -> s.networks.get(id) == null
                    || !"LOCATION".equals(s.networks.get(id).get("type")) || s.networks.get(id).get("country") == null || s.networks.get(id).get("country").equals(a.get("country"))));
            if (a.containsKey("languages")) me.put("languages", strs(a.get("languages")));
            if (a.containsKey("industries")) me.put("industries", strs(a.get("industries")));
            if (a.containsKey("instagramUploads")) {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> x : list(a.get("instagramUploads"))) {
                    Map<String, Object> up = new LinkedHashMap<>();
                    up.put("igId", x.get("igId"));
                    up.put("permalink", x.get("permalink"));
                    up.put("url", x.get("mediaUrl"));
                    l.add(up);
                }
                me.put("instagramUploads", l);
            }
            if (a.containsKey("images")) {
                List<Map<String, Object>> photos = uploads(a.get("images"), c, list(me.get("photos")));
                me.put("photos", photos);
                me.remove("avatar");
            }
            if (a.get("avatar") != null) {
                List<Map<String, Object>> av = uploads(List.of(a.get("avatar")), c, null);
                if (!av.isEmpty()) {
                    List<Map<String, Object>> photos = new ArrayList<>(list(me.get("photos")));
                    photos.add(0, av.get(0));
                    me.put("photos", photos);
                    me.remove("avatar");
                }
            }
            if (a.get("profession") != null) {
                Map<String, Object> job = null;
                for (Map<String, Object> j : list(me.get("jobs"))) if (Boolean.TRUE.equals(j.get("primary"))) job = j;
                if (job == null) { job = newJob(c, true); }
                job.put("profession", professionCode(strArg(a, "profession")));
                if (a.containsKey("company")) job.put("company", a.get("company"));
            }
            return userO(me);
        });
        m("createJob", (o, a, c) -> {
            Map<String, Object> j = newJob(c, boolArg(a, "primary", list(c.me.get("jobs")).isEmpty()));
            j.put("profession", professionCode(strArg(a, "profession")));
            j.put("company", a.get("company"));
            return userO(c.me);
        });
        m("updateJob", (o, a, c) -> {
            Map<String, Object> j = job(c, strArg(a, "id"));
            if (a.get("profession") != null) j.put("profession", professionCode(strArg(a, "profession")));
            if (a.containsKey("company")) j.put("company", a.get("company"));
            if (boolArg(a, "primary", false)) setPrimary(c, j);
            return userO(c.me);
        });
        m("setPrimaryJob", (o, a, c) -> { setPrimary(c, job(c, strArg(a, "id"))); return userO(c.me); });
        m("deleteJob", (o, a, c) -> {
            Map<String, Object> j = job(c, strArg(a, "id"));
            list(c.me.get("jobs")).remove(j);
            if (Boolean.TRUE.equals(j.get("primary")) && !list(c.me.get("jobs")).isEmpty()) setPrimary(c, list(c.me.get("jobs")).get(0));
            return userO(c.me);
        });
        m("setLocation", (o, a, c) -> {
            Map<String, Object> coords = (Map<String, Object>) a.get("coordinates");
            Map<String, Object> loc = (Map<String, Object>) c.me.computeIfAbsent("location", k -> new LinkedHashMap<>(Map.of("isAvailable", true, "isConnection", true)));
            if (coords != null) { loc.put("lat", num(coords.get("lat"))); loc.put("long", num(coords.get("long"))); }
            return userO(c.me);
        });
        m("setLocationAvailability", (o, a, c) -> {
            Map<String, Object> loc = (Map<String, Object>) c.me.computeIfAbsent("location", k -> new LinkedHashMap<>(Map.of("lat", 0.0, "long", 0.0)));
            if (a.containsKey("isAvailable")) loc.put("isAvailable", boolArg(a, "isAvailable", false));
            Map<String, Object> st = (Map<String, Object>) a.get("locationSettings");
            if (st != null) {
                loc.put("isConnection", Boolean.TRUE.equals(st.get("isConnection")));
                loc.put("networkIds", strs(st.get("networkIds")));
            }
            return userO(c.me);
        });
        m("markAsLoggedIn", (o, a, c) -> { c.me.put("hasNeverLoggedIn", false); return userO(c.me); });
        m("setDeviceAppVersionRead", (o, a, c) -> {
            addTo(c.me, "seenAppVersions", strArg(a, "version"));
            return new O("Device").put("deviceId", strArg(a, "deviceId"));
        });
        m("addDevice", (o, a, c) -> {
            addTo(c.me, "devices", strArg(a, "deviceToken"));
            return new O("Device").put("id", UUID.nameUUIDFromBytes(String.valueOf(a.get("deviceToken")).getBytes()).toString());
        });
        m("removeDevice", (o, a, c) -> {
            removeFrom(c.me, "devices", strArg(a, "deviceToken"));
            return new O("Device").put("id", UUID.nameUUIDFromBytes(String.valueOf(a.get("deviceToken")).getBytes()).toString());
        });
        m("enableSyncToGcal", (o, a, c) -> {
            boolean on = boolArg(a, "enable", false);
            // answers the id of the member's events calendar, which the app opens in Google Calendar
            if (on) c.me.put("gcalId", c.meId().replace("-", "") + "@group.calendar.google.com");
            else c.me.remove("gcalId");
            // The id is built from the member id with its hyphens removed, and no request goes to
            // Google, whereas Google Calendar gives a secondary calendar its id when the calendar
            // is created.
            return c.me.get("gcalId");
        });

        // events
        m("createEvent", (o, a, c) -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", newId());
            e.put("userId", c.meId());
            e.put("insertedAt", now());
            for (String k : List.of("invited", "rejected", "invitedNetworks", "reviews", "images")) e.put(k, new ArrayList<>());
            e.put("accepted", new ArrayList<>(List.of(c.meId())));
            applyEvent(e, a, c);
            // an event created without an end ends when it starts (the app reads both dates)
            if (e.get("endDate") == null) e.put("endDate", e.get("startDate"));
            s.events.put((String) e.get("id"), e);
            return eventO(e);
        });
        m("updateEvent", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("id"), "Event");
            if (!c.meId().equals(e.get("userId"))) throw new GqlError("Only the host can edit this event", 403);
            applyEvent(e, a, c);
            for (String u : strs(e.get("accepted"))) notify(u, c, "updated the event " + e.get("title"), "EVENT", (String) e.get("id"), null);
            return eventO(e);
        });
        m("deleteEvent", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("id"), "Event");
            if (!c.meId().equals(e.get("userId"))) throw new GqlError("Only the host can delete this event", 403);
            s.events.remove(e.get("id"));
            return eventO(e);
        });
        m("acceptEvent", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("id"), "Event");
            if (!s.canSeeEvent(c.meId(), e)) throw new GqlError("Event not found", 404);
            removeFrom(e, "invited", c.meId());
            removeFrom(e, "rejected", c.meId());
            addTo(e, "accepted", c.meId());
            notify((String) e.get("userId"), c, "is going to " + e.get("title"), "EVENT", (String) e.get("id"), null);
            return eventO(e);
        });
        m("rejectEvent", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("id"), "Event");
            if (!s.canSeeEvent(c.meId(), e)) throw new GqlError("Event not found", 404);
            removeFrom(e, "invited", c.meId());
            removeFrom(e, "accepted", c.meId());
            addTo(e, "rejected", c.meId());
            return eventO(e);
        });
        m("createInvites", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("id"), "Event");
            for (String u : strs(a.get("users"))) {
                if (s.user(u) == null || rsvp(e, u) != null) continue;
                addTo(e, "invited", u);
                notify(u, c, "invited you to " + e.get("title"), "EVENT", (String) e.get("id"), null);
            }
            for (String n : strs(a.get("networks"))) if (s.networks.containsKey(n)) addTo(e, "invitedNetworks", n);
            return eventO(e);
        });
        m("createEventReview", (o, a, c) -> {
            Map<String, Object> e = s.must(s.events, a.get("eventId"), "Event");
            list(e.get("reviews")).removeIf(r -> c.meId().equals(r.get("userId")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", c.meId());
            r.put("rating", intArg(a, "rating", 5));
            r.put("text", a.get("text"));
            list(e.get("reviews")).add(r);
            return new O("EventReview").put("rating", r.get("rating")).put("text", r.get("text")).put("event", eventO(e));
        });

        // notifications / announcements
        m("markAllNotificationsAsSeen", (o, a, c) -> {
            int n = 0;
            for (Map<String, Object> x : myNotifications(c)) if (!Boolean.TRUE.equals(x.get("isSeen"))) { x.put("isSeen", true); n++; }
            return new O("Count").put("count", n);
        });
        m("readNotification", (o, a, c) -> {
            Map<String, Object> n = s.must(s.notifications, a.get("id"), "Notification");
            n.put("isRead", true);
            n.put("isSeen", true);
            return new O("Notification", n);
        });
        m("likeAnnouncement", (o, a, c) -> {
            Map<String, Object> x = s.must(s.announcements, a.get("id"), "Announcement");
            react(x, c, a.get("reaction") == null ? "LIKE" : a.get("reaction").toString());
            return announcementO(x);
        });
        m("unlikeAnnouncement", (o, a, c) -> { Map<String, Object> x = s.must(s.announcements, a.get("id"), "Announcement"); react(x, c, null); return announcementO(x); });
    }

    private void commentMutations(String on, String Type, String entityArg, Map<String, Map<String, Object>> entities) {
        String plural = Type + "s";
        m("create" + Type + "Comment", (o, a, c) -> {
            Map<String, Object> ent = s.must(entities, a.get(entityArg), Type);
            Map<String, Object> x = newComment(on, (String) ent.get("id"), null, a, c);
            notify((String) ent.get("userId"), c, "commented on your " + on, on.toUpperCase(), (String) ent.get("id"), (String) x.get("id"));
            return commentO(x);
        });
        m("create" + Type + "CommentReply", (o, a, c) -> {
            Map<String, Object> parent = s.must(s.comments, a.get("commentId"), "Comment");
            Map<String, Object> x = newComment(on, (String) parent.get("entityId"), (String) parent.get("id"), a, c);
            notify((String) parent.get("userId"), c, "replied to your comment", on.toUpperCase(), (String) parent.get("entityId"), (String) x.get("id"));
            return commentO(x);
        });
        m("like" + plural + "Comment", (o, a, c) -> {
            Map<String, Object> x = s.must(s.comments, a.get("id"), "Comment");
            react(x, c, a.get("reaction") == null ? "LIKE" : a.get("reaction").toString());
            return commentO(x);
        });
        m("unlike" + plural + "Comment", (o, a, c) -> { Map<String, Object> x = s.must(s.comments, a.get("id"), "Comment"); react(x, c, null); return commentO(x); });
        Gql.Resolver delete = (o, a, c) -> {
            Map<String, Object> x = s.must(s.comments, a.get("id"), "Comment");
            if (!c.meId().equals(x.get("userId"))) throw new GqlError("Not your comment", 403);
            s.comments.remove(x.get("id"));
            s.comments.values().removeIf(r -> x.get("id").equals(r.get("parentId")));
            return commentO(x);
        };
        m("delete" + Type + "Comment", delete);
        m("delete" + Type + "CommentReply", delete);
    }

    Map<String, Object> newComment(String on, String entityId, String parentId, Map<String, Object> a, Ctx c) {
        Map<String, Object> x = new LinkedHashMap<>();
        x.put("id", newId());
        x.put("on", on);
        x.put("entityId", entityId);
        x.put("parentId", parentId);
        x.put("userId", c.meId());
        x.put("text", strArg(a, "text"));
        x.put("insertedAt", now());
        x.put("reactions", new ArrayList<>());
        x.put("mentions", mentionsArg(a.get("mentions")));
        s.comments.put((String) x.get("id"), x);
        return x;
    }

    boolean isAdmin(Ctx c, String networkId) {
        return networkId != null && s.networks.containsKey(networkId) && has(s.networks.get(networkId), "admins", c.meId());
    }

    void befriend(Map<String, Object> a, Map<String, Object> b) {
        removeFrom(a, "requestsFrom", (String) b.get("id"));
        removeFrom(b, "requestsFrom", (String) a.get("id"));
        addTo(a, "friends", (String) b.get("id"));
        addTo(b, "friends", (String) a.get("id"));
    }

    Map<String, Object> newJob(Ctx c, boolean primary) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", newId());
        j.put("primary", false);
        list(c.me.get("jobs")).add(j);
        if (primary) setPrimary(c, j);
        return j;
    }

    Map<String, Object> job(Ctx c, String id) {
        for (Map<String, Object> j : list(c.me.get("jobs"))) if (String.valueOf(j.get("id")).equals(id)) return j;
        throw new GqlError("Job not found", 404);
    }

    void setPrimary(Ctx c, Map<String, Object> job) {
        for (Map<String, Object> j : list(c.me.get("jobs"))) j.put("primary", j == job);
    }

    /** A profession given by code or name; a new name joins the list of job titles. */
    String professionCode(String p) {
        if (p == null) return null;
        for (Map<String, Object> t : s.jobTitles)
            if (p.equals(t.get("code")) || p.equalsIgnoreCase(String.valueOf(t.get("name")))) return (String) t.get("code");
        String code = p.toUpperCase().replaceAll("[^A-Z0-9]+", "_");
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("code", code);
        t.put("name", p);
        s.jobTitles.add(t);
        return code;
    }

    void applyPost(Map<String, Object> p, Map<String, Object> a, Ctx c) {
        if (a.containsKey("text")) p.put("text", a.get("text"));
        if (a.containsKey("title")) p.put("title", a.get("title"));
        if (a.containsKey("topicId")) { if (a.get("topicId") == null) p.remove("topicId"); else p.put("topicId", a.get("topicId").toString()); }
        if (a.containsKey("notifyUsers")) p.put("notifyUsers", a.get("notifyUsers"));
        if (a.containsKey("mentions")) p.put("mentions", mentionsArg(a.get("mentions")));
        if (a.containsKey("images")) p.put("images", uploads(a.get("images"), c, list(p.get("images"))));
        if (a.containsKey("link")) p.put("link", a.get("link") == null ? null : new LinkedHashMap<>((Map<String, Object>) a.get("link")));
        if (a.containsKey("videos")) {
            List<Map<String, Object>> vs = new ArrayList<>();
            for (Map<String, Object> up : uploads(a.get("videos"), c, list(p.get("videos")))) {
                up.put("thumbUrl", up.get("url"));
                up.put("width", 576);
                up.put("height", 1024);
                up.put("duration", 10.0);
                vs.add(up);
            }
            p.put("videos", vs);
        } else if (a.containsKey("images") || a.containsKey("link")) p.remove("videos");
    }

    void applyEvent(Map<String, Object> e, Map<String, Object> a, Ctx c) {
        for (String k : List.of("title", "text", "startDate", "endDate", "timezoneId", "conferenceLink")) if (a.containsKey(k)) e.put(k, a.get(k));
        for (String k : List.of("startDate", "endDate")) if (e.get(k) != null && !e.get(k).toString().endsWith("Z")) e.put(k, e.get(k) + "Z");
        if (a.containsKey("eventLocation")) e.put("eventLocation", a.get("eventLocation") == null ? null : new LinkedHashMap<>((Map<String, Object>) a.get("eventLocation")));
        if (a.containsKey("images")) e.put("images", uploads(a.get("images"), c, list(e.get("images"))));
        if (a.containsKey("categoryId")) e.put("categoryId", a.get("categoryId"));
    }
}
