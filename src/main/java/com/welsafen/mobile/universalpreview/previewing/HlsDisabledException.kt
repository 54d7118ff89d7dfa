/*
 * Signals that HLS is turned off or that there is no URL to ask for.
 */
package com.welsafen.mobile.universalpreview.previewing

class HlsDisabledException : IllegalStateException("HlsDisabled")
