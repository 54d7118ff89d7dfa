/*
 * A request body with no bytes that still declares a content type; its length is fixed at 0.
 */
package com.welsafen.core.http

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent

class EmptyContent(
	override val contentType: ContentType
) : OutgoingContent.NoContent() {
	override val contentLength: Long = 0

	override fun toString(): String = "EmptyContent(contentType='$contentType')"
}
