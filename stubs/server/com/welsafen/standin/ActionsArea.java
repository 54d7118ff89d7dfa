package com.welsafen.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, the file actions (P-actions): delete to the trash in bulk
 * (POST /rest/public/1.0/fsi-trash, {_method:MOVE, resources:[{path}]}, one result a resource)
 * and its undo (POST /rest/public/FileMetadataService/1.0/restoreFromTrash, {items:[{trashItemId
 * "id|time|type", originalLocation, name}]}).
 */
final class ActionsArea implements Area {

    @Override
    public void routes(Router r) {
        r.post("/rest/public/1\\.0/fsi-trash", this::trash);
        r.post("/rest/public/FileMetadataService/1\\.0/restoreFromTrash", this::restore);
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
}
