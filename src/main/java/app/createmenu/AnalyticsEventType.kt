/*
 * Enumerates create-menu analytics event kinds; each renders its constant name as readable
 * title-cased text through Formattable.
 */
package app.createmenu

import app.settings.Formattable

enum class AnalyticsEventType : Formattable {
    FILES_UPLOAD,
    UPLOAD_GEOTAGGED_PHOTOS,
    PHOTO,
    VIDEO,
    AUDIO,
    SCAN,
    NEW_FOLDER,
    FOLDER_TEMPLATES,
    FILE_TEMPLATES,
    NEW_TEXT_FILE,
    TEMPLATES,
    PROJECT_FOLDER,
    PROJECT_FOLDER_TEMPLATES,
    NOT_SPECIFIED,
    ;

    /**
     * Underscores become spaces, the text is lowercased, then each word's first letter is
     * titlecased, so UPLOAD_GEOTAGGED_PHOTOS yields "Upload Geotagged Photos".
     */
    override fun toFormattedString(): String =
        name
            .replace("_", " ")
            .lowercase()
            .split(" ")
            .joinToString(" ") {
                if (it.isNotEmpty()) {
                    it[0].titlecase() + it.substring(1)
                } else {
                    it
                }
            }
}
