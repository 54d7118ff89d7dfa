/*
 * Folder step of widget setup. It builds the directory presenter with the selected-folder
 * explanation, passes false for the flag the invalid-path screen sets to true, and gives no second
 * explanation.
 */
package com.welsafen.autoupload.widget.setup;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.NewFolderHelper;

public class AutouploadWidgetSetupDirectoryFragment extends AutouploadDirectoryFragment {

    public AutouploadWidgetSetupDirectoryFragment() {
    }

    @Override
    public DirectorySetupPresenter initPresenter() {
        NewFolderHelper newFolderHelper = new NewFolderHelper(newFolderCallback);
        return new DirectorySetupPresenter(this, dataProvider, newFolderHelper, getString(R.string.autoupload_setup_select_folder_selected), infoScreenHelper, false, null);
    }
}
