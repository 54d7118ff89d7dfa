/*
 * Dagger factory that returns the ActionsViewModelProvider held by ActionsModule, failing through
 * checkNotNullFromProvides if the module returns null.
 */
package com.welsafen.mobile.actionpanel.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActionsViewModelFactory implements Factory<ActionsViewModelProvider> {
  private final ActionsModule module;

  public ActionsViewModelFactory(ActionsModule module) {
    this.module = module;
  }

  @Override
  public ActionsViewModelProvider get() {
    return actionsViewModelProvider(module);
  }

  public static ActionsViewModelFactory create(ActionsModule module) {
    return new ActionsViewModelFactory(module);
  }

  /**
   * The static form gets the provider from a module without a factory instance.
   */
  public static ActionsViewModelProvider actionsViewModelProvider(ActionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.actionsViewModelProvider());
  }
}
