/*
 * Abstract JaldaNex base for push items. It passes the shared fields to the superclass, reports
 * its action as "push", and adds the full path of the local source file.
 */
package app.jaldanex;

import com.welsafen.commons.models.jaldanex.FileSyncStatus;
import com.welsafen.commons.models.jaldanex.JaldaNex;

public abstract class BasePushItem extends JaldaNex {
    /**
     * Assigned only in the constructor.
     */
    private String sourceFileFullPath;

    public BasePushItem(String cloudParentPath, String cloudFileName, String cloudFullPath, Long sizeInBytes, String sourceFileFullPath, int currentProgress, FileSyncStatus fileSyncStatus, String databaseId, String errorMessage, Long addedTimestamp, String username, String domain) {
        super(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain);
        this.sourceFileFullPath = sourceFileFullPath;
    }

    @Override
    public String getAction() {
        return "push";
    }

    public String getSourceFileFullPath() {
        return this.sourceFileFullPath;
    }
}
