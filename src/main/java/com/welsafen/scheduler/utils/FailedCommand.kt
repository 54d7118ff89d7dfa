/*
 * Pairs a cloud file command with the API exception that it failed with.
 */
package com.welsafen.scheduler.utils

import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.scheduler.base.CloudFileCommand

class FailedCommand(val command: CloudFileCommand, val apiException: ApiIoException)
