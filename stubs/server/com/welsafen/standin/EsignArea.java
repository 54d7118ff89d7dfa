package com.welsafen.standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in server, e-signature (SignatureApi, under /rest/public/mobile/1.0/esign/): the signature
 * requests of a domain, seeded from data/&lt;domain&gt;/esign.json (a link id, its agreement, the
 * requester, the signer, the document's path and the signer's form fields). GET
 * agreements/links/{id}/info names the agreement and its document (downloaded through the CFS
 * stream); POST agreements/links/{id}/consent records the signer's consent; GET settings/consent is
 * the consent text; GET agreements/{aid}/review gives the signer's form fields once consent is
 * given; POST agreements/{aid}/sign takes the filled fields (400 when a required one is empty) and
 * marks the signer's part, and the agreement, COMPLETED.
 */
public final class EsignArea implements Area {

    private static final String BASE = "/rest/public/mobile/1\\.0/esign/";
    private static final Map<Store.Domain, List<Map<String, Object>>> REQUESTS = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void routes(Router r) {
        r.get(BASE + "agreements/links/([^/]+)/info", this::info);
        r.post(BASE + "agreements/links/([^/]+)/consent", this::consent);
        r.get(BASE + "settings/consent", call -> call.json(200, Json.obj("consent",
                "By signing you agree to do business electronically with " + call.domain().displayName + ".")));
        r.get(BASE + "agreements/([^/]+)/review", this::review);
        r.post(BASE + "agreements/([^/]+)/sign", this::sign);
    }

    /** The domain's signature requests; each holds its seed values plus "consent", "status" and "signed" (the fields as sent). */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> requests(Store.Domain domain) {
        return REQUESTS.computeIfAbsent(domain, d -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Path seed = d.dir == null ? null : d.dir.resolve("esign.json");
            try {
                if (seed != null && Files.isRegularFile(seed)) {
                    for (Object o : (List<Object>) Json.parse(Files.readString(seed))) list.add((Map<String, Object>) o);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (Map<String, Object> request : list) request.put("status", "PENDING");
            return list;
        });
    }

    private static Map<String, Object> request(Call call, String key) {
        Store.Login login = call.login();
        for (Map<String, Object> request : requests(call.domain())) {
            if (call.group(1).equals(request.get(key))) {
                if (!login.user.username.equals(request.get("signer"))) throw new Fail(403, "Not a participant of this agreement");
                return request;
            }
        }
        throw new Fail(404, "Agreement not found");
    }

    private static Store.Node document(Call call, Map<String, Object> request) {
        Store.Node node = call.domain().find(String.valueOf(request.get("path")));
        if (node == null || node.folder) throw new Fail(404, "Document not found");
        return node;
    }

    private void info(Call call) throws IOException {
        Map<String, Object> request = request(call, "linkId");
        Store.Domain domain = call.domain();
        Store.User owner = domain.user(String.valueOf(request.get("owner")));
        Store.User signer = domain.user(String.valueOf(request.get("signer")));
        Store.Node node = document(call, request);
        String stream = "opendocument.do?entryId=" + node.current().entryId;
        call.json(200, Json.obj("agreementOwnerName", owner.firstName + " " + owner.lastName,
                "agreementId", request.get("agreementId"), "name", request.get("name"),
                "expiryValue", System.currentTimeMillis() + 7 * Store.DAY, "permission", "SIGNER",
                "linkOwner", Json.obj("userId", signer.uid, "name", signer.firstName + " " + signer.lastName,
                        "email", signer.email, "signingStatus", request.get("status")),
                "linkType", "domainUser",
                "documents", List.of(Json.obj("previewLink", stream, "downloadLink", stream, "cfsGroupId", node.id,
                        "hasPermission", true, "fileName", node.name)),
                "agreementStatus", request.get("status"), "formFieldInfoFormat", "JSON", "internal", true));
    }

    private void consent(Call call) throws IOException {
        Map<String, Object> request = request(call, "linkId");
        // The app's request leaves out its default {"consent": true}: the post itself is the consent.
        request.put("consent", !Boolean.FALSE.equals(call.jsonBody().get("consent")));
        call.empty(204);
    }

    @SuppressWarnings("unchecked")
    private void review(Call call) throws IOException {
        Map<String, Object> request = request(call, "agreementId");
        if (!Boolean.TRUE.equals(request.get("consent"))) throw new Fail(403, "Consent not given");
        Store.Domain domain = call.domain();
        List<Object> fields = new ArrayList<>();
        for (Object o : (List<Object>) request.get("fields")) {
            Map<String, Object> f = new java.util.LinkedHashMap<>((Map<String, Object>) o);
            f.putAll(Json.obj("workgroupId", domain.workgroupId, "name", f.get("formFieldId"), "assignedTo", request.get("signer"),
                    "digitalSignatureId", null, "createdAt", "2026-01-01T00:00:00Z", "fontStyle", "normal", "fontWeight", "NORMAL",
                    "fontName", "Helvetica", "fontSize", 12, "custom", Json.obj("options", List.of()), "dateFormat", "mm-dd-yyyy"));
            fields.add(f);
        }
        Store.Node node = document(call, request);
        call.json(200, Json.obj("agreementName", request.get("name"), "agreementId", request.get("agreementId"),
                "workgroupId", domain.workgroupId,
                "participants", List.of(Json.obj("participantId", request.get("signer"), "colorCode", "#1E88E5")),
                "documents", List.of(Json.obj("entryId", node.current().entryId, "documentId", node.id,
                        "currentParticipant", Json.obj("participantId", request.get("signer"), "formFields", fields)))));
    }

    @SuppressWarnings("unchecked")
    private void sign(Call call) throws IOException {
        Map<String, Object> request = request(call, "agreementId");
        if (!Boolean.TRUE.equals(request.get("consent"))) throw new Fail(403, "Consent not given");
        List<Object> sent = (List<Object>) call.jsonBody().get("formFields");
        for (Object o : (List<Object>) request.get("fields")) {
            Map<String, Object> field = (Map<String, Object>) o;
            Object value = sent == null ? null : sent.stream().map(s -> (Map<String, Object>) s)
                    .filter(s -> field.get("formFieldId").equals(s.get("formFieldId"))).map(s -> s.get("value")).findFirst().orElse(null);
            if (Boolean.TRUE.equals(field.get("required")) && (value == null || String.valueOf(value).isEmpty())) {
                throw new Fail(400, "Required field not filled: " + field.get("formFieldId"));
            }
        }
        request.put("signed", sent);
        request.put("status", "COMPLETED");
        call.empty(204);
    }
}
