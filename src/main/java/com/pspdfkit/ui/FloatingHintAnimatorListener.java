/*
 * Sends each value animator frame to a static update handler of a FloatingHintEditText. It uses
 * the expand handler for mode 0 and the collapse handler for any other mode.
 */
package com.pspdfkit.ui;

import android.animation.ValueAnimator;

public final class FloatingHintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int                  mode;
    public final FloatingHintEditText floatingHintEditText;

    public FloatingHintAnimatorListener(FloatingHintEditText floatingHintEditText, int i) {
        this.mode                 = i;
        this.floatingHintEditText = floatingHintEditText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        FloatingHintEditText floatingHintEditText = this.floatingHintEditText;
        // The edit text and mode are fixed at construction, so one listener instance always drives
        // the same direction of animation.
        switch (i) {
            case 0:
                FloatingHintEditText.handleExpandAnimationUpdate(floatingHintEditText, valueAnimator);
                return;
            default:
                FloatingHintEditText.handleCollapseAnimationUpdate(floatingHintEditText, valueAnimator);
                return;
        }
    }
}
