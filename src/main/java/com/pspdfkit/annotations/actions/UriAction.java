/*
 * Holds a possibly null URI, reported as ActionType.URI, and compares and hashes by that value
 * alone.
 */
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class UriAction extends Action {

    private final String uri;

    public UriAction(String uri, @Nullable List<Action> subActions) {
        super(subActions);
        this.uri = uri;
    }

    public UriAction(String uri) {
        // Relies on the no-argument Action constructor, which sets an empty sub-action list.
        this.uri = uri;
    }

    @NonNull
    @Override
    public ActionType getType() {
        return ActionType.URI;
    }

    @Nullable
    public String getUri() {
        return this.uri;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof UriAction) {
            UriAction that = (UriAction)o;
            // The comparison handles null: two null URIs are equal, while a null and a non-null
            // URI are not.
            return this.uri != null ? this.uri.equals(that.uri) : that.uri == null;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A null URI hashes to 0, which keeps hashCode consistent with the null handling in
        // equals.
        return this.uri != null ? this.uri.hashCode() : 0;
    }

    public String toString() {
        return "UriAction{uri='" + this.uri + '\'' + '}';
    }
}
