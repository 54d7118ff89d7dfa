/*
 * Puts one facade over the auto-upload settings store, a sync helper and an event bus. Reads and
 * writes of the upload path, the Wi-Fi-only flag and the photo counter go straight to the store.
 * Queue work (adding paths, changing status, removing commands) goes to the sync helper. The
 * transformer converts between pending upload commands and list items in both directions. Pending
 * commands are always fetched for the store's current upload path, so changing that path changes
 * which commands the list and the counts see.
 */
package app.autoupload;

import android.util.Pair;

import com.welsafen.autoupload.widget.AutouploadItem;
import com.welsafen.autoupload.widget.AutouploadSettings;
import com.welsafen.autoupload.widget.AutouploadSyncInfoViewModel;
import com.welsafen.autoupload.widget.sync.AutouploadItemTransformer;
import com.welsafen.autoupload.widget.sync.ItemViewModelHolder;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;
import com.welsafen.scheduler.autoupload.AutouploadCommand;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class AutoUploadRepository {
    private static final String DEFAULT_FOLDER_NAME = "Auto-Photo Uploads";

    private static final String DEFAULT_PARENT_FOLDER_NAME = "/Private";
    private final AutouploadItemTransformer mapper;
    private final AutoUploadSyncHelper autouploadSyncHelper;
    private final EventBus eventBus;
    private final AutouploadSettings storage;

    public AutoUploadRepository(AutouploadSettings storage, AutouploadItemTransformer mapper, EventBus eventBus, AutoUploadSyncHelper autouploadSyncHelper) {
        this.storage = storage;
        this.mapper = mapper;
        this.eventBus = eventBus;
        this.autouploadSyncHelper = autouploadSyncHelper;
    }

    /**
     * Builds the item for one path in two steps. A Pair of the path and null, together with the
     * current upload path, goes through the two-argument transform, and that result goes through
     * the single-argument transform.
     */
    private AutouploadItem getAutouploadItem(String path) {
        AutouploadItemTransformer transformer = this.mapper;
        return transformer.transform(transformer.transform(new Pair<>(path, null), getUploadPath()));
    }

    public void addItem(String path, boolean flag) {
        this.autouploadSyncHelper.add(path, flag);
    }

    public List<AutouploadItem> getAutouploadItemViewModelList() {
        return this.mapper.transform(this.autouploadSyncHelper.getPendingUploadCommands(getUploadPath()));
    }

    /**
     * Rebuilds the whole list on each call and splits it by status: FAILED counts as failed, and
     * every other status counts as pending. Statuses FAILED, TO_SYNC, FAILED give pending 1 and
     * failed 2; an empty list gives 0 and 0.
     */
    public AutouploadSyncInfoViewModel getAutouploadSyncInfoViewModel() {
        int pendingCount = 0;
        int failedCount = 0;
        for (AutouploadItem autouploadItem : getAutouploadItemViewModelList()) {
            if (autouploadItem.getStatus() == AutouploadItem.Status.FAILED) {
                failedCount++;
            } else {
                pendingCount++;
            }
        }
        return new AutouploadSyncInfoViewModel(pendingCount, failedCount);
    }

    public AutouploadCommand getCommand(AutouploadItem autouploadItem) {
        return this.mapper.transform(autouploadItem);
    }

    public int getCurrentPhotoTakenCounterDiff() {
        return this.storage.getCurrentPhotoTakenCounterDiff();
    }

    public String getDefaultParentPath() {
        // With user name "user1" this returns "/Private/user1".
        return "/Private/" + this.storage.getUserName();
    }

    public String getDefaultPath() {
        return DEFAULT_FOLDER_NAME;
    }

    public String getUploadPath() {
        return this.storage.getUploadPath();
    }

    public boolean isWifiOnly() {
        return this.storage.isWifiOnly();
    }

    public void notifyItemAdded(String path) {
        // Posts the one built item on the event bus, wrapped in an ItemViewModelHolder, for
        // whatever subscribers are registered.
        this.eventBus.post(new ItemViewModelHolder(getAutouploadItem(path)));
    }

    public void readyForUpload(String path) {
        // Sets the path's status to the TO_SYNC enum name and passes "0" as the third argument.
        this.autouploadSyncHelper.changeStatus(path, AutouploadItem.Status.TO_SYNC.name(), "0");
    }

    public void removeFile(AutouploadCommand autouploadCommand) {
        // Removes the command from the database first, then from the cache.
        this.autouploadSyncHelper.removeFromDb(autouploadCommand);
        this.autouploadSyncHelper.removeFromCache(autouploadCommand);
    }

    public void setCurrentPhotoTakenCounterDiff(int counterDiff) {
        this.storage.setCurrentPhotoTakenCounterDiff(counterDiff);
    }

    public void setUploadPath(String uploadPath) {
        this.storage.setUploadPath(uploadPath);
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.storage.setWifiOnly(wifiOnly);
    }
}
