package com.welsafen.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server: the offline, sync and notifications area. Per domain: each user's
 * notifications (comments, mentions, copy/move) and Secure&amp;Govern notifications with their
 * read state, each device's push settings, and the audit events the app uploads (logLocalEvents);
 * the size of what marking folders offline downloads (validateZipFileMetadata).
 * The state hangs on the Store's domain, so a reset drops it.
 */
public final class SyncArea implements Area {

    /** The notifications, push settings and audit events of one domain. */
    public static final class State {
        long nextId = 1;
        public final Map<String, List<Map<String, Object>>> notifications = new ConcurrentHashMap<>();
        public final Map<String, List<Map<String, Object>>> sng = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> pushSettings = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> auditEvents = Collections.synchronizedList(new ArrayList<>());
    }

    private static final Map<Store.Domain, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    public static State state(Store.Domain domain) {
        return STATES.computeIfAbsent(domain, d -> new State());
    }

    /** A notification for username, as the service makes when someone comments on path. */
    public static synchronized Map<String, Object> notify(Store.Domain domain, String username, String type, String author, String path, String text) {
        State state = state(domain);
        Store.User by = domain.user(author);
        Store.Node node = domain.find(path);
        Map<String, Object> file = Json.obj("name", Store.split(path).get(Store.split(path).size() - 1),
                "parentPath", path.substring(0, path.lastIndexOf('/')),
                "entryId", node == null || node.current() == null ? "" : node.current().entryId,
                "groupId", node == null ? "" : node.id);
        Map<String, Object> n = Json.obj("id", state.nextId++, "type", type, "timestamp", System.currentTimeMillis(),
                "state", "UNREAD_UNSEEN", "description", author + " commented on " + path,
                "author", by == null ? null : Json.obj("id", by.uid, "firstName", by.firstName, "lastName", by.lastName,
                        "userName", by.username, "email", by.email, "_self", Json.obj()),
                "subject", Json.obj("file", file, "comment", Json.obj("commentText", text)));
        state.notifications.computeIfAbsent(username, u -> Collections.synchronizedList(new ArrayList<>())).add(n);
        return n;
    }

    @Override
    public void routes(Router router) {
        router.get("/rest/public/1\\.0/notifications", SyncArea::userNotifications)
                .add("PATCH", "/rest/public/1\\.0/notifications/(\\d+)", SyncArea::updateOne)
                .add("PATCH", "/rest/public/1\\.0/notifications", SyncArea::updateFrom)
                .get("/rest/public/1\\.0/sng/notification", SyncArea::sngNotifications)
                .add("PUT", "/rest/public/1\\.0/sng/notification/status", SyncArea::sngStatus)
                .post("/rest/public/1\\.0/device/([^/]+)/push-settings", SyncArea::pushSettings)
                .post("/v5/logLocalEvents", SyncArea::logLocalEvents)
                .post("/rest/public/FileMetadataService/1\\.0/validateZipFileMetadata", SyncArea::downloadSize);
    }

    private static List<Map<String, Object>> mine(Map<String, List<Map<String, Object>>> all, Call call) {
        return all.computeIfAbsent(call.login().user.username, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static long unseen(List<Map<String, Object>> list) {
        return list.stream().filter(n -> "UNREAD_UNSEEN".equals(n.get("state"))).count();
    }

    /** Newest first; oldestNotificationId asks for the page below that id. */
    private static void userNotifications(Call call) throws Exception {
        List<Map<String, Object>> list = mine(state(call.domain()).notifications, call);
        int limit = call.query("limit") == null ? 20 : Integer.parseInt(call.query("limit"));
        long below = call.query("oldestNotificationId") == null ? Long.MAX_VALUE : Long.parseLong(call.query("oldestNotificationId"));
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0 && page.size() < limit; i--) {
                if ((long) list.get(i).get("id") < below) page.add(list.get(i));
            }
        }
        call.json(200, Json.obj("notifications", page, "unseenNotificationsCount", unseen(list)));
    }

    private static void updateOne(Call call) throws Exception {
        long id = Long.parseLong(call.group(1));
        Object state = call.jsonBody().get("state");
        for (Map<String, Object> n : mine(state(call.domain()).notifications, call)) {
            if ((long) n.get("id") == id) {
                n.put("state", state);
                call.json(200, n);
                return;
            }
        }
        throw new Fail(404, "No notification " + id);
    }

    /** Sets state on every notification up to latestNotificationId; "seen" never unreads one. */
    private static void updateFrom(Call call) throws Exception {
        Map<String, Object> body = call.jsonBody();
        setUpTo(mine(state(call.domain()).notifications, call), ((Number) body.get("latestNotificationId")).longValue(), body.get("state"));
        call.empty(200);
    }

    private static void setUpTo(List<Map<String, Object>> list, long latest, Object state) {
        for (Map<String, Object> n : list) {
            if ((long) n.get("id") > latest || "READ".equals(n.get("state")) && !"READ".equals(state)) continue;
            n.put("state", state);
        }
    }

    /** One page, by id descending. */
    private static void sngNotifications(Call call) throws Exception {
        List<Map<String, Object>> list = new ArrayList<>(mine(state(call.domain()).sng, call));
        Collections.reverse(list);
        int size = call.query("size") == null ? 20 : Integer.parseInt(call.query("size"));
        int page = call.query("page") == null ? 0 : Integer.parseInt(call.query("page"));
        int pages = Math.max(1, (list.size() + size - 1) / size);
        List<Map<String, Object>> content = list.subList(Math.min(list.size(), page * size), Math.min(list.size(), (page + 1) * size));
        call.json(200, Json.obj("notifications", Json.obj("content", content, "number", page, "totalPages", pages,
                "last", page >= pages - 1, "first", page == 0), "unseenNotificationsCount", unseen(list)));
    }

    private static void sngStatus(Call call) throws Exception {
        Map<String, Object> body = call.jsonBody();
        long id = ((Number) body.get("notificationId")).longValue();
        List<Map<String, Object>> list = mine(state(call.domain()).sng, call);
        if (Boolean.TRUE.equals(body.get("singleUpdate"))) {
            for (Map<String, Object> n : list) if ((long) n.get("id") == id) n.put("state", body.get("newStatus"));
        } else {
            setUpTo(list, id, body.get("newStatus"));
        }
        call.empty(200);
    }

    private static void pushSettings(Call call) throws Exception {
        Map<String, Object> body = call.jsonBody();
        body.put("username", call.login().user.username);
        state(call.domain()).pushSettings.put(call.group(1), body);
        call.empty(200);
    }

    @SuppressWarnings("unchecked")
    private static void logLocalEvents(Call call) throws Exception {
        call.login();
        List<Object> events = (List<Object>) Json.parse(call.bodyText());
        for (Object e : events) state(call.domain()).auditEvents.add((Map<String, Object>) e);
        call.json(200, Json.obj("numLogged", events.size()));
    }

    /** The bytes and number of the current files under folderPaths (their subfolders' too when includeSubfolders). */
    @SuppressWarnings("unchecked")
    private static void downloadSize(Call call) throws Exception {
        Store.Login login = call.login();
        Map<String, Object> body = call.jsonBody();
        long[] total = new long[2];
        for (Object path : (List<Object>) body.get("folderPaths")) {
            Store.Node node = call.domain().find((String) path);
            if (node == null || !FsiArea.visible(node, login.user)) throw new Fail(404, "Not found: " + path);
            addSizes(node, Boolean.TRUE.equals(body.get("includeSubfolders")), true, total);
        }
        call.json(200, Json.obj("downloadSize", total[0], "fileCount", total[1]));
    }

    private static void addSizes(Store.Node node, boolean subfolders, boolean top, long[] total) {
        if (!node.folder) {
            if (node.current() != null) {
                total[0] += node.current().bytes.length;
                total[1]++;
            }
        } else if (top || subfolders) {
            for (Store.Node child : new ArrayList<>(node.children.values())) addSizes(child, subfolders, false, total);
        }
    }
}
