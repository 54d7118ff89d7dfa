package com.welsafen.standin;

import java.net.URLConnection;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, the fsi calls: listing and item lookups by id and path (Retrofit
 * FileSystemService and Ktor FsiApi), folder creation and rename. Items have the fields that
 * FileItem.fromJsonObject, PermissionMask.fromJson and the listing models read.
 */
final class FsiArea implements Area {

    static final String QUERY = "application/vnd.welsafen.fsi.item.query+json";
    static final String UPDATE = "application/vnd.welsafen.fsi.item.update+json";
    static final String CREATE_TYPE = "application/vnd.welsafen.fsi.item.create+json;v=1";
    static final String COPY_MOVE_TYPE = "application/vnd.welsafen.fsi.bulk.copymove+json;v=1";
    static final String TRASH_TYPE = "application/vnd.welsafen.fsi.trash.bulk+json;v=1";
    static final String UPDATE_TYPE = "application/vnd.welsafen.fsi.item.update+json;v=1";
    static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);

    @Override
    public void routes(Router r) {
        r.get("/rest/public/[12]\\.0/fsi/([^/]+)", this::getById);
        r.get("/rest/public/1\\.0/fsi", this::getByPath);
        r.post("/rest/public/1\\.0/fsi", this::postFsi);
        r.post("/rest/public/1\\.0/fsi/contents", this::createFolder);
    }

    private void getById(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = call.domain().byId(call.group(1));
        answerItem(call, login, node);
    }

    private void getByPath(Call call) throws Exception {
        Store.Login login = call.login();
        String path = call.query("path");
        answerItem(call, login, path == null ? null : call.domain().find(path));
    }

    /** One POST path for reads and writes; the content type and "_method" tell them apart. */
    private void postFsi(Call call) throws Exception {
        Store.Login login = call.login();
        String type = String.valueOf(call.header("Content-Type"));
        Map<String, Object> body = call.jsonBody();
        String method = String.valueOf(body.get("_method"));
        Store.Domain domain = call.domain();
        if (type.startsWith(QUERY) && method.equals("GET")) {
            Store.Node node = domain.find(String.valueOf(body.get("path")));
            Object limit = body.get("limit");
            Object filter = body.get("type");
            if (node == null || !visible(node, login.user)) throw new Fail(404, "Not found: " + body.get("path"));
            call.json(200, item(domain, node, login.user, new Page(
                    limit instanceof Number ? ((Number) limit).intValue() : Integer.MAX_VALUE, 0,
                    filter == null ? "ALL" : filter.toString(), "name", "ASC")));
        } else if (type.startsWith(UPDATE) && method.equals("PATCH")) {
            Store.Node node = domain.find(String.valueOf(body.get("path")));
            if (node == null || !visible(node, login.user)) throw new Fail(404, "Not found: " + body.get("path"));
            if (!writable(node, login.user)) throw new Fail(403, "No permission to rename");
            String name = String.valueOf(body.get("name"));
            Store.Node renamed = node;
            if (Boolean.TRUE.equals(body.get("overwrite"))) renamed = domain.renameOver(node, name);
            else domain.rename(node, name);
            call.json(200, item(domain, renamed, login.user, null));
        } else {
            throw new Fail(400, "Stand-in server has no fsi call for " + type + " " + method);
        }
    }

    private void createFolder(Call call) throws Exception {
        Store.Login login = call.login();
        Map<String, Object> body = call.jsonBody();
        Store.Domain domain = call.domain();
        String parentPath = String.valueOf(body.get("parentPath"));
        Store.Node parent = domain.find(parentPath);
        if (parent == null || !visible(parent, login.user)) throw new Fail(404, "Not found: " + parentPath);
        if (!canCreateIn(parent, login.user)) throw new Fail(403, "No permission to create in " + parentPath);
        Store.Node folder = domain.createFolder(parentPath, (String) body.get("name"), login.user.username);
        call.json(201, item(domain, folder, login.user, null));
    }

    private void answerItem(Call call, Store.Login login, Store.Node node) throws Exception {
        // the words MasterViewPagerDelegate.resolveErrorMessage looks for
        if (node == null) throw new Fail(404, "Item not found");
        if (!visible(node, login.user)) throw new Fail(403, "You do not have permissions to this folder");
        call.json(200, item(call.domain(), node, login.user, Page.of(call)));
    }

    /** Paging, filter and order of a listing. */
    static final class Page {
        final int limit;
        final int offset;
        final String filter;
        final String sortBy;
        final String direction;

        Page(int limit, int offset, String filter, String sortBy, String direction) {
            this.limit = limit;
            this.offset = offset;
            this.filter = filter;
            this.sortBy = sortBy;
            this.direction = direction;
        }

        static Page of(Call call) {
            String limit = call.query("limit");
            String offset = call.query("offset");
            String filter = call.query("type");
            String sortBy = call.query("sortBy");
            String direction = call.query("sortDirection");
            return new Page(limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit),
                    offset == null ? 0 : Integer.parseInt(offset),
                    filter == null ? "ALL" : filter, sortBy == null ? "name" : sortBy,
                    direction == null ? "ASC" : direction);
        }
    }

    /** Others' private folders are hidden from all but admins. */
    static boolean visible(Store.Node node, Store.User user) {
        List<String> parts = Store.split(node.path());
        return user.role.equals("admin") || parts.size() < 2 || !parts.get(0).equals("Private")
                || parts.get(1).equals(user.username) || ActionsArea.granted(node, user) != null;
    }

    /** A standard user of the domain sees the folder (the row's standard-user access indicator). */
    static boolean standardUserAccess(Store.Domain domain, Store.Node node) {
        return domain.users.values().stream().anyMatch(u -> u.role.equals("standard") && visible(node, u));
    }

    static String permission(Store.Node node, Store.User user) {
        String granted = ActionsArea.granted(node, user);
        if (granted != null) return granted;
        List<String> parts = Store.split(node.path());
        if (parts.isEmpty() || (parts.size() == 1 && parts.get(0).equals("Private"))) return "Viewer";
        if (parts.get(0).equals("Private") && parts.get(1).equals(user.username)) return "Owner";
        // A folder's creator owns it (the seed's shared folders belong to the admin).
        if (node.folder && user.username.equals(node.owner)) return "Owner";
        return user.role.equals("standard") ? "Editor" : "Full";
    }

    static boolean writable(Store.Node node, Store.User user) {
        String permission = permission(node, user);
        return node.parent != null && node.parent.parent != null && !permission.startsWith("Viewer");
    }

    static boolean canCreateIn(Store.Node folder, Store.User user) {
        List<String> parts = Store.split(folder.path());
        return folder.folder && !parts.isEmpty() && !permission(folder, user).startsWith("Viewer");
    }

    /** An item as the fsi calls give it; a folder with its contents when page is given. */
    static Map<String, Object> item(Store.Domain domain, Store.Node node, Store.User user, Page page) {
        synchronized (domain) {
            return render(domain, node, user, page);
        }
    }

    private static Map<String, Object> render(Store.Domain domain, Store.Node node, Store.User user, Page page) {
        Map<String, Object> item = Json.obj(
                "id", node.id,
                "type", node.folder ? "folder" : "file",
                "name", node.parent == null ? "/" : node.name,
                "path", node.path(),
                "parentId", node.parent == null ? null : node.parent.id,
                "permission", permission(node, user),
                "linkAccessType", List.of("anyone", "password", "domain", "recipients"),
                "createdTimestamp", node.created,
                "lastModifiedTimestamp", node.modified);
        if (node.folder) {
            item.put("hasSubfolders", node.children.values().stream().anyMatch(c -> c.folder && visible(c, user)));
            item.put("bookmarked", BrowseArea.bookmarks(domain, user.username).containsKey(node.path()));
            item.put("folderDescription", node.description);
            item.put("visualIndicators", Json.obj("documentRoomFolder", false, "projectFolder",
                    ProjectsArea.projects(domain).values().stream().anyMatch(p -> p.root == node), "standardUserAccess", standardUserAccess(domain, node)));
            item.put("_self", folderSelf(node, user));
            if (page != null) item.put("contents", contents(domain, node, user, page));
        } else {
            Store.Version v = node.current();
            item.put("entryId", v.entryId);
            item.put("groupId", node.id);
            item.put("mimeType", mimeType(node.name));
            item.put("size", (long) v.bytes.length);
            item.put("checksum", v.checksum);
            item.put("lastModified", HTTP_DATE.format(Instant.ofEpochMilli(v.modified)));
            item.put("owner", owner(domain, node));
            item.put("notes", Json.obj("count", 0));
            item.put("revisions", Json.obj("count", node.versions.size()));
            item.put("lock", Json.obj("isLocked", false));
            item.put("sensitive", false);
            item.put("_self", Json.obj("linkedResources", Json.obj()));
        }
        return item;
    }

    private static Map<String, Object> owner(Store.Domain domain, Store.Node node) {
        Store.User owner = null;
        for (Store.Node n = node; n != null && owner == null; n = n.parent) owner = domain.user(n.owner);
        return Json.obj("firstName", owner == null ? "" : owner.firstName,
                "lastName", owner == null ? "" : owner.lastName,
                "username", owner == null ? "" : owner.username);
    }

    /** The links and options that PermissionMask.fromJson turns into the folder's actions. */
    private static Map<String, Object> folderSelf(Store.Node node, Store.User user) {
        Map<String, Object> itemContents = Json.obj();
        if (canCreateIn(node, user)) itemContents.put("options", Json.obj("POST", List.of(CREATE_TYPE)));
        Map<String, Object> linked = Json.obj("itemContents", itemContents);
        Map<String, Object> self = Json.obj("linkedResources", linked);
        if (writable(node, user)) {
            if (!user.role.equals("standard")) linked.put("itemPermissions", Json.obj());
            self.put("options", Json.obj(
                    "COPY", List.of(COPY_MOVE_TYPE),
                    "MOVE", List.of(COPY_MOVE_TYPE, TRASH_TYPE),
                    "PATCH", List.of(UPDATE_TYPE)));
        }
        return self;
    }

    private static Map<String, Object> contents(Store.Domain domain, Store.Node folder, Store.User user, Page page) {
        List<Store.Node> children = new ArrayList<>();
        int files = 0;
        int folders = 0;
        for (Store.Node child : folder.children.values()) {
            if (!visible(child, user)) continue;
            if (child.folder) folders++;
            else files++;
            if (page.filter.equals("FILE") && child.folder) continue;
            if (page.filter.equals("FOLDER") && !child.folder) continue;
            if (page.filter.equals("IMAGE") && (child.folder || !mimeType(child.name).startsWith("image/"))) continue;
            children.add(child);
        }
        Comparator<Store.Node> order;
        switch (page.sortBy) {
            case "size": order = Comparator.comparingLong(n -> n.folder ? 0 : n.current().bytes.length); break;
            case "last_modified": order = Comparator.comparingLong(n -> n.modified); break;
            case "mime_type": order = Comparator.comparing(n -> n.folder ? "" : mimeType(n.name)); break;
            default: order = Comparator.comparing(n -> n.name.toLowerCase());
        }
        if (page.direction.equalsIgnoreCase("DESC")) order = order.reversed();
        children.sort(Comparator.<Store.Node, Boolean>comparing(n -> !n.folder).thenComparing(order));
        List<Object> results = new ArrayList<>();
        for (int i = page.offset; i < children.size() && results.size() < page.limit; i++) {
            results.add(item(domain, children.get(i), user, null));
        }
        return Json.obj("count", results.size(), "totalFileCount", files, "totalFolderCount", folders, "results", results);
    }

    static String mimeType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }
}
