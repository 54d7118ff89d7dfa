/*
 * Builds a command's cloud path as destination folder, slash, file name.
 */
package com.welsafen.mobile.filesync.database

fun JaldaNexCommand.cloudFullPath(): String {
    return destinationPath + "/" + name
}
