package com.welsafen.mobile.dependencies.module;

import androidx.fragment.app.FragmentManager;

import annotations.DependenciesAnnotation;

/**
 * Holds the FragmentManager passed to the constructor. Every call returns that same instance.
 */
@DependenciesAnnotation
public final class FragmentManagerModule {
    private final FragmentManager fragmentManager;

    public FragmentManagerModule(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager fragmentManager() {
        return fragmentManager;
    }
}
