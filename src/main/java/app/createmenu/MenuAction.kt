/*
 * Lists create-menu actions; each carries whether it needs network access and which
 * AnalyticsEventType it reports, so callers can gate and log an action from the constant alone.
 */
package app.createmenu

/**
 * Both parameters have defaults, so a bare constant such as CREATE_DOCUMENT_ROOM needs no network
 * and reports NOT_SPECIFIED.
 */
enum class MenuAction(
    val requireNetwork: Boolean = false,
    val analyticsEventType: AnalyticsEventType = AnalyticsEventType.NOT_SPECIFIED,
) {
    // Creating
    CREATE_FOLDER(true, AnalyticsEventType.NEW_FOLDER),
    CREATE_PHOTO(analyticsEventType = AnalyticsEventType.PHOTO),
    CREATE_VIDEO(analyticsEventType = AnalyticsEventType.VIDEO),
    CREATE_PROJECT_FOLDER(analyticsEventType = AnalyticsEventType.PROJECT_FOLDER),
    CREATE_DOCUMENT_ROOM,
    /**
     * Positional arguments: true sets requireNetwork, and the second argument is the analytics
     * type.
     */
    CREATE_DOCUMENT(true, AnalyticsEventType.NEW_TEXT_FILE),
    CREATE_LINK_FILE,

    // Uploads
    UPLOAD_FILES(analyticsEventType = AnalyticsEventType.FILES_UPLOAD),
    UPLOAD_PHOTO_VIDEO,
    UPLOAD_GEOTAGGED_PHOTO(analyticsEventType = AnalyticsEventType.UPLOAD_GEOTAGGED_PHOTOS),
    UPLOAD_SCAN_DOCUMENTS(analyticsEventType = AnalyticsEventType.SCAN),
    UPLOAD_VOICE_RECORDING(analyticsEventType = AnalyticsEventType.AUDIO),

    // Template Actions
    OPEN_FILE_TEMPLATES(true, AnalyticsEventType.FILE_TEMPLATES),
    OPEN_FOLDER_TEMPLATES(true, AnalyticsEventType.FOLDER_TEMPLATES),
    OPEN_PROJECT_FOLDER_TEMPLATES(true, AnalyticsEventType.PROJECT_FOLDER_TEMPLATES),
    OPEN_DOCUMENT_ROOM_TEMPLATES,
    EMPTY
}
