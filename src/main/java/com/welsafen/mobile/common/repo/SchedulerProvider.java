/*
 * Contract for a type-preserving RxJava transformer; DefaultSchedulerProvider implements it.
 */
package com.welsafen.mobile.common.repo;

import rx.Observable;

public interface SchedulerProvider {
    <T> Observable.Transformer<T, T> scheduling();
}
