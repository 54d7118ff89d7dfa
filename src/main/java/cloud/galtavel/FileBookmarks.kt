/*
 * Bookmarks or unbookmarks a path by storing flag 1 or 0.
 */
package cloud.galtavel

fun FileRepository.bookmarkPath(path: String) {
    setRowBookmarked(path, 1)
}

fun FileRepository.unbookmarkPath(path: String) {
    setRowBookmarked(path, 0)
}
