/*
 * Reaches a material bottom-sheet dialog's BottomSheetBehavior by finding the design_bottom_sheet
 * view and reading the behavior from its CoordinatorLayout layout params.
 */
package com.welsafen.mobile.common.ui;

import android.app.Dialog;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welsafen.mobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheets {
    public static BottomSheetBehavior<?> getBehaviour(Dialog dialog) {
        return (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) dialog.findViewById(R.id.design_bottom_sheet)
                .getLayoutParams()).getBehavior();
    }

    public static BottomSheetBehavior<?> getBehaviour(BottomSheetDialogFragment sheetFragment) {
        // Works only once the fragment's dialog exists; before that getDialog() returns null.
        return getBehaviour(sheetFragment.getDialog());
    }
}
