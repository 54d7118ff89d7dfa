/*
 * Groups cloud file commands; its identity combines each member's important-value list.
 */
package com.welsafen.scheduler.base

open class BatchCommand<T: CloudFileCommand>(val files: List<T>, type: CommandType): CommandIdentity(type) {
    override fun generateImportants(): List<Any> = files.map { it.generateImportants() }
}
