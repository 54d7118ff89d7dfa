/*
 * Supplies a LinkService from AppServicesModule through its universalPreviewService method. get()
 * forwards to the static helper of that name, which throws NullPointerException if the module
 * returns null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.services.LinkService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UniversalPreviewServiceFactory implements Factory<LinkService> {
  private final AppServicesModule module;

  public UniversalPreviewServiceFactory(AppServicesModule module) {
    this.module = module;
  }

  public static UniversalPreviewServiceFactory create(AppServicesModule module) {
    return new UniversalPreviewServiceFactory(module);
  }

  /**
   * Static, so the value can be obtained from a module without creating this factory.
   */
  public static LinkService universalPreviewService(AppServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.universalPreviewService());
  }

  @Override
  public LinkService get() {
    return universalPreviewService(module);
  }
}
