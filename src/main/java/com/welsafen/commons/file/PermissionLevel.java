package com.welsafen.commons.file;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Permission levels.
 * FULL, EDITOR, and VIEWER correlates to server-based "fixed" permissions: RWD, READWRITE, READ
 */
public enum PermissionLevel implements Parcelable {
    /** 0 Navigation permission */
    NAV,
    /** 1 Viewer-only permission */
    VIEWER_ONLY,
    /** 2 Viewer permission */
    VIEWER,
    /** 3 Editor permission */
    EDITOR,
    /** 4 Full permission (read, write and delete) */
    FULL,
    /** 5 Owner permission */
    OWNER,
    /** 6 */
    REMOVE;


    public static PermissionLevel fromString(String str){
        if ("MODIFY".equals(str) || "Owner".equals(str) || "ALL".equals(str))
            return OWNER;
        else if ("RWD".equals(str) || "Full".equals(str))
            return FULL;
        else if ("READWRITE".equals(str) || "Editor".equals(str))
            return EDITOR;
        else if ("READ".equals(str) || "Viewer".equals(str))
            return VIEWER;
        else if ("NAV".equals(str) || "Nav".equals(str))
            return NAV;
        else if ("VIEWER_ONLY".equals(str) || "Viewer Only".equals(str))
            return VIEWER_ONLY;
        else
            return NAV;
    }

    /**
     * Factory to get key acronym that corresponds to level: RWD, READWRITE, READ...
     */
    public static String toBaseString(PermissionLevel level) {
        switch (level) {
            case OWNER : return "MODIFY";
            case FULL : return "RWD";
            case EDITOR : return "READWRITE";
            case VIEWER : return "READ";
            case NAV : return "NAV";
            case VIEWER_ONLY : return "VIEWER_ONLY";
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public final static Parcelable.Creator<PermissionLevel> CREATOR = new Creator<PermissionLevel>() {

        @Override
        public PermissionLevel createFromParcel(Parcel source) {
            return PermissionLevel.values()[source.readInt()];
        }

        @Override
        public PermissionLevel[] newArray(int size) {
            return new PermissionLevel[size];
        }
    };
}
