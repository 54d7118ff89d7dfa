/*
 * Keeps projects in memory for each domain: a map from a random id to a Project, held in a weak
 * map keyed by the Store.Domain object, so a domain's entries can be dropped once that object is
 * no longer reachable. `routes` registers the project endpoints. Creating a project either marks
 * an existing folder or makes a new folder under a parent and copies only the subfolders of an
 * optional template. `check` refuses, with 409, any folder that is a project root or lies below
 * one, and refuses the tree's root when marking. Updates call `touch` to record who changed the
 * project and when. A ten-character date gets a midnight suffix added before it is stored.
 */
package com.welsafen.standin;

import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Stand-in server: project folders (ProjectsApi, ProjectLocationApi, ProjectUtilsApi). A project
 * is a folder of the Store's tree with its details, logo and location beside it; a folder inside
 * a project cannot become another project.
 */
public final class ProjectsArea implements Area {

    private static final String BASE = "/rest/public/v1/projects";
    private static final String[] FIELDS = {"name", "projectId", "customerName", "description", "status", "startDate", "completionDate", "location"};

    /** One project: its fields as the app sends them, plus the server's own. */
    public static final class Project {
        public final String id = UUID.randomUUID().toString();
        public final Store.Node root;
        final long createdBy;
        long lastUpdatedBy;
        final String creationTime = Instant.now().toString();
        String lastModifiedTime = creationTime;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        byte[] logo;
        public Map<String, Object> location;

        Project(Store.Node root, long createdBy) {
            this.root = root;
            this.createdBy = this.lastUpdatedBy = createdBy;
        }
    }

    private static final Map<Store.Domain, Map<String, Project>> PROJECTS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Map<String, Project> projects(Store.Domain domain) {
        return PROJECTS.computeIfAbsent(domain, d -> new ConcurrentHashMap<>());
    }

    /** Marks the folder at path as a project of that name, as the mark call does (a test's set-up). */
    public static Project mark(Store.Domain d, String path, String username, String name) {
        Project p = new Project(d.find(path), d.user(username).uid);
        p.fields.put("name", name);
        p.fields.put("status", "in-progress");
        projects(d).put(p.id, p);
        return p;
    }

    @Override
    public void routes(Router r) {
        r.get(BASE + "/countries", c -> {
            c.login();
            c.json(200, java.util.Arrays.stream(Locale.getISOCountries())
                    .map(code -> Json.obj("code", code, "name", new Locale("", code).getDisplayCountry(Locale.US)))
                    .collect(Collectors.toList()));
        });
        r.get(BASE + "/validation/create", c -> {
            check(c, folder(c, c.query("folderId")), false);
            c.empty(200);
        });
        r.get(BASE + "/validation/mark", c -> {
            check(c, folder(c, c.query("folderId")), true);
            c.empty(200);
        });
        r.get(BASE, c -> {
            Store.Node root = folder(c, c.query("rootFolderId"));
            Project p = projects(c.domain()).values().stream().filter(x -> x.root == root).findFirst()
                    .orElseThrow(() -> new Fail(404, "Not a project folder: " + root.path()));
            c.json(200, json(p));
        });
        r.post(BASE, this::create);
        r.get(BASE + "/([^/]+)", c -> c.json(200, json(project(c))));
        r.add("PUT", BASE + "/([^/]+)", c -> {
            Project p = project(c);
            Map<String, Object> body = c.jsonBody();
            for (String f : FIELDS) p.fields.put(f, field(body, f));
            touch(c, p);
            c.empty(200);
        });
        r.add("DELETE", BASE + "/([^/]+)", c -> {
            projects(c.domain()).remove(project(c).id);
            c.empty(200);
        });
        r.add("PUT", BASE + "/([^/]+)/logo", c -> {
            Project p = project(c);
            p.logo = c.body();
            touch(c, p);
            c.empty(200);
        });
        r.add("DELETE", BASE + "/([^/]+)/logo", c -> {
            project(c).logo = null;
            c.empty(200);
        });
        r.get("/rest/public/open-files/v2/projects/([^/]+)/logo", c -> {
            Project p = project(c);
            if (p.logo == null) throw new Fail(404, "No logo");
            c.bytes(200, p.logo, "image/*");
        });
        // The projects with a location (smart folders), as SmartFolderResponse reads them.
        r.get("/rest/public/1\\.0/smart-folders/-/upload-folders", c -> {
            Store.User me = c.login().user;
            c.json(200, projects(c.domain()).values().stream().filter(p -> p.location != null && FsiArea.visible(p.root, me)).map(p -> {
                Object upload = p.location.get("uploadFolder");
                Object uploadPath = p.location.get("uploadFolderPath");
                return Json.obj("name", p.location.get("name"), "radius", p.location.get("radius"),
                        "latitude", p.location.get("latitude"), "longitude", p.location.get("longitude"),
                        "lastUpdated", p.lastModifiedTime, "smartFolderId", p.root.id, "smartFolderPath", p.root.path(),
                        "uploadFolderId", upload == null ? p.root.id : upload,
                        "uploadFolderPath", uploadPath == null || "".equals(uploadPath) ? p.root.path() : uploadPath);
            }).collect(Collectors.toList()));
        });
        r.get(BASE + "/([^/]+)/location", c -> {
            Project p = project(c);
            if (p.location == null) throw new Fail(404, "No location");
            c.json(200, p.location);
        });
        r.add("PUT", BASE + "/([^/]+)/location", c -> {
            Project p = project(c);
            p.location = c.jsonBody();
            touch(c, p);
            c.empty(200);
        });
        r.add("DELETE", BASE + "/([^/]+)/location", c -> {
            project(c).location = null;
            c.empty(200);
        });
    }

    private void create(Call c) throws Exception {
        Map<String, Object> body = c.jsonBody();
        Store.Domain d = c.domain();
        Store.Node root;
        if (body.get("projectFolderId") != null) {
            root = folder(c, (String) body.get("projectFolderId"));
            check(c, root, true);
        } else {
            Store.Node parent = folder(c, (String) body.get("parentFolderId"));
            check(c, parent, false);
            String name = (String) body.get("folderName");
            root = d.createFolder(parent.path(), name, c.login().user.username);
            Store.Node template = body.get("templateFolderId") == null ? null : folder(c, (String) body.get("templateFolderId"));
            if (template != null) copyFolders(d, template, root.path(), c.login().user.username);
        }
        Project p = new Project(root, c.login().user.uid);
        for (String f : FIELDS) p.fields.put(f, field(body, f));
        projects(d).put(p.id, p);
        c.json(200, Json.obj("projectId", p.id, "projectFolderId", root.id, "folderName", root.name, "path", root.path()));
    }

    /** A template gives the new project its folder structure. */
    private static void copyFolders(Store.Domain d, Store.Node from, String toPath, String owner) {
        for (Store.Node child : List.copyOf(from.children.values())) {
            if (!child.folder) continue;
            Store.Node copy = d.createFolder(toPath, child.name, owner);
            copyFolders(d, child, copy.path(), owner);
        }
    }

    private static Store.Node folder(Call c, String id) {
        c.login();
        Store.Node node = id == null ? null : c.domain().byId(id);
        if (node == null || !node.folder) throw new Fail(404, "No such folder: " + id);
        return node;
    }

    /** No project may sit inside another; a folder marked as a project must not be one yet. */
    private static void check(Call c, Store.Node folder, boolean mark) {
        if (mark && folder.parent == null) throw new Fail(400, "The root folder cannot be a project");
        for (Project p : projects(c.domain()).values()) {
            for (Store.Node n = folder; n != null; n = n.parent) {
                if (n == p.root) throw new Fail(409, "Inside project " + p.fields.get("name"));
            }
        }
    }

    private static Project project(Call c) {
        c.login();
        Project p = projects(c.domain()).get(c.group(1));
        if (p == null) throw new Fail(404, "No such project: " + c.group(1));
        return p;
    }

    private static void touch(Call c, Project p) {
        p.lastUpdatedBy = c.login().user.uid;
        p.lastModifiedTime = Instant.now().toString();
    }

    /** A field as sent, a date as the app reads it (ProjectData.dateTimeFormatter): Mark as project sends yyyy-MM-dd. */
    private static Object field(Map<String, Object> body, String f) {
        Object v = body.get(f);
        return f.endsWith("Date") && v instanceof String && ((String) v).length() == 10 ? v + "T00:00:00.000+0000" : v;
    }

    private static Map<String, Object> json(Project p) {
        Map<String, Object> out = Json.obj("id", p.id, "rootFolderId", p.root.id, "createdBy", p.createdBy,
                "lastUpdatedBy", p.lastUpdatedBy, "creationTime", p.creationTime, "lastModifiedTime", p.lastModifiedTime);
        out.putAll(p.fields);
        return out;
    }
}
