/*
 * Shows the user's bookmarks in a pull-to-refresh list inside the paged main activity. A tap opens
 * a bookmark in page 0, and several bookmarks can be selected for removal. onCreateView wires the
 * adapter, selection coordinator and action panel, registers the fragment with a
 * BookmarksRepository and starts a fetch. The callbacks onLoadingStarted, onNewData and onError
 * then choose between the list, empty and no-network views and drive the refresh spinner through
 * mProgressController. Removal runs from the action listener, optionally through a confirmation
 * dialog answered in onRightBtnClicked, into DeleteBookmarksController; onDestroyView cancels
 * pending work and unregisters the fragment.
 */
package com.welsafen.mobile;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.actionpanel.selection.ActionSelectedListener;
import com.welsafen.mobile.actionpanel.selection.SelectionCoordinator;
import com.welsafen.mobile.actionpanel.selection.SelectionTypes;
import com.welsafen.mobile.actionpanel.selection.ActionsViewFactory;
import com.welsafen.mobile.common.j0.BaseDialog;
import com.welsafen.mobile.common.j0.BookmarkDeleteDialog;
import com.welsafen.mobile.common.j0.DialogEvents;
import com.welsafen.mobile.common.l0.BookmarkSettings;
import com.welsafen.mobile.common.l0.FileStoreObserver;
import com.welsafen.mobile.common.ProgressController;
import com.welsafen.mobile.filesync.ui.FileSyncProgressView;
import com.welsafen.mobile.k4.PathSelectable;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.PageFragmentLifecycle;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.analytics.events.BookmarkEvents;
import com.welsafen.mobile.t3.o.FolderEvents;
import com.welsafen.mobile.t3.o.FileFolderEvents;
import com.welsafen.mobile.t3.CloseReason;
import com.welsafen.mobile.u3.p.ActivityCallback;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.views.SwipeRefreshLayoutForList;
import com.welsafen.mobile.x3.BookmarkAdapter;
import com.welsafen.mobile.x3.BookmarksRepository;
import com.welsafen.mobile.x3.DeleteBookmarksController;
import com.welsafen.mobile.m4.SelectionHelper;
import com.welsafen.mobile.q3.ActionsHost;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.d5.a.ActionDialogController;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Fragment to display Bookmarks
 */

public class FragmentBookmarks extends Fragment
        implements
        SelectionListener,
        PageFragmentLifecycle,
        DialogEvents.Listener,
        FileStoreObserver,
        ActionsHost,
        ListingHost {
    /**
     * Bundle key under which create stores the page number.
     */
    private static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Id given to the delete confirmation dialog and matched in onRightBtnClicked; its string form
     * is also the dialog's fragment tag.
     */
    private static final int DIALOG_ID_DELETE_CONF = 1;

    /**
     * These view fields are set by FragmentBookmarks_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that.
     */
    @BindView(R.id.bookmark_list)
    RecyclerView recyclerView;
    @BindView(R.id.bookmarks_empty)
    View emptyView;
    @BindView(R.id.bookmark_no_network_connectivity)
    View noNetworkView;
    @BindView(R.id.bookmarks_swipe_to_refresh_layout)
    SwipeRefreshLayoutForList swipeToRefreshLayout;
    @BindView(R.id.snackbar_container)
    View snackbarContainer;

    /**
     * Holds selection mode and the selected rows; the action panel, the adapter and
     * SelectionHelper all share this one instance, created in onCreateView.
     */
    private SelectionCoordinator selectionCoordinator;
    private BookmarkAdapter dirAdapter;
    /**
     * Maps progress requests onto the swipe layout's spinner, ignoring smallProgress and the
     * message, so every show turns the spinner on and every hide turns it off.
     */
    private final ProgressController mProgressController = new ProgressController() {
        @Override
        public void showSyncView(boolean smallProgress) {
            swipeToRefreshLayout.setRefreshing(true);
        }

        @Override
        public void showSyncView(boolean smallProgress, final String message) {
            swipeToRefreshLayout.setRefreshing(true);
        }

        @Override
        public void hideSyncView(boolean smallProgress) {
            swipeToRefreshLayout.setRefreshing(false);
        }
    };
    private ActionsViewComponent actionsViewComponent;
    private DeleteBookmarksController deleteBookmarksController;
    private BookmarksRepository bookmarksRepository;

    public FragmentBookmarks() {
    }

    /**
     * Factory that puts pageNumber into the fragment arguments under ARG_PAGE; arguments are kept
     * by the framework when the fragment is recreated, unlike constructor parameters.
     */
    public static FragmentBookmarks create(int pageNumber) {
        FragmentBookmarks fragmentBookmarks = new FragmentBookmarks();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragmentBookmarks.setArguments(args);
        return fragmentBookmarks;
    }

    /**
     * Opens the folder only when the path is already in the local directory database or the
     * network is up; otherwise a snackbar asks for network. The casts require the host activity to
     * be a MasterViewPager whose page 0 holds a PathSelectable.
     */
    private void didSelectRow(FileRow selectedRow) {
        String path = selectedRow.getPath();

        if (WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path) != null
                || NetworkUtils.isNetworkAvailable(getActivity())) {
            FolderEvents.createOpenFolder("bookmarksItem").log();
            MasterViewPager masterViewPager = (MasterViewPager) getActivity();
            masterViewPager.switchFragment(0);
            PathSelectable fragmentMaster = (PathSelectable) masterViewPager.getAdapter().getFragment(0);
            fragmentMaster.onPathSelected(path);
        } else {
            String errorMsg = getString(R.string.need_network_msg);
            SnackbarUtils.showMessage(snackbarContainer, errorMsg);
        }
    }

    /**
     * Keeps the collection's iteration order; an empty collection gives an empty list.
     */
    private ArrayList<String> getPaths(Collection<FileRow> rows) {
        ArrayList<String> list = new ArrayList<>();
        for (FileRow row : rows) {
            list.add(row.getPath());
        }
        return list;
    }

    /**
     * Each of these three helpers leaves exactly one of the empty, list and no-network views
     * visible.
     */
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.GONE);
    }

    private void showListView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
    }

    private void showNoNetworkView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
    }

    @Override
    public ActionsViewComponent getActionsViewComponent() {
        return actionsViewComponent;
    }

    @Override
    public ActionDialogController getActionDialogController() {
        return null;
    }

    @Override
    public void onActionDialogFinished(int requestCode) {

    }

    public BookmarkAdapter getAdapter() {
        return dirAdapter;
    }

    /**
     * Returns the host activity, so the result is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Looks the view up on each call; returns null when the fragment has no view, before
     * onCreateView or after the view is destroyed.
     */
    @Override
    public FileSyncProgressView getGlobalProgressBar() {
        return getView() == null ? null : (FileSyncProgressView) getView().findViewById(R.id.file_sync_progress_view);
    }

    /**
     * Shared by view creation, pull-to-refresh, the refresh action and page resume. With network
     * it asks the repository to fetch. Without network it stops the spinner and switches to the
     * no-network view only when no rows are listed, so bookmarks already loaded stay visible
     * offline.
     */
    public void getchBookmarksIfTheresConnectivityAndValidateViewIfNot() {
        FragmentActivity activity = getActivity();
        if (com.welsafen.mobile.utils.NetworkValidator.validateNetworkWithDefaultMessage(requireContext(), snackbarContainer)) {
            bookmarksRepository.fetchBookmarks(activity, new ActivityCallback(activity));
        } else {
            mProgressController.hideSyncView(false);
            if (dirAdapter.getData().isEmpty()) {
                showNoNetworkView();
            }
        }
    }

    @Override
    public boolean isListingEmpty() {
        return dirAdapter.isEmpty();
    }

    /**
     * getView() is null if this runs while the fragment has no view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConfigurationUtils.handle(getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bookmark_master_view, container, false);
        ButterKnife.bind(this, v);
        // The list needs a layout manager before it can lay out any rows from the adapter.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        // A pull on the layout takes the same fetch path as resume.
        swipeToRefreshLayout.setListView(recyclerView);
        swipeToRefreshLayout.setOnRefreshListener(this::getchBookmarksIfTheresConnectivityAndValidateViewIfNot);

        // Created first because both the action panel and the adapter take it.
        selectionCoordinator = new SelectionCoordinator();
        // The listener is passed as a supplier, so the panel reads mOnActionSelectedListener only
        // when it calls the supplier.
        actionsViewComponent = ActionsViewFactory.init(
                selectionCoordinator,
                SelectionTypes.Type.BOOKMARK,
                this,
                () -> mOnActionSelectedListener,
                v,
                recyclerView,
                null);
        deleteBookmarksController = new DeleteBookmarksController(this);
        // A new repository is made for each view; registering here is paired with
        // unregisterObserver in onDestroyView.
        bookmarksRepository = new BookmarksRepository();
        bookmarksRepository.registerObserver(this);

        dirAdapter = new BookmarkAdapter((AppCompatActivity) getActivity(), null, selectionCoordinator,
                getChildFragmentManager(), WelsafenAppObj.getWelsafenAppObj(getActivity().getApplication()).picasso(),
                v.findViewById(R.id.snackbar_container));
        // Whenever the adapter gets new data, rows that are no longer present are dropped from the
        // selection, so a refresh cannot leave a removed bookmark selected.
        dirAdapter.setOnNewDataListener(() -> selectionCoordinator.unselectAbsentItems(dirAdapter.getData()));
        // Shows whatever the repository holds at this point, before the fetch below returns.
        dirAdapter.setData(bookmarksRepository.getBookmarks());
        recyclerView.setAdapter(dirAdapter);
        // The row callback given here opens a bookmark through didSelectRow.
        SelectionHelper.setup(recyclerView, getActivity(), selectionCoordinator, dirAdapter, row -> {
            FragmentBookmarks.this.didSelectRow(row);
        });
        // On each selection change the pager's navigation bar is hidden while selection mode is
        // on, and all rows are rebound so their check states redraw.
        selectionCoordinator.registerListener(() -> {
            ((MasterViewPager) getActivity()).showNavigationBar(!selectionCoordinator.isInSelectionMode());
            dirAdapter.notifyDataSetChanged();
        });
        // Runs last, after every field the fetch path and its callbacks use has been set.
        getchBookmarksIfTheresConnectivityAndValidateViewIfNot();
        return v;
    }

    @Override
    public void onDestroyView() {
        // An in-flight fetch has its spinner stopped and is cancelled, and a running delete is
        // cancelled, before the fragment stops observing the repository.
        if (bookmarksRepository.isLoadingBookmarks()) {
            mProgressController.hideSyncView(true);
            bookmarksRepository.cancel();
        }
        if (deleteBookmarksController.isInProgress()) {
            deleteBookmarksController.cancel();
        }
        bookmarksRepository.unregisterObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onError() {
        // Switches to the no-network view only when nothing is listed and the network is down; the
        // spinner stops in every case.
        if (dirAdapter.getData().isEmpty() && !NetworkUtils.isNetworkAvailable(getActivity())) {
            showNoNetworkView();
        }
        mProgressController.hideSyncView(true);
    }

    @Override
    public void onFileStoreChanged() {
        // Clears the selection, stops any fetch in progress, resets the repository and fetches
        // again from the start; unlike the refresh path it runs no network check first.
        selectionCoordinator.resetCheckedStates();
        if (bookmarksRepository.isLoadingBookmarks()) {
            mProgressController.hideSyncView(true);
            bookmarksRepository.cancel();
        }
        bookmarksRepository.reset();
        FragmentActivity activity = getActivity();
        bookmarksRepository.fetchBookmarks(activity, new ActivityCallback(activity));
    }

    @Override
    public void onLeftBtnClicked(BaseDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onLoadingStarted() {
        // Shows the list view while loading so the empty or no-network view is not left on screen
        // under the spinner.
        mProgressController.showSyncView(true);
        showListView();
    }

    @Override
    public void onNewData(boolean succeed, boolean initial) {
        // The empty view appears only after loading ends: empty data while still loading keeps the
        // list view, while empty data after loading shows the empty view. The spinner is also
        // stopped only once loading has ended, and the options menu is rebuilt after every update.
        dirAdapter.setData(bookmarksRepository.getBookmarks());
        dirAdapter.notifyDataSetChanged();
        if (dirAdapter.getData().isEmpty() && !bookmarksRepository.isLoadingBookmarks()) {
            showEmptyView();
        } else {
            showListView();
        }

        if (!bookmarksRepository.isLoadingBookmarks()) {
            mProgressController.hideSyncView(succeed);
        }
        this.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPauseFragment() {
        // A tab-change close is logged only when a selection was active, but the selection is
        // always cleared, so returning to the page starts with nothing selected.
        if (selectionCoordinator.isInSelectionMode() || selectionCoordinator.isAnyItemSelected()) {
            FileFolderEvents.closeFileFolderAction(CloseReason.TAB_CHANGE.getValue(), selectionCoordinator.get())
                    .log();
        }
        selectionCoordinator.resetCheckedStates();
    }

    @Override
    public void onRefreshSelected() {
        getchBookmarksIfTheresConnectivityAndValidateViewIfNot();
    }

    @Override
    public void onResumeFragment() {
        getchBookmarksIfTheresConnectivityAndValidateViewIfNot();
    }

    @Override
    public void onRightBtnClicked(BaseDialog dialog) {
        // Only the delete confirmation id is handled. Its arguments carry the rows under
        // "bookmark", placed there by showDeleteBookmarkConfirmation. A ticked checkbox turns off
        // future confirmations before the removal starts.
        switch (dialog.getDialogId()) {
            case DIALOG_ID_DELETE_CONF:
                BookmarkDeleteDialog remDialog = (BookmarkDeleteDialog) dialog;
                Bundle args = remDialog.getArguments();
                @SuppressWarnings("unchecked") ArrayList<FileRow> rowsToBeRemoved =
                        (ArrayList<FileRow>) args.getSerializable("bookmark");
                if (remDialog.checkBoxChecked()) {
                    BookmarkSettings.get(getActivity()).setBookmarkConfirmationDeleteNeeded(false);
                }
                remDialog.dismiss();
                BookmarkEvents.createDeleteBookmarkConfirm("bookmarksSelection", rowsToBeRemoved.size()).log();
                deleteBookmarksController.removeBookmarks(getPaths(rowsToBeRemoved), new ActivityCallback(getActivity()));
        }
    }

    @Override
    public void onSelectAllSelected() {
        SelectionHelper.onSelectAll(selectionCoordinator, dirAdapter, row -> true, this);
    }

    @Override
    public void onSelectSelected() {
        selectionCoordinator.setInSelectionMode("selectMode");
    }

    @Override
    public void showSnackbar(String msg) {
        SnackbarUtils.showMessage(snackbarContainer, msg);
    }

    @Override
    public boolean validateNetworkWithDefaultMessage() {
        return com.welsafen.mobile.utils.NetworkValidator.validateNetworkWithDefaultMessage(this);
    }

    @Override
    public void onCancelled(DialogEvents event) {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFilesDeleted() {

    }

    @Override
    public void onSortOrderChanged() {

    }

    /**
     * Handles the action panel's delete action; the panel reaches it through the supplier passed
     * to ActionsViewFactory in onCreateView.
     */
    private final ActionSelectedListener
            mOnActionSelectedListener = new ActionSelectedListener() {
        // Builds the dialog arguments, adds the rows under "bookmark" for onRightBtnClicked, and
        // shows the dialog as a child fragment tagged with its id. The title's plural form follows
        // the number of rows.
        void showDeleteBookmarkConfirmation(ArrayList<FileRow> dataToRemove) {
            final BookmarkDeleteDialog.Builder builder = new BookmarkDeleteDialog.Builder();
            builder.setLeftBtnTxt(getString(R.string.cancel));
            builder.setRightBtnTxt(getString(R.string.dialog_remove));
            builder.setId(DIALOG_ID_DELETE_CONF);
            builder.setTitle(getResources().getQuantityString(R.plurals.bookmark_remove_conf_title, dataToRemove.size()));
            builder.setCancelable(true);
            builder.setCheckBoxtext(getString(R.string.dont_ask_again));

            Bundle bundle = builder.build();
            bundle.putSerializable("bookmark", dataToRemove);
            BookmarkDeleteDialog dialog = BookmarkDeleteDialog.getInstance(bundle);
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(dialog, Integer.toString(DIALOG_ID_DELETE_CONF));
            ft.commit();

        }

        @Override
        public void onDeleteSelected() {
            // Does nothing without network. Otherwise it takes the selected rows, logs them and
            // clears the selection, then either asks for confirmation or removes the bookmarks at
            // once, depending on BookmarkSettings.
            if (com.welsafen.mobile.utils.NetworkValidator.validateNetworkWithDefaultMessage(FragmentBookmarks.this)) {
                ArrayList<FileRow> dataToRemove = selectionCoordinator.get();
                FileFolderEvents.fileFolderAction("bookmarks", selectionCoordinator.getSelectionStartedWith(), dataToRemove).log();
                selectionCoordinator.resetCheckedStates();
                if (BookmarkSettings.get(getActivity()).isBookmarkDeleteConfirmationNeeded()) {
                    BookmarkEvents.createDeleteBookmarkStart("bookmarksSelection", dataToRemove.size()).log();
                    showDeleteBookmarkConfirmation(dataToRemove);
                } else {
                    BookmarkEvents.createDeleteBookmarkStartConfirmed("bookmarksSelection", dataToRemove.size()).log();
                    deleteBookmarksController.removeBookmarks(getPaths(dataToRemove), new ActivityCallback(getActivity()));
                }
            }
        }
    };
}
