/*
 * Base for holder-based sync-row adapters. newHolder inflates the subclass layout and wraps it in
 * a SyncStateViewHolder. bind then fills in the name and remove handler, the thumbnail or MIME
 * icon, the progress or waiting state and the disabled flag, in that order. Pull items load a
 * server preview URL through the app's default Picasso, and push items load their local source
 * file through the non-encryption instance. Remove clicks follow the same dismiss-dialog rule as
 * the legacy adapter.
 */
package com.welsafen.mobile.sync;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsafen.commons.models.jaldanex.FileSyncStatus;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateDialogs;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import com.squareup.picasso.Picasso;
import org.koin.java.KoinJavaComponent;
import app.jaldanex.BasePushItem;
import app.jaldanex.PullItem;
import app.files.FileTypes;
import app.terms.model.UserPrefsFacade;
import ui.dimension.DimensionsKt;

public abstract class SyncItemAdapter {

    /**
     * One listener is shared by every bound row.
     */
    private final View.OnClickListener mOnRemovedClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be a JaldaNex, or the cast throws; a null tag skips
            // the dialog and reaches the callback as null.
            JaldaNex item = (JaldaNex) v.getTag();
            // An unfinished auto-update pull opens the dismiss dialog for its cloud path and never
            // reaches the RemoveCallback.
            if (item instanceof PullItem && ((PullItem) item).isAutoUpdate() && item.getFileSyncStatus() != FileSyncStatus.FINISHED) {
                AutoFolderUpdateDialogs.showDismissCurrentAutoUpdateDialog(item.getCloudFullPath());
            } else {
                mRemoveCallback.onRemoveRequested(item, v);
            }
        }
    };

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected UserPrefsFacade userInfo;
    private final LegacySyncItemAdapter.RemoveCallback mRemoveCallback;
    private final ThumbnailUrlProvider thumbnailUrlProvider;

    /**
     * The ThumbnailUrlProvider is resolved from Koin here, so Koin must be started before any
     * adapter is built.
     */
    public SyncItemAdapter(Context context, LegacySyncItemAdapter.RemoveCallback mRemoveCallback) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mRemoveCallback = mRemoveCallback;
        mContext = context;
        userInfo = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        thumbnailUrlProvider = KoinJavaComponent.get(ThumbnailUrlProvider.class);
    }

    public abstract View createConvertView(ViewGroup parent, LayoutInflater inflater);

    public abstract Drawable getPlaceholder(String fileName, String mimeType, SyncStateViewHolder itemHolder);

    public abstract void setImagePlaceholder(ImageView imageView, Picasso picasso, String imageUrl, Drawable placeholder);

    public abstract void setMimeIcon(SyncStateViewHolder itemHolder, String fileName, String mimeType);

    /**
     * An image type loads from thumbnailSource, the local file path. Any other type, or a null or
     * empty one, gets the MIME icon.
     */
    private void displayLocalThumbnail(String cloudFileName, String mimeType, SyncStateViewHolder holder, String thumbnailSource, Picasso picasso) {
        if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("image")) {
            Drawable placeholder = getPlaceholder(cloudFileName, mimeType, holder);
            setImagePlaceholder(holder.getImageView(), picasso, thumbnailSource, placeholder);
        } else {
            setMimeIcon(holder, cloudFileName, mimeType);
        }
    }

    /**
     * Requests a preview sized as an 80 dp square in pixels, but only for image or video types
     * with a non-empty eid; everything else gets the MIME icon. The Context parameter shadows the
     * field.
     */
    private void displayThumbnail(String cloudFileName, String mimeType, SyncStateViewHolder holder, String cloudEid, Context mContext, Picasso picasso) {
        if (!TextUtils.isEmpty(mimeType) && (mimeType.startsWith("image") || mimeType.startsWith("video")) && !TextUtils.isEmpty(cloudEid)) {
            int size = DimensionsKt.dp(80).toPx(mContext);
            String fetchUrl = thumbnailUrlProvider.getPreviewUrlBlocking(cloudEid, size, size, false);
            Drawable placeholder = getPlaceholder(cloudFileName, mimeType, holder);
            setImagePlaceholder(holder.getImageView(), picasso, fetchUrl, placeholder);
        } else {
            setMimeIcon(holder, cloudFileName, mimeType);
        }
    }

    /**
     * Sets the progress before the state. Push items show the upload state, and every other item
     * shows download-complete.
     */
    private void populateActiveHolder(int progress, SyncStateViewHolder holder, JaldaNex item) {
        holder.updateProgress(progress);
        if (item instanceof BasePushItem) {
            holder.populateState(new SyncState.UploadState());
        } else {
            holder.populateState(new SyncState.InProgressState.DownloadCompleteState());
        }
    }

    /**
     * Picks the Picasso instance by item kind. A pull with an empty cloud path, and any item that
     * is neither a pull nor a push, gets no image call at all.
     */
    private void populateThumbnail(JaldaNex item, SyncStateViewHolder holder) {
        String cloudFileName = item.getCloudFileName();
        String mimeType = FileTypes.getMimeType(cloudFileName);
        if (item instanceof PullItem) {
            PullItem pullItem = (PullItem) item;
            if (!TextUtils.isEmpty(pullItem.getCloudFullPath())) {
                displayThumbnail(cloudFileName, mimeType, holder, pullItem.getEid(), mContext, WelsafenAppObj.get(mContext).picasso());
            }
        } else if (item instanceof BasePushItem) {
            displayLocalThumbnail(cloudFileName, mimeType, holder, ((BasePushItem) item).getSourceFileFullPath(), WelsafenAppObj.get(mContext).picassoNoEncryption());
        }
    }

    /**
     * populateProcessingHolder passes selectionMode in as isWaiting, so a row in selection mode
     * shows the offline state.
     */
    private void populateWaitingHolder(SyncStateViewHolder holder, boolean isWaiting, JaldaNex item) {
        if (isWaiting) {
            holder.populateState(SyncState.ErrorState.OfflineState.INSTANCE);
        } else if (item instanceof BasePushItem) {
            holder.populateState(new SyncState.UploadState(true, false, false));
        } else {
            holder.populateState(new SyncState.InProgressState.DownloadCompleteState(true, false, false));
        }
    }

    /**
     * Binding runs in this order: name and remove handler, then image, then state, with the
     * disabled flag applied last.
     */
    public void bind(SyncStateViewHolder holder, JaldaNex item, boolean offline, int progress, boolean disabled, boolean selectionMode) {
        holder.populate(mOnRemovedClicked, item.getCloudFileName(), item);
        populateThumbnail(item, holder);
        populateProcessingHolder(offline, selectionMode, progress, holder, item, false);
        holder.setDisabled(disabled);
    }

    public SyncStateViewHolder newHolder(ViewGroup parent) {
        View v = createConvertView(parent, mInflater);
        return new SyncStateViewHolder(v);
    }

    /**
     * Live progress is shown only when offline is true and selectionMode is false. Every other
     * combination goes to populateWaitingHolder. For example, offline true with selectionMode true
     * gives OfflineState, while offline false with selectionMode false gives the upload or
     * download-complete state.
     */
    public void populateProcessingHolder(boolean offline, boolean selectionMode, int progress, SyncStateViewHolder holder, JaldaNex item, boolean showStatus) {
        if (offline && !selectionMode) {
            populateActiveHolder(progress, holder, item);
        } else {
            populateWaitingHolder(holder, selectionMode, item);
        }
    }
}
