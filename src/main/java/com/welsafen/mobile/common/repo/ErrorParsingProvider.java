/*
 * Contract for a type-preserving RxJava transformer, named for error parsing.
 */
package com.welsafen.mobile.common.repo;

import rx.Observable;

public interface ErrorParsingProvider {
    <T> Observable.Transformer<T, T> errorParsing();
}
