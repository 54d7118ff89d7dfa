package com.welsafen.mobile.common;

/**
 * Interface to access next folder.
 */

public interface FolderNavigator {
    void goUpAFolder();

    void initRootView();

    void processPath(String path);

    boolean processItemClick(int type, boolean isCompleteSync);

}
