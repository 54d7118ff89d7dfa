/*
 * Dagger factory that creates an ErrorSchedulingTransformer with its no-argument constructor and
 * then fills both fields through the static setters of ErrorSchedulingTransformerMembersInjector.
 * Each get call builds a new transformer and asks each provider for a value, so whether the
 * injected objects are shared depends only on how those providers are scoped.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.login.repo.ErrorParsingRepository;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class ErrorSchedulingTransformerFactory implements Factory<ErrorSchedulingTransformer> {
  private final javax.inject.Provider<ErrorParsingRepository> commonErrorParsingFactoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulingFactoryProvider;

  public ErrorSchedulingTransformerFactory(
      javax.inject.Provider<ErrorParsingRepository> commonErrorParsingFactoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulingFactoryProvider) {
    this.commonErrorParsingFactoryProvider = commonErrorParsingFactoryProvider;
    this.schedulingFactoryProvider = schedulingFactoryProvider;
  }

  @Override
  public ErrorSchedulingTransformer get() {
    // The object has null fields until both setters below have run; returning it earlier would
    // leave fields that fail once its transformer is applied.
    ErrorSchedulingTransformer instance = newInstance();
    ErrorSchedulingTransformerMembersInjector.injectCommonErrorParsingFactory(instance, commonErrorParsingFactoryProvider.get());
    ErrorSchedulingTransformerMembersInjector.injectSchedulingFactory(instance, schedulingFactoryProvider.get());
    return instance;
  }

  public static ErrorSchedulingTransformerFactory create(
      javax.inject.Provider<ErrorParsingRepository> commonErrorParsingFactoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulingFactoryProvider) {
    return new ErrorSchedulingTransformerFactory(commonErrorParsingFactoryProvider, schedulingFactoryProvider);
  }

  public static ErrorSchedulingTransformer newInstance() {
    return new ErrorSchedulingTransformer();
  }
}
