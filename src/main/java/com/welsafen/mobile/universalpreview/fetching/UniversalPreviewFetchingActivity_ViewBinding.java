/*
 * Binds the activity's container field to its view by id and clears it again on unbind.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class UniversalPreviewFetchingActivity_ViewBinding implements Unbinder {
    private UniversalPreviewFetchingActivity target;

    public UniversalPreviewFetchingActivity_ViewBinding(UniversalPreviewFetchingActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public UniversalPreviewFetchingActivity_ViewBinding(UniversalPreviewFetchingActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.universal_preview_activity_fetching_container, "field 'container'", ViewGroup.class);
    }

    public void unbind() {
        UniversalPreviewFetchingActivity target = this.target;
        // Throws on a second unbind because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
