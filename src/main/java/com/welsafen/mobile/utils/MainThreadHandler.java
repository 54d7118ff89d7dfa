/*
 * Handler bound to the main looper, so posted work runs on the UI thread whichever thread
 * constructs it.
 */
package com.welsafen.mobile.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
