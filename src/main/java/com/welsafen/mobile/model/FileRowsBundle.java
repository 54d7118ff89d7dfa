/*
 * Stores a collection of FileRow in a Bundle under a fixed key through Parceler, and unwraps it
 * from that key with an unchecked cast back to a collection.
 */
package com.welsafen.mobile.model;

import android.os.Bundle;

import java.util.Collection;

import org.parceler.Parcels;

public final class FileRowsBundle {

    private static final String FILE_ROWS = "fileRows";

    public static void wrap(Bundle bundle, Collection<FileRow> fileRows) {
        bundle.putParcelable(FILE_ROWS, Parcels.wrap(fileRows));
    }

    public static Collection<FileRow> unwrap(Bundle bundle) {
        return (Collection<FileRow>) Parcels.unwrap(bundle.getParcelable(FILE_ROWS));
    }
}
