/*
 * Supplies EntitlementRestrictions from CoreModule.restrictionsProvider, passing a Context drawn
 * from a Provider. The constructor only stores the provider, so the Context is resolved on each
 * get() rather than at construction. The static restrictionsProvider throws a NullPointerException
 * if the module returns null, and nothing is cached between calls.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class RestrictionsProviderFactory implements Factory<EntitlementRestrictions> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public RestrictionsProviderFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EntitlementRestrictions get() {
    return restrictionsProvider(module, contextProvider.get());
  }

  public static RestrictionsProviderFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new RestrictionsProviderFactory(module, contextProvider);
  }

  public static EntitlementRestrictions restrictionsProvider(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.restrictionsProvider(context));
  }
}
