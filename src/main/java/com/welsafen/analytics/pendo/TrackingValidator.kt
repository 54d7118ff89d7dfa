package com.welsafen.analytics.pendo

import com.welsafen.commons.BuildInfo
import user.UserPresetRepository

/**
 * Written for the start path: no declaration of this class was in the sources. Events are tracked
 * in release builds for customer domains; debug builds and the company's QA and internal domains
 * are left out.
 */
class TrackingValidator(
    private val buildInfo: BuildInfo,
    private val userInfo: UserPresetRepository,
) {
    fun shouldTrack(): Boolean = !buildInfo.isDebug && !userInfo.get().isQADomain
}
