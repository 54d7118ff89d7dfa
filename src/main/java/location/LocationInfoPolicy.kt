/*
 * Answers yes or no on whether location information should be added.
 */
package location

interface LocationInfoPolicy {
    fun shouldAddLocationInformation(): Boolean
}
