/*
 * Dagger factory for the SchedulingTransformer<LinkInfo> binding from
 * AppServicesModule.scheduling(). The type argument is fixed here, so the binding serves only
 * requests for a LinkInfo transformer. Each get() calls the module again and rejects null through
 * checkNotNullFromProvides.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.documentscanner.list.SchedulingTransformer;
import com.welsafen.mobile.api.model.LinkInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SchedulingFactory implements Factory<SchedulingTransformer<LinkInfo>> {
  private final AppServicesModule module;

  public SchedulingFactory(AppServicesModule module) {
    this.module = module;
  }

  public static SchedulingFactory create(AppServicesModule module) {
    return new SchedulingFactory(module);
  }

  public static SchedulingTransformer<LinkInfo> scheduling(AppServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.scheduling());
  }

  @Override
  public SchedulingTransformer<LinkInfo> get() {
    return scheduling(module);
  }
}
