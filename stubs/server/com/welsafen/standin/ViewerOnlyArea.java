package com.welsafen.standin;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server, viewer-only preview (ViewerOnlyPermissionApi): trigger-preview of a file
 * version by its entry id, the preview's details (image path with "{page}", PNG page count) and the
 * PNG pages, drawn here from the version's text, 40 lines a page (each line a bar of its length,
 * so that no fonts are needed).
 */
final class ViewerOnlyArea implements Area {

    static final int LINES_PER_PAGE = 40;

    @Override
    public void routes(Router r) {
        r.get("/rest/public/preview/trigger-preview/([^/]+)", this::trigger);
        r.get("/rest/public/1\\.0/fsi/preview-details/([^/]+)", this::details);
        r.get("/rest/public/preview/pages/([^/]+)/(\\d+)\\.png", this::page);
    }

    private void trigger(Call call) throws Exception {
        version(call, call.group(1));
        call.json(200, Json.obj("previewId", Json.obj("id", call.group(1)), "status", "SUCCESS"));
    }

    private void details(Call call) throws Exception {
        List<String> pages = pages(version(call, call.group(1)));
        call.json(200, Json.obj("imagePath", "/rest/public/preview/pages/" + call.group(1) + "/{page}.png",
                "status", "SUCCESS", "pngPageCount", pages.size()));
    }

    private void page(Call call) throws Exception {
        List<String> pages = pages(version(call, call.group(1)));
        int page = Integer.parseInt(call.group(2));
        if (page < 1 || page > pages.size()) throw new Fail(404, "No page " + page);
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.BLACK);
        int y = 20;
        for (String line : pages.get(page - 1).split("\n", -1)) {
            g.fillRect(10, y - 12, Math.min(580, line.length() * 7), 12);
            y += 19;
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        call.bytes(200, png.toByteArray(), "image/png");
    }

    /** The version with this entry id, of a file the caller may see; 404 otherwise. */
    private static Store.Version version(Call call, String entryId) {
        Store.Login login = call.login();
        Store.Domain domain = call.domain();
        Store.Node node = domain.byEntryId(entryId);
        if (node == null || !FsiArea.visible(node, login.user)) throw new Fail(404, "Not found: " + entryId);
        synchronized (domain) {
            return node.version(entryId);
        }
    }

    /** The version's text in pages of LINES_PER_PAGE lines; at least one page. */
    private static List<String> pages(Store.Version version) {
        String[] lines = new String(version.bytes, StandardCharsets.UTF_8).split("\n", -1);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < lines.length; i += LINES_PER_PAGE) {
            pages.add(String.join("\n", java.util.Arrays.copyOfRange(lines, i, Math.min(lines.length, i + LINES_PER_PAGE))));
        }
        return pages;
    }
}
