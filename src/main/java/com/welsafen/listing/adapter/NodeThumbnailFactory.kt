/*
 * Maps listing nodes to thumbnail descriptions: an icon resource, an optional colored extension
 * chip and an optional preview image address. A factory is built once from the user's preferred
 * previewable extensions and the current user's domain, and both values are kept for every later
 * lookup. Callers pass each node to getForNode, which sends folders to forFolder and files to
 * forFile. forFile asks getPreviewUrl for an address only when the file's extension is
 * previewable.
 */
package com.welsafen.listing.adapter

import app.list.ViewMode
import com.welsafen.featureflag.ThumbnailFlag
import com.welsafen.listing.IconRes
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode
import com.welsafen.listing.model.FileType
import com.welsafen.listing.model.VisualIndicator
import com.welsafen.listing.ui.ChipColor
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.user.UserManager

/**
 * previewableExtensions decides which files get a preview address; a null domainUrl means no file
 * ever gets one.
 */
class NodeThumbnailFactory(
    private val previewableExtensions: Array<String>,
    private val domainUrl: String?,
) {

    companion object Creator {
        /**
         * Reads both inputs in a coroutine; if there is no current user, the domain is null and
         * previews are turned off for this factory.
         */
        suspend fun create(
            userManager: UserManager,
            prefsManager: CurrentUserPrefsManager
        ) : NodeThumbnailFactory {
            val supportedExtensions = prefsManager.get(ThumbnailFlag.Extensions)
            val currentUser = userManager.current()
            val domainUrl = currentUser?.fullDomainAddress()
            return NodeThumbnailFactory(supportedExtensions, domainUrl)
        }
    }

    private fun forFolder(folder: WelsafenFolder): ThumbnailInfo {
        // The checks run in order, so a folder marked both PROJECT_FOLDER and DOCUMENT_ROOM gets
        // the project icon.
        val iconRes = when {
            folder.visualIndicators.contains(VisualIndicator.PROJECT_FOLDER) -> IconRes.ic_project_folder
            folder.visualIndicators.contains(VisualIndicator.DOCUMENT_ROOM) -> IconRes.ic_document_room_folder
            else -> IconRes.ic_folder
        }
        return ThumbnailInfo(iconRes)
    }

    private fun getPreviewUrl(
        docId: String,
        type: ViewMode,
    ): String? {
        // The grid view asks for proportional scaling and any other mode asks for centered
        // scaling, both at a fixed 480 by 480 size on the user's HTTPS domain.
        return domainUrl?.let { domain ->
            val scalingMode = if (type.isGrid) "proportional" else "center"
            "https://$domain/opendocument.do?entryId=$docId&thumbNail=1&w=480&h=480&type=$scalingMode"
        }
    }

    private fun forFile(
        file: WelsafenFile,
        viewType: ViewMode,
    ): ThumbnailInfo {
        // Branches are tried top to bottom, so single constants must come before the broader type
        // check of their family. For example, KEYNOTE matches its own branch and gets the slides
        // icon with BLUE, not the ORANGE of the PresentationFileType branch. A null color means
        // the file shows no chip.
        val (iconRes, chipColor) = when (file.mimeType) {
            is FileType.ArchiveFileType -> IconRes.m3_file_archive to ChipColor.GREY
            is FileType.AudioFileType -> IconRes.m3_file_audio to ChipColor.TEAL
            is FileType.CadFileType -> IconRes.m3_file_default to ChipColor.ORANGE
            is FileType.CodeFileType -> IconRes.m3_file_code to ChipColor.LIGHT_GREEN
            is FileType.EmailFileType -> IconRes.m3_file_mail to ChipColor.GREY
            is FileType.ImageFileType -> IconRes.m3_file_image to ChipColor.YELLOW
            is FileType.TextFileType -> IconRes.m3_file_doc to ChipColor.GREY
            is FileType.VideoFileType -> IconRes.m3_file_video to ChipColor.PURPLE
            FileType.Pdf -> IconRes.m3_file_doc to ChipColor.RED
            is FileType.WordFileType -> IconRes.m3_file_word to null
            is FileType.PowerPointFileType -> IconRes.m3_file_powerpoint to null
            is FileType.ExcelFileType -> IconRes.m3_file_excel to null
            FileType.WordProcessorFileType.GDOC -> IconRes.m3_google_docs to null
            FileType.PresentationFileType.GSLIDES -> IconRes.m3_google_slides to null
            FileType.SpreadsheetFileType.GSHEET -> IconRes.m3_google_sheets to null
            // NOTE: Need to handle the PAGES and KEYNOTE cases before the catch-all WordProcessorFileType and PresentationFileType cases.
            FileType.WordProcessorFileType.PAGES -> IconRes.m3_file_doc to ChipColor.ORANGE
            FileType.PresentationFileType.KEYNOTE -> IconRes.m3_file_slides to ChipColor.BLUE
            is FileType.WordProcessorFileType -> IconRes.m3_file_doc to ChipColor.GREY
            is FileType.PresentationFileType -> IconRes.m3_file_slides to ChipColor.ORANGE
            is FileType.SpreadsheetFileType -> IconRes.m3_file_spreadsheet to ChipColor.GREEN
            FileType.ShortcutFileType.FOLDER -> IconRes.ic_folder_shortcut to null
            FileType.ShortcutFileType.FILE -> IconRes.ic_file_shortcut to null
            is FileType.ShortcutFileType -> IconRes.m3_file_shortcut to ChipColor.GREY
            FileType.DrawingFileType.PSD -> IconRes.m3_file_image to ChipColor.BLUE
            FileType.DrawingFileType.GDRAW -> IconRes.m3_google_drawing to null
            // NOTE: This next sub-case deliberately comes AFTER all the special google drawing handling.
            is FileType.Unknown, is FileType.DrawingFileType -> IconRes.m3_file_default to ChipColor.GREY
        }
        // The extension must match an array entry exactly; matching is case-sensitive.
        val preview = if (file.mimeType.extension in previewableExtensions) {
            getPreviewUrl(
                docId = file.entryId,
                type = viewType,
            )
        } else null
        val uppercaseExtension = file.mimeType.displayableExtension.uppercase()
        // A chip is set only when there is a color and a non-empty extension: a "pdf" extension
        // gives RED with "PDF", while a Word file, which has no color, gets no chip.
        return ThumbnailInfo(
            icon = iconRes,
            mimeChip = chipColor
                ?.takeIf { uppercaseExtension.isNotEmpty() }
                ?.let { chipColor -> chipColor to uppercaseExtension },
            previewUrl = preview ,
        )
    }

    /**
     * Public entry point; viewType only matters for files, because folder icons do not depend on
     * the view mode.
     */
    fun getForNode(
        item: WelsafenNode,
        viewType: ViewMode,
    ): ThumbnailInfo {
        // Any other WelsafenNode subtype throws IllegalStateException.
        return when (item) {
            is WelsafenFolder -> forFolder(item)
            is WelsafenFile -> forFile(item, viewType = viewType)
            else -> error("Unknown implementation of WelsafenNode: $this")
        }
    }
}
