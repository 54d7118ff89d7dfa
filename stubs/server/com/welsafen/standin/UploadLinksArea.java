package com.welsafen.standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in server, upload links (UploadLinkApi): POST /rest/public/1.0/uploadlinks makes a link
 * that lets others upload into one folder the caller may write to. Links are kept per domain next
 * to the Store's domain, so a reset drops them.
 */
public final class UploadLinksArea implements Area {

    private static final Map<Store.Domain, List<Map<String, Object>>> LINKS = new WeakHashMap<>();

    /** The upload links made in this domain, oldest first. */
    public static synchronized List<Map<String, Object>> links(Store.Domain domain) {
        return LINKS.computeIfAbsent(domain, d -> new ArrayList<>());
    }

    @Override
    public void routes(Router r) {
        r.post("/rest/public/1\\.0/uploadlinks", this::create);
    }

    private void create(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Map<String, Object> body = call.jsonBody();
        String path = String.valueOf(body.get("folderPath"));
        Store.Node folder = domain.find(path);
        if (folder == null || !folder.folder || !FsiArea.visible(folder, login.user)) throw new Fail(404, "Not found: " + path);
        if (!FsiArea.canCreateIn(folder, login.user)) throw new Fail(403, "No permission to upload to " + path);
        if (!(body.get("expiry") instanceof Map)) throw new Fail(400, "expiry is required");
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        Map<String, Object> link = Json.obj("linkId", id, "linkUrl", "https://" + call.host + "/ul/" + id,
                "createdAt", Instant.now().toString());
        Map<String, Object> kept = Json.obj("folderPath", folder.path(), "createdBy", login.user.username,
                "expiry", body.get("expiry"), "createSubfolders", Boolean.TRUE.equals(body.get("createSubfolders")),
                "recipientEmails", body.get("recipientEmails"), "emailMessage", body.get("emailMessage"));
        kept.putAll(link);
        links(domain).add(kept);
        List<Object> links = new ArrayList<>();
        links.add(link);
        call.json(201, Json.obj("links", links));
    }
}
