/*
 * The pull counterpart to the push items. It reports its action as "pull" and adds a local id, a
 * cloud id, an eid and an auto-update flag to the JaldaNex fields, all fixed in the constructor.
 * clone rebuilds a copy from the getters.
 */
package app.jaldanex;

import com.welsafen.commons.models.jaldanex.FileSyncStatus;
import com.welsafen.commons.models.jaldanex.JaldaNex;

public final class PullItem extends JaldaNex {
    private final String cloudEid;
    private final String eid;
    private final boolean isAutoUpdate;
    private final String localEid;

    public PullItem(String cloudParentPath, String cloudFileName, String cloudFullPath, Long sizeInBytes, String localEid, String cloudEid, String eid, boolean isAutoUpdate, int currentProgress, FileSyncStatus fileSyncStatus, String databaseId, String errorMessage, Long addedTimestamp, String username, String domain) {
        // The four pull-specific values are kept in this class; everything else goes to the
        // JaldaNex constructor.
        super(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain);
        this.localEid = localEid;
        this.cloudEid = cloudEid;
        this.eid = eid;
        this.isAutoUpdate = isAutoUpdate;
    }

    @Override
    public String getAction() {
        return "pull";
    }

    public String getCloudEid() {
        return this.cloudEid;
    }

    public String getEid() {
        return this.eid;
    }

    public String getLocalEid() {
        return this.localEid;
    }

    public boolean isAutoUpdate() {
        return this.isAutoUpdate;
    }

    @Override
    public JaldaNex clone() {
        String cloudParentPath = getCloudParentPath();
        String cloudFileName = getCloudFileName();
        String cloudFullPath = getCloudFullPath();
        Long sizeInBytes = getSizeInBytes();
        String localEid = getLocalEid();
        String cloudEid = getCloudEid();
        String eid = getEid();
        boolean isAutoUpdate = isAutoUpdate();
        int currentProgress = getCurrentProgress();
        FileSyncStatus fileSyncStatus = getFileSyncStatus();
        String databaseId = getDatabaseId();
        String errorMessage = getErrorMessage();
        Long addedTimestamp = getAddedTimestamp();
        String username = getUsername();
        String domain = getDomain();

        return new PullItem(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, localEid, cloudEid, eid, isAutoUpdate, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain);
    }
}
