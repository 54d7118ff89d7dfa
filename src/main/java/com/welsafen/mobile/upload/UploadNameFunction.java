/*
 * Wraps UploadCoordinator.logSubmitEventBridge as a Kotlin Function1 that holds the coordinator,
 * the command and two flags given at construction. invoke casts its argument to String and
 * forwards it with those values. It returns whatever the bridge returns.
 */
package com.welsafen.mobile.upload;

import kotlin.jvm.functions.Function1;

public final class UploadNameFunction implements Function1 {
    public final UploadCoordinator owner;
    public final UploadCoordinator.UploadCommand target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public UploadNameFunction(UploadCoordinator owner, boolean firstFlag, boolean secondFlag, UploadCoordinator.UploadCommand target) {
        this.owner = owner;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object value) {
        boolean second = this.secondFlag;
        String text = (String) value;
        return UploadCoordinator.logSubmitEventBridge(this.owner, this.target, this.firstFlag, second, text);
    }
}
