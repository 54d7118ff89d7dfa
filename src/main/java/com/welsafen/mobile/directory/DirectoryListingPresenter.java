/*
 * Drives the directory file list. Taps and long presses become selection changes, folder
 * navigation or file opening. Each overridden step calls the base listing view first and then
 * notifies the owning FragmentDirectory of the new path or the loaded data. Scroll state lives in
 * a map keyed by folder path. It is written when a folder is opened from the list or when
 * storePositionState runs, and it is read back when the user goes up a level. Selection state
 * belongs to the SelectionManager passed in.
 */
package com.welsafen.mobile.directory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.NetworkStatus;
import app.logging.SelectionManager;
import app.browser.adapter.FileBrowserAdapter;
import app.text.StringUtilsKt;
import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.DirectoryEvents;
import com.welsafen.analytics.events.DraftFolderEvents;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.commons.folder.draft.DraftFolderChecker;
import com.welsafen.commons.folder.draft.DraftFolderCheckerKt;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.legacy.ViewerOnlyPermissionHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.common.FileListingBaseView;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.common.ui.listing.FileRowPermissions;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * Handles UI events on directory listing
 */
public final class DirectoryListingPresenter extends FileListingBaseView {

    private final FragmentDirectory mFrag;
    private final SelectionManager selectionCoordinator;
    /**
     * Maps a folder path to the first visible adapter position and that row's top offset in
     * pixels. For example, (12, -40) means row 12 is 40 pixels above the list top. A later save
     * for the same path overwrites the entry.
     */
    private HashMap<String, Pair<Integer, Integer>> savedPositionsAndOffset = new HashMap<>();
    /**
     * Koin resolves this only on the first getValue call, which happens when a folder is opened
     * from the list.
     */
    private final Lazy<DraftFolderChecker> draftFolderChecker = KoinJavaComponent.inject(DraftFolderChecker.class);

    public DirectoryListingPresenter(Context context, SelectionManager selectionCoordinator, FileBrowserAdapter<FileRow, JaldaNex> adapter,
                                        SyncViewController syncViewController, FragmentDirectory mFrag, RecyclerView listView) {
        super(context, adapter, syncViewController, listView, true);
        this.selectionCoordinator = selectionCoordinator;
        this.mFrag = mFrag;
        setOnDescriptionLoadedLstnr(new DirectoryListener(mFrag, 0));
        setSnackbarContainer(mFrag.getSnackbarMessageContainer());
    }

    public FileBrowserAdapter<FileRow, JaldaNex> getAdapter() {
        return mAdapter;
    }

    private void backPressedOnParentFragment() {
        mFrag.backPressedOnParentFragment();
    }

    /**
     * Returns Unit so it can serve as the Kotlin callback of checkForDraftFolder. Only a true
     * result logs the draft open event.
     */
    private static Unit logOpenFolderEvent(Boolean isDraftFolder) {
        if (isDraftFolder) {
            DraftFolderEvents.open().log();
        }
        return Unit.INSTANCE;
    }

    /**
     * True only when the parent path equals the value of StringUtilsKt.empty(). TextUtils.equals
     * accepts null without throwing.
     */
    private boolean navigateOutside(String newPath) {
        return TextUtils.equals(newPath, StringUtilsKt.empty());
    }

    @Override
    public String getBackRowNameForLogs() {
        return "files";
    }

    @Override
    public void goUpAFolder() {
        final String currentPath = mAdapter.getCurrentPath();

        // At that root value there is no parent inside the listing, so the back press goes to the
        // parent fragment.
        if (currentPath.equals(StringUtilsKt.empty())) {
            backPressedOnParentFragment();
            return;
        }

        final String newPath = getUpPath(currentPath);
        if (navigateOutside(newPath)) {
            mFrag.openHomepage();
        } else {
            // Loads only metadata and description, not the folder. It then restores the saved
            // scroll and keeps the map entry, so a later return to the folder finds it again.
            processPath(newPath, false, true);
            loadSavedListPosition(newPath, false);
        }
    }

    /**
     * Does nothing when no position was saved for the path. removeFromMap decides whether the
     * entry is used once or kept.
     */
    public void loadSavedListPosition(String newPath, boolean removeFromMap) {
        if (savedPositionsAndOffset.get(newPath) != null) {
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(savedPositionsAndOffset.get(newPath).first, savedPositionsAndOffset.get(newPath).second);
            if (removeFromMap) {
                savedPositionsAndOffset.remove(newPath);
            }
        }
    }

    @Override
    public void onDataLoaded(String path) {
        super.onDataLoaded(path);
        mFrag.validateUploadLinks();
        mFrag.validateActionButtons();
        // Runs after the base handling and the fragment's revalidation. A sync is scheduled only
        // for folders that the local directory database marks for auto updates.
        if (WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(path)) {
            AutoFolderUpdateScheduler.Companion.syncFolderDbBased(mContext, path);
        }
    }

    @Override
    public boolean processItemClick(int position, boolean showDetails) {
        // In selection mode a tap never opens anything and always returns true. Without network
        // the whole selection is cleared and a close event is logged. Otherwise the row is toggled
        // only if its permissions pass.
        if (selectionCoordinator.isInSelectionMode()) {
            if (!NetworkUtils.validateNetworkWithDefaultMessage(mContext, mFrag.getSnackbarMessageContainer())) {
                FileFolderActionEvents.closeFileFolderAction(UiElement.LONG_CLICK.getValue(), selectionCoordinator.getAs()).log();
                selectionCoordinator.resetCheckedStates();
                return true;
            }
            FileRow clickedRow = getAdapter().getItem(position);
            if (FileRowPermissions.validate(clickedRow, mFrag)) {
                selectionCoordinator.changeSelection(clickedRow);
            }
            return true;
        }
        // Scroll position, current path and the tapped row's path are all read before the base
        // handler runs. The saved entry and the draft check therefore refer to the listing the tap
        // came from.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
        final int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        final int top = linearLayoutManager.findViewByPosition(firstVisiblePosition).getTop();
        final String currentPath = mAdapter.getCurrentPath();
        final String label = mAdapter.getItem(position).getPath();
        final boolean processed = super.processItemClick(position, showDetails);
        if (processed) {
            savedPositionsAndOffset.put(currentPath, new Pair<>(firstVisiblePosition, top));
            DirectoryEvents.createOpenFolder("filesItem").log();
            DraftFolderCheckerKt.checkForDraftFolder(draftFolderChecker.getValue(), LifecycleOwnerKt.getLifecycleScope(mFrag), label, DirectoryListingPresenter::logOpenFolderEvent);
            return true;
        }
        FileRow clickedFile = mAdapter.getItem(position);
        // Viewer-only files get a snackbar and return false, the only path that reports the tap as
        // unhandled.
        if (ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(clickedFile)) {
            SnackbarUtils.showMessage(mFrag, R.string.viewer_only_permission_preview_disabled_message);
            return false;
        }
        // Opens the most recent version, tagged with the FILES source and the same filesItem label
        // used for the folder event.
        final GetFileCommand getFileCommand = GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(clickedFile, this.mContext, false);
        final OpenFileCommand command = new OpenFileCommand(clickedFile, getFileCommand, false, OpenFileCommand.OpenSource.FILES, "filesItem");
        command.setShowDetails(showDetails);
        mFrag.openFile(command);
        return true;
    }

    public void processItemLongClick(int position) {
        // Long presses are ignored when the network check fails or the listing is at its root
        // path. Otherwise a permitted row starts or changes the selection.
        if (!NetworkUtils.validateNetworkWithDefaultMessage(mContext, mFrag.getSnackbarMessageContainer())) {
            return;
        }
        FileRow clickedRow = getAdapter().getItem(position);
        if (getAdapter().getCurrentPath().equals(StringUtilsKt.empty())) {
            return;
        }
        if (FileRowPermissions.validate(clickedRow, mFrag)) {
            changeSelectionByLongPress(clickedRow);
        }
    }

    private void changeSelectionByLongPress(FileRow rowItem) {
        selectionCoordinator.changeSelection(rowItem);
        selectionCoordinator.invalidateSelectionMode(UiElement.LONG_CLICK.getValue());
    }

    @Override
    public void processPath(String newPath) {
        // Online, only the folder is loaded. Offline, only metadata and description are loaded,
        // the same flags goUpAFolder uses.
        if (NetworkStatus.isAvailable(mContext)) {
            processPath(newPath, true, false);
        } else {
            processPath(newPath, false, true);
        }
    }

    @Override
    public void processPath(String newPath, boolean loadFolder, boolean loadMetadataAndDescription) {
        super.processPath(newPath, loadFolder, loadMetadataAndDescription);
        // Every path change that goes through either overload ends by telling the fragment the new
        // path.
        mFrag.onNewPath(newPath);
    }

    public void storePositionState() {
        final String currentPath = mAdapter.getCurrentPath();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
        // When the list is empty, findFirstVisibleItemPosition returns NO_POSITION and
        // findViewByPosition returns null. In that case, or with no layout manager, nothing is
        // stored.
        if(linearLayoutManager==null){
            return;
        }
        final int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        final View view =linearLayoutManager.findViewByPosition(firstVisiblePosition);
        if(view==null){
            return;
        }
        final int top = view.getTop();
        savedPositionsAndOffset.put(currentPath, new Pair<>(firstVisiblePosition, top));
    }
}
