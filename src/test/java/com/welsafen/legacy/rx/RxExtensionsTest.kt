package com.welsafen.legacy.rx

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import rx.Observable

/** Waiting on an observable that ends without an item gives a failure instead of waiting forever. */
class RxExtensionsTest {

    @Test(timeout = 10_000)
    fun awaitOneOfAnEmptyObservableFails() = runBlocking {
        assertTrue(Observable.empty<String>().awaitOne().isFailure)
    }
}
