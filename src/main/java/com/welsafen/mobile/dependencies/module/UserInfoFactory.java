/*
 * Builds a UserPrefsFacade through AppModule's provideUserInfo method, which needs a Context from
 * an injected provider. get() resolves the Context at call time and passes it, with the module, to
 * the static helper. A null return from the module raises NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.terms.model.UserPrefsFacade;

@DaggerGenerated
public final class UserInfoFactory implements Factory<UserPrefsFacade> {
  private final AppModule module;

  /**
   * Read only in get(), so the Context is fetched on each request.
   */
  private final Provider<Context> contextProvider;

  public UserInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserInfoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new UserInfoFactory(module, contextProvider);
  }

  public static UserPrefsFacade provideUserInfo(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfo(context));
  }

  @Override
  public UserPrefsFacade get() {
    return provideUserInfo(module, contextProvider.get());
  }
}
