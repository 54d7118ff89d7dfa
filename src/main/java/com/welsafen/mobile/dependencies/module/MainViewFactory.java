/*
 * Dagger factory for the MasterViewPagerView binding taken from ActivityModule2.provideView().
 * Each get() delegates to the module again and throws through checkNotNullFromProvides rather than
 * returning null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.main.MasterViewPagerDelegate;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainViewFactory implements Factory<MasterViewPagerDelegate.MasterViewPagerView> {
    private final ActivityModule2 module;

    public MainViewFactory(ActivityModule2 module) {
        this.module = module;
    }

    public static MainViewFactory create(ActivityModule2 module) {
        return new MainViewFactory(module);
    }

    public static MasterViewPagerDelegate.MasterViewPagerView provideView(ActivityModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideView());
    }

    @Override
    public MasterViewPagerDelegate.MasterViewPagerView get() {
        return provideView(module);
    }
}
