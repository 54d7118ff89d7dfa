/*
 * Dagger members injector that writes an ErrorParsingRepository and a SchedulerProvider into the
 * fields of an existing ErrorSchedulingTransformer. injectMembers takes one value from each
 * provider and delegates to the two static setters, which the factory in this package also calls
 * directly after constructing the object.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.login.repo.ErrorParsingRepository;

@dagger.internal.DaggerGenerated
public final class ErrorSchedulingTransformerMembersInjector implements dagger.MembersInjector<ErrorSchedulingTransformer> {
  private final javax.inject.Provider<ErrorParsingRepository> commonErrorParsingFactoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulingFactoryProvider;

  public ErrorSchedulingTransformerMembersInjector(
      javax.inject.Provider<ErrorParsingRepository> commonErrorParsingFactoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulingFactoryProvider) {
    this.commonErrorParsingFactoryProvider = commonErrorParsingFactoryProvider;
    this.schedulingFactoryProvider = schedulingFactoryProvider;
  }

  public static dagger.MembersInjector<ErrorSchedulingTransformer> create(
      javax.inject.Provider<ErrorParsingRepository> commonErrorParsingFactoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulingFactoryProvider) {
    return new ErrorSchedulingTransformerMembersInjector(commonErrorParsingFactoryProvider, schedulingFactoryProvider);
  }

  @Override
  public void injectMembers(ErrorSchedulingTransformer instance) {
    // Error parsing is set first and scheduling second; the order does not matter to the target,
    // which reads both only when its transformer is applied.
    injectCommonErrorParsingFactory(instance, commonErrorParsingFactoryProvider.get());
    injectSchedulingFactory(instance, schedulingFactoryProvider.get());
  }

  /**
   * Direct field assignment works because the target's fields have package access and this class
   * shares its package.
   */
  public static void injectCommonErrorParsingFactory(ErrorSchedulingTransformer instance,
      ErrorParsingRepository commonErrorParsingFactory) {
    instance.commonErrorParsingFactory = commonErrorParsingFactory;
  }

  public static void injectSchedulingFactory(ErrorSchedulingTransformer instance,
      SchedulerProvider schedulingFactory) {
    instance.schedulingFactory = schedulingFactory;
  }
}
