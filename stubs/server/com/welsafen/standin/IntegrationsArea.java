package com.welsafen.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in server, the workgroup's apps (co-edit and open-with integrations): GET
 * /rest/public/2.0/workgroup_apps/users/{uid}/apps gives the user's app definitions (the
 * contextMenu and preview entries PintApp reads), and POST /rest/public/2.0/apps/{appId}/invoke
 * starts one on the files the caller may see and answers the app's page as redirect. Apps and
 * invocations are kept per domain next to the Store's domain, so a reset drops them.
 */
public final class IntegrationsArea implements Area {

    private static final Map<Store.Domain, List<Map<String, Object>>> APPS = new WeakHashMap<>();
    private static final Map<Store.Domain, List<Map<String, Object>>> INVOKED = new WeakHashMap<>();

    /** The apps of this domain, each with entryActionId, appId, text, iconUrl, icon and url (the app's page). */
    public static synchronized List<Map<String, Object>> apps(Store.Domain domain) {
        return APPS.computeIfAbsent(domain, d -> new ArrayList<>());
    }

    /** The invocations made in this domain, oldest first. */
    public static synchronized List<Map<String, Object>> invoked(Store.Domain domain) {
        return INVOKED.computeIfAbsent(domain, d -> new ArrayList<>());
    }

    @Override
    public void routes(Router r) {
        r.get("/rest/public/2\\.0/workgroup_apps/users/(\\d+)/apps", this::list);
        r.post("/rest/public/2\\.0/apps/([^/]+)/invoke", this::invoke);
    }

    private void list(Call call) throws Exception {
        Store.Login login = call.login();
        if (login.user.uid != Long.parseLong(call.group(1))) throw new Fail(403, "Not your apps: " + call.group(1));
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> app : apps(call.domain())) {
            Map<String, Object> entry = new java.util.LinkedHashMap<>(app);
            entry.remove("url");
            entries.add(entry);
        }
        call.json(200, Json.obj("contextMenu", entries, "preview", new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    private void invoke(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Map<String, Object> body = call.jsonBody();
        Map<String, Object> app = null;
        for (Map<String, Object> a : apps(domain)) {
            if (a.get("appId").equals(call.group(1)) && a.get("entryActionId").equals(body.get("integrationId"))) app = a;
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
        String redirect = app.get("url") + "?session=" + session;
        invoked(domain).add(Json.obj("appId", app.get("appId"), "entryActionId", app.get("entryActionId"),
                "user", login.user.username, "files", paths, "redirect", redirect));
        call.json(200, Json.obj("redirect", redirect));
    }
}
