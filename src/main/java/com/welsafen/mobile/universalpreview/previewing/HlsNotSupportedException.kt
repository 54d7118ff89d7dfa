/*
 * Signals that the server reports no HLS preview for the file.
 */
package com.welsafen.mobile.universalpreview.previewing

class HlsNotSupportedException : IllegalStateException("HlsNotSupported")
