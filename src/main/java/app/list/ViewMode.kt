/*
 * Defines display modes, each with an integer id and a grid flag.
 */
package app.list

enum class ViewMode(
    val typeId: Int,
    val isGrid: Boolean = false,
) {
    COMPACT_LIST(0),
    COMPACT_GRID(1, isGrid = true),
    COMFORT_LIST(2),
    COMFORT_GRID(3, isGrid = true),
    ;

    companion object {
        @JvmField
        val DEFAULT = COMFORT_LIST

        /**
         * Unmatched ids, such as 7, fall back to COMFORT_LIST.
         */
        fun valueOfId(id: Int): ViewMode = entries.firstOrNull { it.typeId == id } ?: DEFAULT
    }
}
