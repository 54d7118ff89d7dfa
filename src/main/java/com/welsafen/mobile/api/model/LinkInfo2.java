package com.welsafen.mobile.api.model;

/**
 * One created share link: its url and the name of the file it points to (SharingLinkConverterFactory).
 */
public final class LinkInfo2 {

    private final String url;

    private final String name;

    public LinkInfo2(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
