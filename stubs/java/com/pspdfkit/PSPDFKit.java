// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit;

import android.content.Context;

// Nothing renders PDFs here; initialize only records that the app has set the library up.
public final class PSPDFKit {
    private static volatile boolean initialized;

    private PSPDFKit() {
    }

    public static void initialize(Context context, String licenseKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void clearCaches(Context context, boolean clearDiskCache) {
    }
}
