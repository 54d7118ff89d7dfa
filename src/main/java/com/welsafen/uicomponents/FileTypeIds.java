/*
 * Holds one int, filetypes, assigned in a static block, so Java does not inline its value into
 * callers.
 */
package com.welsafen.uicomponents;

public final class FileTypeIds {
    public static final int filetypes;

    static {
        filetypes = 2131951617;
    }

    private FileTypeIds() {
    }
}
