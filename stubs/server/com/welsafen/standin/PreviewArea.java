package com.welsafen.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in server, previews: the document converter (GET
 * /rest/public/DocConverterRestService/1.0/convertDoc?entryId=, as FileApi.getConvertedDoc and
 * PreviewService read it: an application/pdf body, or a JSON error with "code" and "msg") and the
 * CFS document stream (GET /opendocument.do?entryId=[&preview=true][&thumbNail=1...], as
 * PreviewService.buildStreamUrl and ThumbnailUrlProvider build it). The converter lays out the
 * document's text (plain text, or the text runs of an Office Open XML file) on PDF pages; the
 * stream answers the version's bytes, thumbnails unscaled. The video preview (GET
 * /rest/public/1.0/fsi/{entryId}/preview, FileSystemService.getPreview) packages packed audio
 * (.mp3, .aac whose MPEG or ADTS frames it can walk) as HLS without transcoding: COMPLETE with the
 * absolute URL of a VOD media playlist (GET .../fsi/{entryId}/hls/index.m3u8) whose one segment
 * (.../hls/segment.mp3|aac) is the version's bytes after the ID3 PRIV timestamp HLS asks of packed
 * audio, its duration summed from the frames. Nothing transcodes other types: NOT_AVAILABLE, and
 * the player takes the progressive stream.
 * Public share links (the links ActionsArea makes), as LinkService reads them: GET
 * /rest/public/1.0/links/info/{id} (403 "Please post valid link password" when the link has one),
 * POST the same with {password} (403 "Link password does not match" when wrong); the info names the
 * file and its stream (GET /rest/public/1.0/links/info/{id}/stream?token=), which a password link
 * serves only with the session token the info's answer carried (in its X-Welsafen-Link-Session-Token
 * header, and in the stream's query, as the preview and download fetch it). A folder link's listing and
 * zip URL (POST .../contents, .../folderDownload) take that token or, as LinkService sends them
 * after a password, the link's password in the body; the zip URL carries a token of its own.
 */
final class PreviewArea implements Area {

    private static final int LINES_PER_PAGE = 50;
    private static final int CHARS_PER_LINE = 90;

    @Override
    public void routes(Router r) {
        r.get("/rest/public/DocConverterRestService/1\\.0/convertDoc", this::convertDoc);
        r.get("/opendocument\\.do", this::openDocument);
        r.get("/rest/public/1\\.0/fsi/([^/]+)/preview", this::videoPreview);
        r.get("/rest/public/1\\.0/fsi/([^/]+)/hls/index\\.m3u8", this::hlsPlaylist);
        r.get("/rest/public/1\\.0/fsi/([^/]+)/hls/segment\\.(mp3|aac)", this::hlsSegment);
        r.get("/rest/public/1\\.0/links/info/([^/]+)", call -> linkInfo(call, null));
        r.post("/rest/public/1\\.0/links/info/([^/]+)", call -> linkInfo(call, String.valueOf(call.jsonBody().get("password"))));
        r.get("/rest/public/1\\.0/links/info/([^/]+)/stream", this::linkStream);
        r.post("/rest/public/1\\.0/links/info/([^/]+)/contents", this::linkContents);
        r.post("/rest/public/1\\.0/links/info/([^/]+)/folderDownload", this::linkFolderDownload);
        r.get("/rest/public/1\\.0/links/info/([^/]+)/zip", this::linkZip);
    }

    /** Session tokens handed out for password links: token to link id. */
    private static final java.util.Map<String, String> LINK_SESSIONS = new java.util.concurrent.ConcurrentHashMap<>();

    private static java.util.Map<String, Object> link(Call call) {
        for (java.util.Map<String, Object> link : ActionsArea.links(call.domain())) {
            if (call.group(1).equals(link.get("linkId"))) return link;
        }
        throw new Fail(404, "Link not found");
    }

    private static String password(java.util.Map<String, Object> link) {
        Object password = ((java.util.Map<?, ?>) link.get("protection")).get("password");
        return password == null || String.valueOf(password).isEmpty() ? null : String.valueOf(password);
    }

    private void linkInfo(Call call, String password) throws Exception {
        java.util.Map<String, Object> link = link(call);
        String required = password(link);
        if (required != null && password == null) throw new Fail(403, "Please post valid link password");
        if (required != null && !required.equals(password)) throw new Fail(403, "Link password does not match");
        Store.Node node = call.domain().find(String.valueOf(link.get("path")));
        if (node == null) throw new Fail(404, "Link target not found");
        String token = java.util.UUID.randomUUID().toString();
        LINK_SESSIONS.put(token, call.group(1));
        if (node.folder) {
            // a folder link lists its folder (paths below the link's folder, "/" for itself) and downloads it as a zip
            call.responseHeader("X-Welsafen-Link-Session-Token", token).json(200, Json.obj("name", node.name, "folderId", node.id,
                    "type", "folder", "ownerName", node.owner, "downloadAvailable", true, "protection", required == null ? "none" : "password",
                    "_self", Json.obj("linkedResources", Json.obj("itemContents", Json.obj("url", "/rest/public/1.0/links/info/" + call.group(1) + "/contents",
                            "method", "POST", "data", Json.obj("path", "/"))))));
            return;
        }
        String stream = "/rest/public/1.0/links/info/" + call.group(1) + "/stream?token=" + token;
        call.responseHeader("X-Welsafen-Link-Session-Token", token).json(200, Json.obj("filename", node.name, "name", node.name,
                "size", node.current().bytes.length, "entryId", node.current().entryId, "ownerName", node.owner, "type", "file",
                "previewLink", stream, "previewUrlMimeType", FsiArea.mimeType(node.name), "downloadLink", stream,
                "downloadAvailable", true, "protection", required == null ? "none" : "password"));
    }

    /** The link, when the call may read it: a password link needs its password or a session token its info handed out. */
    private static java.util.Map<String, Object> session(Call call, String token, Object password) {
        java.util.Map<String, Object> link = link(call);
        if (password(link) != null && !password(link).equals(password) && (token == null || !call.group(1).equals(LINK_SESSIONS.get(token)))) {
            throw new Fail(403, "Please post valid link password");
        }
        return link;
    }

    /** The folder at path below a folder link's folder. */
    private static Store.Node linkFolder(Call call, java.util.Map<String, Object> link, Object path) {
        String root = String.valueOf(link.get("path"));
        Store.Node node = call.domain().find(path == null || "/".equals(path) ? root : root + path);
        if (node == null || !node.folder) throw new Fail(404, "Folder not found: " + path);
        return node;
    }

    @SuppressWarnings("unchecked")
    private void linkContents(Call call) throws Exception {
        java.util.Map<String, Object> body = call.jsonBody();
        java.util.Map<String, Object> link = session(call, call.header("X-Welsafen-Link-Session-Token"), body.get("password"));
        Store.Node folder = linkFolder(call, link, body.get("path"));
        Store.User owner = call.domain().user(String.valueOf(link.get("createdBy")));
        java.util.Map<String, Object> item = FsiArea.item(call.domain(), folder, owner, new FsiArea.Page(
                body.get("limit") == null ? Integer.MAX_VALUE : ((Number) body.get("limit")).intValue(),
                body.get("offset") == null ? 0 : ((Number) body.get("offset")).intValue(), "ALL",
                body.get("sortBy") == null ? "name" : String.valueOf(body.get("sortBy")),
                body.get("sortDirection") == null ? "ASC" : String.valueOf(body.get("sortDirection"))));
        int cut = String.valueOf(link.get("path")).length();
        item.put("path", folder.path().length() <= cut ? "/" : folder.path().substring(cut));
        for (Object o : (List<Object>) ((java.util.Map<String, Object>) item.get("contents")).get("results")) {
            java.util.Map<String, Object> child = (java.util.Map<String, Object>) o;
            child.put("path", String.valueOf(child.get("path")).substring(cut));
            // a link's listing gives the time of change in milliseconds (FileEntry.lastModified)
            if (child.containsKey("lastModified")) child.put("lastModified", child.get("lastModifiedTimestamp"));
        }
        call.json(200, item);
    }

    private void linkFolderDownload(Call call) throws Exception {
        session(call, call.header("X-Welsafen-Link-Session-Token"), call.jsonBody().get("password"));
        String token = java.util.UUID.randomUUID().toString();
        LINK_SESSIONS.put(token, call.group(1));
        call.json(200, Json.obj("url", "https://" + call.host + "/rest/public/1.0/links/info/" + call.group(1) + "/zip?token=" + token));
    }

    private void linkZip(Call call) throws Exception {
        Store.Node folder = linkFolder(call, session(call, call.query("token"), null), null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zipInto(zip, folder, "");
        }
        call.bytes(200, bytes.toByteArray(), "application/zip");
    }

    private static void zipInto(java.util.zip.ZipOutputStream zip, Store.Node folder, String prefix) throws java.io.IOException {
        for (Store.Node child : folder.children.values()) {
            if (child.folder) {
                zipInto(zip, child, prefix + child.name + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + child.name));
                zip.write(child.current().bytes);
                zip.closeEntry();
            }
        }
    }

    private void linkStream(Call call) throws Exception {
        String token = call.header("X-Welsafen-Link-Session-Token");
        java.util.Map<String, Object> link = session(call, token != null ? token : call.query("token"), null);
        Store.Node node = call.domain().find(String.valueOf(link.get("path")));
        if (node == null) throw new Fail(404, "Link target not found");
        call.bytes(200, node.current().bytes, FsiArea.mimeType(node.name));
    }

    private void videoPreview(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = call.domain().byEntryId(call.group(1));
        if (node == null || !FsiArea.visible(node, login.user)) throw new Fail(404, "Not found: " + call.group(1));
        boolean hls = packedAudio(node.name) != null && seconds(node.version(call.group(1)).bytes) > 0;
        call.json(200, Json.obj("previewUrl", hls ? "https://" + call.host + "/rest/public/1.0/fsi/" + call.group(1) + "/hls/index.m3u8" : "",
                "mimeType", hls ? "application/vnd.apple.mpegurl" : FsiArea.mimeType(node.name), "status", hls ? "COMPLETE" : "NOT_AVAILABLE"));
    }

    private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350, 0, 0, 0};
    private static final int[] MP3_RATES = {44100, 48000, 32000, 0};
    private static final int[] MP3_KBPS_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MP3_KBPS_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};

    /** The segment's extension for a packed-audio file HLS can carry as it is; null for other types. */
    private static String packedAudio(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return ext.equals("mp3") || ext.equals("aac") ? ext : null;
    }

    /** The seconds of the whole MPEG layer III or ADTS frames after a leading ID3v2 tag; 0 when none. */
    static double seconds(byte[] b) {
        int i = b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3'
                ? 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | b[9] & 0x7f) : 0;
        double seconds = 0;
        while (i + 7 <= b.length && (b[i] & 0xff) == 0xff) {
            int b1 = b[i + 1] & 0xff, b2 = b[i + 2] & 0xff, rate, samples, length;
            if ((b1 & 0xf6) == 0xf0) { // ADTS: 1024 samples a raw data block
                rate = ADTS_RATES[(b2 >> 2) & 0xf];
                samples = 1024 * ((b[i + 6] & 3) + 1);
                length = (b[i + 3] & 3) << 11 | (b[i + 4] & 0xff) << 3 | (b[i + 5] & 0xff) >> 5;
            } else if ((b1 & 0xe6) == 0xe2) { // MPEG layer III; version 3 is MPEG-1, 2 MPEG-2, 0 MPEG-2.5
                int version = (b1 >> 3) & 3;
                rate = version == 1 ? 0 : MP3_RATES[(b2 >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
                samples = version == 3 ? 1152 : 576;
                length = rate == 0 ? 0 : samples / 8 * (version == 3 ? MP3_KBPS_V1 : MP3_KBPS_V2)[b2 >> 4] * 1000 / rate + ((b2 >> 1) & 1);
            } else {
                break;
            }
            if (rate == 0 || length < 7 || i + length > b.length) break;
            seconds += (double) samples / rate;
            i += length;
        }
        return seconds;
    }

    /** The packed-audio file whose version the call names. */
    private static Store.Node hlsNode(Call call) {
        Store.Login login = call.login();
        Store.Node node = call.domain().byEntryId(call.group(1));
        if (node == null || !FsiArea.visible(node, login.user) || packedAudio(node.name) == null) throw new Fail(404, "Not found: " + call.group(1));
        return node;
    }

    private void hlsPlaylist(Call call) throws Exception {
        Store.Node node = hlsNode(call);
        double seconds = seconds(node.version(call.group(1)).bytes);
        call.bytes(200, String.format(Locale.ROOT, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:%d\n"
                + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:%.3f,\nsegment.%s\n#EXT-X-ENDLIST\n", (long) Math.ceil(seconds), seconds, packedAudio(node.name))
                .getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
    }

    /** The version's bytes after an ID3 tag whose PRIV frame gives the first sample's timestamp (0, 90 kHz). */
    private void hlsSegment(Call call) throws Exception {
        byte[] bytes = hlsNode(call).version(call.group(1)).bytes;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (10 + owner.length + 8)});
        out.writeBytes(new byte[] {'P', 'R', 'I', 'V', 0, 0, 0, (byte) (owner.length + 8), 0, 0});
        out.writeBytes(owner);
        out.writeBytes(new byte[8]);
        out.writeBytes(bytes);
        call.bytes(200, out.toByteArray(), "mp3".equals(call.group(2)) ? "audio/mpeg" : "audio/aac");
    }

    private void convertDoc(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = entry(call, login);
        List<String> text = text(node.name, node.version(call.query("entryId")).bytes);
        if (text == null) {
            call.json(415, Json.obj("code", 415, "msg", "Cannot convert " + node.name));
            return;
        }
        call.bytes(200, pdf(text), "application/pdf");
    }

    private void openDocument(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Node node = entry(call, login);
        call.bytes(200, node.version(call.query("entryId")).bytes, FsiArea.mimeType(node.name));
    }

    private static Store.Node entry(Call call, Store.Login login) {
        String entryId = call.query("entryId");
        Store.Node node = entryId == null ? null : call.domain().byEntryId(entryId);
        if (node == null || !FsiArea.visible(node, login.user)) throw new Fail(404, "Not found: " + entryId);
        return node;
    }

    /** The document's lines; null for a type the converter does not read. */
    static List<String> text(String name, byte[] bytes) throws Exception {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        switch (ext) {
            case "txt": case "csv": case "rtf": case "log": case "md":
                return List.of(new String(bytes, StandardCharsets.UTF_8).split("\r?\n", -1));
            case "docx": case "pptx": case "xlsx":
                return openXmlText(bytes);
            default:
                return null;
        }
    }

    /** Text runs (w:t, a:t, t) of the document parts, one line a paragraph, slide or shared string. */
    private static List<String> openXmlText(byte[] bytes) throws Exception {
        List<String> lines = new ArrayList<>();
        Pattern run = Pattern.compile("<(?:w:|a:)?t(?: [^>]*)?>([^<]*)</(?:w:|a:)?t>|</(?:w:p|a:p|si)>");
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (!(n.equals("word/document.xml") || n.matches("ppt/slides/slide\\d+\\.xml") || n.equals("xl/sharedStrings.xml"))) continue;
                Matcher m = run.matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                StringBuilder line = new StringBuilder();
                while (m.find()) {
                    if (m.group(1) != null) {
                        line.append(m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&"));
                    } else {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                }
            }
        }
        return lines;
    }

    /** A PDF of the lines in Helvetica, long lines wrapped, LINES_PER_PAGE a page. */
    static byte[] pdf(List<String> text) {
        List<String> lines = new ArrayList<>();
        for (String l : text) {
            do {
                lines.add(l.substring(0, Math.min(l.length(), CHARS_PER_LINE)));
                l = l.substring(Math.min(l.length(), CHARS_PER_LINE));
            } while (!l.isEmpty());
        }
        int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder s = new StringBuilder("BT /F1 10 Tf 12 TL 40 800 Td\n");
            for (String l : lines.subList(p * LINES_PER_PAGE, Math.min(lines.size(), (p + 1) * LINES_PER_PAGE))) {
                s.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            s.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + s.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + s + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) x.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
