/*
 * Groups Prioritized restriction types with a message and an optional fallback URL.
 */
package app.workflow2

data class Restriction<T : Prioritized>(
    val types: List<T>,
    val message: String,
    val fallbackUrl: String?
) : java.io.Serializable
