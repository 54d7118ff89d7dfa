/*
 * Turns the user's stored sort order into the two strings sent as sort parameters: a field, either
 * name or last_modified, and a direction, either ASC or DESC.
 */
package com.welsafen.mobile.api.retrofit;

import com.welsafen.mobile.common.model.UserSettings;

public final class SortParams {
    private String sortBy;
    private String sortDirection;

    public SortParams(UserSettings settings) {
        // Any order other than the four listed falls back to name/ASC. For example, DATE_DESC
        // gives last_modified/DESC. A null order throws NullPointerException from the switch
        // itself.
        switch (settings.getSortOrder()) {
            case NAME_ASC:
                sortBy = "name";
                sortDirection = "ASC";
                break;
            case NAME_DESC:
                sortBy = "name";
                sortDirection = "DESC";
                break;
            case DATE_ASC:
                sortBy = "last_modified";
                sortDirection = "ASC";
                break;
            case DATE_DESC:
                sortBy = "last_modified";
                sortDirection = "DESC";
                break;
            default:
                sortBy = "name";
                sortDirection = "ASC";
                break;
        }
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortDirection() {
        return sortDirection;
    }
}
