/*
 * Pairs a url string with a urlName string as an immutable value compared by content.
 */
package app.linkfile

data class LinkFileFormData(val url: String, val urlName: String)
