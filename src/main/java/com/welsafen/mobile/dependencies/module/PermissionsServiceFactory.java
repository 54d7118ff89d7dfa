/*
 * Obtains a PermissionService from AppModule.permissionsService, using a Context supplied by a
 * Provider. get() resolves the Context on each call, so it uses whatever the provider returns at
 * that time, and forwards it to the static permissionsService. That method throws a
 * NullPointerException if the module returns null, and no service is cached here.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import com.welsafen.mobile.api.services.PermissionService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class PermissionsServiceFactory implements Factory<PermissionService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PermissionsServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionService get() {
    return permissionsService(module, contextProvider.get());
  }

  public static PermissionsServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new PermissionsServiceFactory(module, contextProvider);
  }

  public static PermissionService permissionsService(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.permissionsService(context));
  }
}
