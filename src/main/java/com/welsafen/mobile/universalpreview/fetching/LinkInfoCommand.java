/*
 * Carries the base URL, link id, link type and access token that PreviewLinkLoader sends to
 * LinkService for link-info requests.
 */
package com.welsafen.mobile.universalpreview.fetching;

public final class LinkInfoCommand {

    public final String baseUrl;
    public final String linkId;
    public final String type;
    public final String token;

    public LinkInfoCommand(String baseUrl, String linkId, String type, String token) {
        this.baseUrl = baseUrl;
        this.linkId = linkId;

        this.type = type;
        this.token = token;
    }
}
