/*
 * Gives UploadService.Factory a create() that returns KtorUploadApi, and gives String an empty()
 * helper.
 */
package com.welsafen.upload.api

import app.client.ClientSettings
import app.client.ClientUser
import com.welsafen.upload.api.core.UploadService

fun UploadService.Factory.create(client: ClientSettings, unauthorizedCallback: (ClientUser) -> Unit): UploadService = KtorUploadApi(client, unauthorizedCallback)

fun String.Companion.empty(): String = ""
