/*
 * Adapts two PushSettingsService steps to the rx Func1 interface so config can pass them to
 * flatMap and map. Mode 0 forwards settings to scheduleConfig, which returns an Observable, and
 * any other mode forwards them to onConfigured, which stores them.
 */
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
    public final Object call(Object settings) {
        // The cast throws ClassCastException if the stream carries anything other than
        // PushSettings.
        PushSettings pushSettings = (PushSettings) settings;
        switch (this.mode) {
            case 0:
                return PushSettingsService.scheduleConfig(this.service, pushSettings);
            default:
                return PushSettingsService.onConfigured(this.service, pushSettings);
        }
    }
}
