/*
 * Keeps the intent saved before the login flow and, on reset, puts it back on the injected
 * Activity or clears the deeplink data of the current one. previousIntent survives recreation
 * through saveStateInto and restoreStateFrom under the "prev_intent" key.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class DeeplinkController {

    private static final String KEY_PREV_INTENT = "prev_intent";
    private Intent previousIntent;

    Activity hasIntent;

    public DeeplinkController() {
    }

    // Restores the intent saved before the login flow, or clears the current deeplink data
    public void reset() {
        // With no saved intent, setData changes the current intent in place, replacing its data
        // with a bare scheme URI.
        hasIntent.setIntent(
                previousIntent == null ? hasIntent.getIntent().setData(Uri.parse("welsafen://")) : previousIntent);
        // Cleared so a later reset falls back to the current intent instead of restoring this one
        // again.
        previousIntent = null;
    }

    public void restoreStateFrom(Bundle savedState) {
        // A null bundle, as on first creation, leaves the field unchanged.
        if (savedState != null) {
            previousIntent = savedState.getParcelable(KEY_PREV_INTENT);
        }
    }

    public void saveStateInto(Bundle savedState) {
        savedState.putParcelable(KEY_PREV_INTENT, previousIntent);
    }

    public void setPreviousIntent(Intent previousIntent) {
        this.previousIntent = previousIntent;
    }
}
