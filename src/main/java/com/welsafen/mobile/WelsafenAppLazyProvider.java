/*
 * Kotlin supplier bound to one WelsafenAppObj; each invoke fetches that app's entitlement token
 * when switching_field is 0 and its multiplatform entitlement token otherwise.
 */
package com.welsafen.mobile;

import kotlin.jvm.functions.Function0;

public final class WelsafenAppLazyProvider implements Function0 {
    public final int switching_field;
    public final WelsafenAppObj app;

    /**
     * Takes the app first and the selector second, the reverse of the field assignment order.
     */
    public WelsafenAppLazyProvider(WelsafenAppObj welsafenAppObj, int i) {
        this.switching_field = i;
        this.app = welsafenAppObj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int switching_field = this.switching_field;
        WelsafenAppObj welsafenAppObj = this.app;
        switch (switching_field) {
            case 0:
                return WelsafenAppObj.getEntitlementToken(welsafenAppObj);
            default:
                return WelsafenAppObj.getMultiplatformEntitlementToken(welsafenAppObj);
        }
    }
}
