/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer, so each emitted value is
 * handed to the stored callback through one of two helpers picked by type.
 */
package com.welsafen.commons.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Function1 callback;

    public LiveDataObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        Function1 callback = this.callback;
        // Type 0 selects the KotlinLiveData helper; every other value falls to the extensions
        // helper.
        switch (type) {
            case 0:
                KotlinLiveData.invokeObserver(callback, obj);
                return;
            default:
                LiveDataExtensionsKt.invokeObserver(callback, obj);
                return;
        }
    }
}
