/*
 * Marker Throwable carrying no message or cause, for preview errors.
 */
package preview.error

class PreviewException : Throwable()
