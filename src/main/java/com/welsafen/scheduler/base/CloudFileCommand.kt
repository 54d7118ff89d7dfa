/*
 * Base for single-cloud-file commands: paths, size, parent job id, plus mutable progress and
 * failure reason.
 */
package com.welsafen.scheduler.base

abstract class CloudFileCommand(
    val cloudParentPath: String,
    val cloudFileName: String,
    val cloudFullPath: String,
    val sizeInBytes: Long,
    type: CommandType,
    var parentJobId: Int = 0
) : CommandIdentity(type) {
    var progress: Int ?= null
    var reason: Throwable ?= null

}
