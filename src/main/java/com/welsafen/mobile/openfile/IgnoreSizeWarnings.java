/*
 * Pair of flags telling the size check to skip its cellular or Wi-Fi warning; the fields are
 * package-visible so the Parceler wrapper can read them, and no setters exist.
 */
package com.welsafen.mobile.openfile;

import org.parceler.Parcel;

@Parcel
public class IgnoreSizeWarnings {

    public IgnoreSizeWarnings(boolean ignoreCell, boolean ignoreWifi) {
        this.ignoreCell = ignoreCell;
        this.ignoreWifi = ignoreWifi;
    }

    public boolean isIgnoreCell() {
        return ignoreCell;
    }

    public boolean isIgnoreWifi() {
        return ignoreWifi;
    }

    boolean ignoreCell;
    boolean ignoreWifi;
}
