/*
 * Concrete row adapter that inflates a comfort or compact row layout and draws icons: folders get
 * a fixed folder drawable, image and video files get a Picasso-loaded thumbnail over a MIME-icon
 * placeholder, and other files keep the MIME icon. Row sizing is left unchanged.
 */
package com.welsafen.mobile.common.ui.listing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.browser.adapter.DataSetChangeListener;
import app.list.ViewMode;
import app.ui.itemviews.ItemViewHolder;
import com.welsafen.commons.ui.ImageViewElevation;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.listing.metadataformatter.MetadataFormatter;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import org.koin.java.KoinJavaComponent;
import ui.dimension.DimensionsKt;
import app.terms.model.UserPrefsFacade;
import app.logging.SelectionManager;

public final class FileRowAdapter extends BaseRowAdapter {

    /**
     * Starts at ViewMode.DEFAULT; resolveViewTypeLayout throws unless the type is COMFORT_LIST or
     * COMPACT_LIST, so setViewType must pick one of those before the first createConvertView.
     */
    private ViewMode viewType = ViewMode.DEFAULT;

    private DataSetChangeListener notifiable;

    private final ThumbnailUrlProvider thumbnailUrlProvider;

    public FileRowAdapter(LayoutInflater inflater, Context context, UserPrefsFacade userInfo, UserSettings userSettings,
                          MetadataFormatter metadataFormatter, OverflowClickListener onOverflowClickedListener,
                          ListConfiguration configuration, SelectionManager selectionCoordinator, Picasso picasso) {
        super(inflater, context, userInfo, userSettings, metadataFormatter, onOverflowClickedListener, configuration, selectionCoordinator, picasso);
        // Resolved from the Koin container at construction, so a ThumbnailUrlProvider must be
        // registered before this adapter is created.
        thumbnailUrlProvider = KoinJavaComponent.get(ThumbnailUrlProvider.class);
    }

    private int resolveViewTypeLayout() {
        switch (getViewType()) {
            case COMFORT_LIST:
                return R.layout.dir_row_comfort;
            case COMPACT_LIST:
                return R.layout.dir_row_compact;
            default:
                throw new RuntimeException("Unsupported view type: " + getViewType());
        }
    }

    @Override
    public void updateConstraintsIfNeeded(View convertView, int position, int containerWidth, int rowsPerScreen) {
    }

    @Override
    public View createConvertView(ViewGroup parent, LayoutInflater inflater, int containerWidth, int rowsPerScreen, int actionsCount) {
        return inflater.inflate(resolveViewTypeLayout(), parent, false);
    }

    @Override
    public void displayThumbnail(Resources resources, String fileName, String mimeType, ItemViewHolder holder, String eid, String thumbnailUrl) {
        // Cleared first because a recycled icon may still carry the elevation added after an
        // earlier successful load.
        ImageViewElevation.clearElevation(holder.icon);

        // Sized to the icon's layout width and height; it serves as placeholder for thumbnails or
        // as the final image otherwise.
        Drawable defaultMimeIcon = AppUtils.setMIMEIconLayer(fileName, context, holder.icon.getLayoutParams().width, holder.icon.getLayoutParams().height);
        // Thumbnails are fetched only for MIME types starting with image or video and a non-empty
        // eid; for example image/jpeg loads a preview, while application/pdf or a missing eid
        // keeps the MIME icon.
        if (!TextUtils.isEmpty(mimeType) && (mimeType.startsWith("image") || mimeType.startsWith("video")) &&
                !TextUtils.isEmpty(eid)) {
            int thumbSize = DimensionsKt.dp(80).toPx(context);
            // A supplied thumbnail URL wins; only when it is null or empty is a preview URL
            // requested for an 80 dp square, converted to pixels, through a blocking call on the
            // binding thread.
            String previewUrl = (thumbnailUrl == null || thumbnailUrl.isEmpty()) ? thumbnailUrlProvider.getPreviewUrlBlocking(eid, thumbSize, thumbSize, false) : thumbnailUrl;
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picasso
                    .load(previewUrl)
                    .placeholder(defaultMimeIcon)
                    .into(holder.getImageView(), new Callback.EmptyCallback() {
                        @Override
                        public void onSuccess() {
                            // Elevation is added only once the real thumbnail arrives, never to
                            // the placeholder.
                            ImageViewElevation.setupElevation(holder.icon, R.dimen.list_item_icon_elevation);
                        }
                    });
        } else {
            holder.icon.setImageDrawable(defaultMimeIcon);
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    public ViewMode getViewType() {
        return viewType;
    }

    @Override
    public void setFolderIcon(ItemViewHolder holder, FileRow row) {
        holder.icon.setImageResource(FileIconDrawableFactory.folderIcon);
        // Folder icons are centered without cropping, unlike the cropped file icons.
        holder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public void setNotifiable(DataSetChangeListener notifiable) {
        this.notifiable = notifiable;
    }

    public void setViewType(ViewMode viewType) {
        this.viewType = viewType;
    }
}
