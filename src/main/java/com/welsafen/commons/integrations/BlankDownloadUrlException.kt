/*
 * Failure reported when a download request has a blank URL.
 */
package com.welsafen.commons.integrations

class BlankDownloadUrlException : Exception()
