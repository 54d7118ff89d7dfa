/*
 * Tells whether a Result failed with a BadResponseException of status 404; success or any other
 * failure gives false.
 */
package com.welsafen.listing.fsi.api

import com.welsafen.core.http.BadResponseException

fun Result<*>.failedWith404() = exceptionOrNull()
    ?.let { it as? BadResponseException }
    ?.getStatusCode() == 404
