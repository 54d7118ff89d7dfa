package events;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;

import java.util.ArrayList;

/**
 * Written for the build from its users: posted (sticky) on the EventBus by AutoFolderUpdateService
 * when the files to update break a size rule, and read by StickyAutoUpdateListener, whose screen
 * then shows the size warning for these files.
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
