/*
 * Supplies a FileRowsProvider, either one passed in directly or one built over a fixed list of
 * FileRow objects.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.actionpanel.fileactions.FileRowsProvider;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;

@Module
public final class FileRowsModule {
    private final FileRowsProvider fileRowsProvider;

    public FileRowsModule(FileRowsProvider fileRowsProvider) {
        this.fileRowsProvider = fileRowsProvider;
    }

    public FileRowsModule(List<FileRow> list) {
        // The lambda keeps the list reference and copies it on each call, so every caller gets a
        // new ArrayList that reflects the list's contents at that moment. A null list fails only
        // when the provider is first invoked.
        this.fileRowsProvider = () -> copyRows(list);
    }

    public static ArrayList<FileRow> copyRows(List<FileRow> list) {
        return copyRowList(list);
    }

    private static ArrayList<FileRow> copyRowList(List<FileRow> list) {
        return new ArrayList<>(list);
    }

    public FileRowsProvider fileRowsProvider() {
        return fileRowsProvider;
    }
}
