/*
 * Checked exception, with no message, for a row that yields neither a local file nor a cloud
 * stream.
 */
package com.welsafen.mobile.preview.media;

public final class StreamNotAvailableException extends Exception {
}
