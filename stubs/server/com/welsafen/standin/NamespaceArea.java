package com.welsafen.standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server, the workgroup's namespaces. Linked workgroups: a domain whose
 * workgroup.properties says linkedTo=&lt;domain&gt; is linked with that domain (and with every
 * other domain linked to it). GET /rest/public/NamespaceService/1.0 lists the linked workgroups
 * that have a user of the caller's username (the caller's own among them), in the shape
 * CustomerWorkgroup.fromJson reads; .../file-stores gives the domain's one public file store
 * (FileStoreListConverterFactory); AuthTokenExchangeRestService/getLinkedDomainToken logs the
 * caller's username in to a linked workgroup named by its id and answers that login's token
 * (AuthTokenConverterFactory). And the domain's metadata namespaces (GET
 * /rest/public/1.0/properties/namespace, the dictionary MetadataDictionary reads), seeded from
 * data/&lt;domain&gt;/metadata.json; none without it.
 */
final class NamespaceArea implements Area {

    @Override
    public void routes(Router r) {
        r.get("/rest/public/NamespaceService/1\\.0", this::linkedWorkgroups);
        r.get("/rest/public/NamespaceService/1\\.0/file-stores", this::fileStores);
        r.get("/rest/public/1\\.0/AuthTokenExchangeRestService/getLinkedDomainToken", this::linkedDomainToken);
        r.get("/rest/public/1\\.0/properties/namespace", this::metadataNamespaces);
    }

    /** The domain the seed links this one to (linkedTo), else its own name. */
    private static String linkRoot(Store.Domain d) {
        return d.linkedTo == null ? d.name : d.linkedTo;
    }

    /** The domains linked with the caller's that have a user of its username, the caller's first. */
    private static List<Store.Domain> linked(Call call, Store.User user) {
        Store.Domain own = call.domain();
        String root = linkRoot(own);
        List<Store.Domain> found = new ArrayList<>(List.of(own));
        for (Store.Domain d : call.store.domains.values()) {
            if (d != own && linkRoot(d).equals(root) && d.user(user.username) != null) found.add(d);
        }
        return found;
    }

    private void linkedWorkgroups(Call call) throws Exception {
        Store.Login login = call.login();
        String customer = linkRoot(call.domain());
        List<Object> workgroups = new ArrayList<>();
        for (Store.Domain d : linked(call, login.user)) {
            workgroups.add(Json.obj("customerId", customer, "workgroupId", d.workgroupId,
                    "workgroupName", d.name, "displayName", d.displayName));
        }
        call.json(200, workgroups);
    }

    private void fileStores(Call call) throws Exception {
        call.login();
        Store.Domain d = call.domain();
        call.json(200, List.of(Json.obj("fileStoreId", d.workgroupId, "fileStoreName", d.name,
                "endPointUrl", "https://" + d.name + Call.HOST_SUFFIX, "publicStore", true, "privateLinksOnly", false)));
    }

    private void linkedDomainToken(Call call) throws Exception {
        Store.Login login = call.login();
        String id = call.query("workgroup_id");
        for (Store.Domain d : linked(call, login.user)) {
            if (d == call.domain() || !d.workgroupId.equals(id)) continue;
            Store.Login linked = new Store.Login(d.user(login.user.username), call.query("device_id"));
            d.logins.put(linked.token, linked);
            call.json(200, Json.obj("username", linked.user.username, "access_token", linked.token));
            return;
        }
        throw new Fail(404, "No linked workgroup " + id);
    }

    private void metadataNamespaces(Call call) throws Exception {
        call.login();
        Path seed = call.domain().dir == null ? null : call.domain().dir.resolve("metadata.json");
        call.json(200, seed != null && Files.isRegularFile(seed) ? Json.parse(Files.readString(seed)) : List.of());
    }
}
