/*
 * Pairs a share password with its links. getLinks returns the stored list itself, so a caller's
 * edits change this object.
 */
package com.welsafen.mobile.api.model;

import java.util.ArrayList;

public final class LinkShareInfo {

    private final ArrayList<LinkInfo2> links;

    private final String password;


    public LinkShareInfo(String password, ArrayList<LinkInfo2> links) {
        this.links = links;
        this.password = password;
    }

    public ArrayList<LinkInfo2> getLinks() {
        return links;
    }

    public String getPassword() {
        return password;
    }
}
