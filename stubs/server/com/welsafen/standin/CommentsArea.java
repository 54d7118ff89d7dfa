package com.welsafen.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server, the user search of comment mentions (CommentsApi): GET
 * /rest/public/1.0/suggester (users=active, limit, q) and GET /rest/public/1.0/users (q, offset,
 * limit; {results:[{id, firstName, lastName, username, email, typeName}]}) over the domain's users;
 * a user matches when q starts their user name, first, last or full name or email. CommentsApi joins "/rest/public/1.0/" and the name with a double slash, which
 * the paths accept. The comments of a file (ApiCalls): GET /rest/public/1.0/comments/{groupId}
 * (limit, offset; newest first), POST it ({message}; "urn:uid:N" names a mentioned user) and
 * DELETE /rest/public/1.0/comments/{groupId}/{id} (the author's own only). They are kept per
 * domain next to the Store's domain, so a reset drops them. A new comment notifies (SyncArea) each
 * user it mentions (COMMENT_MENTIONED) and the file's owner (COMMENT_ADDED), never its author;
 * their text names the mentioned users in place of the tokens.
 */
public final class CommentsArea implements Area {

    @Override
    public void routes(Router r) {
        r.get("/rest/public/1\\.0/+suggester", this::suggester);
        r.get("/rest/public/1\\.0/+users", this::users);
        r.get("/rest/public/1\\.0/comments/([^/]+)", this::comments);
        r.post("/rest/public/1\\.0/comments/([^/]+)", this::addComment);
        r.add("DELETE", "/rest/public/1\\.0/comments/([^/]+)/([^/]+)", this::deleteComment);
    }

    private static final Map<Store.Domain, Map<String, List<Map<String, Object>>>> COMMENTS = new WeakHashMap<>();

    /** The comments of a file (by its group id) in this domain, oldest first. */
    public static synchronized List<Map<String, Object>> comments(Store.Domain domain, String groupId) {
        return COMMENTS.computeIfAbsent(domain, d -> new java.util.HashMap<>()).computeIfAbsent(groupId, g -> new ArrayList<>());
    }

    private static Store.Node file(Call call) {
        Store.Node node = call.domain().byId(call.group(1));
        if (node == null || node.folder || !FsiArea.visible(node, call.login().user)) throw new Fail(404, "Not found: " + call.group(1));
        return node;
    }

    private void comments(Call call) throws Exception {
        List<Map<String, Object>> all = comments(call.domain(), file(call).id);
        int offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
        int limit = call.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("limit"));
        List<Object> page = new ArrayList<>();
        synchronized (CommentsArea.class) {
            for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(all.get(i));
            call.json(200, Json.obj("results", page, "totalCount", all.size()));
        }
    }

    private void addComment(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = file(call);
        Object message = call.jsonBody().get("message");
        if (!(message instanceof String) || ((String) message).isBlank()) throw new Fail(400, "message is required");
        Map<String, Object> mentioned = Json.obj();
        Matcher uid = Pattern.compile("urn:uid:(\\d+)").matcher((String) message);
        while (uid.find()) {
            for (Store.User u : call.domain().users.values()) if (String.valueOf(u.uid).equals(uid.group(1))) mentioned.put(uid.group(1), author(u));
        }
        Map<String, Object> comment = Json.obj("id", java.util.UUID.randomUUID().toString(), "author", author(login.user),
                "timestamp", System.currentTimeMillis(), "message", message, "mentioned", mentioned);
        synchronized (CommentsArea.class) {
            comments(call.domain(), node.id).add(comment);
        }
        String text = uid.reset().replaceAll(m -> {
            Map<?, ?> u = (Map<?, ?>) mentioned.get(m.group(1));
            return u == null ? m.group() : Matcher.quoteReplacement(u.get("firstName") + " " + u.get("lastName"));
        });
        java.util.Set<String> told = new java.util.HashSet<>(List.of(login.user.username));
        for (Object u : mentioned.values()) {
            String name = String.valueOf(((Map<?, ?>) u).get("username"));
            if (told.add(name)) SyncArea.notify(call.domain(), name, "COMMENT_MENTIONED", login.user.username, node.path(), text);
        }
        if (node.owner != null && told.add(node.owner)) SyncArea.notify(call.domain(), node.owner, "COMMENT_ADDED", login.user.username, node.path(), text);
        call.json(201, comment);
    }

    private void deleteComment(Call call) throws Exception {
        Store.Login login = call.login();
        synchronized (CommentsArea.class) {
            List<Map<String, Object>> all = comments(call.domain(), file(call).id);
            Map<String, Object> comment = all.stream().filter(c -> c.get("id").equals(call.group(2))).findFirst().orElse(null);
            if (comment == null) throw new Fail(404, "No comment " + call.group(2));
            if (!login.user.username.equals(((Map<?, ?>) comment.get("author")).get("username"))) throw new Fail(403, "Not your comment");
            all.remove(comment);
        }
        call.empty(204);
    }

    private static Map<String, Object> author(Store.User u) {
        return Json.obj("id", u.uid, "firstName", u.firstName, "lastName", u.lastName, "username", u.username,
                "email", u.email, "typeName", u.role);
    }

    private void suggester(Call call) throws Exception {
        List<Object> items = new ArrayList<>();
        for (Store.User u : matching(call, 0)) {
            items.add(Json.obj("id", u.uid, "name", u.firstName + " " + u.lastName, "username", u.username,
                    "first", u.firstName, "last", u.lastName, "displayEmail", u.email));
        }
        call.json(200, items);
    }

    private void users(Call call) throws Exception {
        String offset = call.query("offset");
        List<Object> results = new ArrayList<>();
        for (Store.User u : matching(call, offset == null ? 0 : Integer.parseInt(offset))) {
            results.add(Json.obj("id", u.uid, "firstName", u.firstName, "lastName", u.lastName, "username", u.username,
                    "email", u.email, "typeName", u.role));
        }
        call.json(200, Json.obj("results", results));
    }

    private static List<Store.User> matching(Call call, int offset) {
        call.login();
        String q = call.query("q") == null ? "" : call.query("q").toLowerCase(Locale.ROOT);
        String limit = call.query("limit");
        int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        List<Store.User> found = new ArrayList<>();
        Map<String, Store.User> users = call.domain().users;
        for (Store.User u : users.values()) {
            if (starts(u.username, q) || starts(u.firstName, q) || starts(u.lastName, q) || starts(u.email, q)
                    || starts(u.firstName + " " + u.lastName, q)) found.add(u);
        }
        return found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + max));
    }

    private static boolean starts(String value, String q) {
        return value != null && value.toLowerCase(Locale.ROOT).startsWith(q);
    }
}
