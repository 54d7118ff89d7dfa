/*
 * Wraps UploadCoordinator.startScheduledUpload as an RxJava Func1 that holds the coordinator, the
 * command and two flags given at construction. call casts its argument to ValidatedFiles, so it
 * only fits streams emitting that type. It returns whatever startScheduledUpload returns.
 */
package com.welsafen.mobile.upload;

import rx.functions.Func1;

public final class OwnerUploadFunction implements Func1 {
    public final UploadCoordinator owner;
    public final UploadCoordinator.UploadCommand target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public OwnerUploadFunction(UploadCoordinator owner, boolean firstFlag, boolean secondFlag, UploadCoordinator.UploadCommand target) {
        this.owner = owner;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object call(Object value) {
        boolean second = this.secondFlag;
        return this.owner.startScheduledUpload(this.target, this.firstFlag, second, (UploadCoordinator.ValidatedFiles) value);
    }
}
