package errors

/**
 * Items named [failedNames] would overwrite folders that already exist in the destination.
 */
class FolderExistsException(val failedNames: List<String>) : Exception()
