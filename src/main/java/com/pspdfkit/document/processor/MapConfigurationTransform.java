/*
 * Wraps a Map as a configuration transform whose apply() passes the map and the incoming
 * configuration to a NativeProcessorOperations helper chosen by mode.
 */
package com.pspdfkit.document.processor;

import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

import java.util.Map;

public final class MapConfigurationTransform implements NativeProcessorOperations.ConfigurationTransform {
    // Selects which operation apply() performs.
    public final int mode;

    public final Map map;
    public MapConfigurationTransform(Map map_p, int mode) {
        this.mode = mode;
        this.map = map_p;
    }

    @Override
    public final NativeProcessorConfiguration apply(NativeProcessorConfiguration arg) {
        Map map_l;
        // Mode 0 applies the map through applyMap, and any other mode, negative ones included,
        // merges it through mergeMap.
        switch (this.mode) {
            case 0:
                map_l = this.map;
                return NativeProcessorOperations.applyMap(map_l, arg);
        }
        map_l = this.map;
        return NativeProcessorOperations.mergeMap(map_l, arg);
    }
}
