/*
 * Defers one call, picked by an integer code, to run later as a Runnable that carries a single
 * target object and a single boolean. The run method casts the target to the type that code
 * expects and passes the boolean along. Codes 0 through 5 each pick a fixed call, and every other
 * code falls through to the FloatingListenerButton call.
 */
package com.welsafen.listing.adapter;

import android.content.Context;

import com.welsafen.listing.ui.ListItemView;
import com.welsafen.mobile.offlinesync.NetworkChangeCallback;
import com.welsafen.mobile.offlinesync.NetworkChangeReceiver;
import com.welsafen.mobile.upload.UploadStatusPresenter;
import com.google.android.exoplayer2.audio.n_2;
import com.pspdfkit.internal.ui.f_2;

import sdk.pendo.io.views.listener.FloatingListenerButton;

public final class DispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(int opcode, Object target, boolean flag) {
        this.opcode = opcode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        boolean flag = this.flag;
        Object target = this.target;
        // Each case casts the target to its own type, so the code and target given to the
        // constructor must match; a mismatched pair throws ClassCastException only when run is
        // called, not when the object is built.
        switch(opcode) {
            case 0:
                WelsafenNodeViewHolder.applyContentPadding(((ListItemView) target), flag);
                return;
            case 1:
                NetworkChangeCallback.dispatchNetworkChange(((NetworkChangeCallback) target), flag);
                return;
            case 2:
                NetworkChangeReceiver.dispatchNetworkChange(((Context) target), flag);
                return;
            case 3:
                UploadStatusPresenter.runUploadsScheduled(((UploadStatusPresenter) target), flag);
                return;
            case 4:
                n_2.a_2.a(((n_2.a_2) target), flag);
                return;
            case 5:
                f_2.b(((f_2) target), flag);
                return;
            // Reached for any code outside 0–5, including the 6 set by the second constructor;
            // here the flag is passed before the target.
            default:
                FloatingListenerButton.b(flag, (FloatingListenerButton) target);
                return;
        }
    }

    /**
     * Fixes the code at 6 so run takes the default branch; its parameters come in the reverse
     * order of the other constructor.
     */
    public DispatchRunnable(boolean flag, FloatingListenerButton button) {
        this.opcode = 6;
        this.flag = flag;
        this.target = button;
    }
}
