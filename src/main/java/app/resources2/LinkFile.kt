/*
 * Serializable value holding a link file's content, its name and its three path strings.
 */
package app.resources2

import java.io.Serializable

data class LinkFile(val content: String, val name: String, val pathData: LinkFilePathData) : Serializable
