/*
 * Supplies a Picasso instance from AppModule's providePicassoNoEncryption method. get() forwards
 * the stored module to the static helper, which returns the module's instance or throws
 * NullPointerException if it is null.
 */
package com.welsafen.mobile.dependencies.module;

import com.squareup.picasso.Picasso;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PicassoNoEncryptionFactory implements Factory<Picasso> {
  private final AppModule module;

  public PicassoNoEncryptionFactory(AppModule module) {
    this.module = module;
  }

  public static PicassoNoEncryptionFactory create(AppModule module) {
    return new PicassoNoEncryptionFactory(module);
  }

  public static Picasso providePicassoNoEncryption(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePicassoNoEncryption());
  }

  @Override
  public Picasso get() {
    // Each call reaches the module again.
    return providePicassoNoEncryption(module);
  }
}
