/*
 * Kinds of command the scheduler distinguishes, passed down to CommandBase.
 */
package com.welsafen.scheduler.base

enum class CommandType {
    AUTO_FOLDER_UPDATE,
    AUTOUPLOAD,
}
