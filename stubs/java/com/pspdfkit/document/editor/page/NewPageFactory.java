// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document.editor.page;

import com.pspdfkit.document.processor.NewPage;

public interface NewPageFactory {
    void onCreateNewPage(OnNewPageReadyListener listener);

    interface OnNewPageReadyListener {
        void onNewPageReady(NewPage page);

        void onCancelled();
    }
}
