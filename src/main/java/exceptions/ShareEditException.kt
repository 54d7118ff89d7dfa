package exceptions

/**
 * The server refused a share edit with 409: the item's sharing changed meanwhile (FileService).
 */
class ShareEditException : Exception()
