/*
 * Maps a file name to the Office app that should open it. It checks the MIME type from FileTypes
 * against fixed lists of word-processing, spreadsheet and presentation types, and also checks a
 * few extensions directly. Anything that matches none of these yields null, so callers must handle
 * a null result.
 */
package com.welsafen.mobile.integration.office;

import app.files.FileTypes;

import com.welsafen.commons.file.FileNameUtilsKt;

public final class OfficeFileTypeResolver {

    public OfficeApp qualifyFilename(final String filename) {
        // Both values come from the name alone; each comparison calls equals on a literal, so a
        // null MIME type or extension simply fails to match.
        final String mimetype = FileTypes.getMimeType(filename);
        final String ext = FileNameUtilsKt.getFileExtension(filename);

        // The groups are tested in the order Word, Excel, PowerPoint, and the first match wins.
        // Macro-enabled types appear in both lowercase and camel-case spellings because equals is
        // case-sensitive.
        if ("application/vnd.ms-word.document.macroenabled.12".equals(mimetype)
            || "application/vnd.ms-word.document.macroEnabled.12".equals(mimetype)
            || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimetype)
            || "application/msword".equals(mimetype)
            || "application/vnd.oasis.opendocument.text".equals(mimetype)
            || "application/vnd.ms-word.document.12".equals(mimetype)
            || "application/rtf".equals(mimetype)
            || "text/rtf".equals(mimetype)
            || "application/docm".equals(mimetype)
            || "docm".equals(ext)) {
        return OfficeApp.WORD;
    } else if ("application/vnd.ms-excel.sheet.macroenabled.12".equals(mimetype)
            || "application/vnd.ms-excel.sheet.macroEnabled.12".equals(mimetype)
            || "application/vnd.ms-excel.sheet.binary.macroenabled.12".equals(mimetype)
            || "application/vnd.ms-excel.sheet.binary.macroEnabled.12".equals(mimetype)
            || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimetype)
            || "application/vnd.oasis.opendocument.spreadsheet".equals(mimetype)
            || "text/csv".equals(mimetype)
            || "text/comma-separated-values".equals(mimetype)
            || "application/vnd.ms-excel".equals(mimetype)
            || "application/xlsb".equals(mimetype)
            || "application/xlsm".equals(mimetype)
            || "xlsb".equals(ext)
            || "xlsm".equals(ext)) {
        // CSV counts as a spreadsheet here, so a .csv file typed text/csv opens in Excel.
        return OfficeApp.EXCEL;
    } else if ("application/vnd.oasis.opendocument.presentation".equals(mimetype)
            || "application/vnd.ms-powerpoint.slideshow.macroenabled.12".equals(mimetype)
            || "application/vnd.ms-powerpoint.slideshow.macroEnabled.12".equals(mimetype)
            || "application/vnd.openxmlformats-officedocument.presentationml.slideshow".equals(mimetype)
            || "application/vnd.ms-powerpoint.presentation.macroenabled.12".equals(mimetype)
            || "application/vnd.ms-powerpoint.presentation.macroEnabled.12".equals(mimetype)
            || "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimetype)
            || "application/vnd.ms-powerpoint".equals(mimetype)
            || "application/ppsm".equals(mimetype)
            || "application/odp".equals(mimetype)
            || "pptm".equals(ext)
            || "ppsm".equals(ext)
            || "odp".equals(ext)) {
        // The pptm, ppsm and odp extensions match even if the MIME lookup returns some other type,
        // e.g. deck.pptm.
        return OfficeApp.POWERPOINT;
    }

    // For example, a plain-text file such as notes.txt matches no group and falls through to null.
    return null;
    }
}
