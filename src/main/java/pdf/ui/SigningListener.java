/*
 * Callbacks for three signing outcomes: a signed document's URI, an error, or cancellation.
 */
package pdf.ui;

import android.net.Uri;

public interface SigningListener {
    void onDocumentSigned(Uri uri);

    void onDocumentSigningError(Throwable error);

    void onSigningCancelled();
}
