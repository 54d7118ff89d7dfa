/*
 * Callback with one method for advancing to the next setup page.
 */
package com.welsafen.autoupload.widget.setup;

public interface NextStepListener {
    void moveToNext();
}
