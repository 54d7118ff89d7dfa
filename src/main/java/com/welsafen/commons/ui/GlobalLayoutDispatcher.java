/*
 * Forwards a view tree's global layout pass to one of three static handlers chosen by kind. Each
 * handler receives the three stored objects cast to the types it needs. The listener fires on
 * every layout pass while it is registered, and it holds no state beyond the constructor values.
 */
package com.welsafen.commons.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.welsafen.commons.SelfReference;
import com.mapbox.maps.ViewAnnotationManagerImpl;
import com.mapbox.maps.viewannotation.ViewAnnotation;

import activity.config.ActivityConfiguration;

import kotlin.jvm.functions.Function0;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final Object anchor;
    public final Object host;
    public final int kind;

    /**
     * Arguments arrive as target, kind, anchor, host; callers must keep this order, because
     * swapped objects fail only later, at the casts in onGlobalLayout.
     */
    public GlobalLayoutDispatcher(Object target, int kind, Object anchor, Object host) {
        this.kind = kind;
        this.target = target;
        this.anchor = anchor;
        this.host = host;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object host = this.host;
        Object anchor = this.anchor;
        Object target = this.target;
        switch (kind) {
            case 0:
                ExtensionsKt.OnLayoutOnceFactory.invokeOnLayout((Function0) target, (View) anchor, (SelfReference) host);
                return;
            case 1:
                ViewAnnotationManagerImpl.d((ViewAnnotation) target, (View) anchor, (ViewAnnotationManagerImpl) host);
                return;
            default:
                com.pspdfkit.internal.ui.c_2.d((com.pspdfkit.internal.ui.c_2) target, (ActivityConfiguration) anchor, (AppCompatActivity) host);
                return;
        }
    }
}
