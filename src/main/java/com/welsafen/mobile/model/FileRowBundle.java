/*
 * Stores one FileRow in a Bundle under a fixed key through Parceler, and unwraps it from that same
 * key.
 */
package com.welsafen.mobile.model;

import android.os.Bundle;

import org.parceler.Parcels;

public final class FileRowBundle {

    private static final String FILE_ROW = "fileRow";

    public static void wrap(Bundle bundle, FileRow fileRow) {
        bundle.putParcelable(FILE_ROW, Parcels.wrap(fileRow));
    }

    public static FileRow unwrap(Bundle bundle) {
        return (FileRow) Parcels.unwrap(bundle.getParcelable(FILE_ROW));
    }
}
