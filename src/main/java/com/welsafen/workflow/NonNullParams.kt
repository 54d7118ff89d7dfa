package com.welsafen.workflow

import gp.d_2
import gp.parameter

/**
 * Null values add no parameter. Lists are joined with commas, e.g. listOf(1, 2) becomes "1,2".
 */
fun d_2.addNonNullParameters(vararg params: Pair<String, Any?>) {
    params.forEach { (key, value) ->
        when {
            value == null -> Unit
            value is List<*> -> parameter(key, value.joinToString(","))
            else -> parameter(key, value)
        }
    }
}
