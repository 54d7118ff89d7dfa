/*
 * Dagger factory that returns the ExifOrientationReader made by AppModule.provideImageUtils(),
 * reached through get() or the static helper of the same name.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.utils.ExifOrientationReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageUtilsFactory implements Factory<ExifOrientationReader> {
  private final AppModule module;

  public ImageUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExifOrientationReader get() {
    return provideImageUtils(module);
  }

  public static ImageUtilsFactory create(AppModule module) {
    return new ImageUtilsFactory(module);
  }

  public static ExifOrientationReader provideImageUtils(AppModule instance) {
    // Needs no other dependency. A null return from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageUtils());
  }
}
