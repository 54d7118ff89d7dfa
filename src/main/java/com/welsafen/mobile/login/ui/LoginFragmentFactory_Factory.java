/*
 * Supplies LoginFragmentFactory to Dagger. create() always hands out the single instance held in
 * Holder, while get() and newInstance() build a new LoginFragmentFactory on every call.
 */
package com.welsafen.mobile.login.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LoginFragmentFactory_Factory implements Factory<LoginFragmentFactory> {

    public static final class Holder {
        /**
         * The JVM initializes Holder only on its first access in create(), so the shared instance
         * is created lazily and only once.
         */
        private static final LoginFragmentFactory_Factory INSTANCE = new LoginFragmentFactory_Factory();

        private Holder() {}
    }

    public static LoginFragmentFactory_Factory create() {
        return Holder.INSTANCE;
    }

    public static LoginFragmentFactory newInstance() {
        return new LoginFragmentFactory();
    }

    @Override
    public LoginFragmentFactory get() {
        return newInstance();
    }
}
