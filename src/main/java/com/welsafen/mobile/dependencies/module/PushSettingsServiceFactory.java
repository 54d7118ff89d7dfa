/*
 * Builds a PushSettingsService through AppModule from two inputs, a Context and a UserPrefsFacade,
 * each taken from its own provider. get() resolves both and passes them, with the module, to
 * providePushSettingsService. That helper throws NullPointerException if the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import com.welsafen.mobile.api.services.PushSettingsService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.terms.model.UserPrefsFacade;

@DaggerGenerated
public final class PushSettingsServiceFactory implements Factory<PushSettingsService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is the UserPrefsFacade provider, named userInfo here and in the module call. It is read
   * only inside get().
   */
  private final Provider<UserPrefsFacade> userInfoProvider;

  public PushSettingsServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserPrefsFacade> userInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static PushSettingsServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<UserPrefsFacade> userInfoProvider) {
    return new PushSettingsServiceFactory(module, contextProvider, userInfoProvider);
  }

  public static PushSettingsService providePushSettingsService(AppModule instance, Context context,
      UserPrefsFacade userInfo) {
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsService(context, userInfo));
  }

  @Override
  public PushSettingsService get() {
    // Java evaluates arguments left to right, so the Context provider runs before the
    // UserPrefsFacade provider on every call.
    return providePushSettingsService(module, contextProvider.get(), userInfoProvider.get());
  }
}
