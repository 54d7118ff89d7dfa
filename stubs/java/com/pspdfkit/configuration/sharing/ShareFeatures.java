// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.configuration.sharing;

public enum ShareFeatures {
    DOCUMENT_SHARING, IMAGE_SHARING, TEXT_SHARING
}
