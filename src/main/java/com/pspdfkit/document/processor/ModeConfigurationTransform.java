/*
 * Holds nothing but mode. apply() forwards the configuration unchanged to applyDefaultMode when
 * mode is 0 and to applyAlternateMode for any other value.
 */
package com.pspdfkit.document.processor;

import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

public final class ModeConfigurationTransform implements NativeProcessorOperations.ConfigurationTransform {
    // Selects which operation apply() performs.
    public final int mode;
    public ModeConfigurationTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public final NativeProcessorConfiguration apply(NativeProcessorConfiguration arg) {
        switch (this.mode) {
            case 0:
                return NativeProcessorOperations.applyDefaultMode(arg);
        }
        return NativeProcessorOperations.applyAlternateMode(arg);
    }
}
