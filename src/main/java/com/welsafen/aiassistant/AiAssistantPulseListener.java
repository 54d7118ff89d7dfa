/*
 * Passes each animation frame, together with the view stored at construction, to one of four
 * static handlers chosen by the int. Value 0 calls DotLoading.animateDotsPulse, 1 updates bottom
 * padding in the image pager, and 2 and any other value go to handlers in the material and
 * messaging libraries.
 */
package com.welsafen.aiassistant;

import android.animation.ValueAnimator;
import android.view.View;

import com.welsafen.mobile.preview.ImagePagerViewController;

public final class AiAssistantPulseListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final View view;

    public AiAssistantPulseListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // Unlike the other listeners here, each call passes the animator first and the
                // view second.
                DotLoading.animateDotsPulse(valueAnimator, this.view);
                return;
            case 1:
                ImagePagerViewController.invokeBottomPaddingUpdate(valueAnimator, this.view);
                return;
            case 2:
                com.google.android.material.search.c_2.a(valueAnimator, this.view);
                return;
            default:
                com.onesignal.inAppMessages.internal.display.impl.c_2.a(valueAnimator, this.view);
                return;
        }
    }
}
