/*
 * Carries a search query and the path the search started from, and travels in a Parcel through
 * StartSearchCommand$$Parcelable.
 */
package com.welsafen.mobile.search;

import org.parceler.Parcel;

/**
 * Command object for starting search
 */
@Parcel
public class StartSearchCommand {
    final public String query;
    final public String originPath;

    public StartSearchCommand(String query, String originPath) {
        this.query = query;
        this.originPath = originPath;
    }

    public boolean isLocalSearchEnabled() {
        // Every originPath except the empty string enables local search, and that includes null.
        return !"".equals(originPath);
    }
}
