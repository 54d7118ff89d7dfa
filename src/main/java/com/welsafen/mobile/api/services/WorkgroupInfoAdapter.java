/*
 * Adapts a WorkgroupService to Rx function and action callbacks. One method turns a JSON response
 * into DeviceSettings through the service; the other hands parsed settings to the service's update
 * step.
 */
package com.welsafen.mobile.api.services;

import com.welsafen.mobile.api.model.DeviceSettings;

import org.json.JSONObject;

public final class WorkgroupInfoAdapter implements rx.functions.Func1, rx.functions.Action1 {
    public final WorkgroupService workgroupService;

    public WorkgroupInfoAdapter(WorkgroupService workgroupService) {
        this.workgroupService = workgroupService;
    }

    @Override
    public final Object call_2(Object obj) {
        // The argument is cast to JSONObject, so any other type throws ClassCastException.
        return WorkgroupService.parseWorkgroupInfo(this.workgroupService, (JSONObject) obj);
    }

    @Override
    public final void call(Object obj) {
        WorkgroupService.handleWorkgroupInfoUpdate(this.workgroupService, (DeviceSettings) obj);
    }
}
