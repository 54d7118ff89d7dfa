/*
 * Builds the shareable text for a LinkShareInfo: a single link yields just its URL, several links
 * yield name and URL lines, and a password line is added when the response carries one.
 */
package com.welsafen.mobile.send;

import com.welsafen.mobile.api.model.LinkShareInfo;

public final class ShareLinkFormatter {

    /**
     * Kept across calls, so a second call to format appends to the earlier result; use one
     * instance per formatted text.
     */
    private final StringBuilder stringBuilder;
    private final LinkShareInfo shareResponse;

    public ShareLinkFormatter(LinkShareInfo shareResponse) {
        this.shareResponse = shareResponse;
        stringBuilder = new StringBuilder();
    }

    public String format() {
        if (shareResponse.getLinks().size() == 1) {
            formatSingle(shareResponse);
        } else {
            formatMultiple(shareResponse);
        }
        appendPasswordIfThereIsOne();
        return stringBuilder.toString();
    }

    private void formatSingle(LinkShareInfo shareResponse) {
        stringBuilder.append(shareResponse.getLinks().get(0).getUrl());
    }

    /**
     * Each link adds its name and URL on separate lines, with a newline between links but none
     * after the last, so two links give four lines.
     */
    private void formatMultiple(LinkShareInfo linkShareInfo) {
        final int size = linkShareInfo.getLinks().size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(linkShareInfo.getLinks().get(i).getName());
            stringBuilder.append("\n");
            stringBuilder.append(linkShareInfo.getLinks().get(i).getUrl());
            if (i != size - 1) {
                stringBuilder.append("\n");
            }
        }
    }

    private void appendPasswordIfThereIsOne() {
        if (shareResponse.getPassword() != null) {
            // Starts with a newline, so the password line follows the links on its own line.
            String message = "\npassword: " + shareResponse.getPassword();
            stringBuilder.append(message);
        }
    }
}
