/*
 * Returns AppUtils' available-memory figure for a context through an instance method.
 */
package com.welsafen.mobile.utils;

import android.content.Context;

public final class MemoryProvider {
    public long provide(Context context) {
        return AppUtils.getAvailableMemory(context);
    }
}
