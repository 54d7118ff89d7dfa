/*
 * Callback run when the user presses a bottom sheet's close button.
 */
package com.welsafen.mobile.bottomsheet;

public interface DismissListener {
    void onDismissChosen();
}
