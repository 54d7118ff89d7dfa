/*
 * Holds only a file name and its destination folder.
 */
package com.welsafen.mobile.filesync.database

class NamedPath(val name: String, val destinationPath: String)
