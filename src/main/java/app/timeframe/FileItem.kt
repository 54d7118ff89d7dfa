/*
 * Describes a listed entry with an id, location and a last-access timestamp in epoch milliseconds.
 */
package app.timeframe

interface FileItem {
    val name: String
    val path: String
    val id: Int
    val lastAccessedBy: Long
}
