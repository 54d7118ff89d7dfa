/*
 * Status checks for the preview resolve flow: triggers still accepted, queued or in progress need
 * polling, and details report success or an invalid file.
 */
package com.welsafen.vieweronlypermission.api.usecase

import api.model.PreviewDetails
import api.model.StatusType
import api.model.TriggerPreview
import java.time.Duration

private val RETRY = arrayOf(StatusType.ACCEPTED, StatusType.QUEUED, StatusType.IN_PROGRESS)

internal val DURATION_ONE_SECOND = Duration.ofSeconds(1)

internal fun PreviewDetails.isSuccess() = status == StatusType.SUCCESS
internal fun PreviewDetails.isInvalid() = status == StatusType.NOT_VALID

internal fun TriggerPreview.needToRetry() = status in RETRY
