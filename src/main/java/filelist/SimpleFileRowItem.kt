/*
 * Holds the display data for one row, and data-class equality drives diffing.
 */
package filelist

data class SimpleFileRowItem(
    val cloudId : String,
    val path: String,
    val isFile: Boolean,
    val subtitle: String,
    val entryId: String? = null,
    val isSensitive: Boolean = false,
    val customIcon : Int? = null
)
