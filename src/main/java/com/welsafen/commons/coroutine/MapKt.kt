package com.welsafen.commons.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Transformation of [Flow] of [List]s to a [Flow] of elements of those lists emitted in the same order
 */
fun <T> Flow<List<T>>.flatten(): Flow<T> = flatMapConcat {
    // flatMapConcat finishes each list before taking the next, so overall order is kept; empty
    // lists emit nothing.
    flow {
        for (v in it)
            emit(v)
    }
}
