package events;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;

import java.util.ArrayList;

/**
 * Written for the build from its users: the folder update found files over the size limit
 * (AutoFolderUpdateService); posted sticky on the EventBus so that the open screen can ask the
 * user (StickyAutoUpdateListener).
 */
public final class SizeErrorEvent {

    private final ArrayList<FileItem> filesToUpdate;
    private final AutoFolderUpdateWarningInfo validationResult;

    public SizeErrorEvent(ArrayList<FileItem> filesToUpdate, AutoFolderUpdateWarningInfo validationResult) {
        this.filesToUpdate = filesToUpdate;
        this.validationResult = validationResult;
    }

    public ArrayList<FileItem> getFilesToUpdate() {
        return filesToUpdate;
    }

    public AutoFolderUpdateWarningInfo getValidationResult() {
        return validationResult;
    }
}
