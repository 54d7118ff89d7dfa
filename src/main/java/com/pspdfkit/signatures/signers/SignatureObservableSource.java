/*
 * Adapts a BaseFormFieldSigner and its SignerOptions into an RxJava source. Its subscribe runs one
 * of two static BaseFormFieldSigner bodies with the emitter it is given, and the body is chosen by
 * the mode fixed at construction.
 */
package com.pspdfkit.signatures.signers;

import io.reactivex.rxjava3.core.e_2;
import io.reactivex.rxjava3.core.g_2;

public final class SignatureObservableSource implements g_2 {
    public final SignerOptions options;

    public final BaseFormFieldSigner signer;

    public final int mode;

    public SignatureObservableSource(BaseFormFieldSigner signer, SignerOptions options, int i) {
        this.mode = i;
        this.signer = signer;
        this.options = options;
    }

    @Override
    public final void subscribe(e_2 emitter) {
        int i = this.mode;
        SignerOptions signerOptions = this.options;
        BaseFormFieldSigner baseFormFieldSigner = this.signer;
        // Mode 0 runs the async signing body. Any other value, negative ones included, runs the
        // form-field preparation body.
        switch (i) {
            case 0:
                BaseFormFieldSigner.signFormFieldAsyncBody(baseFormFieldSigner, signerOptions, emitter);
                return;
            default:
                BaseFormFieldSigner.prepareFormFieldForSigningBody(baseFormFieldSigner, signerOptions, emitter);
                return;
        }
    }
}
