/*
 * File-type choices for a search filter. Each choice carries the string resource id of its label.
 */
package app.search

import androidx.annotation.StringRes
import app.strings.StringIds

enum class SearchFileType(
    @StringRes val resId: Int
) {
    /**
     * ALL is the choice that SearchFilterDefaults.DEFAULT_FILTER uses.
     */
    ALL(StringIds.search_filter_any_type),
    FILE(StringIds.search_filter_files),
    FOLDER(StringIds.search_filter_folders),
    PDF(StringIds.search_filter_pdf),
    DOCUMENT(StringIds.search_filter_document),
    SPREADSHEET(StringIds.search_filter_spreadsheet),
    PRESENTATION(StringIds.search_filter_presentation),
    IMAGE(StringIds.search_filter_image),
    AUDIO_VIDEO(StringIds.search_filter_audio_video),
    TEXT_SOURCE_CODE(StringIds.search_filter_text_source_code),
    GOOGLE_FILE(StringIds.search_filter_google_file),
    EMAIL(StringIds.search_filter_email),
    CAD(StringIds.search_filter_cad),
    ARCHIVE(StringIds.search_filter_archive)
}
