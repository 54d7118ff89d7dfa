/*
 * Lists the kinds of load failure that LoadFileException carries; a missing file is the only one
 * defined.
 */
package com.welsafen.mobile.text.loadfile;

public enum LoadFileError {
    NOT_FOUND;
}
