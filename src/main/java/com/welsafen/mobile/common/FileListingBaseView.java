/*
 * Shows one folder's contents in a RecyclerView through a FileBrowserAdapter, with navigation
 * driven by paths. processPath either builds the root view from local database rows with parent id
 * 0, or shows a folder's cached rows from the directory database and starts a FileService load
 * whose DirectorySubscriber replaces the adapter data when the reply arrives for the path still on
 * screen. subscriberMap, keyed by path, records loads in flight; the empty-view decisions,
 * isPathBeeingLoaded and cancelAllRequests all read it. A FileSyncListPresenter feeds sync items
 * and pushed files into the adapter between registerSyncListListener and
 * unregisterSyncListListener. The back, empty, empty-offline and error views come in through
 * setters and should be set before navigating, because several show and hide steps use the back,
 * empty and offline views without a null check.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.adapter.FileBrowserAdapter;
import app.common.util.NetworkStatus;
import app.network.NetworkStatusMonitor;
import app.resources9.AppResources;
import app.sync.state.FileSyncEvent;
import app.terms.model.UserPrefsFacade;
import app.text.StringUtilsKt;
import com.welsafen.analytics.events.DirectoryEvents;
import com.welsafen.analytics.events.ViewOnlyEvents;
import com.welsafen.analytics.events.legacy.ErrorEventLogger;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.error.ErrorDialogs;
import com.welsafen.mobile.filesync.FileSyncListPresenter;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.user.User2;
import subscribers.SafeSubscriber;
import folder.paths.FolderNames;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class FileListingBaseView implements FolderNavigator {
    /**
     * String resource shown instead of the shared folder's own name when that folder sits directly
     * under the root.
     */
    private static final int SHARED = R.string.root_dir_shared;
    private static final String SCREEN_NAME = "FileListing";
    protected FileBrowserAdapter<FileRow, JaldaNex> mAdapter;
    private boolean gridViewAvailable;
    protected Context mContext;
    private DescriptionLoadListener mOnDescriptionLoadedLstnr;
    /**
     * One subscriber per path whose directory load is in flight; an entry means the path is still
     * loading. Entries are removed on result, on error or by cancelAllRequests.
     */
    private HashMap<String, DirectorySubscriber> subscriberMap = new HashMap<>();
    private View mBackView;
    private View mEmptyConfirmedView;
    private View mEmptySharedConfirmedView;
    private View mErrorView;
    private View mEmptyOfflineView;
    private String userType;
    private FileRow parentRow;
    PrivateFoldersValidator rootViewListingUtils;
    /**
     * Set to true when a network load starts and back to false when a load finishes or fails.
     */
    private boolean isRefreshing;
    protected RecyclerView listView;
    private View snackbarContainer;
    private SyncViewController mProgress;
    private JaldaNexRepository jaldaNexRepository;
    private FileSyncListPresenter filesToSyncListener;
    private ErrorEventLogger eventsLoggerError;
    private User2 user;

    public FileListingBaseView(final Context context,
            final FileBrowserAdapter<FileRow, JaldaNex> adapter, SyncViewController progress,
            RecyclerView listView, boolean gridViewAvailable) {
        mAdapter = adapter;
        mContext = context;
        mProgress = progress;
        // The user and user type are read once here and kept in fields, so later navigation uses
        // these values.
        UserPrefsFacade userPrefs = new com.welsafen.mobile.common.model.LegacyUserProvider(mContext).get();
        user = userPrefs.getUser();
        userType = userPrefs.getUserType("std");
        this.listView = listView;
        eventsLoggerError = new ErrorEventLogger();
        this.gridViewAvailable = gridViewAvailable;
        this.isRefreshing = false;
        this.jaldaNexRepository = WelsafenAppObj.get(context).getFileSyncComponent().jaldaNexRepository();
        this.rootViewListingUtils = new PrivateFoldersValidator(mContext);
        NetworkStatusMonitor networkChangeListener = WelsafenAppObj.get(context).getFileSyncComponent().networkChangeListener();
        filesToSyncListener = new FileSyncListPresenter(this.jaldaNexRepository, networkChangeListener) {
            @Override
            public void onFileSynced(FileSyncEvent fileSyncEvent) {
                // Only "push" events whose parent path equals the displayed path add a row; every
                // other event is ignored.
                if (fileSyncEvent.getActionType().equals("push")) {
                    String parentPath = fileSyncEvent.getParentPath();
                    if (mAdapter != null && mAdapter.getCurrentPath().equals(parentPath)) {
                        addNewFile(fileSyncEvent.getFilename(), fileSyncEvent.isNew());
                    }
                }
            }

            @Override
            public void onConnectionChange(boolean connected) {
                mAdapter.notifyDataSetChanged();
            }

            @Override public void onListUpdated(ArrayList<JaldaNex> items, ArrayList<JaldaNex> added,
                    ArrayList<JaldaNex> updated, ArrayList<JaldaNex> removed) {
                // Sync items are first narrowed to the logged-in user before they reach the
                // adapter.
                ArrayList<JaldaNex> filteredItems = (ArrayList<JaldaNex>) filterListByUser(items,
                        ServiceLocator.getLegacyUserManager().current());
                // Scroll state is saved before the data changes and restored at the end, so the
                // rebuild does not move the list.
                Parcelable mScrollPosition = listView.getLayoutManager().onSaveInstanceState();

                if (mAdapter != null) {
                    mAdapter.setSyncItems(filteredItems);
                }
                // At the root, whose path is empty, the cached rows are not rebuilt here.
                if (!TextUtils.isEmpty(mAdapter.getCurrentPath())) {
                    FileRow selectedRow = WelsafenAppObj.getDirDbHelper()
                            .getRowAtAbsolutePath(mAdapter.getCurrentPath());
                    showCachedRows(mAdapter.getCurrentPath(), selectedRow);
                }

                // The empty view is only updated when no network load is pending for this path,
                // since a pending load may still bring rows.
                if (!subscriberMap.containsKey(mAdapter.getCurrentPath())) {
                    if (mAdapter.isEmpty() && !subscriberMap.containsKey(mAdapter.getCurrentPath())) {
                        showEmptyConfirmedView();
                    } else {
                        hideEmptyConfirmedView();
                    }
                }
                listView.getLayoutManager().onRestoreInstanceState(mScrollPosition);
            }
        };
    }

    /**
     * The parent path of the displayed folder, or the empty string when no row was found for it.
     */
    private String getParentPathOrEmpty() {
        return parentRow != null ? parentRow.getPath() : StringUtilsKt.empty();
    }

    /**
     * Starts at most one load per path. The subscriber is put into the map before subscribe, so
     * that if the reply arrives during subscribe, safeOnNext removes the entry instead of leaving
     * one that marks the path as loading for good.
     */
    private void getSelectedSnapshot(String path) {
        if (!subscriberMap.containsKey(path)) {
            isRefreshing = true;
            DirectorySubscriber dirSubscriber = new DirectorySubscriber(path);
            showSyncView(true);
            hideErrorView();
            hideEmptyConfirmedView();
            hideEmptyOfflineView();
            subscriberMap.put(path, dirSubscriber);
            new FileService(mContext).getDirectoryByPath(path).subscribe(dirSubscriber);
        } else {
            showSyncView(false);
        }
    }

    /**
     * An empty name hides the back row. When the name equals the shared folder name and the parent
     * path is the rooted shared path, the label becomes the localized SHARED string.
     */
    private void handleDirRow(String row, String parentPath, View backView) {
        if (TextUtils.isEmpty(row)) {
            hideDirRow(backView);
        } else {
            if (row.equals(FolderNames.INSTANCE.getShared()) && parentPath.equals(FolderNames.INSTANCE.getShared("/", StringUtilsKt.empty()))) {
                row = AppResources.INSTANCE.getString(SHARED);
            }
            showDirRowWithName(row, backView);
            showDirRowBack(backView);
        }
    }

    /**
     * With a known row the name is resolved against the path itself; without one it is resolved
     * against the parent path. If there is no parent path the name becomes empty, which makes
     * handleDirRow hide the back row.
     */
    private String handlePrivateFoldersName(FileRow fileRow, String dirName, String path) {
        String foldername = dirName;
        if (fileRow != null) {
            foldername = RootFolderUtils.handlePrivateFoldersName(foldername, path, mContext);
        } else {
            String parentPath = FileNameUtilsKt.getParentPath(path);
            if (parentPath != null) {
                foldername =  RootFolderUtils.handlePrivateFoldersName(foldername, parentPath, mContext);
            }else {
                foldername = StringUtilsKt.empty();
            }
        }
        return foldername;
    }

    private void hideDirRow(View backView) {
        backView.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    private void hideSyncView(boolean refresh) {
        mProgress.hideSyncView(refresh);
    }

    private void setDirRowName(String row, View backView) {
        ((TextView) backView.findViewById(R.id.row_back_title)).setText(row);
    }

    /**
     * The root (empty path) reads rows with parent id 0; any other path reads the children of
     * dir's id, so an unknown dir leaves rows null.
     */
    private void showCachedRows(String path, FileRow dir) {
        ArrayList<FileRow> rows = null;
        if (!path.equals(StringUtilsKt.empty())) {
            if (dir != null) {
                rows = WelsafenAppObj.getDirDbHelper().getRowsByPID(dir.getId());
            }
        } else {
            DirectoryDbHelper dbHelper = WelsafenAppObj.getDirDbHelper();
            rows = dbHelper.getRowsByPID(0);
        }
        mAdapter.setData(rows, dir, path, true);
        // Since && binds tighter than ||, null rows always show the empty view, while an empty
        // list shows it only when no load is pending for the path.
        if (rows == null || rows.isEmpty() && !subscriberMap.containsKey(path)) {
            showEmptyConfirmedView();
        } else {
            hideEmptyConfirmedView();
        }
        // The offline view is only changed while the network is unavailable; when online it keeps
        // its current visibility.
        if (!NetworkStatus.isAvailable(mContext)) {
            if (rows == null || rows.isEmpty()) {
                showEmptyOfflineView();
            } else {
                hideEmptyOfflineView();
            }
        }

        String name = StringUtilsKt.empty();
        // Example: path "/Docs/Work" gives the name "Work"; a path without "/" keeps the empty
        // name.
        if (path.contains("/")) {
            name = path.substring(path.lastIndexOf("/") + 1);
        }
        name = handlePrivateFoldersName(dir, name, path);
        handleDirRow(name, getParentPathOrEmpty(), mBackView);
    }

    private void showDirRowBack(View backView) {
        backView.findViewById(R.id.icon_content).setVisibility(View.VISIBLE);
        View mLabelContent = backView.findViewById(R.id.listview_label_content);
        // Only the left padding is set to 0; the top, right and bottom paddings stay as they are.
        mLabelContent.setPadding(0, mLabelContent.getPaddingTop(), mLabelContent.getPaddingRight(),
                mLabelContent.getPaddingBottom());
    }

    private void showDirRowWithName(String row, View backView) {
        setDirRowName(row, backView);
        backView.setVisibility(View.VISIBLE);
    }

    private void showEmptyOfflineView() {
        mEmptyOfflineView.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        hideSyncView(false);
    }

    private void showSyncView(boolean refresh) {
        mProgress.showSyncView(refresh);
    }

    /**
     * Private folders are checked against the user type first and then against their flags, both
     * on the same list.
     */
    private void validatePrivateFoldersAccess(ArrayList<FileRow> data) {
        rootViewListingUtils.validatePrivateFoldersAccessByUsertype(data);
        rootViewListingUtils.validatePrivateFoldersAccessByFlags(data);
    }

    /**
     * The adapter is notified after every added file, so the row appears at once.
     */
    public void addNewFile(String filename, boolean isOfflineFile) {
        mAdapter.addNewFile(filename, isOfflineFile);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unsubscribes every pending load and empties the map, so a later processPath for the same
     * path starts a new load.
     */
    public void cancelAllRequests() {
        for (DirectorySubscriber subscriber : subscriberMap.values()) {
            subscriber.unsubscribe();
        }
        subscriberMap.clear();
    }

    /**
     * Returns a new list, so changes to it do not reach the adapter's list; the rows themselves
     * are shared.
     */
    public ArrayList<FileRow> displayedRows() {
        return new ArrayList<FileRow>(mAdapter.getData());
    }

    public RecyclerView getListView() {
        return listView;
    }

    public FileRow getParentRow() {
        return parentRow;
    }

    /**
     * A path with no database row falls back to its textual parent. "/Private/<user name>" and
     * "/Private" both go up to the root (empty path). Any other row is cut at its last slash:
     * "/Docs/Work" gives "/Docs", and "/Docs" gives "", the root.
     */
    public String getUpPath(String path) {
        FileRow fileRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);
        String upPath;

        if (fileRow == null) {
            return FileNameUtilsKt.getParentPath(path);
        }

        String fileRowPath = fileRow.getPath();

        //currentDirectory is Private/Username
        if (fileRowPath.equals("/Private/" + user.getName())) {
            upPath = StringUtilsKt.empty();

            //currentDirectory is Private only
        } else if (fileRowPath.equals("/Private")) {
            upPath = StringUtilsKt.empty();
            //Parent folder is not Private related
        } else {
            upPath = fileRow.getPath().substring(0,
                    fileRow.getPath().lastIndexOf("/"));
        }
        return upPath;
    }

    /**
     * At the root (empty path) there is nowhere to go up, so nothing happens.
     */
    @Override public void goUpAFolder() {
        String oldPath = mAdapter.getCurrentPath();
        if (!oldPath.equals(StringUtilsKt.empty())) {
            String path = getUpPath(oldPath);
            processPath(path);
        }
    }

    public void hideEmptyConfirmedView() {
        mEmptyConfirmedView.setVisibility(View.GONE);
        if (mEmptySharedConfirmedView != null) {
            mEmptySharedConfirmedView.setVisibility(View.GONE);
        }
    }

    public void hideEmptyOfflineView() {
        mEmptyOfflineView.setVisibility(View.GONE);
    }

    /**
     * Builds the root from the local database only, with no network load. Rows with parent id 0
     * for the logged-in user are sorted and checked for private folder access before being set
     * with the empty path, and then every state view and the back row are hidden.
     */
    @Override public void initRootView() {
        ArrayList<FileRow> rows = null;
        FileRow rowByPID = null;
        DirectoryDbHelper dbHelper = WelsafenAppObj.get(mContext).getDirectoryDbHelper();
        User2 loggedUser = ServiceLocator.getLegacyUserManager().current();
        rows = dbHelper.getRowsByPID(0, loggedUser);
        rowByPID = dbHelper.getRowById(0, loggedUser);
        RootFolderUtils.sortCFSRootView(rows, this.user);
        validatePrivateFoldersAccess(rows);
        mAdapter.setData(rows, rowByPID, StringUtilsKt.empty(), true);

        hideDirRow(mBackView);
        hideSyncView(false);
        hideErrorView();
        hideEmptyConfirmedView();
        hideEmptyOfflineView();
    }

    public boolean isPathBeeingLoaded(String path) {
        return subscriberMap.containsKey(path);
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * Hook called after a successful load of the displayed path; it does nothing here.
     */
    public void onDataLoaded(String path) {

    }

    @Override
    public boolean processItemClick(int pos, boolean fallbackToDownload) {
        FileRow item = mAdapter.getItem(pos);
        if (item.isFolder()) {
            processPath(item.getPath());
            return true;
        }
        return false;
    }

    @Override
    public void processPath(String path) {
        processPath(path, true, true);
    }

    public void registerSyncListListener() {
        filesToSyncListener.registerListener();
    }

    /**
     * The chevron and the row itself both go up one folder; the logged event differs only in its
     * "chevron" or "rowText" source.
     */
    public void setBackView(View back) {
        mBackView = back;

        back.findViewById(R.id.icon_content).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        DirectoryEvents.createOpenParentFolder(getBackRowNameForLogs(), "chevron").log();
                        goUpAFolder();
                    }
                });

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DirectoryEvents.createOpenParentFolder(getBackRowNameForLogs(), "rowText").log();
                goUpAFolder();
            }
        });
    }

    public void setEmptyConfirmedView(View v) {
        mEmptyConfirmedView = v;
    }

    public void setEmptySharedConfirmedView(View v){
        mEmptySharedConfirmedView = v;
    }

    public void setErrorView(View view) {
        mErrorView = view;
    }

    public void setOfflineEmptyView(View view) {
        mEmptyOfflineView = view;
    }

    public void setOnDescriptionLoadedLstnr(DescriptionLoadListener listener) {
        mOnDescriptionLoadedLstnr = listener;
    }

    public void setSnackbarContainer(View view) {
        snackbarContainer = view;
    }

    public void showEmptyConfirmedView() {
        // A user whose type is not "admin" sees the shared empty view at "/Shared" when that view
        // was set; in every other case the general empty view is shown and the shared one hidden.
        if(mAdapter.getCurrentPath().equals("/Shared") && !userType.equals("admin")
                && mEmptySharedConfirmedView != null){
            mEmptySharedConfirmedView.setVisibility(View.VISIBLE);
            mEmptyConfirmedView.setVisibility(View.GONE);
        } else {
            mEmptyConfirmedView.setVisibility(View.VISIBLE);
            if (mEmptySharedConfirmedView != null) {
                mEmptySharedConfirmedView.setVisibility(View.GONE);
            }
        }
    }

    public void unregisterSyncListListener() {
        filesToSyncListener.unregisterListener();
    }

    /**
     * A null path is treated as the root. The adapter's list of new files is cleared whenever a
     * non-root path is left for a different one.
     */
    public void processPath(String path, boolean showSyncView, boolean showCachedRows) {
        if (path == null) {
            path = StringUtilsKt.empty();
        }
        String oldPath = mAdapter.getCurrentPath();

        if (!TextUtils.isEmpty(mAdapter.getCurrentPath())
                && !mAdapter.getCurrentPath().equals(path)) {
            mAdapter.clearNewFileList();
        }
        if (TextUtils.isEmpty(path)) {
            initRootView();
        } else {
            // May be null when the folder is not in the local database yet.
            parentRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);

            // Loading without cached rows first empties the list, so the old folder's rows do not
            // stay on screen during the load; the 404 and 403 fallbacks navigate this way.
            if (showSyncView && !showCachedRows) {
                mAdapter.setData(new ArrayList<FileRow>(), parentRow, path, true);
            }

            if (showSyncView) {
                getSelectedSnapshot(path);
                showSyncView(false);
            } else {
                hideSyncView(false);
            }

            if (showCachedRows) {
                showCachedRows(path, parentRow);
                // The adapter is attached to the list again only when the path actually changed.
                if (!oldPath.equals(path)){
                    listView.setAdapter((RecyclerView.Adapter<?>) mAdapter);
                }
            }
            String name = StringUtilsKt.empty();
            if (path.contains("/")) {
                name = path.substring(path.lastIndexOf("/") + 1);
            }
            // Uses the same last-segment naming as showCachedRows, e.g. "/Docs/Work" gives "Work",
            // then applies the private folder rules.
            name = handlePrivateFoldersName(parentRow, name, path);

            handleDirRow(name, getParentPathOrEmpty(), mBackView);
            hideErrorView();
            // While a load for this path is pending, the empty view stays hidden because rows may
            // still arrive.
            if (subscriberMap.containsKey(path)) {
                hideEmptyConfirmedView();
            }
        }
    }

    public abstract String getBackRowNameForLogs();

    /**
     * Bound to one path. A reply or error for a path that is no longer displayed only drops its
     * map entry and leaves the screen alone.
     */
    public final class DirectorySubscriber extends SafeSubscriber<DirListing> {
        private final String path;

        private DirectorySubscriber(String path) {
            this.path = path;
        }

        /**
         * The map entry and the refreshing flag are cleared before the path check, so a failed
         * load never keeps its path marked as loading.
         */
        @Override public void onError(Throwable e) {
            isRefreshing = false;
            subscriberMap.remove(path);
            if (mAdapter.getCurrentPath().equals(path)) {
                // Don't show the list progressbar for errors
                hideSyncView(true);

                if (e instanceof ApiIoException) {
                    ApiIoException ioException = (ApiIoException) e;
                    eventsLoggerError.logApiException(ioException, SCREEN_NAME, "Show snackbar");
                    // 404: reports the missing path and opens its parent, reloaded from the
                    // network with no cached rows; e.g. "/Docs/Old" goes to "/Docs".
                    if (ioException.getCode() == 404) {
                        String parentPath = FileNameUtilsKt.getParentPath(path);
                        SnackbarUtils
                                .showMessage(snackbarContainer, mContext.getString(R.string.path_not_found, path));
                        processPath(parentPath, true, false);
                        return;
                    } else if (ioException.getCode() == 403) {
                        String parentPath = FileNameUtilsKt.getParentPath(path);
                        SnackbarUtils.showMessage(snackbarContainer, R.string.access_forbidden);
                        showEmptyConfirmedView();
                        if (!TextUtils.isEmpty(parentPath)) {
                            processPath(parentPath, true, false);
                        }
                        return;
                    }
                }

                // Other failures use the error view when one is set; otherwise a dialog is shown,
                // but only if the context is a FragmentActivity.
                if (mErrorView != null) {
                    showErrorView();
                } else if (mContext instanceof FragmentActivity){
                    ErrorDialogs.show(SCREEN_NAME, e, ((FragmentActivity)mContext));
                }

                //try to and show the selected folder graphicaly if its present in db
                parentRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);
                if (parentRow != null) {
                    handleDirRow(parentRow.getName(), getParentPathOrEmpty(), mBackView);
                }
            }
        }

        @Override public void safeOnNext(DirListing listing) {
            // Removed before the path check so that replies for folders already left still clear
            // their entry.
            subscriberMap.remove(path);

            if (mAdapter.getCurrentPath().equals(path)) {
                hideSyncView(true);
                isRefreshing = false;
                hideErrorView();
                subscriberMap.remove(path);
                RecyclerView.LayoutManager layoutManager = getListView().getLayoutManager();
                // Scroll position is saved before the data is replaced and restored after it, so a
                // refresh keeps the user's place.
                Parcelable layoutManagerState = layoutManager!=null?layoutManager.onSaveInstanceState():null;

                mAdapter.setData(listing.getFiles(), listing.getDir(), path, true);

                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(layoutManagerState);
                }

                if (mAdapter.getData().isEmpty()) {
                    showEmptyConfirmedView();
                } else {
                    hideEmptyConfirmedView();
                }

                // The server's folder row replaces the one read from the database; a null row
                // hides the back row.
                parentRow = listing.getDir();
                if (parentRow == null) {
                    hideDirRow(mBackView);
                    onDataLoaded(path);
                } else {
                    String name = parentRow.getName();
                    name = handlePrivateFoldersName(parentRow, name, path);
                    handleDirRow(name, getParentPathOrEmpty(), mBackView);
                    onDataLoaded(path);
                }

                if (listing.getDir() != null && listing.getDir().isViewerOnlyPermission()) {
                    ViewOnlyEvents.createFolderPreview();
                }

                // The folder description goes to the listener only when a listener is set and the
                // reply includes the folder row.
                if (mOnDescriptionLoadedLstnr != null && listing.getDir() != null) {
                    mOnDescriptionLoadedLstnr
                            .onDescriptionLoaded(path, listing.getDir().getDescription());
                }
            }
        }
    }
}
