/*
 * Folder step for an upload path that is no longer valid. It reuses the directory screen with the
 * invalid-path explanation, passes true to the presenter and adds a prompt to pick another folder.
 */
package com.welsafen.autoupload.widget.setup;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.NewFolderHelper;

public class AutouploadInvalidPathFragment extends AutouploadDirectoryFragment {

    /**
     * Tag that AutouploadInvalidUploadPathInfoActivity uses when adding this fragment.
     */
    public static final String TAG = "AutouploadInvalidPathFragment.TAG";

    public AutouploadInvalidPathFragment() {
    }

    @Override
    public DirectorySetupPresenter initPresenter() {
        NewFolderHelper newFolderHelper = new NewFolderHelper(newFolderCallback);

        return new DirectorySetupPresenter(this, dataProvider, newFolderHelper, getString(R.string.autoupload_invalid_path_explanation), infoScreenHelper, true, getString(R.string.autoupload_select_another_folder_explanation));
    }




}
