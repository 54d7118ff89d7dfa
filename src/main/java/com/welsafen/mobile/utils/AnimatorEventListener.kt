/*
 * Gives empty defaults for start, cancel and repeat, so implementers only need onAnimationEnd.
 */
package com.welsafen.mobile.utils

import android.animation.Animator

interface AnimatorEventListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
