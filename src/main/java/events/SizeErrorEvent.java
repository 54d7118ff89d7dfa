package events;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;

import java.util.ArrayList;

/**
 * Posted (sticky) when an auto folder update would go over a size limit: the files it wanted to
 * download and which limit was exceeded.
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
