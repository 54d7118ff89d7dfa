/*
 * Screen operations that DirectorySetupPresenter drives. The int overloads take string resource
 * ids, and the visibility methods take View constants such as VISIBLE or INVISIBLE. getContext
 * supplies resources and the context for folder creation.
 */
package com.welsafen.autoupload.widget.setup;

import android.content.Context;

public interface DirectorySetupView {
    void setExplanationSelectedText(int text);
    void setExplanationSelectedText(String text);
    void setHintText(String text);
    void explanationSelectedVisibility(int visibility);
    void explanationVisibility(int visibility);
    void selectedDirectoryText(String path);
    void selectedDirectoryVisibility(int visibility);
    void setHintVisibility(int visibility);
    void setSelectFolderButtonText(int text);
    void nextButtonEnable(boolean isEnabled);
    void nextButtonText(int text);
    void completeSetup();
    void showProgress(boolean isVisible);
    void showMessage(String message);
    void openSelectDirectory(String initialPath);
    Context getContext();
}
