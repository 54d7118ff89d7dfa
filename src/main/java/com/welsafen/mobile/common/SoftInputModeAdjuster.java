package com.welsafen.mobile.common;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Updates the soft input mode of a window when a widget gains focus.
 */
public final class SoftInputModeAdjuster implements View.OnFocusChangeListener {
    /**
     * The soft input mode applied each time the watched view gains focus.
     */
    private final int adjust;
    private final Window window;

    public SoftInputModeAdjuster(Window window, int adjust) {
        this.adjust = adjust;
        this.window = window;
    }

    /**
     * Set the soft input mode for the specified window.
     *
     * <p>
     *     All bits of <code>mode</code> are applied; of the window's present value only the bits
     *     outside {@link WindowManager.LayoutParams#SOFT_INPUT_MASK_ADJUST} are kept.
     * </p>
     *
     * @param window The window of which to update the layout params soft input value.
     * @param mode The soft input mode bit flags to add.
     */
    public static void updateSoftInputMode(Window window, int mode) {
        // keep the window's current flags except the adjust bits
        final int preservedBits = window.getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;

        // Every bit of mode is applied. From the window's current value, only the bits outside the
        // adjust mask are added.
        mode |= preservedBits;
        window.setSoftInputMode(mode);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus doesn't restore the earlier mode.
        if (hasFocus) {
            updateSoftInputMode(window, adjust);
        }
    }
}
