package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument

/**
 * Maps a nullable detection type to an issue type pair, null-valued when absent.
 */
internal val DetectionEventType?.analyticArgument: Pair<AnalyticsArgument, String?>
    get() = AnalyticsArgument.ISSUE_TYPE to this?.analyticName
