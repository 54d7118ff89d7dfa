/*
 * Carries only a file name, the shape getFileToRetry returns.
 */
package com.welsafen.mobile.filesync.database

class SyncFileName(val name: String)
