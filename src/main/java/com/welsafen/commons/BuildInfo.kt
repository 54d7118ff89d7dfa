/*
 * Holds build metadata supplied at construction, with constants naming the debug and release build
 * types.
 */
package com.welsafen.commons

class BuildInfo(
    val applicationId: String,
    val buildType: String,
    val isDebug: Boolean,
    val versionCode: Int,
    val versionName: String,
    val versionNameRaw: String,
    val versionNameWithSourceInfo: String
) {

    companion object Constants {

        const val BUILD_TYPE_DEBUG = "debug"
        const val BUILD_TYPE_RELEASE = "release"
    }

}
