/*
 * Dagger factory that builds a LegacyUserProvider from CoreModule.userInfoFactory(context), taking
 * the Context from an injected Provider. get() resolves that Context, and the static
 * userInfoFactory helper makes the module call.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.common.model.LegacyUserProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoFactory3 implements Factory<LegacyUserProvider> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public UserInfoFactory3(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyUserProvider get() {
    // The Context Provider is queried on every get(), so no Context is captured when the factory
    // is built.
    return userInfoFactory(module, contextProvider.get());
  }

  public static UserInfoFactory3 create(CoreModule module, Provider<Context> contextProvider) {
    return new UserInfoFactory3(module, contextProvider);
  }

  public static LegacyUserProvider userInfoFactory(CoreModule instance, Context context) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.userInfoFactory(context));
  }
}
