/*
 * Two-argument Kotlin function that passes a Long user id and a String to CfsUrls, returning the
 * URL when switching_field is 0 and the access token for any other value.
 */
package com.welsafen.mobile;

import app.cfs.CfsUrls;
import kotlin.jvm.functions.Function2;

public final class CfsValueFunction implements Function2 {
    public final int switching_field;

    public CfsValueFunction(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Long userId = (Long) first;
        switch (this.switching_field) {
            case 0:
                return CfsUrls.getCfsUrl(userId, (String) second);
            default:
                return CfsUrls.getCfsAccessToken(userId, (String) second);
        }
    }
}
