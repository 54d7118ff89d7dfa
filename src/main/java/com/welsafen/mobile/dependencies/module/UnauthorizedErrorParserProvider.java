/*
 * Dagger factory that supplies an EmailVerificationChecker obtained from
 * AuthModule.unauthorizedErrorParser(), with get() forwarding to the static helper of that name.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.login.repo.EmailVerificationChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnauthorizedErrorParserProvider implements Factory<EmailVerificationChecker> {
  private final AuthModule module;

  public UnauthorizedErrorParserProvider(AuthModule module) {
    this.module = module;
  }

  @Override
  public EmailVerificationChecker get() {
    return unauthorizedErrorParser(module);
  }

  public static UnauthorizedErrorParserProvider create(AuthModule module) {
    return new UnauthorizedErrorParserProvider(module);
  }

  public static EmailVerificationChecker unauthorizedErrorParser(AuthModule instance) {
    // The module is called afresh on each request, and a null checker throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.unauthorizedErrorParser());
  }
}
