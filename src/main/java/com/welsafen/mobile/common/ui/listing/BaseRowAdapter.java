/*
 * Builds or recycles one list row view per FileRow and fills it for display. provide either
 * inflates a view through the subclass's createConvertView and stores a holder of its child views
 * as the view's tag, or reuses a passed-in view and reads its tag back. It then hides the per-row
 * indicators and sets the label, metadata, status icons, icon or thumbnail, opacity, offline
 * marks, overflow button and selection marker. Subclasses supply the layout and the icon drawing,
 * while ListConfiguration and the shared SelectionManager decide dimming and whether the overflow
 * button or selection marker shows.
 */
package com.welsafen.mobile.common.ui.listing;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.files.FileTypes;
import androidx.core.content.ContextCompat;
import app.logging.SelectionManager;
import app.terms.model.UserPrefsFacade;
import app.ui.itemviews.ItemViewHolder;
import app.ui.itemviews.ItemViewsKt;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.listing.metadataformatter.MetadataFormatter;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowExtensionsKt;
import com.squareup.picasso.Picasso;
import viewstyle.ViewStyler;
import app.text.StringUtilsKt;

public abstract class BaseRowAdapter implements RowViewProvider {

    /**
     * Fixed per-list switches read in provide: showShortcutsAsDisabled dims shortcut rows and
     * takes precedence over showFilesAsDisabled, which dims file rows; hasActions allows the
     * overflow button; ignorePrivateFoldersNameMapping skips the private-folder name mapping.
     */
    public static final class ListConfiguration {
        final boolean showFilesAsDisabled, showShortcutsAsDisabled, hasActions, ignorePrivateFoldersNameMapping;

        public ListConfiguration(final boolean showFilesAsDisabled,
                                 final boolean showShortcutsAsDisabled,
                                 final boolean hasActions,
                                 final boolean ignorePrivateFoldersNameMapping) {
            this.showFilesAsDisabled = showFilesAsDisabled;
            this.showShortcutsAsDisabled = showShortcutsAsDisabled;
            this.hasActions = hasActions;
            this.ignorePrivateFoldersNameMapping = ignorePrivateFoldersNameMapping;
        }
    }

    /**
     * The row comes from the clicked view's tag, which provide sets on the overflow button each
     * time it shows it.
     */
    public static void onOverflowButtonClick(final OverflowClickListener listener, View v) {
        listener.onOverflowClicked((FileRow) v.getTag());
    }

    private static int getColor(Context ctx, int colorRes) {
        return ContextCompat.getColor(ctx, colorRes);
    }

    /**
     * Opacity of dimmed rows; every bind sets either this or ITEM_ENABLED_ALPHA, so a recycled row
     * never keeps an earlier row's dimming.
     */
    private final float ITEM_DISABLED_ALPHA = 0.2f;

    private final float ITEM_ENABLED_ALPHA = 1f;
    private final MetadataFormatter metadataFormatter;
    protected final ListConfiguration configuration;
    private final OverflowClickListener onOverflowClickedListener;
    protected LayoutInflater inflater;
    protected Context context;
    protected UserPrefsFacade userInfo;
    protected UserSettings userSettings;
    protected final SelectionManager selectionCoordinator;
    protected final Picasso picasso;

    public BaseRowAdapter(LayoutInflater inflater, Context context, UserPrefsFacade userInfo, UserSettings userSettings,
                          MetadataFormatter metadataFormatter, OverflowClickListener onOverflowClickedListener,
                          ListConfiguration configuration, SelectionManager selectionCoordinator, Picasso picasso) {
        this.inflater = inflater;
        this.context = context;
        this.userInfo = userInfo;
        this.userSettings = userSettings;
        this.metadataFormatter = metadataFormatter;
        this.configuration = configuration;
        this.onOverflowClickedListener = onOverflowClickedListener;
        this.selectionCoordinator = selectionCoordinator;
        this.picasso = picasso;
    }

    public abstract void updateConstraintsIfNeeded(View convertView, int position, int containerWidth, int rowsPerScreen);

    public abstract View createConvertView(ViewGroup parent, LayoutInflater inflater, int containerWidth, int rowsPerScreen, int actionsCount);

    public abstract void displayThumbnail(Resources resources, String fileName, String mimeType, ItemViewHolder holder, String eid, String thumbnailUrl);

    public abstract void setFolderIcon(ItemViewHolder holder, FileRow row);

    /**
     * True when getLocalUpToDate() returns 1; provide then shows the out-of-date offline mark
     * instead of the up-to-date one.
     */
    private boolean isFileAntiquated(FileRow row) {
        return row.getLocalUpToDate() == 1;
    }

    /**
     * Either a local flag of 1 or a non-empty local preview revision id is enough to count the
     * file as local.
     */
    private boolean isFileLocal(FileRow row) {
        return row.getLocal() == 1 || !TextUtils.isEmpty(row.getPreviewLocalRevEid());
    }

    /**
     * Looks up each child view once so later binds skip findViewById. Views used directly here or
     * in provide (title, subtitle, more_menu, new_indicator, icon, the touch areas, selection
     * marker and row layout) must exist in the layout; views only passed to showView may be
     * missing.
     */
    private static ItemViewHolder newHolder(View v, OverflowClickListener onOverflowClicked) {
        ItemViewHolder holder = new ItemViewHolder(v);
        holder.icon = v.findViewById(R.id.icon);
        holder.label = v.findViewById(R.id.title);
        holder.label.setTextColor(getColor(v.getContext(), R.color.textColorPrimary));
        holder.sublabel = v.findViewById(R.id.subtitle);
        holder.sublabel.setTextColor(getColor(v.getContext(), R.color.textColorSecondary));

        holder.rowLayout = v.findViewById(R.id.listview_row);

        holder.newBadge = v.findViewById(R.id.new_indicator);

        holder.overflow = v.findViewById(R.id.more_menu);

        // Bound once per inflated view; the reported row is read from the button's tag at click
        // time, so recycling the view does not need a new listener.
        holder.overflow.setOnClickListener(view -> onOverflowButtonClick(onOverflowClicked, view));

        holder.selectionMode = v.findViewById(R.id.dir_icon_mask);

        holder.overflowTouchArea = v.findViewById(R.id.more_menu_holder);
        holder.selectionTouchArea = v.findViewById(R.id.dir_icon_mask_holder);

        holder.statusIconsHolder = v.findViewById(R.id.indicators_holder);

        holder.markOfflineOutOfDate = (ImageView) v.findViewById(R.id.mark_offline_outdated);
        holder.markOfflineUpToDate = (ImageView) v.findViewById(R.id.mark_offline);

        holder.comments = (ImageView) v.findViewById(R.id.comments);
        holder.version = (ImageView) v.findViewById(R.id.version);
        holder.collaboration = (ImageView) v.findViewById(R.id.collaboration);
        holder.lock = (ImageView) v.findViewById(R.id.lock);
        holder.standardUserAccessIcon = v.findViewById(R.id.icon_standard_user_access);
        return holder;
    }

    /**
     * A null or empty result hides the subtitle with GONE, so it takes no layout space.
     */
    private void populateMetadata(FileRow row, ItemViewHolder holder) {
        String formattedMetadata = metadataFormatter.metadataForFileRow(row);
        holder.sublabel.setText(formattedMetadata);
        holder.sublabel
                .setVisibility(TextUtils.isEmpty(formattedMetadata) ? View.GONE : View.VISIBLE);
    }

    private void setRowGreyness(final ItemViewHolder holder, float alpha) {
        ItemViewsKt.setAlpha(holder, alpha);
    }

    private void setRowMimeIcon(final FileRow row, final ItemViewHolder holder) {
        String entryName = row.getName();
        showView(holder.statusIconsHolder, true);

        if (row.isFolder()) {
            setFolderIcon(holder, row);
            // Cancels any Picasso load still aimed at this image view from an earlier binding, so
            // a late thumbnail cannot replace the folder icon on a recycled row.
            picasso.cancelRequest(holder.getImageView());
        } else {

            final Resources res = context.getResources();

            String eid = row.getEid();

            // Falls back to a type guessed from the file name when the row carries no MIME type.
            String mimeType = row.getMimeType() != null ? row.getMimeType() : FileTypes.getMimeType(row.getName());

            displayThumbnail(res, entryName, mimeType, holder, eid, row.getThumbnailUrl());
        }
    }

    private void showView(View view, boolean visible) {
        if (view != null)
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Default hook returns null, which leaves the icon unclickable, since provide sets
     * clickability from whether a listener is returned.
     */
    public View.OnClickListener onThumbnailCLickListener(ItemViewHolder holder) {
        return null;
    }

    @Override
    public View provide(boolean active, String module, View convertView, ViewGroup parent, FileRow row, int containerWidth, int rowsPerScreen, int actionsCount) {
        final ItemViewHolder holder;
        View v;
        String entryName = row.getName();
        // Nothing to recycle: inflate through the subclass and attach a new holder as the tag,
        // which the reuse branch reads back.
        if (convertView == null) {

            v = createConvertView(parent, inflater, containerWidth, rowsPerScreen, actionsCount);
            holder = newHolder(v, onOverflowClickedListener);
            v.setTag(holder);

        } else {

            v = convertView;
            holder = (ItemViewHolder) v.getTag();
        }

        updateConstraintsIfNeeded(v, containerWidth, rowsPerScreen, actionsCount);

        holder.entryId = row.getEid();

        // Indicators are hidden first and turned back on below only when the row calls for them,
        // since a recycled view may still show the previous row's state.
        holder.newBadge.setVisibility(View.GONE);
        showView(holder.comments, false);

        // The mapping runs only when module equals StringUtilsKt.empty() and the configuration
        // does not opt out; a null module skips it.
        if (StringUtilsKt.empty().equals(module) && !configuration.ignorePrivateFoldersNameMapping) {
            entryName = RootFolderUtils.handlePrivateFoldersName(entryName, row.getPath(), context);
        }

        holder.label.setText(FileNameUtilsKt.fileDisplayName(entryName));

        showView(holder.markOfflineOutOfDate, false);
        showView(holder.markOfflineUpToDate, false);

        populateMetadata(row, holder);

        showView(holder.version, false);
        showView(holder.collaboration, false);
        showView(holder.lock, false);
        // Comment, version, collaboration and lock icons apply only to files; the lock icon is
        // suppressed for a collaboration lock, so at most one of the two shows.
        if (row.isFile()) {
            showView(holder.comments, FileRowExtensionsKt.shouldShowComments(row));
            showView(holder.version, FileRowExtensionsKt.shouldShowVersions(row));
            showView(holder.collaboration, row.isLockCollaboration());
            showView(holder.lock, row.isLock() && !row.isLockCollaboration());
        }
        setRowMimeIcon(row, holder);

        // Example: with showShortcutsAsDisabled set, a shortcut gets alpha 0.2 and every other row
        // 1, whatever showFilesAsDisabled says; with only showFilesAsDisabled set, files get 0.2
        // and folders 1.
        if (configuration.showShortcutsAsDisabled) {
            setRowGreyness(holder, !row.isShortcut() ? ITEM_ENABLED_ALPHA : ITEM_DISABLED_ALPHA);
        } else if (configuration.showFilesAsDisabled){
            setRowGreyness(holder, !row.isFile() ? ITEM_ENABLED_ALPHA : ITEM_DISABLED_ALPHA);
        } else {
            setRowGreyness(holder, ITEM_ENABLED_ALPHA);
        }

        // Offline marks show only for local files while local storage is allowed, and then exactly
        // one of the two is visible.
        if (userSettings.getAllowLocalStorage() && row.isFile() && isFileLocal(row)) {

            if (isFileAntiquated(row)) {
                showView(holder.markOfflineOutOfDate, true);
                showView(holder.markOfflineUpToDate, false);

            } else {
                showView(holder.markOfflineOutOfDate, false);
                showView(holder.markOfflineUpToDate, true);
            }
        }

        if (active) {
            holder.newBadge.setVisibility(View.VISIBLE);
        }

        // overflowShown records whether the button passed these checks so the selection branch can
        // restore it; it stays hidden for the empty module, when the list has no actions, or while
        // any selection exists.
        boolean overflowShown = false;
        if (module != null && module.equals(StringUtilsKt.empty())) {
            holder.overflowTouchArea.setVisibility(View.GONE);
        } else if (configuration.hasActions && !selectionCoordinator.isInSelectionMode() && !selectionCoordinator.isAnyItemSelected()) {
            holder.overflowTouchArea.setVisibility(View.VISIBLE);
            holder.overflow.setTag(row);
            overflowShown = true;
        } else {
            holder.overflowTouchArea.setVisibility(View.GONE);
        }

        // Set on every bind, including null, so a recycled icon drops the listener of its earlier
        // row.
        View.OnClickListener onClickListener = onThumbnailCLickListener(holder);
        holder.icon.setOnClickListener(onClickListener);
        holder.icon.setClickable(onClickListener != null);

        // In selection mode, or when this row is selected, the selection marker replaces the
        // overflow button even if it was shown above; otherwise the marker is cleared, the plain
        // style restored and the overflow visibility decided above reapplied.
        if (selectionCoordinator.isSelected(row) || selectionCoordinator.isInSelectionMode()) {
            boolean isSelected = selectionCoordinator.isSelected(row);
            holder.selectionMode.setImageResource(isSelected ? R.drawable.ic_selected : R.drawable.ic_unselected);
            ViewStyler.style(holder.rowLayout, isSelected ? R.style.CompactListItem_Selected : R.style.CompactListItem);
            holder.selectionTouchArea.setVisibility(View.VISIBLE);
            holder.overflowTouchArea.setVisibility(View.GONE);
        } else {
            holder.selectionMode.setImageDrawable(null);
            ViewStyler.style(holder.rowLayout, R.style.CompactListItem);
            holder.selectionTouchArea.setVisibility(View.GONE);
            holder.overflowTouchArea.setVisibility(overflowShown ? View.VISIBLE : View.GONE);
        }

        return v;
    }
}
