/*
 * Thrown when decoding a file yields no bitmap, and the presenter then loads the preview remotely.
 */
package com.welsafen.mobile.vr

class BitmapLoadException: Exception()
