package app.settings

/**
 * Provide human readable text representation
 */
interface Formattable {

    /**
     * Returns string representation of object
     */
    fun toFormattedString(): String
}
