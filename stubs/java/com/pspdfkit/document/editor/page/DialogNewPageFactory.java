// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document.editor.page;

import androidx.fragment.app.FragmentManager;
import com.pspdfkit.document.processor.NewPage;

// The library asks for the page in a dialog; this stand-in has none and gives a blank A4 page.
public class DialogNewPageFactory implements NewPageFactory {
    private final FragmentManager fragmentManager;

    public DialogNewPageFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCreateNewPage(OnNewPageReadyListener listener) {
        listener.onNewPageReady(NewPage.emptyPage(595f, 842f));
    }
}
