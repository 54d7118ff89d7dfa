/*
 * Rx supplier whose kind picks what each call creates: kinds 0 and 1 both yield a new empty
 * ArrayList, any other kind a new UploadCoordinator.ValidatedFiles, with nothing shared between
 * calls.
 */
package com.welsafen.mobile.common.ui.listing;

import com.welsafen.mobile.upload.UploadCoordinator;

import java.util.ArrayList;

import rx.functions.Func0;

public final class ItemSupplier implements Func0 {
    public final int kind;

    @Override
    public final Object call() {
        switch (kind) {
            case 1:
                return new ArrayList();
            case 0:
                return new ArrayList();
            default:
                return new UploadCoordinator.ValidatedFiles();
        }
    }

    public ItemSupplier(int kind) {
        this.kind = kind;
    }
}
