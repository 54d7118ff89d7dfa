package com.welsafen.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server, the user search of comment mentions (CommentsApi): GET
 * /rest/public/1.0/suggester (users=active, limit, q) and GET /rest/public/1.0/users (q, offset,
 * limit) over the domain's users; a user matches when q starts their user name, first or last
 * name or email. CommentsApi joins "/rest/public/1.0/" and the name with a double slash, which
 * the paths accept.
 */
final class CommentsArea implements Area {

    @Override
    public void routes(Router r) {
        r.get("/rest/public/1\\.0/+suggester", this::suggester);
        r.get("/rest/public/1\\.0/+users", this::users);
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
            results.add(Json.obj("id", u.uid, "firstName", u.firstName, "lastName", u.lastName, "userName", u.username,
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
            if (starts(u.username, q) || starts(u.firstName, q) || starts(u.lastName, q) || starts(u.email, q)) found.add(u);
        }
        return found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + max));
    }

    private static boolean starts(String value, String q) {
        return value != null && value.toLowerCase(Locale.ROOT).startsWith(q);
    }
}
