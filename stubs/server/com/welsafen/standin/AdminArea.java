package com.welsafen.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Stand-in server: the admin's user management (AdminAccessUsersApi, AdminAccessGroupsApi). Lists
 * the domain's users with search, type and status filters, sorting and paging; adds, updates,
 * renames, retypes, unlocks and deletes them; lists the domain's groups (all, or a user's) and adds
 * users to them or removes them. Only admins may call it. Account states (status, expiry, access,
 * locked, invitation and password resets) hang on the Store's domain.
 */
public final class AdminArea implements Area {

    /** The admin state of one user beside the Store's user. */
    public static final class Account {
        public String status = "ACTIVE";
        public String expiryType = "NEVER", accessType = "WEB_DESKTOP", resourcePermissions = "READ";
        public Long expiryValue;
        public boolean locked;
        public int invitations, passwordResets, twoFactorResets;
        /** The id of the admin role the user holds (ROLES), or null. */
        public String roleId;
    }

    /** Per domain the admin roles, id to name, seeded with two and the default role that the add-user form starts with. */
    private static final Map<Store.Domain, Map<String, String>> ROLES = Collections.synchronizedMap(new WeakHashMap<>());

    static Map<String, String> roles(Store.Domain domain) {
        return ROLES.computeIfAbsent(domain, d -> Collections.synchronizedMap(new java.util.TreeMap<>(Map.of("1", "Account admin", "2", "User manager", "default", "Default role"))));
    }

    private static Map<String, Object> role(Store.Domain d, String id) {
        if (id == null || !roles(d).containsKey(id)) return null;
        long users = d.users.keySet().stream().filter(u -> id.equals(account(d, u).roleId)).count();
        return Json.obj("id", id, "name", roles(d).get(id), "userCount", users, "canManageStandardUsers", true, "canManageGroups", true);
    }

    private static final Map<Store.Domain, Map<String, Account>> ACCOUNTS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Account account(Store.Domain domain, String username) {
        return ACCOUNTS.computeIfAbsent(domain, d -> new ConcurrentHashMap<>()).computeIfAbsent(username, u -> new Account());
    }

    private static final String USERS = "/rest/public/mobile/1.0/users";
    private static final String GROUPS = "/rest/public/1.0/groups";

    @Override
    @SuppressWarnings("unchecked")
    public void routes(Router r) {
        r.get(USERS, this::list);
        r.post(USERS, this::add);
        r.add("DELETE", USERS, c -> {
            for (Store.User u : targets(c)) {
                synchronized (c.domain()) {
                    c.domain().users.remove(u.username);
                }
            }
            c.empty(200);
        });
        r.add("PATCH", USERS, this::update);
        r.add("PATCH", USERS + "/resendInvite", c -> {
            targets(c).forEach(u -> account(c.domain(), u.username).invitations++);
            c.empty(200);
        });
        r.get(USERS + "/(\\d+)", c -> c.json(200, json(c.domain(), byId(c, c.group(1)))));
        r.post(USERS + "/(\\d+)/name", c -> {
            Store.User u = byId(c, c.group(1));
            String name = (String) c.jsonBody().get("targetUsername");
            synchronized (c.domain()) {
                if (c.domain().user(name) != null) throw new Fail(409, "User with user name (" + name + ") already exists");
                c.domain().users.remove(u.username);
                c.domain().users.put(name.toLowerCase(), copy(u, name.toLowerCase(), u.role));
            }
            c.empty(200);
        });
        r.post(USERS + "/(\\d+)/resetPassword", c -> {
            account(c.domain(), byId(c, c.group(1)).username).passwordResets++;
            c.empty(200);
        });
        r.add("PUT", "/rest/public/1.0/users/(\\d+)", c -> {
            Store.User u = byId(c, c.group(1));
            String role = roleOf((String) c.jsonBody().get("typeName"));
            synchronized (c.domain()) {
                c.domain().users.put(u.username, copy(u, u.username, role));
            }
            c.empty(200);
        });
        r.add("PATCH", "/rest/public/1.0/users/unlock", c -> {
            for (Store.User u : targets(c)) {
                Account a = account(c.domain(), u.username);
                a.locked = false;
                if (a.status.equals("LOCKED")) a.status = "ACTIVE";
            }
            c.empty(200);
        });
        r.add("PUT", USERS + "/(\\d+)", c -> {
            Map<String, Object> role = (Map<String, Object>) c.jsonBody().get("role");
            String id = String.valueOf(role.get("id"));
            Store.User u = byId(c, c.group(1));
            if (!roles(c.domain()).containsKey(id)) throw new Fail(404, "No such role: " + id);
            account(c.domain(), u.username).roleId = id;
            c.empty(200);
        });
        r.get("/rest/public/mobile/1.0/roles", c -> {
            admin(c);
            List<Map<String, Object>> all = new ArrayList<>(roles(c.domain()).keySet()).stream().map(id -> role(c.domain(), id))
                    .sorted(Comparator.comparing(m -> (String) m.get("name"))).collect(Collectors.toList());
            if ("DESC".equals(c.query("sortDirection"))) Collections.reverse(all);
            c.json(200, Json.obj("results", all, "count", all.size()));
        });
        r.get("/rest/public/1.0/roles/(\\d+|default)", c -> {
            admin(c);
            Map<String, Object> role = role(c.domain(), c.group(1));
            if (role == null) throw new Fail(404, "No such role: " + c.group(1));
            c.json(200, role);
        });
        r.post("/rest/public/mobile/1.0/roles/(\\d+)/users", c -> {
            admin(c);
            if (!roles(c.domain()).containsKey(c.group(1))) throw new Fail(404, "No such role: " + c.group(1));
            List<Map<String, Object>> results = new ArrayList<>();
            for (Store.User u : targets(c)) {
                account(c.domain(), u.username).roleId = c.group(1);
                results.add(Json.obj("status", 200, "resource", json(c.domain(), u)));
            }
            c.json(200, Json.obj("results", results));
        });
        r.get("/rest/public/mobile/1.0/groups", this::groups);
        r.get(GROUPS + "/groupswithmembers/([^/]+)", c -> {
            admin(c);
            Store.Domain d = c.domain();
            String name = group(d, c.group(1));
            List<Long> members = d.users.values().stream().filter(u -> u.groups.contains(name)).map(u -> u.uid).collect(Collectors.toList());
            c.json(200, List.of(Json.obj("id", name, "name", name, "description", d.groups.get(name), "membersIds", members,
                    "ownersIds", List.of(owner(d).uid), "type", "STANDARD", "workgroupId", d.workgroupId, "createdBy", owner(d).uid)));
        });
        r.post(GROUPS + "/([^/]+)/users", c -> {
            String name = group(c.domain(), c.group(1));
            for (Store.User u : targets(c)) {
                synchronized (c.domain()) {
                    if (!u.groups.contains(name)) u.groups.add(name);
                }
            }
            c.empty(200);
        });
        r.add("DELETE", GROUPS + "/([^/]+)/users", c -> {
            String name = group(c.domain(), c.group(1));
            for (Store.User u : targets(c)) {
                synchronized (c.domain()) {
                    u.groups.remove(name);
                }
            }
            c.empty(200);
        });
        r.post("/rest/public/mobile/TwoFactorAuthRestService/1.0/forceReenrollment", c -> {
            admin(c);
            account(c.domain(), byId(c, c.form().get("userId").get(0)).username).twoFactorResets++;
            c.empty(200);
        });
    }

    private static void admin(Call c) {
        if (!c.user().role.equals("admin")) throw new Fail(403, "Admins only");
    }

    private static Store.User byId(Call c, String id) {
        admin(c);
        return c.domain().users.values().stream().filter(u -> String.valueOf(u.uid).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "No such user: " + id));
    }

    @SuppressWarnings("unchecked")
    private static List<Store.User> targets(Call c) throws Exception {
        List<Store.User> users = new ArrayList<>();
        for (Object o : (List<Object>) c.jsonBody().get("resources")) users.add(byId(c, String.valueOf(((Map<String, Object>) o).get("id"))));
        return users;
    }

    /** A group by its id (its name), for an admin. */
    private static String group(Store.Domain d, String id) {
        if (!d.groups.containsKey(id)) throw new Fail(404, "No such group: " + id);
        return id;
    }

    /** The workgroup's first admin, who made its groups. */
    private static Store.User owner(Store.Domain d) {
        return d.users.values().stream().filter(u -> u.role.equals("admin")).findFirst().orElseThrow();
    }

    /** The domain's groups by name, or the groups of one user (userId), paged. */
    private void groups(Call c) throws Exception {
        admin(c);
        Store.Domain d = c.domain();
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (d) {
            String userId = c.query("userId");
            Store.User member = userId == null ? null : byId(c, userId);
            Store.User o = owner(d);
            Map<String, Object> owner = Json.obj("id", o.uid, "username", o.username, "firstName", o.firstName, "lastName", o.lastName,
                    "email", o.email, "status", account(d, o.username).status, "typeName", typeName(o));
            for (String name : d.groups.keySet()) {
                if (member != null && !member.groups.contains(name)) continue;
                long count = d.users.values().stream().filter(u -> u.groups.contains(name)).count();
                found.add(Json.obj("id", name, "name", name, "description", d.groups.get(name), "type", "STANDARD", "createdBy", owner,
                        "owners", List.of(owner), "userCount", count, "resourcePermissions", "READ", "groupCreationSource", "WELSAFEN"));
            }
        }
        if ("DESC".equals(c.query("sortDirection"))) Collections.reverse(found);
        int offset = c.query("offset") == null ? 0 : Integer.parseInt(c.query("offset"));
        int limit = c.query("limit") == null ? found.size() : Integer.parseInt(c.query("limit"));
        c.json(200, Json.obj("results", found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit)), "count", found.size()));
    }

    /** typeName as the app sends it: guest, user, admin. */
    private static String typeName(Store.User u) {
        return u.role.equals("admin") ? "admin" : u.role.equals("power") ? "user" : "guest";
    }

    private static String roleOf(String typeName) {
        return "admin".equals(typeName) ? "admin" : "user".equals(typeName) ? "power" : "standard";
    }

    private static Store.User copy(Store.User u, String username, String role) {
        return copy(u, username, role, u.firstName, u.lastName, u.email);
    }

    private static Store.User copy(Store.User u, String username, String role, String firstName, String lastName, String email) {
        Store.User user = new Store.User(u.uid, username, u.password, role, firstName, lastName, email, u.groups);
        user.tfaCode = u.tfaCode;
        user.acceptedTermsHash = u.acceptedTermsHash;
        return user;
    }

    static Map<String, Object> json(Store.Domain domain, Store.User u) {
        Account a = account(domain, u.username);
        return Json.obj("id", u.uid, "userName", u.username, "firstName", u.firstName, "lastName", u.lastName,
                "fullName", u.firstName + " " + u.lastName, "email", u.email, "typeName", typeName(u),
                "status", a.status, "active", a.status.equals("ACTIVE"), "authType", "WELSAFEN", "accessType", a.accessType,
                "expiryType", a.expiryType, "expiryValue", a.expiryValue, "resourcePermissions", a.resourcePermissions,
                "tfaEnabled", u.tfaCode != null, "role", role(domain, a.roleId));
    }

    private void list(Call c) throws Exception {
        admin(c);
        Store.Domain d = c.domain();
        String q = c.query("q"), criteria = c.query("userCriteria"), status = c.query("userStatus");
        Comparator<Store.User> order = Comparator.comparing((Store.User u) -> u.firstName.toLowerCase());
        if ("DESC".equals(c.query("sortDirection"))) order = order.reversed();
        List<Store.User> found;
        synchronized (d) {
            found = d.users.values().stream()
                    .filter(u -> q == null || q.isEmpty() || (u.username + " " + u.firstName + " " + u.lastName + " " + u.email).toLowerCase().contains(q.toLowerCase()))
                    .filter(u -> criteria == null || ("guest".equals(criteria) ? typeName(u).equals("guest") : !typeName(u).equals("guest")))
                    .filter(u -> status == null || ("ENABLED".equals(status) ? "ACTIVE" : status).equals(account(d, u.username).status))
                    .sorted(order).collect(Collectors.toList());
        }
        int offset = c.query("offset") == null ? 0 : Integer.parseInt(c.query("offset"));
        int limit = c.query("limit") == null ? found.size() : Integer.parseInt(c.query("limit"));
        List<Map<String, Object>> page = found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit))
                .stream().map(u -> json(d, u)).collect(Collectors.toList());
        c.json(200, Json.obj("results", page, "count", found.size()));
    }

    private void add(Call c) throws Exception {
        admin(c);
        Map<String, Object> b = c.jsonBody();
        String username = ((String) b.get("userName")).toLowerCase();
        Store.Domain d = c.domain();
        synchronized (d) {
            // the words AddNewUserViewModel looks for (its string admin_access_username_already_in_use_error)
            if (d.user(username) != null) throw new Fail(409, "Admin access username already in use error: " + username);
            long uid = d.users.values().stream().mapToLong(u -> u.uid).max().orElse(1000) + 1;
            d.users.put(username, new Store.User(uid, username, null, roleOf((String) b.get("typeName")),
                    (String) b.get("firstName"), (String) b.get("lastName"), (String) b.get("email"), new ArrayList<>(List.of("Everyone"))));
            Account a = account(d, username);
            a.roleId = b.get("role") instanceof Map ? String.valueOf(((Map<?, ?>) b.get("role")).get("id")) : null;
            a.status = "PENDING";
            a.invitations = 1;
        }
        c.empty(201);
    }

    @SuppressWarnings("unchecked")
    private void update(Call c) throws Exception {
        admin(c);
        for (Object o : (List<Object>) c.jsonBody().get("resources")) {
            Map<String, Object> u = (Map<String, Object>) o;
            Store.User user = byId(c, String.valueOf(u.get("id")));
            Account a = account(c.domain(), user.username);
            if (u.get("status") != null) a.status = (String) u.get("status");
            if (u.get("expiryType") != null) a.expiryType = (String) u.get("expiryType");
            if (u.get("accessType") != null) a.accessType = (String) u.get("accessType");
            if (u.get("resourcePermissions") != null) a.resourcePermissions = (String) u.get("resourcePermissions");
            if (u.containsKey("expiryValue")) a.expiryValue = (Long) u.get("expiryValue");
            if (u.get("role") instanceof Map) a.roleId = String.valueOf(((Map<?, ?>) u.get("role")).get("id"));
            synchronized (c.domain()) {
                c.domain().users.put(user.username, copy(user, user.username,
                        u.get("typeName") == null || u.get("typeName").equals("") ? user.role : roleOf((String) u.get("typeName")),
                        (String) u.getOrDefault("firstName", user.firstName), (String) u.getOrDefault("lastName", user.lastName),
                        (String) u.getOrDefault("email", user.email)));
            }
        }
        c.empty(200);
    }
}
