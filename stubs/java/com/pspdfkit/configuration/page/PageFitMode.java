// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.configuration.page;

public enum PageFitMode {
    FIT_TO_WIDTH, FIT_TO_SCREEN
}
