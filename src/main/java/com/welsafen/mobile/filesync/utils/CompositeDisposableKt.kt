/*
 * Adds an RxJava 3 disposable to a composite, so disposing the composite also disposes it.
 */
package com.welsafen.mobile.filesync.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

internal fun Disposable.addTo(
    compositeDisposable: CompositeDisposable
) {
    compositeDisposable.add(this)
}
