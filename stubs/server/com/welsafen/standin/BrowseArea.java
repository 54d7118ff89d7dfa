package com.welsafen.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in server, the browsing calls: bookmarks (BookmarksService/1.0), search (Retrofit
 * SearchRequestBody, paged), the search history that searches leave, recent files, and the
 * university sign-in of the Explore screen (a web session for the token, then its redirect). Bookmarks
 * and history are kept per domain and user next to the Store's domain, so a reset drops them.
 */
final class BrowseArea implements Area {

    private static final long HOUR = 60L * 60 * 1000;

    /** Per domain: username to bookmarked folder path and the time it was added. */
    private static final Map<Store.Domain, Map<String, Map<String, Long>>> BOOKMARKS = new WeakHashMap<>();
    /** Per domain: username to the queries searched, newest last. */
    private static final Map<Store.Domain, Map<String, List<Map<String, Object>>>> HISTORY = new WeakHashMap<>();

    @Override
    public void routes(Router r) {
        r.get("/rest/public/BookmarksService/1\\.0/getBookmarksForUser", this::getBookmarks);
        r.post("/rest/public/BookmarksService/1\\.0/addBookmarksForUser", this::addBookmarks);
        r.post("/rest/public/BookmarksService/1\\.0/deleteBookmarks", this::deleteBookmarks);
        r.post("/rest/public/1\\.0/search", this::search);
        r.get("/rest/public/1\\.0/userinsights/recents/fssearch", this::searchHistory);
        r.get("/rest/public/1\\.0/userinsights/files", this::recents);
        r.post("/rest/public/navigate/mobile/url", this::navigate);
        r.get("/skilljarLogin\\.do", this::universityLogin);
        r.get("/app/mobile\\.do", this::mobilePage);
    }

    static synchronized Map<String, Long> bookmarks(Store.Domain domain, String username) {
        return BOOKMARKS.computeIfAbsent(domain, d -> new LinkedHashMap<>())
                .computeIfAbsent(username, u -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private static synchronized List<Map<String, Object>> history(Store.Domain domain, String username) {
        return HISTORY.computeIfAbsent(domain, d -> new LinkedHashMap<>())
                .computeIfAbsent(username, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    private void getBookmarks(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        List<String> paths = new ArrayList<>(bookmarks(domain, login.user.username).keySet());
        Collections.sort(paths, String.CASE_INSENSITIVE_ORDER);
        if ("DESC".equalsIgnoreCase(call.query("sortDirection"))) Collections.reverse(paths);
        int offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
        int limit = call.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("limit"));
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < paths.size() && page.size() < limit; i++) {
            String path = paths.get(i);
            Store.Node node = domain.find(path);
            page.add(Json.obj("id", Math.abs(path.hashCode()), "folderPath", path,
                    "creationDate", bookmarks(domain, login.user.username).get(path),
                    "visualIndicators", Json.obj("standardUserAccess", node != null && FsiArea.standardUserAccess(domain, node))));
        }
        call.json(200, Json.obj("bookmarks", page, "totalCount", paths.size()));
    }

    private void addBookmarks(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        List<String> paths = paths(call);
        for (String path : paths) {
            Store.Node node = domain.find(path);
            if (node == null || !node.folder || !FsiArea.visible(node, login.user)) throw new Fail(404, "No folder " + path);
        }
        for (String path : paths) bookmarks(domain, login.user.username).putIfAbsent(path, System.currentTimeMillis());
        call.empty(200);
    }

    private void deleteBookmarks(Call call) throws Exception {
        Store.Login login = call.login();
        for (String path : paths(call)) bookmarks(call.domain(), login.user.username).remove(path);
        call.empty(200);
    }

    @SuppressWarnings("unchecked")
    private static List<String> paths(Call call) throws Exception {
        Object body = Json.parse(call.bodyText());
        if (!(body instanceof List)) throw new Fail(400, "A JSON array of paths was expected");
        List<String> paths = new ArrayList<>();
        for (Object path : (List<Object>) body) paths.add(String.valueOf(path));
        return paths;
    }

    /** Names containing the query, narrowed by type, location, age, author and category. */
    private void search(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Map<String, Object> body = call.jsonBody();
        String query = String.valueOf(body.get("query"));
        if (query.length() < 3 || query.length() > 100) throw new Fail(400, "The query must have 3 to 100 characters");
        int offset = body.get("offset") instanceof Number ? ((Number) body.get("offset")).intValue() : 0;
        int limit = body.get("limit") instanceof Number ? ((Number) body.get("limit")).intValue() : 50;
        String type = body.get("type") == null ? "ALL" : body.get("type").toString();
        String location = (String) body.get("location");
        String username = (String) body.get("username");
        String category = (String) body.get("extensionsCategory");
        long after = since((String) body.get("modifiedInLast"));
        List<Store.Node> found = new ArrayList<>();
        synchronized (domain) {
            Store.Node start = location == null ? domain.root : domain.find(location);
            if (start != null) collect(start, query.toLowerCase(), login.user, found);
        }
        found.removeIf(n -> (type.equals("FILE") && n.folder) || (type.equals("FOLDER") && !n.folder)
                || n.modified < after
                || (username != null && !username.equals(n.folder ? n.owner : n.current().uploader))
                || (category != null && (n.folder || !inCategory(n.name, category))));
        found.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        List<Object> results = new ArrayList<>();
        for (int i = offset; i < found.size() && results.size() < limit; i++) {
            results.add(FsiArea.item(domain, found.get(i), login.user, null));
        }
        if (offset == 0) {
            Map<String, Object> entry = new LinkedHashMap<>(body);
            entry.remove("additionalFields");
            entry.remove("limit");
            entry.remove("offset");
            history(domain, login.user.username).add(Json.obj("object", entry, "recordTimestamp", System.currentTimeMillis()));
        }
        call.json(200, Json.obj("results", results, "hasMore", offset + results.size() < found.size(),
                "realOffset", offset + results.size(), "searchId", Integer.toHexString(body.hashCode())));
    }

    private static void collect(Store.Node node, String query, Store.User user, List<Store.Node> found) {
        for (Store.Node child : node.children.values()) {
            if (!FsiArea.visible(child, user)) continue;
            if (child.name.toLowerCase().contains(query)) found.add(child);
            if (child.folder) collect(child, query, user, found);
        }
    }

    private static long since(String modifiedInLast) {
        if (modifiedInLast == null) return Long.MIN_VALUE;
        long now = System.currentTimeMillis();
        switch (modifiedInLast) {
            case "LAST_24H": return now - 24 * HOUR;
            case "LAST_WEEK": return now - 7 * Store.DAY;
            case "LAST_MONTH": return now - 30 * Store.DAY;
            case "LAST_3_MONTHS": return now - 91 * Store.DAY;
            case "LAST_6_MONTHS": return now - 182 * Store.DAY;
            case "LAST_12_MONTHS": return now - 365 * Store.DAY;
            default: throw new Fail(400, "Unknown modifiedInLast " + modifiedInLast);
        }
    }

    private static final Map<String, Set<String>> CATEGORIES = Map.of(
            "PDF", Set.of("pdf"),
            "DOCUMENT", Set.of("doc", "docx", "odt", "rtf", "pages"),
            "SPREADSHEET", Set.of("xls", "xlsx", "ods", "csv", "numbers"),
            "PRESENTATION", Set.of("ppt", "pptx", "odp", "key"),
            "IMAGE", Set.of("png", "jpg", "jpeg", "gif", "bmp", "tif", "tiff", "heic", "webp"),
            "AUDIO_VIDEO", Set.of("mp3", "wav", "m4a", "mp4", "mov", "avi", "mkv"),
            "TEXT_SOURCE_CODE", Set.of("txt", "md", "java", "kt", "c", "h", "py", "js", "html", "xml", "json"),
            "EMAIL", Set.of("eml", "msg"),
            "CAD", Set.of("dwg", "dxf", "dgn", "rvt"),
            "ARCHIVE", Set.of("zip", "rar", "7z", "tar", "gz"));

    private static boolean inCategory(String name, String category) {
        int dot = name.lastIndexOf('.');
        Set<String> extensions = CATEGORIES.get(category);
        return dot >= 0 && extensions != null && extensions.contains(name.substring(dot + 1).toLowerCase());
    }

    /** The user's searches, newest first. */
    private void searchHistory(Call call) throws Exception {
        Store.Login login = call.login();
        List<Map<String, Object>> entries = new ArrayList<>(history(call.domain(), login.user.username));
        Collections.reverse(entries);
        int limit = call.query("limit") == null ? entries.size() : Integer.parseInt(call.query("limit"));
        call.json(200, entries.subList(0, Math.min(limit, entries.size())));
    }

    /** The files the user can see, most recently changed first. */
    private void recents(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        List<Store.Node> files = new ArrayList<>();
        synchronized (domain) {
            for (Store.Node node : domain.nodes.values()) {
                if (!node.folder && node.trashedFrom == null && FsiArea.visible(node, login.user)) files.add(node);
            }
        }
        // A project dashboard asks for the recent files under its folder only.
        String under = call.query("folder_path");
        if (under != null) files.removeIf(n -> !n.path().startsWith(under.endsWith("/") ? under : under + "/"));
        files.sort((a, b) -> Long.compare(b.modified, a.modified));
        List<Object> results = new ArrayList<>();
        for (int i = 0; i < files.size() && i < 20; i++) {
            Map<String, Object> item = FsiArea.item(domain, files.get(i), login.user, null);
            item.put("lastAccessedTimestamp", files.get(i).modified);
            item.put("isSensitive", item.get("sensitive"));
            results.add(item);
        }
        call.json(200, Json.obj("recentFiles", results));
    }

    /** Web sessions opened from a mobile token: cookie value to login. */
    private static final Map<String, Store.Login> WEB_SESSIONS = new java.util.concurrent.ConcurrentHashMap<>();

    /** Trades the form's OAuth token for a web session and redirects to the asked page. */
    private void navigate(Call call) throws Exception {
        Map<String, List<String>> form = call.form();
        String token = form.get("accessToken") == null ? null : Call.token(form.get("accessToken").get(0));
        Store.Login login = token == null ? null : call.domain().logins.get(token);
        if (login == null) throw new Fail(401, "Invalid or missing access token");
        String page = form.get("url") == null ? "/" : form.get("url").get(0);
        String session = java.util.UUID.randomUUID().toString();
        WEB_SESSIONS.put(session, login);
        call.responseHeader("Set-Cookie", "WEBSESSION=" + session + "; Path=/")
                .responseHeader("Location", "https://" + call.host + page).empty(302);
    }

    /**
     * The web app's mobile page that Reports and My profile open (its #dashboard/ or #profile/ part stays
     * in the browser): for the web session's user, the user's name and e-mail, and the domain's users,
     * files and bytes stored.
     */
    private void mobilePage(Call call) throws Exception {
        Store.Login login = webLogin(call);
        Store.Domain d = call.domain();
        List<Store.Node> files = new ArrayList<>();
        for (Store.Node n : d.nodes.values()) if (!n.folder && n.trashedFrom == null) files.add(n);
        long bytes = files.stream().mapToLong(n -> n.current().bytes.length).sum();
        Store.User user = d.user(login.user.username);
        call.bytes(200, ("<html><body><h1>" + user.firstName + " " + user.lastName + "</h1><p>" + user.email + "</p><ul>"
                + "<li>Users: " + d.users.size() + "</li><li>Files: " + files.size() + "</li><li>Bytes stored: " + bytes + "</li>"
                + "</ul></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The login of the request's WEBSESSION cookie; 401 without one. */
    private static Store.Login webLogin(Call call) throws Fail {
        String cookie = String.valueOf(call.header("Cookie"));
        int i = cookie.indexOf("WEBSESSION=");
        Store.Login login = i < 0 ? null : WEB_SESSIONS.get(cookie.substring(i + 11).split(";")[0].trim());
        if (login == null) throw new Fail(401, "No web session");
        return login;
    }

    /** With a web session, redirects to the university page named by next. */
    private void universityLogin(Call call) throws Exception {
        Store.Login login = webLogin(call);
        String next = call.query("next") == null ? "/" : call.query("next");
        call.responseHeader("Location", "https://university.welsafen.com" + next + "?user=" + login.user.username).empty(302);
    }
}
