/*
 * Carries a page's position and edge flags, with no notification content or serialization
 * annotations.
 */
package app.notifications

data class Pageable(
    val pageNumber: Int,
    val totalPages: Int,
    val first: Boolean,
    val last: Boolean
)
