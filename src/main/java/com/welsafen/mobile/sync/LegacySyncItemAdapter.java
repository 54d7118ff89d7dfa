/*
 * Deprecated base for sync-row adapters that recycle views through getSyncView. That method reuses
 * or inflates a row, keeps a SyncStateViewHolder as the view's tag, and binds the name and remove
 * handler. It then loads a thumbnail or MIME icon and finally shows either progress or a waiting
 * state. Subclasses supply the layout, placeholder and image handling through four abstract
 * methods. Pull items get a server preview URL from a Koin-provided ThumbnailUrlProvider, and push
 * items load from their local source path.
 */
package com.welsafen.mobile.sync;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsafen.commons.models.jaldanex.FileSyncStatus;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateDialogs;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import com.squareup.picasso.Picasso;
import org.koin.java.KoinJavaComponent;
import app.jaldanex.BasePushItem;
import app.jaldanex.PullItem;
import app.files.FileTypes;
import app.list.ViewMode;
import app.terms.model.UserPrefsFacade;
import ui.dimension.DimensionsKt;

@Deprecated
public abstract class LegacySyncItemAdapter {

    /**
     * Receives the item and the clicked view when a row asks to be removed.
     */
    public interface RemoveCallback {
        void onRemoveRequested(JaldaNex mJaldaNex, View view);
    }

    /**
     * One listener is shared by all rows, and it relies on the clicked view's tag holding that
     * row's JaldaNex.
     */
    private final View.OnClickListener mOnRemovedClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JaldaNex item = (JaldaNex) v.getTag();
            // An auto-updating pull whose status is not FINISHED is not passed to the callback;
            // the dismiss dialog for its cloud path is shown instead.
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
    protected ThumbnailUrlProvider thumbnailUrlProvider;

    private final LegacySyncItemAdapter.RemoveCallback mRemoveCallback;

    public abstract void setMimeIcon(SyncStateViewHolder itemHolder, Resources res, String fileName, String mimeType);

    public abstract View createConvertView(ViewGroup parent, LayoutInflater inflater);

    /**
     * Read by subclasses to choose a layout; DirRowSyncAdapter throws for any mode but the two
     * list modes.
     */
    private ViewMode viewType = ViewMode.DEFAULT;

    /**
     * Resolves the ThumbnailUrlProvider from Koin, so Koin must already be started when an adapter
     * is constructed; user prefs are also loaded here.
     */
    public LegacySyncItemAdapter(Context context, RemoveCallback mRemoveCallback) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mRemoveCallback = mRemoveCallback;
        mContext = context;
        userInfo = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        this.thumbnailUrlProvider = KoinJavaComponent.get(ThumbnailUrlProvider.class);
    }

    public abstract void setImagePlaceholder(SyncStateViewHolder itemHolder, Resources res, String fileName, String mimeType, ImageView imageView, Picasso picasso, String imageUrl, Drawable placeholder);

    public abstract Drawable getPlaceholder(String cloudFileName, String mimeType, Resources res, SyncStateViewHolder itemHolder);

    /**
     * Only MIME types starting with "image" load from thumbnailSource, the local path. Any other
     * type, including a null or empty one, gets the MIME icon.
     */
    private void displayLocalThumbnail(Resources res, String cloudFileName, String mimeType, SyncStateViewHolder holder, String thumbnailSource, Picasso picasso) {
        if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("image")) {
            Drawable placeholder = getPlaceholder(cloudFileName, mimeType, mContext.getResources(), holder);
            setImagePlaceholder(holder, res, cloudFileName, mimeType, holder.getImageView(), picasso, thumbnailSource, placeholder);
        } else {
            setMimeIcon(holder, res, cloudFileName, mimeType);
        }
    }

    /**
     * Only image or video types that also have a non-empty cloud id request a preview, sized as an
     * 80 dp square converted to pixels. The Context parameter shadows the field: the size uses the
     * parameter, while the placeholder's resources come from this.mContext.
     */
    private void displayThumbnail(Resources res, String cloudFileName, String mimeType, SyncStateViewHolder holder, String cloudEid, Context mContext, Picasso picasso) {
        if (!TextUtils.isEmpty(mimeType) && (mimeType.startsWith("image") || mimeType.startsWith("video")) && !TextUtils.isEmpty(cloudEid)) {
            int size = DimensionsKt.dp(80).toPx(mContext);
            String fetchUrl = thumbnailUrlProvider.getPreviewUrlBlocking(cloudEid, size, size, false);
            Drawable placeholder = getPlaceholder(cloudFileName, mimeType, this.mContext.getResources(), holder);
            setImagePlaceholder(holder, res, cloudFileName, mimeType, holder.getImageView(), picasso, fetchUrl, placeholder);
        } else {
            setMimeIcon(holder, res, cloudFileName, mimeType);
        }
    }

    /**
     * Chooses the state for a row that is not showing live progress. Waiting rows show offline.
     * Otherwise a pull shows update-complete when it auto-updates and download-complete when it
     * does not, and any other item shows the upload state.
     */
    private void populateWaitingHolder(SyncStateViewHolder holder, boolean isWaiting, JaldaNex item) {
        if (isWaiting) {
            holder.populateState(SyncState.ErrorState.OfflineState.INSTANCE);
        } else if (item instanceof PullItem) {
            boolean isAutoUpdate = ((PullItem) item).isAutoUpdate();
            if (isAutoUpdate) {
                holder.populateState(new SyncState.InProgressState.UpdateCompleteState(true, false, false));
            } else {
                holder.populateState(new SyncState.InProgressState.DownloadCompleteState(true, false, false));
            }
        } else {
            holder.populateState(new SyncState.UploadState(true, false, false));
        }
    }

    /**
     * A non-null convertView must be a row this adapter inflated, because its tag is cast to
     * SyncStateViewHolder. Progress is shown only when isAvailable is true and isWaiting is false.
     * For example, isAvailable true with isWaiting true goes to the offline state instead.
     */
    public View getSyncView(JaldaNex item, View convertView, ViewGroup parent, boolean isAvailable, int currentProgress, boolean isWaiting, Picasso picasso) {
        View newView;
        if (convertView == null) {
            View newView2 = createConvertView(parent, mInflater);
            newView2.setTag(new SyncStateViewHolder(newView2));
            newView = newView2;
        } else {
            newView = convertView;
        }
        SyncStateViewHolder itemHolder = (SyncStateViewHolder) newView.getTag();
        itemHolder.populate(mOnRemovedClicked, item.getCloudFileName(), item);
        populateThumbnail(item, itemHolder, picasso);
        if (isAvailable && !isWaiting) {
            itemHolder.updateProgress(currentProgress);
        } else {
            populateWaitingHolder(itemHolder, isWaiting, item);
        }
        return newView;
    }

    public ViewMode getViewType() {
        return viewType;
    }

    /**
     * Cancels any Picasso request still aimed at this image view first, so a recycled row cannot
     * receive an image loaded for its previous item.
     */
    public void populateThumbnail(JaldaNex item, SyncStateViewHolder itemHolder, Picasso picasso) {
        picasso.cancelRequest(itemHolder.getImageView());
        String cloudFileName = item.getCloudFileName();

        // A pull with an empty cloud path, and any item that is neither a pull nor a push, gets no
        // thumbnail or icon call.
        if (item instanceof PullItem) {
            PullItem pullItem = (PullItem) item;
            if (!TextUtils.isEmpty(pullItem.getCloudFullPath())) {
                displayThumbnail(mContext.getResources(), cloudFileName, FileTypes.getMimeType(cloudFileName), itemHolder, pullItem.getCloudEid(), mContext, picasso);
            }
        } else if (item instanceof BasePushItem) {
            displayLocalThumbnail(mContext.getResources(), cloudFileName, FileTypes.getMimeType(cloudFileName), itemHolder, ((BasePushItem) item).getSourceFileFullPath(), picasso);
        }
    }

    public void setViewType(ViewMode viewMode) {
        this.viewType = viewMode;
    }
}
