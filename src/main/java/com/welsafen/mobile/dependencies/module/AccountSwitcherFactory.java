/*
 * Provides the DomainSwitcher bound in AppModule: get() forwards to the static accountSwitcher
 * method, which calls AppModule.accountSwitcher and throws a NullPointerException if the result is
 * null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.domainswitching.DomainSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class AccountSwitcherFactory implements Factory<DomainSwitcher> {
  private final AppModule module;

  public AccountSwitcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DomainSwitcher get() {
    // Nothing is cached, so each call reaches DomainSwitcher.create through the module.
    return accountSwitcher(module);
  }

  public static AccountSwitcherFactory create(AppModule module) {
    return new AccountSwitcherFactory(module);
  }

  public static DomainSwitcher accountSwitcher(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.accountSwitcher());
  }
}
