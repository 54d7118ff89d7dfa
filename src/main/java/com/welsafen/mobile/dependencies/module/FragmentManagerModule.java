/*
 * Wraps a FragmentManager handed in at construction and returns that same instance for injection
 * for the module's whole lifetime.
 */
package com.welsafen.mobile.dependencies.module;

import androidx.fragment.app.FragmentManager;

import dagger.Module;

@Module
public final class FragmentManagerModule {
    private final FragmentManager fragmentManager;

    public FragmentManagerModule(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager fragmentManager() {
        return fragmentManager;
    }
}
