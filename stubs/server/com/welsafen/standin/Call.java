package com.welsafen.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Stand-in server: one request and its answer. Knows the domain from the Host header
 * (&lt;domain&gt;.welsafen.com) and the login from the OAuth token.
 */
public final class Call {

    public static final String HOST_SUFFIX = ".welsafen.com";

    public final HttpExchange exchange;
    public final Store store;
    public final String method;
    public final String path;
    public final String host;
    public final Map<String, List<String>> query;
    Matcher match;
    private byte[] body;
    boolean answered;

    Call(HttpExchange exchange, Store store) {
        this.exchange = exchange;
        this.store = store;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getPath();
        String h = exchange.getRequestHeaders().getFirst("Host");
        h = h == null ? "" : h.toLowerCase();
        this.host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
        this.query = decodeForm(exchange.getRequestURI().getRawQuery());
    }

    public String group(int i) {
        return match.group(i);
    }

    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] body() throws IOException {
        if (body == null) body = exchange.getRequestBody().readAllBytes();
        return body;
    }

    public String bodyText() throws IOException {
        return new String(body(), StandardCharsets.UTF_8);
    }

    public Map<String, Object> jsonBody() throws IOException {
        try {
            return Json.parseObject(bodyText());
        } catch (RuntimeException e) {
            throw new Fail(400, "Bad JSON: " + e.getMessage());
        }
    }

    /** The fields of a form-encoded body. */
    public Map<String, List<String>> form() throws IOException {
        return decodeForm(bodyText());
    }

    /** The parts of a multipart/form-data body by field name; null when the body is not one. */
    public Map<String, byte[]> multipart() throws IOException {
        String type = header("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/")) return null;
        String boundary = null;
        for (String param : type.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new Fail(400, "Multipart without boundary");
        byte[] data = body();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < data.length && data[headersStart] == '-' && data[headersStart + 1] == '-') break;
            headersStart += 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(data, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = null;
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                for (String param : line.split(";")) {
                    param = param.trim();
                    if (param.startsWith("name=")) name = param.substring(5).replace("\"", "");
                }
            }
            int contentStart = headersEnd + 4;
            int contentEnd = next - 2; // the CRLF before the delimiter
            if (name != null) {
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(data, contentStart, content, 0, content.length);
                parts.put(name, content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The domain this host names; 404 when it names none. */
    public Store.Domain domain() {
        Store.Domain domain = host.endsWith(HOST_SUFFIX) ? store.domain(host.substring(0, host.length() - HOST_SUFFIX.length())) : null;
        if (domain == null) throw new Fail(404, "Unknown domain: " + host);
        return domain;
    }

    /**
     * The login whose OAuth token the request carries; without a valid one a 401 whose body is the
     * service's plain-text error page, which the app reads as "log in again" (ApiErrors).
     */
    public Store.Login login() {
        Store.Domain domain = domain();
        String token = token(header("Authorization"));
        Store.Login login = token == null ? null : domain.logins.get(token);
        if (login == null) throw new Fail(401, "HTTP Status 401 - Unable to lookup user object", "Invalid or missing access token");
        return login;
    }

    /** The login's user as the domain holds it now (AdminArea's edits replace the User). */
    public Store.User user() {
        Store.Login login = login();
        return domain().users.values().stream().filter(u -> u.uid == login.user.uid).findFirst().orElse(login.user);
    }

    /** The token in "OAUTH oauth_token=T,oauth_version=2.0" or "Bearer T". */
    static String token(String authorization) {
        if (authorization == null) return null;
        int i = authorization.indexOf("oauth_token=");
        if (i >= 0) {
            String rest = authorization.substring(i + 12);
            int end = rest.indexOf(',');
            return (end < 0 ? rest : rest.substring(0, end)).trim();
        }
        if (authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return authorization.substring(7).trim();
        return null;
    }

    public Call responseHeader(String name, String value) {
        exchange.getResponseHeaders().add(name, value);
        return this;
    }

    public void json(int status, Object value) throws IOException {
        bytes(status, Json.write(value).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public void text(int status, String text) throws IOException {
        bytes(status, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    public void empty(int status) throws IOException {
        answered = true;
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    public void bytes(int status, byte[] bytes, String contentType) throws IOException {
        answered = true;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, List<String>> decodeForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }
}
