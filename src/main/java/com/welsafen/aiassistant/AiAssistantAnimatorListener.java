/*
 * Relays each frame of a value animation to one of eleven static handlers picked by the int given
 * at construction. Each handler receives the stored target, cast to the type it needs, and the
 * animator. Value 0 calls DotLoading.animateDots in this package; 1 to 9 and any other value reach
 * handlers in the media, material, map and PDF libraries.
 */
package com.welsafen.aiassistant;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.mapbox.maps.plugin.compass.CompassViewPlugin;
import com.mapbox.maps.plugin.locationcomponent.animators.PuckAnimator;
import com.pspdfkit.internal.ui.inspector.ColorPreviewView;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public final class AiAssistantAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    /**
     * Typed as Object so one class can serve every kind; its type is checked only by the cast in
     * onAnimationUpdate, so a mismatch fails on the first frame.
     */
    public final Object target;

    public AiAssistantAnimatorListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                DotLoading.animateDots((DotLoading) this.target, valueAnimator);
                return;
            case 1:
                DefaultTimeBar.b((DefaultTimeBar) this.target, valueAnimator);
                return;
            case 2:
                com.google.android.material.card.a_2.a((com.google.android.material.card.a_2) this.target, valueAnimator);
                return;
            case 3:
                com.google.android.material.search.j_2.d((com.google.android.material.internal.g_2) this.target, valueAnimator);
                return;
            case 4:
                com.google.android.material.search.j_2.a((g.b_2) this.target, valueAnimator);
                return;
            case 5:
                com.google.android.material.textfield.f_2.a((com.google.android.material.textfield.f_2) this.target, valueAnimator);
                return;
            case 6:
                CompassViewPlugin.a((CompassViewPlugin) this.target, valueAnimator);
                return;
            case 7:
                PuckAnimator.a((PuckAnimator) this.target, valueAnimator);
                return;
            case 8:
                ColorPreviewView.b((ColorPreviewView) this.target, valueAnimator);
                return;
            case 9:
                com.pspdfkit.ui.search.f_2.a((com.pspdfkit.ui.search.f_2) this.target, valueAnimator);
                return;
            // Values above 9 and negative values all reach the toolbar layout handler.
            default:
                ToolbarCoordinatorLayout.b((ToolbarCoordinatorLayout) this.target, valueAnimator);
                return;
        }
    }
}
