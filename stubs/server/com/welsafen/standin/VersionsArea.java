package com.welsafen.standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server, file versions (FileSystemService.getVersions): GET
 * /rest/public/FileMetadataService/1.0/getSummaryRevision?entryId= lists the older versions of the
 * file that holds this entry id, newest first, with the fields VersionItem reads (size in kB); the
 * app puts the current version in front of them itself. POST
 * /rest/public/FileMetadataService/3.0/isLatestVersion ({items:[{groupId, entryId}]}, the Offline
 * tab's update) answers a bare array, one {isLatest, exists, entryId, latestVersion} an item: exists
 * while a file the user sees holds that version, isLatest when it is that file's current one.
 */
final class VersionsArea implements Area {

    @Override
    public void routes(Router r) {
        r.get("/rest/public/FileMetadataService/1\\.0/getSummaryRevision", this::versions);
        r.post("/rest/public/FileMetadataService/3\\.0/isLatestVersion", this::latest);
    }

    @SuppressWarnings("unchecked")
    private void latest(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        List<Object> answer = new ArrayList<>();
        for (Object o : (List<Object>) call.jsonBody().get("items")) {
            String entryId = String.valueOf(((java.util.Map<String, Object>) o).get("entryId"));
            Store.Node node = domain.byEntryId(entryId);
            boolean exists = node != null && FsiArea.visible(node, login.user);
            String latest = exists ? node.current().entryId : "";
            answer.add(Json.obj("isLatest", latest.equals(entryId), "exists", exists, "entryId", entryId, "latestVersion", latest));
        }
        call.json(200, answer);
    }

    private void versions(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        String entryId = call.query("entryId");
        Store.Node node = entryId == null ? null : domain.byEntryId(entryId);
        if (node == null || !FsiArea.visible(node, login.user)) throw new Fail(404, "Not found: " + entryId);
        List<Object> versions = new ArrayList<>();
        synchronized (domain) {
            for (int i = node.versions.size() - 2; i >= 0; i--) {
                Store.Version v = node.versions.get(i);
                versions.add(Json.obj("entryId", v.entryId, "size", (v.bytes.length + 1023) / 1024, "author", v.uploader,
                        "entryName", node.name, "sourceFolder", node.parent.path(), "dateModifiedInTime", v.modified,
                        "mimeType", FsiArea.mimeType(node.name)));
            }
        }
        call.json(200, versions);
    }
}
