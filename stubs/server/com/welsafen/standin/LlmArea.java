package com.welsafen.standin;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in server, the AI assistant (AiAssistantApi, FeedbackApi). No AI model stands behind it:
 * the "summary" is the first lines of the stored file's text (a .docx's word/document.xml text, the
 * text PDFBox extracts from a PDF), and says so. Extractable extensions,
 * the document metadata and the user feedback (kept per domain, see feedback()) are real.
 */
public final class LlmArea implements Area {

    static final List<String> EXTRACTABLE = List.of("txt", "md", "csv", "pdf", "doc", "docx");
    private static final Map<Store.Domain, List<Map<String, Object>>> FEEDBACK = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void routes(Router r) {
        r.get("/rest/public/mobile/1.0/extensions/content-extractable/list", c -> {
            c.login();
            c.json(200, EXTRACTABLE);
        });
        r.get("/rest/public/mobile/1.0/llm/document/([^/]+)/metadata", c -> c.json(200, Json.obj("extractedContentExists", text(c) != null)));
        r.get("/rest/public/mobile/1.0/llm/document/([^/]+)/summarize", this::summarize);
        r.post("/rest/public/mobile/1.0/feature/user-feedback", c -> {
            c.login();
            feedback(c.domain()).add(c.jsonBody());
            c.empty(200);
        });
    }

    /** The feedback sent on this domain, oldest first. */
    public static List<Map<String, Object>> feedback(Store.Domain domain) {
        return FEEDBACK.computeIfAbsent(domain, d -> Collections.synchronizedList(new ArrayList<>()));
    }

    private void summarize(Call call) throws Exception {
        String text = text(call);
        if (text == null) throw new Fail(422, "No extracted content for " + call.group(1));
        String[] lines = text.strip().split("\\R");
        String head = String.join("\n", java.util.Arrays.copyOf(lines, Math.min(3, lines.length)));
        call.json(200, Json.obj("output_text", "Stand-in summary (no AI model): the document begins with:\n" + head));
    }

    /** The text of the file version the entry id names; null when its type is not extractable or it holds none. */
    private static String text(Call call) {
        Store.Login login = call.login();
        Store.Node node = call.domain().byEntryId(call.group(1));
        if (node == null || !FsiArea.visible(node, login.user)) throw new Fail(404, "No such entry: " + call.group(1));
        String name = node.name.toLowerCase();
        if (!EXTRACTABLE.contains(name.substring(name.lastIndexOf('.') + 1))) return null;
        byte[] bytes;
        synchronized (call.domain()) {
            bytes = node.version(call.group(1)).bytes;
        }
        try {
            String text = name.endsWith(".pdf") ? pdfText(bytes)
                    : name.endsWith(".docx") ? String.join("\n", PreviewArea.text(name, bytes)) : new String(bytes, StandardCharsets.UTF_8);
            return text.isBlank() ? null : text;
        } catch (Exception e) {
            return null;
        }
    }

    private static String pdfText(byte[] bytes) throws IOException {
        try (PDDocument pdf = PDDocument.load(bytes)) {
            return new PDFTextStripper().getText(pdf);
        }
    }
}
