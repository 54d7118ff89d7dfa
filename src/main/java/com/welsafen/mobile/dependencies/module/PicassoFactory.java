/*
 * Dagger factory exposing AppModule.providePicasso() as the Picasso binding. Each get() calls the
 * module and throws if the result is null.
 */
package com.welsafen.mobile.dependencies.module;

import com.squareup.picasso.Picasso;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  public PicassoFactory(AppModule module) {
    this.module = module;
  }

  public static PicassoFactory create(AppModule module) {
    return new PicassoFactory(module);
  }

  public static Picasso providePicasso(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso());
  }

  @Override
  public Picasso get() {
    return providePicasso(module);
  }
}
