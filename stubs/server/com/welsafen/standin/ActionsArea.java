package com.welsafen.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in server, the file actions (P-actions): delete to the trash in bulk
 * (POST /rest/public/1.0/fsi-trash, {_method:MOVE, resources:[{path}]}, one result a resource)
 * and its undo (POST /rest/public/FileMetadataService/1.0/restoreFromTrash, {items:[{trashItemId
 * "id|time|type", originalLocation, name}]}), and the move of the move/copy screen (POST
 * /api/v1/fs/{path} {action:move, destination}, routed through UploadArea; a file onto a file of
 * its name is combined as the copy is). Share links: POST
 * /rest/public/1.0/links ({accessType, items:[{entryId}|{folderPath}], expiry, protection,
 * messageOptions}; one link an item, kept per domain; access type password makes its password, kept in protection.password) and
 * POST /rest/public/1.0/fsi/restriction-levels
 * ({entryIds}: the link access levels restricted for them; this workgroup restricts none).
 * Folder permissions: GET /rest/public/PermissionsService/2.0/getPermission?folder= (the folder's
 * subjects {name: [level, isGroup, role, expiry, display name, email]}, the workgroup's users
 * {name: [role, full name, email]} and the workgroup's groups), GET
 * /rest/public/1.0/fsi/{folderId}/permissions/subjects/users?q=&limit= ("Add user"'s search: {users:
 * [{username, role, firstName, lastName, email}]}, the workgroup's users whose username, name or
 * e-mail holds q, any case) and POST .../1.0/setPermission ({folderPath,
 * subjectPrivGroupMap: {name: [level, isGroup]}}, the whole list; owners only), kept per folder;
 * a user granted a level sees the folder and what it holds at that level (FsiArea).
 * The activity stream of a folder (GET /rest/public/2.0/events/folder/{id}?eventId&limit, newest
 * first, after the event eventId): the additions the store holds under it, a folder made (by its
 * owner) or a file version stored (by its uploader).
 */
public final class ActionsArea implements Area {

    @Override
    public void routes(Router r) {
        r.post("/rest/public/1\\.0/fsi-trash", this::trash);
        r.post("/rest/public/FileMetadataService/1\\.0/restoreFromTrash", this::restore);
        r.post("/rest/public/1\\.0/links", this::share);
        r.post("/rest/public/1\\.0/fsi/restriction-levels", this::restrictions);
        r.get("/rest/public/PermissionsService/2\\.0/getPermission", this::permissions);
        r.get("/rest/public/1\\.0/fsi/([^/]+)/permissions/subjects/users", this::permissionUsers);
        r.get("/rest/public/2\\.0/events/folder/([^/]+)", this::events);
        r.post("/rest/public/PermissionsService/1\\.0/setPermission", this::setPermissions);
    }

    private static final Map<Store.Domain, List<Map<String, Object>>> LINKS = new WeakHashMap<>();

    /** The share links made in this domain, oldest first. */
    public static synchronized List<Map<String, Object>> links(Store.Domain domain) {
        return LINKS.computeIfAbsent(domain, d -> new ArrayList<>());
    }

    private static final Map<Store.Node, Map<String, List<Object>>> GRANTS = new WeakHashMap<>();

    /** The subjects granted access to folder by its owner: name to [level, isGroup]. */
    public static synchronized Map<String, List<Object>> grants(Store.Node folder) {
        return GRANTS.computeIfAbsent(folder, f -> new java.util.TreeMap<>());
    }

    /** The level an owner granted user (by name) on node or a folder above it, as fsi items name it; null for none. */
    static synchronized String granted(Store.Node node, Store.User user) {
        for (Store.Node n = node; n != null; n = n.parent) {
            List<Object> grant = GRANTS.getOrDefault(n, Map.of()).get(user.username);
            if (grant != null) return Map.of("READ", "Viewer", "READWRITE", "Editor", "RWD", "Full", "MODIFY", "Owner",
                    "VIEWER_ONLY", "Viewer Only").getOrDefault(String.valueOf(grant.get(0)), "Nav");
        }
        return null;
    }

    private Store.Node folder(Call call, String path, Store.Login login) {
        Store.Node node = call.domain().find(path);
        if (node == null || !node.folder || !FsiArea.visible(node, login.user)) throw new Fail(404, "No folder " + path);
        return node;
    }

    private void permissions(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Store.Node node = folder(call, call.query("folder"), login);
        Map<String, Object> subjects = new java.util.LinkedHashMap<>();
        Map<String, Object> users = new java.util.LinkedHashMap<>();
        for (Store.User u : domain.users.values()) {
            users.put(u.username, List.of(u.role, u.firstName + " " + u.lastName, u.email));
            if (FsiArea.permission(node, u).equals("Owner")) subjects.put(u.username, ownerEntry(u));
        }
        synchronized (ActionsArea.class) {
            grants(node).forEach((name, grant) -> {
                Store.User u = domain.users.get(name);
                subjects.put(name, u == null ? List.of(grant.get(0), grant.get(1), "", "", name, "")
                        : Arrays.asList(grant.get(0), grant.get(1), u.role, null, u.firstName + " " + u.lastName, u.email));
            });
        }
        call.json(200, Json.obj("subjectPrivGroupMap", subjects, "users", users, "groups", new ArrayList<>(domain.groups.keySet())));
    }

    private void permissionUsers(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = call.domain().byId(call.group(1));
        if (node == null || !node.folder || !FsiArea.visible(node, login.user)) throw new Fail(404, "No folder " + call.group(1));
        String q = call.query("q") == null ? "" : call.query("q").toLowerCase(java.util.Locale.ROOT);
        int limit = call.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("limit"));
        List<Object> users = new ArrayList<>();
        for (Store.User u : call.domain().users.values()) {
            if (users.size() < limit && String.join(" ", u.username, u.firstName, u.lastName, u.email).toLowerCase(java.util.Locale.ROOT).contains(q)) {
                users.add(Json.obj("username", u.username, "role", u.role, "firstName", u.firstName, "lastName", u.lastName, "email", u.email));
            }
        }
        call.json(200, Json.obj("users", users));
    }

    private static final Map<Object, Long> EVENT_IDS = new WeakHashMap<>();
    private static long lastEventId;

    private static synchronized long eventId(Object source) {
        return EVENT_IDS.computeIfAbsent(source, o -> ++lastEventId);
    }

    private void events(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Store.Node folder = domain.byId(call.group(1));
        if (folder == null || !folder.folder || !FsiArea.visible(folder, login.user)) throw new Fail(404, "No folder " + call.group(1));
        List<Map<String, Object>> events = new ArrayList<>();
        synchronized (domain) {
            addEvents(domain, folder, events);
        }
        events.sort(java.util.Comparator.comparing((Map<String, Object> e) -> (Long) e.get("timestamp")).thenComparing(e -> (Long) e.get("id")).reversed());
        String after = call.query("eventId");
        int from = 0;
        for (int i = 0; after != null && i < events.size(); i++) if (String.valueOf(events.get(i).get("id")).equals(after)) from = i + 1;
        int limit = call.query("limit") == null ? 20 : Integer.parseInt(call.query("limit"));
        call.json(200, Json.obj("results", events.subList(from, Math.min(events.size(), from + limit))));
    }

    private static void addEvents(Store.Domain domain, Store.Node folder, List<Map<String, Object>> events) {
        for (Store.Node child : folder.children.values()) {
            if (child.folder) {
                Store.User owner = domain.user(child.owner);
                if (owner != null) events.add(event(eventId(child), "ADD_FOLDER", child.created, owner, Json.obj("target", Json.obj("path", child.path()))));
                addEvents(domain, child, events);
            }
            for (Store.Version v : child.versions) {
                Store.User uploader = domain.user(v.uploader);
                if (uploader == null) continue;
                events.add(event(eventId(v), "ADD_FILE", v.modified, uploader, Json.obj("target", Json.obj("path", child.path()),
                        "fileProperties", Json.obj("entryId", v.entryId, "groupId", child.id, "size", (long) v.bytes.length, "lastModifiedTime", v.modified))));
            }
        }
    }

    private static Map<String, Object> event(long id, String action, long time, Store.User user, Map<String, Object> details) {
        return Json.obj("id", id, "type", action.endsWith("FOLDER") ? "folder" : "file", "action", action, "timestamp", time, "details", details,
                "user", Json.obj("id", user.uid, "firstName", user.firstName, "lastName", user.lastName, "username", user.username, "email", user.email));
    }

    private static List<Object> ownerEntry(Store.User u) {
        return Arrays.asList("MODIFY", false, u.role, null, u.firstName + " " + u.lastName, u.email);
    }

    @SuppressWarnings("unchecked")
    private void setPermissions(Call call) throws Exception {
        Store.Login login = call.login();
        Map<String, Object> body = call.jsonBody();
        Store.Node node = folder(call, String.valueOf(body.get("folderPath")), login);
        if (!FsiArea.permission(node, login.user).equals("Owner")) throw new Fail(403, "Only the owner sets permissions of " + node.path());
        Map<String, List<Object>> subjects = (Map<String, List<Object>>) body.get("subjectPrivGroupMap");
        synchronized (ActionsArea.class) {
            Map<String, List<Object>> grants = grants(node);
            grants.clear();
            subjects.forEach((name, grant) -> {
                if (!name.equals(login.user.username)) grants.put(name, List.of(grant.get(0), grant.get(1)));
            });
        }
        call.empty(204);
    }

    @SuppressWarnings("unchecked")
    private void share(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Map<String, Object> body = call.jsonBody();
        Map<String, Object> protection = new HashMap<>(body.get("protection") instanceof Map ? (Map<String, Object>) body.get("protection") : Map.of());
        // A link for anyone with the password gets one made here, unless the request brings it; the
        // link keeps it in protection.password, where the link's checks read it.
        Object password = protection.get("password") != null || !"password".equals(body.get("accessType")) ? protection.get("password")
                : UUID.randomUUID().toString().substring(0, 10);
        if (password != null) protection.put("password", password);
        List<Object> answer = new ArrayList<>();
        for (Object o : (List<Object>) body.get("items")) {
            Map<String, Object> item = (Map<String, Object>) o;
            Store.Node node = item.get("entryId") != null ? domain.byEntryId(String.valueOf(item.get("entryId")))
                    : domain.find(String.valueOf(item.get("folderPath")));
            if (node == null || !FsiArea.visible(node, login.user)) throw new Fail(404, "Not found: " + item);
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            String url = "https://" + call.host + (node.folder ? "/fl/" : "/dl/") + id; // the app reads the link's kind from it
            Map<String, Object> link = Json.obj("linkId", id, "url", url, "path", node.path(), "createdBy", login.user.username,
                    "accessType", body.get("accessType"), "expiry", body.get("expiry"), "protection", protection,
                    "messageOptions", body.get("messageOptions"), "password", password, "entryId", item.get("entryId"));
            synchronized (ActionsArea.class) {
                links(domain).add(link);
            }
            answer.add(Json.obj("url", url, "id", node.path()));
        }
        call.json(201, Json.obj("password", password, "links", answer));
    }

    private void restrictions(Call call) throws Exception {
        call.login();
        call.json(200, Json.obj("restrictedAccessLevels", List.of()));
    }

    @SuppressWarnings("unchecked")
    private void trash(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        List<Object> results = new ArrayList<>();
        for (Object resource : (List<Object>) call.jsonBody().get("resources")) {
            String path = String.valueOf(((Map<String, Object>) resource).get("path"));
            Store.Node node = domain.find(path);
            if (node == null || !FsiArea.visible(node, login.user)) {
                results.add(Json.obj("status", 404, "resource", Json.obj("path", path)));
            } else if (!FsiArea.writable(node, login.user)) {
                results.add(Json.obj("status", 403, "resource", Json.obj("path", path)));
            } else {
                domain.trash(node);
                long time = System.currentTimeMillis();
                results.add(Json.obj("status", 200, "resource", Json.obj("path", path, "trashItem", Json.obj(
                        "id", node.id, "deleteDate", time, "type", node.folder ? "folder" : "file",
                        "path", path, "name", node.name))));
            }
        }
        call.json(200, Json.obj("results", results));
    }

    @SuppressWarnings("unchecked")
    private void restore(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        for (Object item : (List<Object>) call.jsonBody().get("items")) {
            String id = String.valueOf(((Map<String, Object>) item).get("trashItemId")).split("\\|")[0];
            synchronized (domain) {
                Store.Node node = domain.trash.stream().filter(n -> n.id.equals(id)).findFirst().orElse(null);
                if (node == null) throw new Fail(404, "Not in the trash: " + id);
                Store.Node parent = domain.folder(node.trashedFrom.substring(0, node.trashedFrom.lastIndexOf('/')), login.user.username);
                if (parent.children.containsKey(node.name)) throw new Fail(409, "Already exists: " + node.trashedFrom);
                domain.trash.remove(node);
                node.trashedFrom = null;
                node.parent = parent;
                parent.children.put(node.name, node);
            }
        }
        call.empty(204);
    }

    /**
     * Moves source to destination (its new path, or a folder to move into). A file moved onto a file
     * of its name is combined as the copy is (MoveCopyFragment's "Combine" sends the same move): its
     * current version becomes that file's newest, and it leaves its folder. Other names in use answer 409.
     */
    static void move(Call call, Store.Node source, String destination) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Store.Node moved;
        synchronized (domain) {
            Store.Node target = domain.find(destination);
            if (target != null && target.folder && target != source) destination = target.path() + "/" + source.name;
            String parentPath = destination.substring(0, Math.max(0, destination.lastIndexOf('/')));
            Store.Node parent = domain.find(parentPath.isEmpty() ? "/" : parentPath);
            if (parent == null || !parent.folder || !FsiArea.canCreateIn(parent, login.user)) throw new Fail(403, "No permission to write " + destination);
            if (!FsiArea.writable(source, login.user)) throw new Fail(403, "No permission to move " + source.path());
            for (Store.Node p = parent; p != null; p = p.parent) if (p == source) throw new Fail(400, "A folder can't go into itself");
            String name = destination.substring(destination.lastIndexOf('/') + 1);
            Store.Node taken = parent.children.get(name);
            if (taken != null && (taken == source || taken.folder || source.folder)) throw new Fail(409, "Already exists: " + destination);
            source.parent.children.remove(source.name);
            if (taken != null) {
                moved = domain.putFile(destination, source.current().bytes, login.user.username, System.currentTimeMillis());
                domain.nodes.remove(source.id);
            } else {
                source.parent = parent;
                source.name = name;
                parent.children.put(name, source);
                source.modified = System.currentTimeMillis();
                moved = source;
            }
        }
        call.json(200, Json.obj("path", moved.path(), "group_id", moved.id, "folder_id", moved.parent.id));
    }
}
