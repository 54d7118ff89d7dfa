package com.welsafen.mobile.api.services;

import push.PushSettings;
import rx.functions.Func1;

/**
 * Runs one of the steps of {@link PushSettingsService#config}, chosen by {@code mode}.
 */
public final class ConfigMapFunction implements Func1 {
    public final int mode;
    public final PushSettingsService service;

    public ConfigMapFunction(PushSettingsService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object call(Object obj) {
        int mode = this.mode;
        PushSettingsService service = this.service;
        PushSettings pushSettings = (PushSettings) obj;
        // Mode 0 is the flatMap step that returns an Observable. Any other mode is the map step
        // that stores the settings.
        switch (mode) {
            case 0:
                return PushSettingsService.scheduleConfig(service, pushSettings);
            default:
                return PushSettingsService.onConfigured(service, pushSettings);
        }
    }
}
