/*
 * Maps each emitted item to a pair of itself and item(it), e.g. 3 with { it * 2 } gives (3, 6).
 */
package com.welsafen.mobile.documentscanner.list.utils

import rx.Observable

fun <R, T> Observable<R>.toPair(item: (R) -> T): Observable<Pair<R, T>> = map { Pair(it, item(it)) }
