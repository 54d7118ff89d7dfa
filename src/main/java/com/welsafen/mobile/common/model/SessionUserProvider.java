package com.welsafen.mobile.common.model;

import android.content.Context;

@Deprecated
public final class SessionUserProvider {
    public SessionUserProvider(Context context) {
    }

    /**
     * The context passed in is ignored; every call returns UserSettings.get().
     */
    @Deprecated
    public UserSettings provide() {
        return UserSettings.get();
    }
}
