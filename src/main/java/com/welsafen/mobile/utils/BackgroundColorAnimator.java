/*
 * Animates a view's background between two colors over 360 milliseconds, taking either raw ARGB
 * ints or color resource ids; the resource variant resolves both ids with ContextCompat and then
 * passes them through the int variant to the private animator.
 */
package com.welsafen.mobile.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class BackgroundColorAnimator {
    private static final int DEFAULT_ANIMATION_TIME = 360;

    public static void smoothBackgroundColorIntTransition(View view, int oldColor, int newColor) {
        smoothBackgroundColorTransition(view, oldColor, newColor);
    }

    public static void smoothBackgroundColorTransition(Context context, View view, int oldColorResId, int newColorResId) {
        smoothBackgroundColorIntTransition(view, ContextCompat.getColor(context, oldColorResId), ContextCompat.getColor(context, newColorResId));
    }

    private static void smoothBackgroundColorTransition(View view, int oldColor, int newColor) {
        // ArgbEvaluator blends each color channel separately, and the "backgroundColor" property
        // makes the animator call setBackgroundColor on the view for every frame.
        ObjectAnimator anim = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(oldColor), Integer.valueOf(newColor));
        anim.setDuration(360);
        anim.start();
    }
}
