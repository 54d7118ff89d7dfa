package com.welsafen.mobile.offline;

import android.animation.Animator;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.browser.adapter.DataSetChangeListener;
import androidx.core.content.ContextCompat;
import app.datetime.DateFormatter;
import app.jaldanex.BasePushItem;
import app.jaldanex.PullItem;
import app.list.ViewMode;
import app.logging.SelectionManager;
import app.sync.state.SyncItemDismissEvent;
import app.sync.state.SyncItemEvent;
import app.common.util.NetworkStatus;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.ActionDispatcher;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.listing.BaseRowAdapter;
import com.welsafen.mobile.common.ui.listing.FileRowAdapter;
import com.welsafen.mobile.common.ui.listing.OverflowHandlerFactory;
import com.welsafen.mobile.common.ui.listing.metadataformatter.FolderMetadataFormatter;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FolderModel;
import com.welsafen.mobile.sync.DirRowSyncAdapter;
import com.welsafen.upload.legacy.LegacyUploadCancelEvent;
import com.idunnololz.widgets.AnimatedExpandableListView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Expandable list of offline folders. Each group is a folder. Its children are the folder's direct
 * files, a sync progress row for a file being pulled, or a single placeholder row when the folder
 * has no files.
 */
public final class OfflineDirectoryAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements DataSetChangeListener {

    private final View.OnClickListener mOnCheckboxParentClickListener = OfflineDirectoryAdapter::toggleCheckboxOf;
    /**
     * Direct taps and taps on the checkbox's parent area both end here, so both report the source
     * "checkmark".
     */
    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener =
            (buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked, "checkmark");
    private final Picasso picasso;
    private final Context mContext;
    private ArrayList<FolderModel> mData;
    private final SelectedDirsTracker mSelectedDirectories;
    private final SelectionChangeListener mOnDirSelectedListener;
    private final LayoutInflater mInflater;
    private final DirRowSyncAdapter mSyncViewProvider;
    private final FileRowAdapter fileRowViewProvider;
    private ArrayList<JaldaNex> syncItems;
    private final AnimatedExpandableListView mListView;
    private final OfflineListingViewModel mViewModel;
    private final PathUtils folderPathProvider;
    /**
     * The expand button's tag holds the group position set in getGroupView. While the rotation
     * runs, the button's first child is tagged with the animator. getGroupView leaves rotation
     * alone while that tag is set, and ExpandAnimationListener clears it on end or cancel.
     */
    private final View.OnClickListener mExpandGroupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer groupPosition = (Integer) v.getTag();
            FolderModel dir = getGroup(groupPosition);

            if (mListView.isGroupExpanded(groupPosition)) {
                mListView.collapseGroup(groupPosition);
                // Collapsed folders are remembered by path in the view model. Expanding removes
                // the path again.
                mViewModel.foldedDirectoriesPaths().add(dir.getPath());
                final ViewPropertyAnimator animator = v.animate().rotation(0f);
                v.setContentDescription("Expand " + dir.getName());
                ViewGroup viewGroup = (ViewGroup) v;
                animator.setListener(new ExpandAnimationListener(viewGroup));
                viewGroup.getChildAt(0).setTag(animator);
            } else {
                // A group reporting no children is not expanded, and its arrow does not rotate.
                if (getChildrenCount(groupPosition) > 0) {
                    final ViewPropertyAnimator animator = v.animate().rotation(180f);
                    ViewGroup viewGroup = (ViewGroup) v;
                    // The animator is tagged before expandGroup, so any rebind caused by expanding
                    // sees the running animation and does not reset the rotation.
                    viewGroup.getChildAt(0).setTag(animator);
                    mListView.expandGroup(groupPosition);
                    mViewModel.foldedDirectoriesPaths().remove(dir.getPath());
                    v.setContentDescription("Collapse " + dir.getName());
                    animator.setListener(new ExpandAnimationListener(viewGroup));

                }
            }
        }
    };

    /**
     * Starts with the view model's local directories. File row selection state comes from
     * mViewModel.selectedRows().
     */
    public OfflineDirectoryAdapter(Context context, OfflineListingViewModel offlineViewModel, SelectionChangeListener onDirSelectedListener,
                                   SelectionManager selectionManager, SelectedDirsTracker selectedDirectories,
                                   FragmentManager childFragmentManager, AnimatedExpandableListView listViewSync, Picasso picasso,
                                   PathUtils folderPathProvider, boolean multiselectEnabled) {
        this.folderPathProvider = folderPathProvider;
        mViewModel = offlineViewModel;
        mListView = listViewSync;
        ActionDispatcher dispatcher = new ActionDispatcher(17);
        mSyncViewProvider = new DirRowSyncAdapter(context, dispatcher);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mOnDirSelectedListener = onDirSelectedListener;
        this.picasso = picasso;

        fileRowViewProvider = new FileRowAdapter(LayoutInflater.from(mContext), mContext, new com.welsafen.mobile.common.model.LegacyUserProvider(mContext).get(), UserSettings.get(),
                new FolderMetadataFormatter(mContext), OverflowHandlerFactory.create(childFragmentManager,
                selectionManager, true, true, mContext, new LegacyEventsLogger(mContext), "offlineSelection", null), new BaseRowAdapter.ListConfiguration(false,
                multiselectEnabled, true, false), mViewModel.selectedRows(), picasso);
        mSelectedDirectories = selectedDirectories;

        setData(mViewModel.localDirectories());
    }

    /**
     * Reuses convertView when given. The holder stored in its tag keeps the text view.
     */
    private View getEmptyFolderView(View convertView, ViewGroup parent) {
        View rootView;
        if (convertView == null) {
            rootView = mInflater.inflate(R.layout.empy_offline_folder_child, parent, false);
            FragmentOffline.OfflineViewHolder holder = new FragmentOffline.OfflineViewHolder();
            holder.textView = rootView.findViewById(R.id.OFFLINE_EMPTY_DIR_CHILD);
            rootView.setTag(holder);
        } else {
            rootView = convertView;
        }

        FragmentOffline.OfflineViewHolder holder = (FragmentOffline.OfflineViewHolder) rootView.getTag();
        // Spans are rebuilt from the current text on every bind. setSpan throws if an end offset
        // exceeds the text length, so the layout's text must have at least 35 characters.
        CharSequence text = holder.textView.getText();
        SpannableString spannableString = new SpannableString(text);
        int color = ContextCompat.getColor(mContext, R.color.blue_cake);
        spannableString.setSpan(new ForegroundColorSpan(color), 22, 35, 0);
        spannableString.setSpan(new StyleSpan(2), 0, 21, 0);
        holder.textView.setText(spannableString);
        return rootView;
    }

    @Nullable
    private JaldaNex getSyncItemForPos(int groupPosition, int childPosition) {
        if (syncItems == null || syncItems.isEmpty())
            return null;
        FileRow fileToConsider = getChild(groupPosition, childPosition);
        if (fileToConsider == null)
            return null;
        String childPath = fileToConsider.getPath();
        for (JaldaNex jaldaNex : syncItems) {
            if (jaldaNex instanceof PullItem) {
                if (jaldaNex.getCloudFullPath().equals(childPath))
                    return jaldaNex;
                if (jaldaNex instanceof BasePushItem)
                    return null;
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Example: with 4 groups, group 2 child 3 gets id 4 * 2 + 3 = 11.
        return getGroupCount() * groupPosition + childPosition;
    }

    public FileRow getFile(final String parentPath, final String fileName) {
        for (FolderModel folder : mData) {
            if (folder.getPath().equals(parentPath)) {
                for (FileRow file : folder.getDirectChildFiles()) {
                    if (file.getName().equals(fileName)) {
                        return file;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        // No data set yet counts as no groups.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they follow list order rather than folder identity.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        // The holder and listeners are set up only when a new row is inflated; recycled rows keep
        // them.
        if (view == null) {
            view = mInflater.inflate(R.layout.offline_dir_row, parent, false);

            View checkboxParent = view.findViewById(R.id.offline_checkbox_parent);
            checkboxParent.setOnClickListener(mOnCheckboxParentClickListener);

            DirectoryViewHolder holder = new DirectoryViewHolder();
            holder.pathLabel = view.findViewById(R.id.offline_dir_path);
            holder.dirNameLabel = view.findViewById(R.id.offline_dir_name);
            holder.checkbox = view.findViewById(R.id.offline_dir_checkbox);
            holder.expandBtn = view.findViewById(R.id.offline_expand_btn);
            holder.autoUpdateLabel = view.findViewById(R.id.offline_dir_auto_update_info);
            view.setTag(holder);

            view.findViewById(R.id.offline_expand_btn).setOnClickListener(mExpandGroupListener);
        }

        DirectoryViewHolder holder = (DirectoryViewHolder) view.getTag();
        FolderModel dir = getGroup(groupPosition);

        // Read back by mExpandGroupListener to know which group to toggle.
        holder.expandBtn.setTag(groupPosition);

        final View viewToUpdateExpandAnim = holder.expandBtn.getChildAt(0);
        // A non-null tag means the arrow animation is still running.
        if (viewToUpdateExpandAnim.getTag() == null) {
            final boolean expanded = getParent().isGroupExpanded(groupPosition);
            if (expanded) {
                holder.expandBtn.setRotation(180f);
                holder.expandBtn.setContentDescription(mContext.getString(R.string.collapse, dir.getName()));
            } else {
                holder.expandBtn.setRotation(0f);
                holder.expandBtn.setContentDescription(mContext.getString(R.string.expand, dir.getName()));
            }
        }

        holder.dirNameLabel.setText(dir.getName());

        String path = folderPathProvider.providePath(dir.getPath());

        // An empty provided path hides the path label.
        if (path.isEmpty()) {
            holder.pathLabel.setVisibility(View.GONE);
        } else {
            holder.pathLabel.setVisibility(View.VISIBLE);
            holder.pathLabel.setText(path);
        }

        holder.checkbox.setTag(groupPosition);
        // The listener is removed while the stored state is applied. Otherwise rebinding would
        // report a selection change, and its notifyDataSetChanged would rebind again.
        holder.checkbox.setOnCheckedChangeListener(null);

        holder.checkbox.setChecked(mSelectedDirectories.isParentDirectorySelected(dir));

        holder.checkbox.setOnCheckedChangeListener(mOnCheckedChangeListener);
        if (dir.isMarkedForAutoUpdates()) {
            // A null snapshot shows "Not updated yet" instead of a date.
            final String autoUpdateDate = dir.getLastAutoFolderUpdateSnapshot() == null ? "Not updated yet" : "auto-updated: " + DateFormatter.INSTANCE.formatWithTime(dir.getLastAutoFolderUpdateSnapshot());
            holder.autoUpdateLabel.setText(autoUpdateDate);
            holder.autoUpdateLabel.setVisibility(View.VISIBLE);
        } else {
            holder.autoUpdateLabel.setVisibility(View.GONE);
        }
        // Folders without files get no checkbox, and the parent-area tap is disabled. The else
        // branch restores both because a recycled row may come from an empty folder.
        if (dir.getDirectChildFiles().isEmpty()) {
            holder.checkbox.setVisibility(View.GONE);
            holder.checkbox.setOnCheckedChangeListener(null);
            View checkbox = view.findViewById(R.id.offline_checkbox_parent);
            checkbox.setOnClickListener(null);
        } else {
            holder.checkbox.setVisibility(View.VISIBLE);
            View checkbox = view.findViewById(R.id.offline_checkbox_parent);
            checkbox.setOnClickListener(mOnCheckboxParentClickListener);

        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Receives the checkbox's parent area, not the checkbox.
     */
    private static void toggleCheckboxOf(View view) {
        CheckBox cb = view.findViewById(R.id.offline_dir_checkbox);
        cb.setChecked(!cb.isChecked());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, String eventSource) {
        // The position comes from the checkbox tag set in getGroupView.
        Integer groupPosition = (Integer) buttonView.getTag();

        if (mOnDirSelectedListener != null) {
            mOnDirSelectedListener.onSelectionChanged(mData.get(groupPosition), isChecked, eventSource);
        }
        // Redraws the whole list so selection state is refreshed everywhere.
        notifyDataSetChanged();
    }

    /**
     * Posts, in order, the sync event, its dismissal, and an upload cancel keyed by the item's
     * cloud path.
     */
    private static void postSyncItemEventsOf(JaldaNex item, View view) {
        EventBus.getDefault().post(new SyncItemEvent(item));
        EventBus.getDefault().post(new SyncItemDismissEvent(item));
        EventBus.getDefault().post(new LegacyUploadCancelEvent(item.getCloudFullPath()));
    }

    // 0 = file row, 1 = sync progress row, 2 = empty folder placeholder
    @Override
    public int getRealChildType(int groupPosition, int childPosition) {
        // A sync row takes precedence over the placeholder. Without sync items, only the
        // placeholder check remains.
        if (syncItems == null || syncItems.isEmpty()) {
            if (getGroup(groupPosition).getDirectChildFiles().isEmpty()) {
                return 2;
            }
        } else {
            JaldaNex item = getSyncItemForPos(groupPosition, childPosition);
            if (item != null)
                return 1;
            if (getGroup(groupPosition).getDirectChildFiles().isEmpty()) {
                return 2;
            }
        }

        return 0;
    }

    @Override
    public int getRealChildTypeCount() {
        // Must equal the number of distinct values getRealChildType returns (0, 1, 2), so recycled
        // views are only reused for their own type.
        return 3;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView = null;
        JaldaNex item = getSyncItemForPos(groupPosition, childPosition);
        if (item != null) {
            // Only the first entry in syncItems gets willToggleState.
            boolean willToggleState = syncItems.get(0).equals(item);
            boolean offline = !NetworkStatus.isAvailable(mContext);
            rowView = mSyncViewProvider.getSyncView(item, convertView, parent, willToggleState,
                    item.getCurrentProgress(), offline, picasso);
        } else {
            // The placeholder returns early without touching the file row provider.
            if (getRealChildType(groupPosition, childPosition) == 2) {
                return getEmptyFolderView(convertView, parent);
            }
            fileRowViewProvider.setNotifiable(this);
            FileRow file = getChild(groupPosition, childPosition);
            rowView = fileRowViewProvider.provide(false, null, convertView, parent, file, 0, 0, 0);
        }

        return rowView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // An empty folder still reports one child so its placeholder row is shown.
        if (getGroup(groupPosition).getDirectChildFiles().isEmpty()) {
            return 1;
        }
        return getGroup(groupPosition).getDirectChildFiles().size();
    }

    /**
     * Stores the given list itself and does not notify; callers must call notifyDataSetChanged.
     */
    public void setData(ArrayList<FolderModel> dirs) {
        mData = dirs;
    }

    public void setSyncItems(ArrayList<JaldaNex> items) {
        // A null or empty list means no sync rows are shown.
        syncItems = items;
        notifyDataSetChanged();
    }

    /**
     * Both row providers switch mode together, then all rows rebind.
     */
    public void updateViewType(ViewMode mode) {
        mSyncViewProvider.setViewType(mode);
        fileRowViewProvider.setViewType(mode);
        notifyDataSetChanged();
    }

    /**
     * Filled once per inflated row in getGroupView.
     */
    public final class DirectoryViewHolder {
        FrameLayout expandBtn;
        TextView dirNameLabel;
        TextView autoUpdateLabel;
        TextView pathLabel;
        CheckBox checkbox;

        private DirectoryViewHolder() {
        }
    }

    /**
     * Clears the animator tag on the arrow's first child when rotation ends or is cancelled, so
     * getGroupView may set rotation again.
     */
    public static final class ExpandAnimationListener implements Animator.AnimatorListener {
        private final ViewGroup viewGroup;

        public ExpandAnimationListener(final ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            viewGroup.getChildAt(0).setTag(null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            viewGroup.getChildAt(0).setTag(null);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    @Override
    public FileRow getChild(int groupPosition, int childPosition) {
        // Returns null when the position is past the folder's files, for example child 0 of an
        // empty folder.
        if (getGroup(groupPosition) != null && getGroup(groupPosition).getDirectChildFiles() != null && getGroup(groupPosition).getDirectChildFiles().size() > childPosition) {
            return getGroup(groupPosition).getDirectChildFiles().get(childPosition);
        }

        return null;
    }

    @Override
    public FolderModel getGroup(int groupPosition) {
        // Throws IndexOutOfBoundsException for a position outside mData.
        return mData.get(groupPosition);
    }
}
