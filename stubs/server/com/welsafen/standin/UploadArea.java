package com.welsafen.standin;

import java.util.Map;

/**
 * Stand-in server, the upload engine's file calls (KtorUploadApi): server-side copy
 * (POST /api/v1/fs/{path} and /api/v1/fs/ids/{type}/{id}, body {"destination", "action":"copy"};
 * "move" is the move/copy screen's, ActionsArea.move)
 * and delete to the trash (DELETE /api/v1/fs/ids/{type}/{id}). Copy answers {path, group_id, folder_id},
 * delete {trashItemId, parent_folder_path}.
 */
final class UploadArea implements Area {

    @Override
    public void routes(Router r) {
        r.post("/api/v1/fs/ids/(file|folder)/([^/]+)", call -> copy(call, byId(call)));
        r.post("/api/v1/fs(/.+)", call -> copy(call, byPath(call)));
        r.add("DELETE", "/api/v1/fs/ids/(file|folder)/([^/]+)", call -> delete(call, byId(call)));
    }

    private static Store.Node byId(Call call) {
        Store.Node node = call.domain().byId(call.group(2));
        if (node == null || !FsiArea.visible(node, call.login().user)) throw new Fail(404, "Not found: " + call.group(2));
        return node;
    }

    private static Store.Node byPath(Call call) {
        Store.Node node = call.domain().find(call.group(1));
        if (node == null || !FsiArea.visible(node, call.login().user)) throw new Fail(404, "Not found: " + call.group(1));
        return node;
    }

    /** Copies a file's current version to destination (a file path, or a folder to copy into). */
    private void copy(Call call, Store.Node source) throws Exception {
        Store.Login login = call.login();
        Map<String, Object> body = call.jsonBody();
        String destination = String.valueOf(body.get("destination"));
        if ("move".equals(body.get("action"))) {
            ActionsArea.move(call, source, destination);
            return;
        }
        if (!"copy".equals(body.get("action"))) throw new Fail(400, "Unknown action: " + body.get("action"));
        Store.Domain domain = call.domain();
        Store.Node node;
        synchronized (domain) {
            Store.Node target = domain.find(destination);
            if (target != null && target.folder) destination = target.path() + "/" + source.name;
            Store.Node parent = domain.find(destination.substring(0, Math.max(0, destination.lastIndexOf('/'))));
            if (parent == null || !FsiArea.canCreateIn(parent, login.user)) throw new Fail(403, "No permission to write " + destination);
            node = copyNode(domain, source, destination, login.user.username);
        }
        call.json(200, Json.obj("path", node.path(), "group_id", node.id, "folder_id", node.parent.id));
    }

    /** A file's current version, or a folder with everything in it (a folder template). */
    private static Store.Node copyNode(Store.Domain domain, Store.Node source, String destination, String user) {
        if (!source.folder) return domain.putFile(destination, source.current().bytes, user, System.currentTimeMillis());
        int slash = destination.lastIndexOf('/');
        Store.Node folder = domain.createFolder(slash == 0 ? "/" : destination.substring(0, slash), destination.substring(slash + 1), user);
        for (Store.Node child : new java.util.ArrayList<>(source.children.values())) copyNode(domain, child, destination + "/" + child.name, user);
        return folder;
    }

    private void delete(Call call, Store.Node node) throws Exception {
        Store.Domain domain = call.domain();
        String parentPath = node.parent == null ? "/" : node.parent.path();
        if (node.parent == null || !FsiArea.canCreateIn(node.parent, call.login().user)) throw new Fail(403, "No permission to delete " + node.path());
        domain.trash(node);
        call.json(200, Json.obj("trashItemId", node.id, "parent_folder_path", parentPath));
    }
}
