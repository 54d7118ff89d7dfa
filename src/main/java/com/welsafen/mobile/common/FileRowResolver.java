/*
 * Maps a FileRow to files on the device through AppUtils, using a Context that Dagger injects into
 * a field.
 */
package com.welsafen.mobile.common;

import android.content.Context;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;

import java.io.File;

import javax.inject.Inject;

public final class FileRowResolver {

    /**
     * Set by FileRowResolverMembersInjector after construction; both methods need it assigned.
     */
    @Inject Context context;

    public File localFileForFileRow(FileRow fileRow) {
        return AppUtils.getLocalFile(context, fileRow.getLocal(), fileRow.getPath());
    }

    public File internalDecryptedFileForFileRow(FileRow fileRow) {
        return AppUtils.getInternalDecryptedFile(fileRow.getPath(), context);
    }
}
