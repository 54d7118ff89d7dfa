/*
 * Contract for a bottom-buttons dialog's two button clicks; each method returns whether it handled
 * the click.
 */
package com.welsafen.mobile.helpers;

import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;

public interface DialogButtonListener {
    boolean onLeftButtonClicked(WelsafenBottomButtonsDialog dialog);

    boolean onRightButtonClicked(WelsafenBottomButtonsDialog dialog);
}
