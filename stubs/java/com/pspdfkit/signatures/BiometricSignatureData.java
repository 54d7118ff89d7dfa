// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.signatures;

// Pressure and timing samples of a drawn signature; this stand-in records none.
public final class BiometricSignatureData {
    private BiometricSignatureData() {
    }
}
