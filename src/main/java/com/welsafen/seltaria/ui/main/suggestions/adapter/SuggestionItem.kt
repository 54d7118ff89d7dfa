/*
 * Row models for the suggestions list, each with a title and subtitle pair and a folder. Done and
 * progress rows hold their folder directly. Photo and error rows wrap a PhotosToUpload and take
 * the folder from it.
 */
package com.welsafen.seltaria.ui.main.suggestions.adapter

import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dialog.PhotosToUpload

sealed class SuggestionItem(val titlesPair: Pair<String, String>) {
    abstract val folder: SmartFolder

    class DoneItem(
        override val folder: SmartFolder,
        titlesPair: Pair<String, String>
    ) : SuggestionItem(titlesPair)

    class ProgressItem(
        override val folder: SmartFolder,
        val progress: Int,
        titlesPair: Pair<String, String>
    ) : SuggestionItem(titlesPair)

    sealed class DataItem(
        val data: PhotosToUpload,
        titlesPair: Pair<String, String>
    ) : SuggestionItem(titlesPair) {
        /**
         * Read from the wrapped data on every access rather than stored.
         */
        override val folder: SmartFolder get() = data.folder
    }

    class PhotosItem(
        data: PhotosToUpload,
        titlesPair: Pair<String, String>
    ) : DataItem(data, titlesPair)

    class ErrorItem(
        data: PhotosToUpload,
        titlesPair: Pair<String, String>
    ) : DataItem(data, titlesPair)
}
