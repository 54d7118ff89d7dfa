/*
 * Parceler model holding one folder path string, read through getFolderPath, with TAG as a fixed
 * key string alongside it.
 */
package com.welsafen.mobile.routing;

import org.parceler.Parcel;

@Parcel
public class NavToFolderByPath {

    public static final String TAG = "NavigateToFolderByPath";
    String folderPath;


    public NavToFolderByPath(String folderPath) {

        this.folderPath = folderPath;
    }

    public String getFolderPath() {
        return folderPath;
    }

}
