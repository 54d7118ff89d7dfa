/*
 * Holds helpers that filter an upload request's items and decide which transfer commands get
 * handled.
 */
package com.welsafen.upload

import app.transfer.TransferCommand
import app.transfer.TransferStatus
import app.transfer.UploadRequestView

/**
 * Keeps items in every status except CANCELED, so the result is empty when all items are canceled.
 */
internal fun getItemsInProgress(request: UploadRequestView) =
  request.items.filter { it.status != TransferStatus.CANCELED }

/**
 * Returns true only for the eight listed TransferCommand subtypes and false for any other command.
 */
internal fun isAllowedToProcess(command: TransferCommand): Boolean = command is TransferCommand.WaitingCommand ||
    command is TransferCommand.ProgressCommand ||
    command is TransferCommand.CancelCommand ||
    command is TransferCommand.PauseCommand ||
    command is TransferCommand.FinishCommand ||
    command is TransferCommand.ErrorCommand ||
    command is TransferCommand.ResumeCommand ||
    command is TransferCommand.RetryCommand

private const val NO_ICON = 0
private const val REQUEST_CODE = 0
private const val ITEMS_TO_DIVIDE = 4
private const val GROUP_KEY = "com.welsafen.upload.GROUP_KEY"
private const val SUMMARY_BASE_ID = 1000
private const val NOTIFICATION_ONE_SECOND_DELAY = 1_000L
