/*
 * Adds each pair as a Ktor request parameter, skipping null values and sending list values as one
 * comma-separated string.
 */
package com.welsafen.workflow

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

fun HttpRequestBuilder.addNonNullParameters(vararg params: Pair<String, Any?>) {
    params.forEach { (key, value) ->
        when {
            value == null -> Unit
            value is List<*> -> parameter(key, value.joinToString(","))
            else -> parameter(key, value)
        }
    }
}
