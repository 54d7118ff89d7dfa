/*
 * Exposes WelsafenAppObj to Dagger through the static welsafenAppObj. That method calls
 * AppModule.welsafenAppObj and passes the result through checkNotNullFromProvides, so a null
 * return throws a NullPointerException rather than reaching an injection site.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.WelsafenAppObj;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WelsafenAppObj from AppModule with no inputs. The module method runs on every get().
 */
@DaggerGenerated
public final class WelsafenAppObjFactory implements Factory<WelsafenAppObj> {
  private final AppModule module;

  public WelsafenAppObjFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WelsafenAppObj get() {
    return welsafenAppObj(module);
  }

  public static WelsafenAppObjFactory create(AppModule module) {
    return new WelsafenAppObjFactory(module);
  }

  public static WelsafenAppObj welsafenAppObj(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.welsafenAppObj());
  }
}
