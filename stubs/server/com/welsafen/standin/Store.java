package com.welsafen.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Stand-in server: the state of the cloud file service, in memory. Per domain: the workgroup
 * (an unpaid trial unless a test says otherwise), its users and logins, and one folder tree of
 * files with ids, versions and a trash. Seeded from stubs/server/data/&lt;domain&gt;/.
 */
public final class Store {

    public static final long DAY = 24L * 60 * 60 * 1000;

    final Map<String, Domain> domains = new ConcurrentHashMap<>();
    /** The places the geocoding stand-in knows (data/places.tsv: name, latitude, longitude a line). */
    final List<String[]> places = new ArrayList<>();

    public Domain domain(String name) {
        return name == null ? null : domains.get(name.toLowerCase());
    }

    /** Reads every folder of dataDir as a domain: workgroup.properties and the tree under files/. */
    public static Store seed(Path dataDir) throws IOException {
        Store store = new Store();
        try (Stream<Path> dirs = Files.list(dataDir)) {
            for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                if (Files.isRegularFile(dir.resolve("workgroup.properties"))) {
                    Domain domain = Domain.load(dir);
                    store.domains.put(domain.name, domain);
                }
            }
        }
        Path places = dataDir.resolve("places.tsv");
        if (Files.isRegularFile(places)) {
            for (String line : Files.readAllLines(places)) if (!line.isBlank()) store.places.add(line.split("\t"));
        }
        return store;
    }

    public static final class Domain {
        public final String name;
        public String displayName;
        /** The domain this one is linked with (linkedTo in workgroup.properties, NamespaceArea), else its own name. */
        public String linkedTo;
        public final String workgroupId = UUID.randomUUID().toString();
        public long trialEnds;
        public boolean paid;
        public boolean enabled = true;
        public boolean ccExpired;
        public String disabledMessage;
        /** Content intelligence: the Reports dashboard for admins, My profile for every user (contentIntelligence=true). */
        public boolean contentIntelligence;
        /** Minutes in the background after which the app ends the session, unless it may remember the login. */
        public int sessionTimeoutMinutes = 60;
        public boolean rememberMeDisabled;
        /** The workgroup makes its users set a passcode on their devices. */
        public boolean passcodeRequired;
        /** The terms of service each user must accept (TermsOfServiceActivity); null for none. */
        public String termsOfService;
        /** The workgroup's single sign-on page (domain info's sso link, a path with its query); null for none. */
        public String ssoPath;
        public final Map<String, User> users = new TreeMap<>();
        /** The workgroup's groups, name to description (group.<name> in workgroup.properties, and each group a user names). */
        public final Map<String, String> groups = new TreeMap<>();
        /** The workgroup's feature switches (feature.<name> in workgroup.properties), as its environment gives them. */
        public final Map<String, Object> features = new TreeMap<>();
        /** The workgroup's apps definition (apps.json): its co-edit and open-with entries, "context_menu" and "preview". */
        public Map<String, Object> apps = new LinkedHashMap<>();
        public final Map<String, Login> logins = new ConcurrentHashMap<>();
        public final Map<String, Login> authCodes = new ConcurrentHashMap<>();
        public final Map<String, Node> nodes = new ConcurrentHashMap<>();
        public final List<Node> trash = new ArrayList<>();
        public final Map<String, Upload> uploads = new ConcurrentHashMap<>();
        /** Remote wipes an admin ordered for users' devices (AccountArea's device tracking). */
        public final List<Wipe> wipes = new ArrayList<>();
        /** Mails sent (AccountArea): "kind to address". */
        public final List<String> mails = new ArrayList<>();
        public final Node root;
        /** The domain's seed folder (data/<name>), where an area finds seed files of its own. */
        public Path dir;

        Domain(String name) {
            this.name = name;
            root = new Node(null, "", true, null);
            nodes.put(root.id, root);
        }

        static Domain load(Path dir) throws IOException {
            Properties props = new Properties();
            try (Reader in = Files.newBufferedReader(dir.resolve("workgroup.properties"))) {
                props.load(in);
            }
            Domain domain = new Domain(dir.getFileName().toString().toLowerCase());
            domain.dir = dir;
            domain.displayName = props.getProperty("displayName", domain.name);
            domain.linkedTo = props.getProperty("linkedTo", domain.name).trim().toLowerCase();
            domain.trialEnds = System.currentTimeMillis() + Long.parseLong(props.getProperty("trialDaysLeft", "14")) * DAY;
            domain.contentIntelligence = Boolean.parseBoolean(props.getProperty("contentIntelligence"));
            long uid = 1000;
            for (String key : new TreeSet<>(props.stringPropertyNames())) {
                String value = props.getProperty(key).trim();
                if (key.startsWith("group.")) domain.groups.put(key.substring(6), value);
                if (key.startsWith("feature.")) domain.features.put(key.substring(8), value.equals("true") || value.equals("false") ? (Object) Boolean.valueOf(value) : value);
                if (!key.startsWith("user.")) continue;
                // user.<name>=<password> <role> <first> <last> <email> [group,group]
                String[] f = props.getProperty(key).trim().split("\\s+");
                User user = new User(++uid, key.substring(5), f[0], f[1], f[2], f[3], f[4],
                        f.length > 5 ? new ArrayList<>(List.of(f[5].split(","))) : new ArrayList<>());
                domain.users.put(user.username, user);
                user.groups.forEach(g -> domain.groups.putIfAbsent(g, ""));
            }
            if (Files.isRegularFile(dir.resolve("apps.json"))) domain.apps = Json.parseObject(Files.readString(dir.resolve("apps.json")));
            domain.folder("/Shared", null);
            for (User user : domain.users.values()) domain.folder("/Private/" + user.username, user.username);
            Path files = dir.resolve("files");
            if (Files.isDirectory(files)) {
                try (Stream<Path> walk = Files.walk(files)) {
                    for (Path p : (Iterable<Path>) walk.sorted()::iterator) {
                        String path = "/" + files.relativize(p).toString().replace('\\', '/');
                        if (p.equals(files)) continue;
                        if (Files.isDirectory(p)) domain.folder(path, null);
                        else domain.putFile(path, Files.readAllBytes(p), ownerOf(domain, path), System.currentTimeMillis());
                    }
                }
            }
            return domain;
        }

        private static String ownerOf(Domain domain, String path) {
            String[] parts = path.split("/");
            if (parts.length > 2 && parts[1].equals("Private") && domain.users.containsKey(parts[2])) return parts[2];
            return domain.users.values().stream().filter(u -> u.role.equals("admin")).map(u -> u.username).findFirst().orElse(null);
        }

        /** Whole days left of the trial, never below 0. */
        public int daysLeft() {
            long left = trialEnds - System.currentTimeMillis();
            return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
        }

        /** Expires the user's access tokens, as the service does when a token times out: its requests then get 401. */
        public void expireTokens(String username) {
            logins.values().removeIf(login -> login.user.username.equals(username));
        }

        public synchronized Node find(String path) {
            Node node = root;
            for (String part : split(path)) {
                node = node.folder ? node.children.get(part) : null;
                if (node == null) return null;
            }
            return node;
        }

        /** The folder at path, made with its parents when missing. */
        public synchronized Node folder(String path, String owner) {
            Node node = root;
            for (String part : split(path)) {
                Node child = node.children.get(part);
                if (child == null) child = add(new Node(node, part, true, owner));
                if (!child.folder) throw new Fail(409, "A file is in the way: " + child.path());
                node = child;
            }
            return node;
        }

        public synchronized Node createFolder(String parentPath, String name, String owner) {
            Node parent = find(parentPath);
            if (parent == null || !parent.folder) throw new Fail(404, "No such folder: " + parentPath);
            if (name == null || name.isEmpty() || name.contains("/")) throw new Fail(400, "Bad folder name");
            if (parent.children.keySet().stream().anyMatch(name::equalsIgnoreCase)) throw new Fail(409, "Already exists: " + name);
            return add(new Node(parent, name, true, owner));
        }

        /** Stores bytes at path: a new version of the file there, or a new file. */
        public synchronized Node putFile(String path, byte[] bytes, String user, long modified) {
            List<String> parts = split(path);
            if (parts.isEmpty()) throw new Fail(400, "No file name");
            Node parent = folder(String.join("/", parts.subList(0, parts.size() - 1)), user);
            String name = parts.get(parts.size() - 1);
            Node node = parent.children.get(name);
            if (node == null) node = add(new Node(parent, name, false, user));
            if (node.folder) throw new Fail(409, "A folder is in the way: " + node.path());
            node.versions.add(new Version(bytes, user, modified));
            node.modified = modified;
            return node;
        }

        public synchronized void trash(Node node) {
            if (node == root || node.parent == null) throw new Fail(403, "Cannot delete the root");
            node.trashedFrom = node.path();
            node.parent.children.remove(node.name);
            trash.add(node);
        }

        public synchronized void rename(Node node, String newName) {
            if (node.parent == null) throw new Fail(403, "Cannot rename the root");
            // A sibling's name in another case is taken too (as in createFolder); the item's own may change case.
            if (node.parent.children.values().stream().anyMatch(c -> c.name.equalsIgnoreCase(newName) && (c != node || c.name.equals(newName)))) {
                throw new Fail(409, "Already exists: " + newName);
            }
            node.parent.children.remove(node.name);
            node.name = newName;
            node.parent.children.put(newName, node);
            node.modified = System.currentTimeMillis();
        }

        /**
         * Rename with overwrite: the item of that name (in any case) takes this one's place. Files are combined
         * (the other's versions come first), folders merged item by item. Returns the item it ends as.
         */
        public synchronized Node renameOver(Node node, String newName) {
            Node other = node.parent.children.values().stream().filter(c -> c != node && c.name.equalsIgnoreCase(newName)).findFirst().orElse(null);
            if (other == null) {
                rename(node, newName);
                return node;
            }
            if (other.folder != node.folder) throw new Fail(409, "Not of one kind: " + newName);
            node.parent.children.remove(node.name);
            combine(node, other);
            return other;
        }

        private void combine(Node from, Node into) {
            nodes.remove(from.id);
            for (Node child : new ArrayList<>(from.children.values())) {
                Node clash = into.children.get(child.name);
                if (clash != null && clash.folder == child.folder) {
                    combine(child, clash);
                } else if (clash == null) {
                    child.parent = into;
                    into.children.put(child.name, child);
                }
            }
            into.versions.addAll(from.versions);
            into.modified = System.currentTimeMillis();
        }

        private Node add(Node node) {
            node.parent.children.put(node.name, node);
            nodes.put(node.id, node);
            return node;
        }

        public Node byId(String id) {
            Node node = nodes.get(id);
            return node == null || node.trashedFrom != null ? null : node;
        }

        public Node byEntryId(String entryId) {
            for (Node node : nodes.values()) {
                if (node.trashedFrom == null && node.version(entryId) != null) return node;
            }
            return null;
        }

        public User user(String username) {
            return username == null ? null : users.get(username.toLowerCase());
        }
    }

    public static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        if (path == null) return parts;
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return parts;
    }

    public static final class User {
        public final long uid;
        public final String username;
        public String password;
        public String role;
        public final String firstName;
        public final String lastName;
        public final String email;
        public final List<String> groups;
        /** The code this user's two-factor page asks for; null when the user has no two-factor. */
        public String tfaCode;
        /** The hash of the terms of service this user accepted last. */
        public String acceptedTermsHash;

        User(long uid, String username, String password, String role, String firstName, String lastName, String email, List<String> groups) {
            this.uid = uid;
            this.username = username;
            this.password = password;
            this.role = role;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.groups = groups;
        }
    }

    /** A remote wipe of a user's devices; the device reports ACK, then SUCCESS. */
    public static final class Wipe {
        public final String actionId = UUID.randomUUID().toString();
        public final User user;
        public String status = "PENDING";

        public Wipe(User user) {
            this.user = user;
        }
    }

    /** One login: the OAuth token and its login event. */
    public static final class Login {
        public final User user;
        public final String deviceId;
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public final String loginEventId = UUID.randomUUID().toString();
        /** The device entitlement token (managed configuration) the login was made with, if any. */
        public String entitlementToken;
        /** Set by the two-factor page (AccountArea) once its code was given. */
        public boolean tfaPassed;

        Login(User user, String deviceId) {
            this.user = user;
            this.deviceId = deviceId;
        }
    }

    public static final class Node {
        public final String id = UUID.randomUUID().toString();
        public Node parent;
        public String name;
        public final boolean folder;
        public final String owner;
        public final long created = System.currentTimeMillis();
        public long modified = created;
        public String description = "";
        /** Set while the node lies in the trash: where it was. */
        public String trashedFrom;
        public final Map<String, Node> children = new LinkedHashMap<>();
        public final List<Version> versions = new ArrayList<>();

        Node(Node parent, String name, boolean folder, String owner) {
            this.parent = parent;
            this.name = name;
            this.folder = folder;
            this.owner = owner;
        }

        public String path() {
            if (parent == null) return "/";
            String parentPath = parent.path();
            return parentPath.equals("/") ? "/" + name : parentPath + "/" + name;
        }

        public Version current() {
            return versions.isEmpty() ? null : versions.get(versions.size() - 1);
        }

        public Version version(String entryId) {
            for (Version v : versions) if (v.entryId.equals(entryId)) return v;
            return null;
        }
    }

    public static final class Version {
        public final String entryId = UUID.randomUUID().toString();
        public final byte[] bytes;
        public final String uploader;
        public final long modified;
        public final String checksum;

        Version(byte[] bytes, String uploader, long modified) {
            this.bytes = bytes;
            this.uploader = uploader;
            this.modified = modified;
            this.checksum = sha512(bytes);
        }
    }

    /** A chunked upload in progress. */
    public static final class Upload {
        public final String id = UUID.randomUUID().toString();
        public final String path;
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /** The chunks' SHA-512 checksums, joined in order. */
        public final StringBuilder chunkChecksums = new StringBuilder();

        Upload(String path) {
            this.path = path;
        }
    }

    public static Upload newUpload(Domain domain, String path) {
        Upload upload = new Upload(path);
        domain.uploads.put(upload.id, upload);
        return upload;
    }

    public static String sha512(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

}
