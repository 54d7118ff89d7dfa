package com.welsafen.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in server, the workgroup's apps (co-edit and open-with integrations), as the domain's
 * apps definition (Store.Domain.apps, seeded from apps.json) holds them: GET
 * /rest/public/2.0/workgroup_apps/users/{uid}/apps gives the definition (its "context_menu" and
 * "preview" entries, without the server's own "url" of each app), and POST
 * /rest/public/2.0/apps/{appId}/invoke starts one entry on the files the caller may see and
 * answers the app's address for them as redirect. Invocations are kept per domain next to the
 * Store's domain, so a reset drops them.
 */
public final class IntegrationsArea implements Area {

    private static final Map<Store.Domain, List<Map<String, Object>>> INVOKED = new WeakHashMap<>();

    /** The invocations made in this domain, oldest first. */
    public static synchronized List<Map<String, Object>> invoked(Store.Domain domain) {
        return INVOKED.computeIfAbsent(domain, d -> new ArrayList<>());
    }

    @Override
    public void routes(Router r) {
        r.get("/rest/public/2\\.0/workgroup_apps/users/(\\d+)/apps", this::list);
        r.post("/rest/public/2\\.0/apps/([^/]+)/invoke", this::invoke);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> entries(Store.Domain domain, String list) {
        Object entries = domain.apps.get(list);
        return entries instanceof List ? (List<Map<String, Object>>) entries : List.of();
    }

    private void list(Call call) throws Exception {
        Store.Login login = call.login();
        if (login.user.uid != Long.parseLong(call.group(1))) throw new Fail(403, "Not your apps: " + call.group(1));
        Map<String, Object> definition = new LinkedHashMap<>();
        for (String list : List.of("context_menu", "preview")) {
            List<Object> entries = new ArrayList<>();
            for (Map<String, Object> app : entries(call.domain(), list)) {
                Map<String, Object> entry = new LinkedHashMap<>(app);
                entry.remove("url");
                entries.add(entry);
            }
            definition.put(list, entries);
        }
        call.json(200, definition);
    }

    @SuppressWarnings("unchecked")
    private void invoke(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Map<String, Object> body = call.jsonBody();
        Map<String, Object> app = null;
        for (String list : List.of("context_menu", "preview")) {
            for (Map<String, Object> a : entries(domain, list)) {
                if (call.group(1).equals(a.get("appId")) && String.valueOf(a.get("id")).equals(body.get("integrationId"))) app = a;
            }
        }
        if (app == null) throw new Fail(404, "No app " + call.group(1) + " with action " + body.get("integrationId"));
        List<String> paths = new ArrayList<>();
        for (Object id : (List<Object>) body.get("files")) {
            Store.Node node = domain.byId(String.valueOf(id));
            if (node == null || node.folder || !FsiArea.visible(node, login.user)) throw new Fail(404, "No file " + id);
            paths.add(node.path());
        }
        if (paths.isEmpty()) throw new Fail(400, "files is required");
        String session = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String redirect = app.get("url") + "https://" + domain.name + Call.HOST_SUFFIX + "/api/v1/fs-content" + paths.get(0) + "?session=" + session;
        invoked(domain).add(Json.obj("appId", app.get("appId"), "entryActionId", app.get("id"),
                "user", login.user.username, "files", paths, "redirect", redirect));
        call.json(200, Json.obj("redirect", redirect));
    }
}
