/*
 * Immutable wrapper around one description string, returned unchanged by getDescription.
 */
package com.welsafen.mobile.api.model;

public final class Description {
    private final String description;

    public Description(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
