/*
 * Declares a single getter that returns the Uri an implementer exposes.
 */
package com.pspdfkit.document.providers;

import android.net.Uri;

public interface UriProvider {
    Uri getUri();
}
