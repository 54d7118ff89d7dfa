/*
 * Describes the outcome of opening a shortcut in two variants: ShortcutFileStatus carries the
 * download state of the shortcut file, and ShortcutSourceStatus carries the fetch state of the row
 * it points to. getTitle and getDescription first dispatch on the variant and then on the UiState
 * to choose a string resource. The shortcut kind is inserted as file or folder text, and
 * displayName is derived from name. In all four text builders FileContent yields an empty string.
 */
package com.welsafen.mobile.preview.shortcut

import android.content.Context
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.folder.name.empty
import com.welsafen.mobile.R
import cloud.galtavel.FileRow2
import java.io.File
import ai.state.UiState
import ai.state.UiState.Cancelled
import ai.state.UiState.Empty
import ai.state.UiState.Failure
import ai.state.UiState.FileContent
import ai.state.UiState.Initial
import ai.state.UiState.Loading
import ai.state.UiState.Ready

/**
 * shortcutSource selects the file or folder wording in provideSourceTypeText. In the view model,
 * name is the shortcut row's name, not the target's.
 */
sealed class ShortcutStatus(val shortcutSource: ShortcutSource.ShortcutKind, val name: String) {
    /**
     * sourceFileStatus is the result of fetching the target row by the id parsed from the
     * shortcut.
     */
    class ShortcutSourceStatus(
        shortcutSource: ShortcutSource.ShortcutKind,
        name: String,
        val sourceFileStatus: UiState<FileRow2>,
    ) : ShortcutStatus(shortcutSource, name)

    /**
     * shortcutFileStatus is the download state of the shortcut file. The view model also sets it
     * to Initial when the content has no parsable id or points to another shortcut.
     */
    class ShortcutFileStatus(
        shortcutSource: ShortcutSource.ShortcutKind,
        name: String,
        val shortcutFileStatus: UiState<File>,
    ) : ShortcutStatus(shortcutSource, name)

    fun getDescription(context: Context): String {
        return when (this) {
            is ShortcutFileStatus -> getShortcutFileStatusDescription(this, context)
            is ShortcutSourceStatus -> getSourceFileStatusDescription(this, context)
        }
    }

    /**
     * This is recomputed from name on every read.
     */
    val displayName get() = name.fileDisplayName()

    fun getTitle(context: Context): String {
        return when (this) {
            is ShortcutFileStatus -> getShortcutFileStatusTitle(this, context)
            is ShortcutSourceStatus -> getSourceFileStatusTitle(this, context)
        }
    }

    private fun getShortcutFileStatusDescription(
        shortcutFileStatus: ShortcutFileStatus,
        context: Context,
    ): String {
        val sourceType = provideSourceTypeText(context)
        return with(shortcutFileStatus) {
            // Loading asks for network, and Failure or Empty mean the shortcut itself is
            // unavailable. Initial means the destination was not found, while Ready and Cancelled
            // both mean the shortcut was not found.
            when (shortcutFileStatus.shortcutFileStatus) {
                Loading -> context.getString(R.string.need_network_msg)
                Failure, Empty -> context.getString(
                    R.string.shortcut_not_available_description,
                    displayName
                )
                Initial -> context.getString(
                    R.string.shortcut_destination_not_found_description,
                    displayName,
                    sourceType
                )
                Ready -> context.getString(R.string.shortcut_not_found_description, displayName)
                is FileContent -> String.empty()
                Cancelled -> context.getString(R.string.shortcut_not_found_description, displayName)
            }
        }
    }

    private fun getShortcutFileStatusTitle(
        shortcutFileStatus: ShortcutFileStatus,
        context: Context
    ): String {
        val sourceType = provideSourceTypeText(context)
        return when (shortcutFileStatus.shortcutFileStatus) {
            Loading -> context.getString(R.string.need_network_msg)
            Failure, Empty -> context.getString(R.string.shortcut_not_available)
            // Initial is worded as a missing destination, not a missing shortcut, to match the
            // view model's use of Initial for unparsable or chained shortcuts.
            Initial -> context.getString(R.string.shortcut_destination_not_found, sourceType)
            Ready -> context.getString(R.string.shortcut_not_found)
            is FileContent -> String.empty()
            Cancelled -> context.getString(R.string.shortcut_not_found)
        }
    }

    private fun getSourceFileStatusDescription(
        shortcutSourceStatus: ShortcutSourceStatus,
        context: Context
    ): String {
        val sourceType = provideSourceTypeText(context)
        return with(shortcutSourceStatus) {
            // For the target, Failure and Empty read as "destination not available", while Ready,
            // Initial and Cancelled all read as "destination not found", both with the name and
            // kind inserted.
            when (sourceFileStatus) {
                Loading -> context.getString(R.string.need_network_msg)
                Failure, Empty -> context.getString(
                    R.string.shortcut_destination_not_available_description,
                    displayName,
                    sourceType
                )
                Ready, Initial, Cancelled -> context.getString(
                    R.string.shortcut_destination_not_found_description,
                    displayName,
                    sourceType
                )
                is FileContent -> String.empty()
            }
        }
    }

    private fun getSourceFileStatusTitle(
        shortcutSourceStatus: ShortcutSourceStatus,
        context: Context
    ): String {
        val sourceType = provideSourceTypeText(context)
        // These are the same groupings as the description, but without the display name. For a
        // Folder kind with Empty, this gives the "not available" title filled with the folder
        // text.
        return when (shortcutSourceStatus.sourceFileStatus) {
            Loading -> context.getString(R.string.need_network_msg)
            Failure, Empty -> context.getString(
                R.string.shortcut_destination_not_available,
                sourceType
            )
            Ready, Initial, Cancelled -> context.getString(
                R.string.shortcut_destination_not_found,
                sourceType
            )
            is FileContent -> String.empty()
        }
    }

    /**
     * The when is exhaustive over the two kinds, so a new ShortcutKind value will not compile
     * until it gets its own text here.
     */
    private fun provideSourceTypeText(context: Context): String {
        return when (shortcutSource) {
            ShortcutSource.ShortcutKind.File -> context.getString(R.string.shortcut_file)
            ShortcutSource.ShortcutKind.Folder -> context.getString(R.string.shortcut_folder)
        }
    }
}
