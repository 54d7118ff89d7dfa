/*
 * Single-method callback that signals the setup flow has finished.
 */
package com.welsafen.autoupload.widget.setup;

public interface SetupCompleteListener {
    void completeSetup();
}
