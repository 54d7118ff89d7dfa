/*
 * Two-valued feedback rating: thumbs up or thumbs down.
 */
package feedback2

enum class FeedbackRating {
    THUMBS_UP,
    THUMBS_DOWN
}
