/*
 * HTTP status codes whose error bodies the create dialog parses for messages.
 */
package com.welsafen.templates.ui

internal val supportedErrorCodes = arrayOf(403, 404, 409)
