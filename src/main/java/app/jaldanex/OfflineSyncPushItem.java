/*
 * A push item that also carries a local id and three flags, named for deleting after sync, coming
 * from offline sync, and the source file being encrypted. The constructor fixes all of its state.
 * clone copies it by reading every getter and calling the constructor again.
 */
package app.jaldanex;

import com.welsafen.commons.models.jaldanex.FileSyncStatus;

public final class OfflineSyncPushItem extends BasePushItem {
    private final String localEid;
    private boolean deleteAfterSync;
    private final boolean isFromOfflineSync;
    private final boolean sourceFileIsEncrypted;

    public OfflineSyncPushItem(String cloudParentPath, String cloudFileName, String cloudFullPath, Long sizeInBytes, String localEid, String sourceFileFullPath, boolean deleteAfterSync, boolean isFromOfflineSync, boolean sourceFileIsEncrypted, int currentProgress, FileSyncStatus fileSyncStatus, String databaseId, String errorMessage, Long addedTimestamp, String username, String domain) {
        // Only the source path stays in BasePushItem. The other passed values go on to the
        // JaldaNex constructor, and the local id and the flags are kept in this class.
        super(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, sourceFileFullPath, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain);
        this.localEid = localEid;
        this.deleteAfterSync = deleteAfterSync;
        this.isFromOfflineSync = isFromOfflineSync;
        this.sourceFileIsEncrypted = sourceFileIsEncrypted;
    }

    public String getLocalEid() {
        return this.localEid;
    }

    public boolean isDeleteAfterSync() {
        return this.deleteAfterSync;
    }

    public boolean isFromOfflineSync() {
        return this.isFromOfflineSync;
    }

    public boolean isSourceFileIsEncrypted() {
        return this.sourceFileIsEncrypted;
    }

    @Override
    public OfflineSyncPushItem clone() {
        String cloudParentPath = getCloudParentPath();
        String cloudFileName = getCloudFileName();
        String cloudFullPath = getCloudFullPath();
        Long sizeInBytes = getSizeInBytes();
        String localEid = getLocalEid();
        String sourceFileFullPath = getSourceFileFullPath();
        boolean isDeleteAfterSync = isDeleteAfterSync();
        boolean isFromOfflineSync = isFromOfflineSync();
        boolean isSourceFileIsEncrypted = isSourceFileIsEncrypted();
        int currentProgress = getCurrentProgress();
        FileSyncStatus fileSyncStatus = getFileSyncStatus();
        String databaseId = getDatabaseId();
        String errorMessage = getErrorMessage();
        Long addedTimestamp = getAddedTimestamp();
        String username = getUsername();
        String domain = getDomain();

        // Argument order follows this class's constructor, where localEid comes before
        // sourceFileFullPath, unlike the BasePushItem order.
        return new OfflineSyncPushItem(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, localEid, sourceFileFullPath, isDeleteAfterSync, isFromOfflineSync, isSourceFileIsEncrypted, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain);
    }
}
