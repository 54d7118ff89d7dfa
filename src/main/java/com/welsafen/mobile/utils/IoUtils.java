/*
 * Closes a Closeable if it is not null, swallowing any IOException; other exceptions still
 * propagate.
 */
package com.welsafen.mobile.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    public static void nullSafeCloseQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }
}
