/*
 * Six media kinds: file, image, audio, video, NOT_FOUND and UNKNOWN.
 */
package workflow.model

enum class MediaType2 {
    FILE, IMAGE, AUDIO, VIDEO, NOT_FOUND, UNKNOWN
}
