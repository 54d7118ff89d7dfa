package settings

/**
 * Handles uploads when the upload preferences change.
 */
interface UploadPrefsHandler {
    /**
     * Prepares uploads after an upload preference has changed.
     */
    suspend fun manageUploadOnPrefsChange()
}
