/*
 * Adapts RxJava's Consumer to one of two static handlers chosen by an action code fixed at
 * construction. The receiver is held as Object and cast at accept time, so a receiver or value of
 * the wrong type for its action fails with ClassCastException only when a value arrives.
 */
package com.welsafen.autoupload.widget;

import com.welsafen.geolocalization.LocationState;
import com.welsafen.mobile.upload.UploadViewController;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

// Routes a received value to the handler selected by action.
public final class AutouploadBottomBarResultConsumer implements Consumer {

    public final Object fragment;
    public final int action;

    public AutouploadBottomBarResultConsumer(Object fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void accept(Object result) {
        // 0 expects a bottom-bar fragment and a Unit. Any other code expects an
        // UploadViewController and a LocationState.
        switch (action) {
            case 0:
                AutouploadBottomBarFragment.dispatchNavigate((AutouploadBottomBarFragment) fragment, (Unit) result);
                break;
            default:
                UploadViewController.onLocationReady((UploadViewController) fragment, (LocationState) result);
                break;
        }
    }
}
