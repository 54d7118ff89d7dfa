/*
 * Root of the command hierarchy, carrying only the command's type.
 */
package com.welsafen.scheduler.base

open class CommandBase(val type: CommandType)
