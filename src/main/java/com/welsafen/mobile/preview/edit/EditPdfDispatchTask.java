/*
 * An Action that stores a type code, a receiver and an argument. When run, it casts both objects
 * to the types the chosen case needs and calls one static method with them. Codes 0 to 10 each
 * select a case, and every other value falls to the default. The casts happen only in run, so a
 * wrong pairing of code and objects fails with ClassCastException when the task runs, not when it
 * is built.
 */
package com.welsafen.mobile.preview.edit;

import android.net.Uri;
import android.webkit.WebView;

import actions.Action;

import callbacks.CallbackTarget;

import com.pspdfkit.annotations.v_2;
import com.pspdfkit.internal.cg_2;
import com.pspdfkit.internal.ui.dialog.signatures.ImageElectronicSignatureCanvasView;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfReaderView;
import com.pspdfkit.ui.signatures.ElectronicSignatureFragment;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;
import com.pspdfkit.ui.signatures.SignatureSignerDialog;
import com.pspdfkit.ui.signatures.SignatureSignerDialog$b;

import payloads.Payload;

import java.io.File;
import java.util.List;

// Dispatches to one of several targets, selected by {@code type}.
public final class EditPdfDispatchTask implements Action {
    public final int type;

    public final Object receiver;

    public final Object argument;

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        // The fields are copied into locals once, and each case reads the casts it needs from
        // them.
        switch (i) {
            case 0:
                JaldeTroPresenter.uploadExportedFile((JaldeTroPresenter) obj2, (File) obj);
                return;
            case 1:
                com.pspdfkit.internal.specialMode.handler.e_2.c((com.pspdfkit.internal.specialMode.handler.e_2) obj2,
                        (v_2) obj);
                return;
            case 2:
                ImageElectronicSignatureCanvasView.g((ImageElectronicSignatureCanvasView) obj2, (Uri) obj);
                return;
            case 3:
                // Case 3 passes the argument before the receiver, unlike most other cases.
                DocumentView.a((List) obj, (DocumentView) obj2);
                return;
            case 4:
                // Case 4 treats the receiver as cg_2 and the argument as the PdfFragment.
                DocumentView.c((cg_2) obj2, (PdfFragment) obj);
                return;
            case 5:
                PdfReaderView.b((PdfReaderView) obj2, (WebView) obj);
                return;
            case 6:
                // Case 6 hands the payload to its callback target.
                CallbackTarget.deliver((CallbackTarget) obj2, (Payload) obj);
                return;
            case 7:
                ElectronicSignatureFragment.a_2.e((ElectronicSignatureFragment.a_2) obj2, (List) obj);
                return;
            case 8:
                SignaturePickerFragment.a_2.b((SignaturePickerFragment.a_2) obj2, (List) obj);
                return;
            case 9:
                SignatureSignerDialog.a((SignatureSignerDialog) obj2, (File) obj);
                return;
            case 10:
                SignatureSignerDialog$b.a((SignatureSignerDialog$b) obj2,
                        (com.pspdfkit.signatures.signers.c_2.a_2.a_3) obj);
                return;
            // The default case also catches negative codes and any code above 10. It expects a
            // String argument.
            default:
                SignatureSignerDialog$b.c((SignatureSignerDialog$b) obj2, (String) obj);
                break;
        }
    }

    /**
     * The constructor's second parameter becomes the receiver and the third the argument, so
     * callers must pass them in that order.
     */
    public EditPdfDispatchTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }
}
