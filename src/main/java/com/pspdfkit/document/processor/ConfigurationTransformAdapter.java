/*
 * Adapts one stored value to a configuration transform: apply() takes a
 * NativeProcessorConfiguration and hands it, together with the value, to a static
 * NativeProcessorOperations helper chosen by mode.
 */
package com.pspdfkit.document.processor;

import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

import java.io.Serializable;
import java.util.HashMap;

public final class ConfigurationTransformAdapter implements NativeProcessorOperations.ConfigurationTransform {
    // Selects which operation apply() performs.
    public final int mode;

    public final Serializable value;
    public ConfigurationTransformAdapter(Serializable value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final NativeProcessorConfiguration apply(NativeProcessorConfiguration arg) {
        int mode_l = this.mode;
        Serializable value_l = this.value;
        // Mode 0 treats value as a ProcessorStep, and every other mode treats it as a HashMap, so
        // a value of the wrong type fails here with ClassCastException.
        switch (mode_l) {
            case 0:
                return NativeProcessorOperations.applyStep((( NativeProcessorOperations.ProcessorStep )value_l), arg);
        }
        return NativeProcessorOperations.applyValues((( HashMap )value_l), arg);
    }
}
