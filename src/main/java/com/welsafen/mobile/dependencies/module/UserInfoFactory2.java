/*
 * Supplies a UserPrefsFacade from CoreModule.userInfo, passing a Context drawn from a Provider at
 * each get(). Its output type is the input UserFactory needs to build a User2. The static userInfo
 * calls the module and throws a NullPointerException if it returns null; no facade is kept between
 * calls.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.terms.model.UserPrefsFacade;

@DaggerGenerated
public final class UserInfoFactory2 implements Factory<UserPrefsFacade> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public UserInfoFactory2(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPrefsFacade get() {
    return userInfo(module, contextProvider.get());
  }

  public static UserInfoFactory2 create(CoreModule module, Provider<Context> contextProvider) {
    return new UserInfoFactory2(module, contextProvider);
  }

  public static UserPrefsFacade userInfo(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.userInfo(context));
  }
}
