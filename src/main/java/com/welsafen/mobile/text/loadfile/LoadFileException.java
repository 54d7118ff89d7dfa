/*
 * Checked exception that carries a LoadFileError kind, read back through getType; it sets no
 * message or cause.
 */
package com.welsafen.mobile.text.loadfile;

public final class LoadFileException extends Exception {
    private LoadFileError mType;

    public LoadFileException(LoadFileError type) {
        this.mType = type;
    }

    public LoadFileError getType() {
        return mType;
    }
}
