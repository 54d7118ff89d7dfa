/*
 * Supplies a MainThreadHandler from AppModule.mainThreadHandler with no inputs. get() goes through
 * the static mainThreadHandler, which calls the module every time, stores nothing, and throws a
 * NullPointerException rather than returning null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.utils.MainThreadHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainThreadHandlerFactory implements Factory<MainThreadHandler> {
  private final AppModule module;

  public MainThreadHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MainThreadHandler get() {
    return mainThreadHandler(module);
  }

  public static MainThreadHandlerFactory create(AppModule module) {
    return new MainThreadHandlerFactory(module);
  }

  public static MainThreadHandler mainThreadHandler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mainThreadHandler());
  }
}
