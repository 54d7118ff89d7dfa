/*
 * Receives results for the signature screen from the add-signature and recent-signature flows and
 * routes each one by kind to the matching handler on that screen.
 */
package com.welsafen.esignature;

import androidx.activity.result.ActivityResultCallback;

public final class SignatureResultCallback implements ActivityResultCallback {
    public final int kind;
    public final SignatureActivity owner;

    public SignatureResultCallback(SignatureActivity signatureActivity, int kind) {
        this.kind = kind;
        this.owner = signatureActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        SignatureActivity signatureActivity = this.owner;
        // The cast runs before the switch for every kind, so a result of any other type throws
        // ClassCastException whichever handler was meant.
        SignatureResultContract.SignatureResultContractResult signatureResultContractResult = (SignatureResultContract.SignatureResultContractResult) obj;
        switch (kind) {
            case 0:
                SignatureActivity.onAddSignatureResult(signatureActivity, signatureResultContractResult);
                return;
            default:
                SignatureActivity.onRecentSignatureResult(signatureActivity, signatureResultContractResult);
                return;
        }
    }
}
