/*
 * Provides empty progress meter callbacks, marked @Keep so code shrinking keeps them and their
 * names.
 */
package com.welsafen.odaviewer;

import androidx.annotation.Keep;

@Keep
public class ProgressMeterListener {
    @Keep
    public void setProgressMeterValue(int value) {
    }

    @Keep
    public void startProgressMeter() {
    }

    @Keep
    public void stopProgressMeter() {
    }
}
