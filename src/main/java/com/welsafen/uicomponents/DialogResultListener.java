/*
 * Adapts FragmentResultListener to nine static result handlers spread across
 * ListDialogFragment.Builder, SimpleDialogFragment.Builder and SimpleBottomSheetDialogBuilder. The
 * variant number picks the handler, and each handler gets the stored Function0 together with the
 * request key and result bundle.
 */
package com.welsafen.uicomponents;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.welsafen.uicomponents.dialog.SimpleBottomSheetDialogBuilder;

import kotlin.jvm.functions.Function0;

public final class DialogResultListener implements FragmentResultListener {
    public final int variant;
    public final Function0 callback;

    public DialogResultListener(int i, Function0 function0) {
        this.variant = i;
        this.callback = function0;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        int i = this.variant;
        Function0 function0 = this.callback;
        // Variants come in groups: 0 to 2 are the ListDialogFragment positive, dismiss and
        // negative handlers; 3 to 5 are the SimpleDialogFragment dismiss, negative and positive
        // handlers, in that order; 6 and 7 are the bottom sheet's negative and positive handlers.
        switch (i) {
            case 0:
                ListDialogFragment.Builder.positiveButtonResult$lambda$1(function0, str, bundle);
                return;
            case 1:
                ListDialogFragment.Builder.dismissResult$lambda$2(function0, str, bundle);
                return;
            case 2:
                ListDialogFragment.Builder.negativeButtonResult$lambda$3(function0, str, bundle);
                return;
            case 3:
                SimpleDialogFragment.Builder.forwardDismiss$lambda$3(function0, str, bundle);
                return;
            case 4:
                SimpleDialogFragment.Builder.forwardNegative$lambda$2(function0, str, bundle);
                return;
            case 5:
                SimpleDialogFragment.Builder.forwardPositive$lambda$1(function0, str, bundle);
                return;
            case 6:
                SimpleBottomSheetDialogBuilder.onNegativeResult$lambda$15$lambda$13(function0, str, bundle);
                return;
            case 7:
                SimpleBottomSheetDialogBuilder.onPositiveResult$lambda$15$lambda$10(function0, str, bundle);
                return;
            // 8 and every other unmatched value, negatives included, land on the bottom sheet's
            // dismiss handler.
            default:
                SimpleBottomSheetDialogBuilder.onDismissResult$lambda$15$lambda$8(function0, str, bundle);
                return;
        }
    }
}
