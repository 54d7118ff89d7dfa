/*
 * The plain push item. It adds no fields to BasePushItem, so its only state is the JaldaNex fields
 * plus the source file path, and clone copies exactly those.
 */
package app.jaldanex;

import com.welsafen.commons.models.jaldanex.FileSyncStatus;
import com.welsafen.commons.models.jaldanex.JaldaNex;

public final class PushItem extends BasePushItem {
    /**
     * Forwards every argument unchanged, in the same order, to BasePushItem.
     */
    public PushItem(String cloudParentPath, String cloudFileName, String cloudFullPath, Long sizeInBytes, String sourceFileFullPath, int currentProgress, FileSyncStatus fileSyncStatus, String databaseId, String errorMessage, Long addedTimestamp, String username, String domain) {
        super(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, sourceFileFullPath, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain);
    }

    /**
     * Rebuilds through the constructor from the current getters. The declared return type is
     * JaldaNex, so callers cast to reach getSourceFileFullPath.
     */
    @Override
    public JaldaNex clone() {
        String cloudParentPath = getCloudParentPath();
        String cloudFileName = getCloudFileName();
        String cloudFullPath = getCloudFullPath();
        Long sizeInBytes = getSizeInBytes();
        String sourceFileFullPath = getSourceFileFullPath();
        int currentProgress = getCurrentProgress();
        FileSyncStatus fileSyncStatus = getFileSyncStatus();
        String databaseId = getDatabaseId();
        String errorMessage = getErrorMessage();
        Long addedTimestamp = getAddedTimestamp();
        String username = getUsername();
        String domain = getDomain();

        // Argument order matches the constructor, with sourceFileFullPath between sizeInBytes and
        // currentProgress.
        return new PushItem(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, sourceFileFullPath, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain);
    }
}
