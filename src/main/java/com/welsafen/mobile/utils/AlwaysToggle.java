/*
 * Full-screen controller variant that answers true from shouldToggle on every call, holding no
 * state beyond what it passes to the base constructor.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.view.View;

import com.welsafen.mobile.universalpreview.previewing.UiVisibilityController;

public final class AlwaysToggle extends BaseFullScreenController {

    public AlwaysToggle(UiVisibilityController universalPreviewFragment, Context context, View actionBar) {
        super(universalPreviewFragment, context, actionBar);
    }

    @Override
    public boolean shouldToggle() {
        return true;
    }
}
