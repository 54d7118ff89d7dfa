/*
 * Declares a suspending fetch of every smart folder, with success or failure wrapped in a Result.
 */
package com.welsafen.seltaria.api

interface SmartFolderApi {

    suspend fun getAll(): Result<List<SmartFolderResponse>>
}
