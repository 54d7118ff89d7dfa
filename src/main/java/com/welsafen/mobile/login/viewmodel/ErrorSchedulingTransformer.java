/*
 * Combines two injected RxJava 1 transformers into one, applying the error-parsing step before the
 * scheduling step; both fields must be set before a returned transformer is applied.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.login.repo.ErrorParsingRepository;

public final class ErrorSchedulingTransformer {
  ErrorParsingRepository commonErrorParsingFactory;

  SchedulerProvider schedulingFactory;

  public <T> rx.Observable.Transformer<T, T> errorParsingAndScheduling() {
    return new rx.Observable.Transformer<T, T>() {
      @Override
      public rx.Observable<T> call(rx.Observable<T> observable) {
        // The fields are read on each call, not when the transformer is created.
        return observable
                .compose(commonErrorParsingFactory.errorParsing())
                .compose(schedulingFactory.scheduling());
      }
    };
  }
}
