/*
 * Pairs an upload progress value with a flag marking failure.
 */
package com.welsafen.seltaria.ui.main.suggestions

class UploadProgress(val progress: Int, val isError: Boolean)
