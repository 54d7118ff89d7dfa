package com.welsafen.standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in server, the custom metadata values of files and folders. GET
 * /rest/public/1.0/fs/{file|folder}/{id}/properties answers the item's values as
 * {"results": [{namespace: {key: value}}]}, a map of one section each (MetadataRepository,
 * SearchResultsResponse), under the namespaces of NamespaceArea. They are kept per item id,
 * seeded from data/&lt;domain&gt;/properties.json ({path: {namespace: {key: value}}}); none without it.
 */
final class MetadataArea implements Area {

    private static final Map<Store.Domain, Map<String, Map<String, Object>>> VALUES = new WeakHashMap<>();

    @Override
    public void routes(Router r) {
        r.get("/rest/public/1\\.0/fs/(file|folder)/([^/]+)/properties", this::properties);
    }

    /** The values of each item of the domain (by its id), seeded on first use. */
    private static synchronized Map<String, Map<String, Object>> values(Store.Domain domain) throws Exception {
        Map<String, Map<String, Object>> values = VALUES.get(domain);
        if (values != null) return values;
        values = new HashMap<>();
        Path seed = domain.dir == null ? null : domain.dir.resolve("properties.json");
        if (seed != null && Files.isRegularFile(seed)) {
            for (Map.Entry<String, Object> e : Json.parseObject(Files.readString(seed)).entrySet()) {
                Store.Node node = domain.find(e.getKey());
                if (node != null) values.put(node.id, (Map<String, Object>) e.getValue());
            }
        }
        VALUES.put(domain, values);
        return values;
    }

    private void properties(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = call.domain().byId(call.group(2));
        if (node == null || node.folder != call.group(1).equals("folder") || !FsiArea.visible(node, login.user)) {
            throw new Fail(404, "Item not found");
        }
        List<Object> sections = new ArrayList<>();
        values(call.domain()).getOrDefault(node.id, Map.of()).forEach((namespace, keys) -> sections.add(Map.of(namespace, keys)));
        call.json(200, Json.obj("results", sections));
    }
}
