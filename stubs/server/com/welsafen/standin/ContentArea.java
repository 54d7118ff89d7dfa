package com.welsafen.standin;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, file content: download (GET /api/v1/fs-content/{path}), single upload
 * (POST /api/v1/fs-content/{path}, Ktor's /api/v1/fs-content-upload/{path}) and chunked upload
 * (POST /public-api/v1/fs-content-chunked/{path}). Bodies come raw (Retrofit) or as
 * multipart/form-data with a "file" part (Ktor). Answers carry ETag (the entry id) and
 * Last-Modified, as FileUploadService, KtorUploadApi and HeaderResponseEntry read them; an upload
 * whose X-Welsafen-Previous-EntryId is no longer the current version is stored as a conflict copy
 * named in X-Conflict-Resolution-Path.
 */
final class ContentArea implements Area {

    @Override
    public void routes(Router r) {
        r.get("/api/v1/fs-content(/.+)", this::download);
        r.post("/api/v1/fs-content(/.+)", this::upload);
        r.post("/api/v1/fs-content-upload(/.+)", this::upload);
        r.post("/public-api/v1/fs-content-chunked(/.+)", this::uploadChunk);
    }

    private void download(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = call.domain().find(call.group(1));
        if (node == null || node.folder || !FsiArea.visible(node, login.user)) throw new Fail(404, "Not found: " + call.group(1));
        String entryId = call.query("entry_id");
        Store.Version version;
        synchronized (call.domain()) {
            version = entryId == null || entryId.isEmpty() ? node.current() : node.version(entryId);
        }
        if (version == null) throw new Fail(404, "No such version: " + entryId);
        call.responseHeader("ETag", version.entryId)
                .responseHeader("Last-Modified", FsiArea.HTTP_DATE.format(Instant.ofEpochMilli(version.modified)));
        if (version.entryId.equals(call.header("If-None-Match"))) {
            call.empty(304);
            return;
        }
        call.bytes(200, version.bytes, FsiArea.mimeType(node.name));
    }

    private void upload(Call call) throws Exception {
        Store.Login login = call.login();
        String path = call.group(1);
        checkCanWrite(call.domain(), path, login.user);
        store(call, login, path, content(call), null);
    }

    /** Chunks append to an upload named by X-Welsafen-Upload-Id; the last one stores the file. */
    private void uploadChunk(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        String path = call.group(1);
        checkCanWrite(domain, path, login.user);
        byte[] chunk = content(call);
        String uploadId = call.header("X-Welsafen-Upload-Id");
        Store.Upload upload = uploadId == null ? Store.newUpload(domain, path) : domain.uploads.get(uploadId);
        if (upload == null) throw new Fail(400, "Unknown upload id: " + uploadId);
        synchronized (upload) {
            upload.bytes.write(chunk);
            upload.chunkChecksums.append(Store.sha512(chunk));
        }
        if (Boolean.parseBoolean(call.header("X-Welsafen-Last-Chunk"))) {
            domain.uploads.remove(upload.id);
            // The last chunk's answer names its own checksum and, in the body, the checksum of all chunks' checksums
            call.responseHeader("X-Welsafen-Chunk-Sha512-Checksum", Store.sha512(chunk));
            store(call, login, path, upload.bytes.toByteArray(), Store.sha512(upload.chunkChecksums.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } else {
            call.responseHeader("X-Welsafen-Upload-Id", upload.id)
                    .responseHeader("X-Welsafen-Chunk-Sha512-Checksum", Store.sha512(chunk))
                    .empty(200);
        }
    }

    private static void store(Call call, Store.Login login, String path, byte[] bytes, String checksum) throws Exception {
        Store.Domain domain = call.domain();
        Store.Node node;
        Store.Version version;
        synchronized (domain) {
            // An edit of an older version than the current one is kept beside it as a conflict copy
            String previous = call.header("X-Welsafen-Previous-EntryId");
            Store.Node current = domain.find(path);
            if (previous != null && !previous.isEmpty() && current != null && !current.folder
                    && !current.versions.isEmpty() && !previous.equals(current.current().entryId)) {
                path = conflictPath(domain, path);
                call.responseHeader("X-Conflict-Resolution-Path", path);
            }
            node = domain.putFile(path, bytes, login.user.username, modified(call.header("Last-Modified")));
            version = node.current();
        }
        call.responseHeader("ETag", version.entryId)
                .responseHeader("Last-Modified", FsiArea.HTTP_DATE.format(Instant.ofEpochMilli(version.modified)))
                .json(200, Json.obj(
                        "checksum", checksum == null ? version.checksum : checksum,
                        "path", node.path(),
                        "group_id", node.id,
                        "entry_id", version.entryId));
    }

    /** The first free "name (conflict N).ext" beside path. */
    private static String conflictPath(Store.Domain domain, String path) {
        int dot = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.lastIndexOf('.') : path.length();
        String free = path;
        for (int n = 1; domain.find(free) != null; n++) {
            free = path.substring(0, dot) + " (conflict " + n + ")" + path.substring(dot);
        }
        return free;
    }

    /** The raw body, or the "file" part of a multipart body. */
    private static byte[] content(Call call) throws Exception {
        Map<String, byte[]> parts = call.multipart();
        if (parts == null) return call.body();
        byte[] file = parts.get("file");
        if (file == null) throw new Fail(400, "No file part");
        return file;
    }

    /** The nearest existing folder above path must let the user add to it. */
    private static void checkCanWrite(Store.Domain domain, String path, Store.User user) {
        List<String> parts = Store.split(path);
        Store.Node folder = null;
        for (int i = parts.size() - 1; i >= 0 && folder == null; i--) {
            folder = domain.find(String.join("/", parts.subList(0, i)));
        }
        if (folder == null || !folder.folder || !FsiArea.visible(folder, user) || !FsiArea.canCreateIn(folder, user)) {
            throw new Fail(403, "No permission to write " + path);
        }
    }

    /** The client's Last-Modified (an HTTP date or epoch milliseconds); now when absent. */
    private static long modified(String header) {
        if (header != null && !header.isEmpty()) {
            try {
                return ZonedDateTime.parse(header, FsiArea.HTTP_DATE).toInstant().toEpochMilli();
            } catch (RuntimeException notADate) {
                try {
                    return Long.parseLong(header.trim());
                } catch (NumberFormatException ignored) {
                    // fall through to now
                }
            }
        }
        return System.currentTimeMillis();
    }
}
