/*
 * Four detection event kinds, each holding an analytic name spelled like its constant and readable
 * only within this module.
 */
package com.welsafen.analytics.events

enum class DetectionEventType(
    internal val analyticName: String,
) {
    ISSUE_DETECTION_SINGLE("ISSUE_DETECTION_SINGLE"),
    ISSUE_DETECTION_MANY("ISSUE_DETECTION_MANY"),
    SENSITIVE_CONTENT_DETECTION_SINGLE("SENSITIVE_CONTENT_DETECTION_SINGLE"),
    SENSITIVE_CONTENT_DETECTION_MANY("SENSITIVE_CONTENT_DETECTION_MANY")
}
