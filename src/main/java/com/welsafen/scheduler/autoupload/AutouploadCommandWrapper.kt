/*
 * Holds a single AutouploadCommand in a read-only property.
 */
package com.welsafen.scheduler.autoupload

class AutouploadCommandWrapper(val command: AutouploadCommand)
