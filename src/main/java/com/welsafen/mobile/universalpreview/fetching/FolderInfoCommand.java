/*
 * Carries the base URL, link id, folder id and access token that PreviewLinkLoader sends to
 * LinkService for folder requests.
 */
package com.welsafen.mobile.universalpreview.fetching;

public final class FolderInfoCommand {

    public final String baseUrl;
    public final String linkId;
    public final String folderId;
    public final String token;

    public FolderInfoCommand(String baseUrl, String linkId, String folderId, String token) {
        this.baseUrl = baseUrl;
        this.linkId = linkId;
        this.folderId = folderId;

        this.token = token;
    }

}
