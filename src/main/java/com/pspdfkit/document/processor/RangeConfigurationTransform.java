/*
 * Carries a processor and two ints into a configuration transform. apply() passes them, along with
 * the configuration, to applyRange when mode is 0 and to applyInverseRange otherwise.
 */
package com.pspdfkit.document.processor;

import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

public final class RangeConfigurationTransform implements NativeProcessorOperations.ConfigurationTransform {
    // Selects which operation apply() performs.
    public final int mode;

    public final NativeProcessorOperations processor;
    public final int first;
    public final int second;
    public RangeConfigurationTransform(NativeProcessorOperations processor, int first, int second, int mode) {
        this.mode = mode;
        this.processor = processor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final NativeProcessorConfiguration apply(NativeProcessorConfiguration nativeProcessorConfiguration) {
        NativeProcessorOperations operationsProcessor = this.processor;
        // The locals swap names but not order, so first still goes in before second; for example,
        // first 2 and second 5 reach applyRange as (processor, 2, 5, configuration).
        int startPage = this.second;
        int endPage = this.first;
        switch (this.mode) {
            case 0:
                return NativeProcessorOperations.applyRange(operationsProcessor, endPage, startPage, nativeProcessorConfiguration);
        }
        return NativeProcessorOperations.applyInverseRange(operationsProcessor, endPage, startPage, nativeProcessorConfiguration);
    }
}
