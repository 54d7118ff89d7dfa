/*
 * Serializable value grouping the three path strings that LinkFileCreator takes as arguments.
 */
package app.resources2

import java.io.Serializable

data class LinkFilePathData(val localFilePath: String, val localDestinationFilePath: String, val fileRowPath: String) : Serializable
