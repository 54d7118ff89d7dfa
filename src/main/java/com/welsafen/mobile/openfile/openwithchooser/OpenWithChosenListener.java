/*
 * Receives the row the user picked; the base fragment passes itself to OpenWithAdapter as this
 * listener.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel;

public interface OpenWithChosenListener {

    void onOpenWithChosen(OpenWithChooserViewModel openWithRow);
}
