/*
 * Supplies the User2 that CoreModule.user builds from a UserPrefsFacade, which comes from a
 * Provider resolved on each get(). UserPrefsFacade is the type UserInfoFactory2 produces, and
 * User2 is in turn an input to LogoutServiceFactory. A null from the module becomes a
 * NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.user.User2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.terms.model.UserPrefsFacade;

@DaggerGenerated
public final class UserFactory implements Factory<User2> {
  private final CoreModule module;

  private final Provider<UserPrefsFacade> userInfoProvider;

  public UserFactory(CoreModule module, Provider<UserPrefsFacade> userInfoProvider) {
    this.module = module;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public User2 get() {
    return user(module, userInfoProvider.get());
  }

  public static UserFactory create(CoreModule module,
      Provider<UserPrefsFacade> userInfoProvider) {
    return new UserFactory(module, userInfoProvider);
  }

  public static User2 user(CoreModule instance, UserPrefsFacade userInfo) {
    return Preconditions.checkNotNullFromProvides(instance.user(userInfo));
  }
}
