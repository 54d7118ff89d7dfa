/*
 * Consumer that routes one received value, together with a receiver and a captured value fixed at
 * construction, to a static helper picked by caseId. Case 0 is the step of ActionExecutor's
 * go-to-embedded flow that receives the looked-up embedded file. The other cases serve signature,
 * form-field, fragment page, sharing-menu, search and signature-info code.
 */
package com.pspdfkit.internal.ui;

import com.pspdfkit.annotations.actions.GoToEmbeddedAction;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView;
import com.pspdfkit.internal.views.forms.TextFormFieldView;
import com.pspdfkit.signatures.DigitalSignatureValidationResult;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.actionmenu.SharingMenu;
import com.pspdfkit.ui.search.SearchController;
import com.pspdfkit.ui.signatures.SignatureInfoDialog;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import content.PageContent;
import files.EmbeddedFile;
import functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import reactive.Subscription;

// Shared consumer; caseId selects which call receives the value.
public final class MultiTypeConsumer implements Consumer {
    public final int caseId;
    public final Object receiver;
    /**
     * The receiver and this value are cast per case, and the value given to accept is always
     * passed as the helper's last argument.
     */
    public final Object captured;

    public MultiTypeConsumer(int caseId, Object receiver, Object captured) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override
    public final void accept(Object obj) {
        // Unlisted ids, negatives included, take the default signature-info case.
        switch (this.caseId) {
            case 0:
                // Case 0 expects an EmbeddedFile, with the ActionExecutor as receiver and the
                // GoToEmbeddedAction as captured value, as built in handleGotoEmbedded.
                ActionExecutor.shareEmbeddedFileAsync((ActionExecutor) this.receiver, (GoToEmbeddedAction) this.captured, (EmbeddedFile) obj);
                return;
            case 1:
                ElectronicSignatureControllerView.handleSubscription((ElectronicSignatureControllerView) this.receiver, (BehaviorSubject) this.captured, (Disposable) obj);
                return;
            case 2:
                TextFormFieldView.applyValidation((TextFormFieldView) this.receiver, (String) this.captured, (Boolean) obj);
                return;
            case 3:
                // Cases 3 to 5 all take an Integer value but capture different things: a document,
                // a collection or page content.
                PdfFragment.handleDocumentPage((PdfFragment) this.receiver, (PdfDocument) this.captured, (Integer) obj);
                return;
            case 4:
                PdfFragment.handleCollectionPage((PdfFragment) this.receiver, (Collection) this.captured, (Integer) obj);
                return;
            case 5:
                PdfFragment.handleContentPage((PdfFragment) this.receiver, (PageContent) this.captured, (Integer) obj);
                return;
            case 6:
                SharingMenu.onShareTargetsLoaded((SharingMenu) this.receiver, (Callable) this.captured, (List) obj);
                return;
            case 7:
                SearchController.onSearchSubscribed((SearchController) this.receiver, (String) this.captured, (Subscription) obj);
                return;
            default:
                SignatureInfoDialog.onValidationCompleted((SignatureInfoDialog) this.receiver, (Runnable) this.captured, (DigitalSignatureValidationResult) obj);
                return;
        }
    }
}
