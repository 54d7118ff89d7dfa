/*
 * Lets the user pick a destination folder and then move or copy a set of selected files and
 * folders into it. The selected items come from the fragment arguments as parallel lists of ids,
 * names and paths, so index i in each list describes the same item. Browsing is handled by
 * MoveCopyBrowser, which reports each new folder through onNewPath, and onNewPath decides which of
 * the two bottom buttons are enabled. Pressing Move or Copy checks the destination, then the
 * Drafts folder (for Move only), then name conflicts, and only then sends one request per item in
 * sequence. Dialogs created here report back through the WelsafenDialogHost callbacks, keyed by
 * dialog id.
 */
package com.welsafen.mobile.movecopy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.AddFolderEvents;
import com.welsafen.analytics.events.DraftFolderEvents;
import com.welsafen.analytics.events.MoveCopyEvents;
import com.welsafen.commons.CommonExtensionsKt;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.folder.draft.DraftFolderChecker;
import com.welsafen.commons.folder.draft.DraftFolderCheckerKt;
import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.common.ActionFragment;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.NewFolderHelper;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.ListingScreenFactory;
import com.welsafen.mobile.common.ui.listing.NoOpSelectionListener;
import com.welsafen.mobile.draft.DraftAction;
import com.welsafen.mobile.draft.DraftActionWarningDialog;
import com.welsafen.mobile.error.ErrorDialogs;
import com.welsafen.mobile.model.FileItemType;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FolderIconKt;
import com.welsafen.mobile.preview.shortcut.ShortcutAnalytics;
import com.welsafen.mobile.utils.FileDescriptionViews;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.utils.PathValidator;
import com.welsafen.mobile.utils.SummaryMessageBuilder;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;

import app.files.FileTypes;
import app.terms.model.UserPrefsFacade;
import subscribers.SafeSubscriber;
import app.text.StringUtilsKt;
import controller.ToStringHelper;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MoveCopyFragment extends ActionFragment implements WelsafenDialog.WelsafenDialogHost, SwipeRefreshLayout.OnRefreshListener {

    private static final String SCREEN_NAME = "MoveCopyScreen";
    /**
     * Each dialog id is also used, as a string, for that dialog's fragment tag, and
     * onRightBtnClicked switches on it. Ids 1 and 2 both come from the rename-conflict dialog, and
     * both lead to the same overwrite retry.
     */
    private static final int DIALOG_ID_RENAME_MERGE = 1;
    private static final int DIALOG_ID_RENAME_COMBINE = 2;
    private static final int DIALOG_ID_NEW_FOLDER = 3;
    private static final int DIALOG_ID_NEWDIR_FAILED = 4;
    private static final int DIALOG_ID_MOVECOPY_FAILED = 5;
    protected static final String TAG = "MoveCopyFragment";

    /**
     * Conflict kinds that checkForConflict passes to onRenameConflict. They only choose the
     * dialog's wording and id.
     */
    private static final int RENAME_CONFLICT_IS_FILE = 6;
    private static final int RENAME_CONFLICT_IS_FOLDER = 7;
    private static final int RENAME_CONFLICT_IS_MIXED = 8;
    /**
     * Permission levels of the selected items, read from the arguments in onCreate. When it is
     * null, isMoveAllowed treats the move as allowed.
     */
    private ArrayList<PermissionLevel> mPermissions;
    /**
     * Set in onAttach. isUploadPathValid reads it for the "/Shared" admin check, so validation
     * must not run before the fragment is attached.
     */
    private UserPrefsFacade userInfo;
    /**
     * Destination folder currently shown. The empty string is the top level, where onBackPressed
     * does not consume the back press and getCurrentFolderPermission reports NAV.
     */
    private String mCurrentPath = StringUtilsKt.empty();

    private SwipeRefreshLayout swipeToRefresh;
    private RecyclerView recyclerView;
    private FileListingAdapter adapter;

    /**
     * Progress dialog for the running move or copy. It is shared with mProgressController, whose
     * hideSyncView also dismisses it and clears it.
     */
    private ProgressDialog mProgress;
    /**
     * Created in onViewCreated. onResume, onPause, onBackPressed and onRefresh all call it, so
     * they depend on the view having been created first.
     */
    private MoveCopyBrowser mBrowserHelper;
    /**
     * Resolved through Koin only on the first getValue() call, so the checker is not looked up
     * until a draft check or a draft log actually runs.
     */
    private final Lazy<DraftFolderChecker> draftFolderChecker = KoinJavaComponent.inject(DraftFolderChecker.class);

    /**
     * Callbacks for the new-folder flow. The helper reports start, finish, success or error, and
     * this code turns those reports into a progress dialog, navigation or an error dialog.
     */
    private NewFolderHelper mNewFolderHelper = new NewFolderHelper(new NewFolderHelper.NewFolderCallback() {
        // Non-null only while a create-folder request is running. hideProgressDialog clears it, so
        // a second finish report does nothing.
        private ProgressDialog mNewFolderProgress;

        @Override
        public void onError(Throwable error) {
            ErrorDialogs.show(SCREEN_NAME, error, getActivity(), getChildFragmentManager());
        }

        @Override
        public void onErrorRetry(String relativePath, String folderName, Throwable error) {
            // Builds a retry dialog and stores the path and the folder name in its arguments, so
            // the DIALOG_ID_NEWDIR_FAILED case in onRightBtnClicked can call createFolder again
            // with the same values.
            Bundle args;
            final WelsafenBottomButtonsDialog.Builder b = new WelsafenBottomButtonsDialog.Builder();
            b.setTitle(getString(R.string.action_fail));
            b.setMessage(getString(R.string.try_later_msg));
            b.setCancelable(true);
            b.setRightBtnTxt(getString(R.string.retry));
            b.setLeftBtnTxt(getString(R.string.ok));
            b.setId(DIALOG_ID_NEWDIR_FAILED);
            args = b.build();
            final FragmentManager fm = getChildFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            args.putString("RELATIVE_PATH", relativePath);
            args.putString("FOLDER_NAME", folderName);
            ft.add(WelsafenBottomButtonsDialog.getInstance(args), DIALOG_ID_NEWDIR_FAILED + StringUtilsKt.empty());
            ft.commit();
        }

        @Override
        public void onRequestFinished() {
            hideProgressDialog();
        }

        @Override
        public void onRequestStarted() {
            // The request can start after the fragment has been detached, and then no progress
            // dialog can be shown.
            if (getActivity() == null) {
                return;
            }
            // Indeterminate and not cancelable, so it stays on screen until onRequestFinished
            // dismisses it.
            mNewFolderProgress = ProgressDialog.show(getActivity(), null, getString(R.string.creating_new_folder), true,
                    false);
        }

        @Override
        public void onSuccess(String parentPath, String folderName) {
            // After the folder is created, the browser opens it straight away by loading
            // parentPath/folderName.
            mBrowserHelper.processPath(parentPath + "/" + folderName);
        }

        private void hideProgressDialog() {
            if (mNewFolderProgress != null) {
                mNewFolderProgress.dismiss();
                mNewFolderProgress = null;
            }
        }
    });

    /**
     * Passed to MoveCopyBrowser so that loading a folder drives the pull-to-refresh spinner. The
     * two show variants ignore their arguments and behave the same.
     */
    private SyncViewController mProgressController = new SyncViewController() {
        @Override
        public void showSyncView(boolean isJustEnabled) {
            swipeToRefresh.setRefreshing(true);
        }

        @Override
        public void showSyncView(boolean isJustEnabled, String message) {
            swipeToRefresh.setRefreshing(true);
        }

        @Override
        public void hideSyncView(boolean isJustEnabled) {
            swipeToRefresh.setRefreshing(false);
            // Hiding the sync view also ends any move or copy progress dialog that is still
            // showing, and clears the field so that updateCopyMoveProgress creates a new one next
            // time.
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        }
    };

    /**
     * The three string lists must have equal length and the same order. requestMoveCopy and
     * updateCopyMoveProgress read the same index from each list.
     */
    public static MoveCopyFragment getInstance(ArrayList<String> entryId, ArrayList<String> fileNames,
                                               ArrayList<String> paths, ArrayList<PermissionLevel> permissions,
                                               String currentPath, FileItemType fileRowItemType) {
        Bundle args = new Bundle();
        args.putStringArrayList("list_entry_id", entryId);
        args.putStringArrayList("list_filename", fileNames);
        args.putStringArrayList("list_path", paths);

        // The argument keys here must match the keys read in onCreate and in getNamesList,
        // getEntryIdsList and getPathsList.
        args.putParcelableArrayList("com.welsafen.mobile.list.permissions", permissions);
        args.putString("com.welsafen.mobile.key.browser.path", currentPath);

        args.putSerializable("file_row_item_type", fileRowItemType);

        MoveCopyFragment fragment = new MoveCopyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void initFileDescription(ArrayList<String> fileNames, View activityLayout) {
        // A single selected name gets its own name and a thumbnail. Two or more get a summary line
        // and a combined thumbnail.
        if (fileNames.size() == 1) {
            initFileDescription(fileNames.get(0), activityLayout);
        } else {
            initMultipleFileDescription(fileNames, activityLayout);
        }
    }

    private void initMultipleFileDescription(ArrayList<String> fileNames, View view) {
        FileDescriptionViews.initDescription(getFilename(fileNames), getActivity(), view);
        FileDescriptionViews.loadMultipleThumbnail(view, isFile(), getActivity(), isMixed());
    }

    private void initFileDescription(String fileName, View view) {

        FileDescriptionViews.initDescription(fileName, getActivity(), view);

        // The item type decides which folder icon to show when the single item is not a file.
        FileItemType itemType = CommonExtensionsKt.unwrapSerializableExtra(getArguments(), "file_row_item_type", FileItemType.class);
        if (isFile()) {
            // A file thumbnail is looked up by the first entry id, which is the id that matches
            // fileNames.get(0).
            FileDescriptionViews.loadSingleThumbNail(fileName, true, getEntryIdsList().get(0), getResources(),
                    getActivity(), view);
        } else {
            FileDescriptionViews.setSingleFolderThumbnailByResource(FolderIconKt.getFolderIconResource(itemType), getResources(), view);
        }
    }

    private boolean isMixed() {
        return checkMoveCopyRowItemType(FileItemType.MIXED);
    }

    private boolean isFile() {
        return checkMoveCopyRowItemType(FileItemType.FILE);
    }

    private boolean checkMoveCopyRowItemType(FileItemType type) {
        // The item type is read again from the arguments on every call rather than cached. A
        // missing value never equals the requested type, so both isFile and isMixed return false.
        FileItemType actualFileRowItemType =
                CommonExtensionsKt.unwrapSerializableExtra(getArguments(), "file_row_item_type", FileItemType.class);
        return actualFileRowItemType == type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The user profile is loaded here, before onCreate and any path validation run.
        userInfo = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
    }

    @Override
    public boolean onBackPressed() {
        // At the top level there is no folder to go up to, so returning false leaves the back
        // press to the host.
        if (TextUtils.isEmpty(getCurrentPath())) {
            return false;
        }

        // Otherwise the browser goes up one level, and the back press is reported as handled.
        mBrowserHelper.goUpAFolder();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerSyncListListener in onResume, so sync updates reach the list only
        // while the screen is in the foreground.
        mBrowserHelper.unregisterSyncListListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows the draft warning dialog again after a configuration change, so that its layout
        // follows the new configuration.
        DraftActionWarningDialog.Companion.recreate(getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Permissions and the starting path are read once from the arguments. If no path was
        // given, browsing starts at the top level.
        mPermissions = this.getArguments()
                .getParcelableArrayList("com.welsafen.mobile.list.permissions");

        mCurrentPath = this.getArguments().getString("com.welsafen.mobile.key.browser.path", StringUtilsKt.empty());

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.move_copy, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is an AppCompatActivity with a support action bar. The title shows
        // whether Move is offered at all.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar ab = activity.getSupportActionBar();
        if (isMoveAllowed()) {
            ab.setTitle(R.string.move_copy);
        } else {
            ab.setTitle(R.string.copy);
        }
        return inflater.inflate(R.layout.fragment_move_copy, container, false);
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        dialog.dismiss();
    }

    @SuppressLint("CommitTransaction")
    public void onNewFolderSelected() {
        AddFolderEvents.addFolderStart(UiElement.MOVE_COPY.getValue()).log();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Opens the dialog with an empty default name inside the current folder. Its Create button
        // comes back to onRightBtnClicked under DIALOG_ID_NEW_FOLDER.
        mNewFolderHelper.showNewFolderDialog(getResources(), DIALOG_ID_NEW_FOLDER, ft, StringUtilsKt.empty(), mCurrentPath);
    }

    public void onNewPath(String newPath) {
        mCurrentPath = newPath;
        // Each time the folder changes, the buttons are re-evaluated without messages. Move also
        // needs every selected item to have at least FULL permission, while Copy needs only a
        // valid destination.
        boolean pathVal = isUploadPathValid(newPath, false);
        boolean moveAllowed = isMoveAllowed();
        if (getView() != null) {
            View btn1 = getView().findViewById(R.id.left_button);
            if (btn1 != null) {
                btn1.setEnabled(pathVal && moveAllowed);
            }
            View btn2 = getView().findViewById(R.id.right_button);
            if (btn2 != null) {
                btn2.setEnabled(pathVal);
            }
        }
        // Makes the system call onPrepareOptionsMenu again, so the New folder item follows the new
        // folder's permission.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.new_folder);
        if (item != null) {
            // New folder is offered only where PathValidator allows it for the current path and
            // permission. The permission may be null when the folder is not found in the local
            // database.
            boolean isAvailable = PathValidator.isNewFolderPathValid(mCurrentPath, getCurrentFolderPermission());
            item.setVisible(isAvailable);
            item.setEnabled(isAvailable);
            // The click listener is attached here, not in onOptionsItemSelected, and it is
            // replaced each time the menu is prepared.
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    onNewFolderSelected();
                    return true;
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Without a network connection the folder is not reloaded, and the spinner started by the
        // swipe is stopped by hand.
        if (NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
            mBrowserHelper.processPath(getCurrentPath());
        } else {
            swipeToRefresh.setRefreshing(false);
        }

    }

    /**
     * This shows a menu to give more control to the user on what to do when a folder with same name exists on the
     * destination.
     */
    public void onRenameConflict(int dialogId, String actionType, boolean isRootFolderShortCut) {
        Bundle args;
        final WelsafenBottomButtonsDialog.Builder b = new WelsafenBottomButtonsDialog.Builder();

        // MERGE is the default id, but only the folder branch keeps it. For example, a file
        // conflict that involves a shortcut skips the first branch and gets the generic "combine
        // items" text with the COMBINE id.
        int id = DIALOG_ID_RENAME_MERGE;
        b.setCancelable(true);
        b.setLeftBtnTxt(getString(R.string.cancel));
        if (RENAME_CONFLICT_IS_FILE == dialogId && !isRootFolderShortCut) {
            id = DIALOG_ID_RENAME_COMBINE;
            b.setTitle(getString(R.string.combine_files_title));
            b.setMessage(getString(R.string.combine_files_msg));
            b.setRightBtnTxt(getString(R.string.combine));
        } else if (RENAME_CONFLICT_IS_FOLDER == dialogId) {
            b.setTitle(getString(R.string.merge_folders_title));
            b.setMessage(getString(R.string.merge_folders_msg));
            b.setRightBtnTxt(getString(R.string.merge));
        } else {
            id = DIALOG_ID_RENAME_COMBINE;
            b.setTitle(getString(R.string.combine_items_title));
            b.setMessage(getString(R.string.combine_items_msg));
            b.setRightBtnTxt(getString(R.string.combine));
        }
        b.setId(id);
        args = b.build();

        // The action ("Move" or "Copy") travels in the dialog arguments, so the confirm button can
        // restart the same action with overwrite turned on.
        args.putString("actionType", actionType);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(WelsafenBottomButtonsDialog.getInstance(args), String.valueOf(id));
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The buttons and the menu are recomputed on every resume, because permissions or the
        // local folder data may have changed while the screen was paused.
        onNewPath(mCurrentPath);
        mBrowserHelper.registerSyncListListener();
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        switch (dialog.getDialogId()) {
            case DIALOG_ID_RENAME_COMBINE:
            case DIALOG_ID_RENAME_MERGE:
                if (NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
                    // Confirming a conflict restarts the whole chain from the first item with
                    // overwrite set to true. Without a network connection the dialog stays open.
                    moveCopyPath(getCurrentPath(), dialog.getArguments().getString("actionType"), true);
                    dialog.dismiss();
                }
                break;

            case DIALOG_ID_NEW_FOLDER:
                // The cast relies on the dialog with this id being the DialogNewItem shown by
                // mNewFolderHelper. The adapter's path and rows are passed along with the current
                // folder's permission.
                mNewFolderHelper.onCreateNewFolder((DialogNewItem) dialog, getContext(), getCurrentFolderPermission(),
                        adapter.getCurrentPath(), adapter.getData());
                break;

            case DIALOG_ID_NEWDIR_FAILED:
                // Retries creating the folder with the path and name saved by onErrorRetry.
                mNewFolderHelper.createFolder(dialog.getArguments().getString("RELATIVE_PATH"),
                        dialog.getArguments().getString("FOLDER_NAME"), getContext());
                dialog.dismiss();
                break;
            case DIALOG_ID_MOVECOPY_FAILED:
                // Retry resumes at the item that failed, so items that already succeeded are not
                // sent again.
                moveCopyPath(dialog.getArguments().getString("DEST_PATH"),
                        dialog.getArguments().getString("ACTION_TYPE"),
                        dialog.getArguments().getBoolean("OVERWRITE"),
                        dialog.getArguments().getInt("INDEX"));
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View activityLayout, Bundle savedInstanceState) {
        super.onViewCreated(activityLayout, savedInstanceState);
        // The swipe layout must exist before initBrowserHelper, because the progress controller
        // handed to the browser uses it.
        swipeToRefresh = (SwipeRefreshLayout) activityLayout.findViewById(R.id.swipe_refresh);
        swipeToRefresh.setProgressBackgroundColorSchemeResource(R.color.colorCardBackground);
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(this);

        recyclerView = (RecyclerView) activityLayout.findViewById(R.id.movecopy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Files appear in the list but are disabled, and the list does not allow selection, so
        // only folders can be opened.
        adapter = ListingScreenFactory.INSTANCE.notSelectableWithDisabledFiles(
                (AppCompatActivity) getActivity(),
                StringUtilsKt.empty(),
                activityLayout.findViewById(R.id.snackbar_container)
        );
        recyclerView.setAdapter(adapter);

        adapter.setItemClickDelegate(new NoOpSelectionListener(){
            @Override
            public void itemClicked(int position) {
                // A tap on a row goes to the browser. It opens folders and reports the new path
                // back through onNewPath.
                mBrowserHelper.processItemClick(position, false);
            }
        });
        // The order matters: the browser needs the adapter and the recycler view, and its first
        // processPath starts loading the folder before the buttons are set up.
        initBrowserHelper(activityLayout);
        initBottomActionBar(activityLayout);

        // Sets the starting state of the buttons and the menu for the initial path.
        onNewPath(this.mCurrentPath);

        // Tied to this fragment's lifecycle, so the answer from the draft warning dialog is
        // delivered only while the fragment is at least started.
        getChildFragmentManager().setFragmentResultListener(
                "DraftActionWarningDialog.DRAFT_ACTION_RESULT",
                this,
                this::handleDraftActionResult
        );
    }

    private void handleDraftActionResult(String requestKey, Bundle bundle) {
        // Only a Move answer is acted on. Any other result, or a missing one, is ignored.
        DraftAction action = CommonExtensionsKt.unwrapSerializableExtra(bundle, "DraftActionWarningDialog.DRAFT_ACTION_EXTRA", DraftAction.class);
        if (action instanceof DraftAction.Move) {
            DraftAction.Move move = (DraftAction.Move) action;
            // The action and the overwrite flag stored in the DraftAction are sent into the normal
            // conflict check.
            moveCopy(move.getAction(), move.getOverwrite());
        }
    }

    private void initBottomActionBar(View activityLayout) {
        Button btn = (Button) activityLayout.findViewById(R.id.left_button);
        btn.setText(getString(R.string.move));
        // The left button is Move and the right button is Copy. onNewPath enables them on these
        // same view ids.
        btn.setOnClickListener(this::onMoveClicked);
        btn = (Button) activityLayout.findViewById(R.id.right_button);
        btn.setText(getString(R.string.copy));
        btn.setOnClickListener(this::onCopyClicked);
    }

    private void initBrowserHelper(View activityLayout) {
        mBrowserHelper = new MoveCopyBrowser(getActivity(), adapter, mProgressController, this, recyclerView,
                getSnackbarContainer(activityLayout));
        // No error view is used. The offline view, the empty view and the back view are handed to
        // the browser, which toggles them.
        mBrowserHelper.setErrorView(null);
        mBrowserHelper.setOfflineEmptyView(activityLayout.findViewById(R.id.no_network_connectivity));
        mBrowserHelper.setEmptyConfirmedView(activityLayout.findViewById(R.id.empty_confirmed));
        mBrowserHelper.setBackView(activityLayout.findViewById(R.id.back));

        // Loads the starting folder straight away, which also starts the refresh spinner through
        // mProgressController.
        mBrowserHelper.processPath(this.getCurrentPath());
    }

    private View getSnackbarContainer(View activityLayout) {
        return activityLayout.findViewById(R.id.snackbar_container);
    }

    private boolean hasShortcuts() {
        // True if any selected name is a shortcut. getFilename then switches to the detailed
        // summary text.
        return getNamesList().stream().anyMatch(FileTypes::isShortcut);
    }

    public boolean isUploadPathValid(String currentPath, boolean isToShowMessage) {
        // The checks that follow apply only to paths that contain a slash. A non-empty path
        // without a slash goes straight to the checks further down.
        if (currentPath.contains("/") && currentPath.contains("/")) {
            // Only the first source is compared. For example, a first path of "/Shared/Team/a.txt"
            // has the parent "/Shared/Team", so choosing "/Shared/Team" as destination is refused
            // as the same folder.
            if (getPathsList().get(0).substring(0, getPathsList().get(0).lastIndexOf("/")).equals(getCurrentPath())) {
                if (isToShowMessage) {
                    SnackbarUtils.showMessageInContainer(this, getString(R.string.same_folder));
                }
                return false;
            }
            // The bare "/Private" folder is refused as a destination.
            if (getCurrentPath().equals("/Private")) {
                if (isToShowMessage) {
                    SnackbarUtils.showMessageInContainer(this, getString(R.string.movecopy_private_folder));
                }
                return false;
            }
            // In "/Shared" itself only folders can be placed, and only by a user whose type is
            // "admin". When the user type is not set, "std" is used, and that fails the check.
            if (getCurrentPath().equals("/Shared")) {
                if (isFile() || isMixed()) {
                    if (isToShowMessage) {
                        SnackbarUtils.showMessageInContainer(this, getString(R.string.movecopy_shared_folder));
                    }
                    return false;
                }
                if (!userInfo.getUserType("std").equals("admin")) {
                    if (isToShowMessage) {
                        SnackbarUtils.showMessageInContainer(this, getString(R.string.no_perm_msg));
                    }
                    return false;
                }
            }

            // The destination's own permission must be above NAV and VIEWER. A null permission,
            // for a folder missing from the local database, passes this check.
            PermissionLevel perm = getCurrentFolderPermission();
            if (perm == PermissionLevel.NAV || perm == PermissionLevel.VIEWER) {
                if (isToShowMessage) {
                    SnackbarUtils.showMessageInContainer(this, getString(R.string.no_perm_msg));
                }
                return false;
            }
        }

        // The top level (empty path) cannot be a destination.
        if (TextUtils.isEmpty(currentPath)) {
            if (isToShowMessage) {
                SnackbarUtils.showMessageInContainer(this, getString(R.string.no_perm_msg));
            }
            return false;
        }

        if ("/Private".equals(currentPath)) {
            if (isToShowMessage) {
                SnackbarUtils.showMessageInContainer(this, getString(R.string.no_perm_msg));
            }
            return false;
        }

        return true;
    }

    private boolean checkForConflict(String actionType) {
        // An empty destination listing cannot hold a name clash, so the action goes ahead.
        if (adapter.getItemCount() == 0) {
            return true;
        }

        boolean isShortcutFile = false;
        boolean ifFileExists = false;
        boolean ifFolderExists = false;
        // Every row is compared with every selected name, ignoring case. A match counts as a
        // folder clash when that item's entry id is blank, and as a file clash otherwise.
        List<FileRow> fileRows = new ArrayList<>(adapter.getData());
        for (FileRow row : fileRows) {
            int entryCount = 0;
            for (String name : getNamesList()) {
                if (FileTypes.isShortcut(name)) {
                    isShortcutFile = true;
                }
                if (name.equalsIgnoreCase(row.getName())) {
                    // entryCount is the index of the current name in the parallel lists. It starts
                    // again at 0 for each row, so it always points at the matching entry id.
                    if (getEntryIdsList().get(entryCount).trim().isEmpty()) {
                        ifFolderExists = true;
                    } else {
                        ifFileExists = true;
                    }
                }
                entryCount += 1;
            }
        }

        // Mixed is checked first, so clashes of both kinds give the "combine items" dialog. In
        // every clash case this returns false, and the action waits for the user to confirm
        // overwriting.
        if (ifFileExists && ifFolderExists) {
            onRenameConflict(RENAME_CONFLICT_IS_MIXED, actionType, isShortcutFile);
            return false;
        } else if (ifFileExists) {
            onRenameConflict(RENAME_CONFLICT_IS_FILE, actionType, isShortcutFile);
            return false;
        } else if (ifFolderExists) {
            onRenameConflict(RENAME_CONFLICT_IS_FOLDER, actionType, isShortcutFile);
            return false;
        }

        return true;
    }

    private static String getSummaryText(ArrayList<String> entryIdsList, ArrayList<String> namesList,
                                         Resources resources) {

        return SummaryMessageBuilder.getSummaryMessageFromStrings(entryIdsList, namesList, resources);
    }

    public static String getFileName(ArrayList<String> namesList, boolean isMixed, boolean isFile,
                                     ArrayList<String> entryIdsList, Resources resources) {
        // For a single item its own name is returned. For example, three files give "3" plus the
        // files string. A mixed selection is described by SummaryMessageBuilder.
        if (namesList.size() == 1) {
            return namesList.get(0);
        }
        if (!isMixed) {
            return namesList.size() + StringUtilsKt.space() + (isFile ? resources.getString(R.string.files) : resources.getString(R.string.folders));
        }
        return getSummaryText(entryIdsList, namesList, resources);
    }

    private String getFilename(ArrayList<String> namesList) {
        // Only reached for two or more names. Mixed selections and selections with shortcuts get
        // the summary message, and the rest get a count with a files or folders label.
        if (isMixed() || hasShortcuts()) {
            return getSummaryText(getEntryIdsList(), namesList, getResources());
        }
        return namesList.size() + StringUtilsKt.space() + (isFile() ? getString(R.string.files) : getString(R.string.folders));
    }

    private ArrayList<String> getNamesList() {
        return getArguments().getStringArrayList("list_filename");
    }

    private ArrayList<String> getEntryIdsList() {
        return getArguments().getStringArrayList("list_entry_id");
    }

    private ArrayList<String> getPathsList() {
        return getArguments().getStringArrayList("list_path");
    }

    private void moveCopyPath(String destPath, String actionType, boolean isOverWrite, int index) {

        // The chain handles one item per call. The map step updates the progress dialog on the
        // main thread, and the flatMap sends the request for the same index.
        Observable.just(index)
                .observeOn(AndroidSchedulers.mainThread())
                .map(idx -> updateCopyMoveProgress(actionType, idx))
                .flatMap(idx -> requestMoveCopy(destPath, actionType, isOverWrite, idx))
                .subscribe(new SafeSubscriber<Void>() {
                    @Override
                    public void safeOnNext(Void howMuch) {
                        // For example, with three paths, the call for index 0 starts index 1 and
                        // index 1 starts index 2. Index 2 is size minus 1, so it finishes the
                        // action instead.
                        if (index < getPathsList().size() - 1) { // If not last item, recursively move next item
                            moveCopyPath(destPath, actionType, isOverWrite, index + 1);
                        } else {
                            // The dialog is dismissed here but the field keeps the reference.
                            if (mProgress != null) {
                                mProgress.dismiss();
                            }
                            //get auto update flag for current directory
                            boolean isAutoUpdate = WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(mCurrentPath);
                            // Folders marked for automatic updates in the local directory database
                            // are synced again once the last item is done. mCurrentPath is still
                            // the destination at this point.
                            if(isAutoUpdate && getActivity() != null) {
                                AutoFolderUpdateScheduler.Companion.syncFolderDbBased(getActivity(), mCurrentPath);
                            }
                            // If last item, report the result and finish
                            String successMessage = null;
                            // The message is null for any action other than "Move" or "Copy".
                            // Draft analytics are logged only for a move.
                            if (actionType.equals("Move")) {
                                successMessage = (getString(R.string.moved_successfully));
                            } else if (actionType.equals("Copy")) {
                                successMessage = getString(R.string.copied_successfully);
                            }
                            if (actionType.equals("Move")) {
                                logDraftMove(destPath);
                            }
                            logShortcutCopyMove(actionType);
                            // The finished event carries the message and the destination back to
                            // the caller as the action result before the action is closed.
                            MoveCopyEvent.MoveCopyFinishedEvent moveCopyEvent = new MoveCopyEvent.MoveCopyFinishedEvent(successMessage, destPath);
                            Intent intent = new Intent();
                            intent.putExtra("MoveCopyEventKey", moveCopyEvent);
                            setActionResult(Activity.RESULT_OK, intent);
                            finishAction();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network failures reported as ApiIoException get a retry dialog.
                        // Every other error gets the generic error dialog and ends the chain.
                        if (e instanceof ApiIoException) {
                            final ApiIoException apiError = (ApiIoException) e;
                            // Check for possible network related connectivity issues
                            if (apiError.isNetworkError()) {
                                final WelsafenBottomButtonsDialog.Builder b = new WelsafenBottomButtonsDialog.Builder();
                                b.setTitle(getString(R.string.action_fail));
                                b.setMessage(getString(R.string.try_later_msg));
                                b.setCancelable(true);
                                b.setRightBtnTxt(getString(R.string.retry));
                                b.setLeftBtnTxt(getString(R.string.ok));
                                b.setId(DIALOG_ID_MOVECOPY_FAILED);
                                final Bundle args = b.build();
                                args.putString("DEST_PATH", destPath);
                                args.putString("ACTION_TYPE", actionType);
                                args.putBoolean("OVERWRITE", isOverWrite);
                                // The failing index is saved, so a retry continues from this item
                                // and skips the ones already done.
                                args.putInt("INDEX", index);
                                final FragmentManager fmanager = getChildFragmentManager();
                                final FragmentTransaction ft = fmanager.beginTransaction();
                                ft.add(WelsafenBottomButtonsDialog.getInstance(args),
                                        String.valueOf(DIALOG_ID_MOVECOPY_FAILED));
                                ft.commit();
                            } else {
                                ErrorDialogs.show(SCREEN_NAME, e, getActivity(), getChildFragmentManager());
                            }
                        } else {
                            ErrorDialogs.show(SCREEN_NAME, e, getActivity(), getChildFragmentManager());
                        }
                        // Cleared on every error, so a later retry creates a new progress dialog.
                        if (mProgress != null) {
                            mProgress.dismiss();
                            mProgress = null;
                        }
                    }
                });
    }

    private Integer updateCopyMoveProgress(String actionType, Integer idx) {
        // The name at the same index decides the message. Shortcuts get their own wording, and the
        // name is shown through fileDisplayName.
        String curName = getNamesList().get(idx);
        String message;

        if (FileTypes.isShortcut(curName)) {
            message = getCopyMoveProgressDialogShortcutMessage(actionType, curName);
        } else {
            message = getCopyMoveProgressDialogMessage(actionType, curName);
        }

        // A single dialog is reused for the whole chain. Only its message changes from item to
        // item.
        if (mProgress == null) {
            mProgress = ProgressDialog.show(getActivity(), null, message, true, false);
        } else {
            mProgress.setMessage(message);
        }

        return idx;
    }

    private String getCopyMoveProgressDialogMessage(String actionType, String curName) {
        // Any action other than "Copy" gets the move wording.
        return actionType.equals("Copy")
                ? getString(R.string.copy_dialog_message, FileNameUtilsKt.fileDisplayName(curName))
                : getString(R.string.move_dialog_message, FileNameUtilsKt.fileDisplayName(curName));
    }

    private String getCopyMoveProgressDialogShortcutMessage(String actionType, String curName) {
        return actionType.equals("Copy")
                ? getString(R.string.copy_shortcut_dialog_message, FileNameUtilsKt.fileDisplayName(curName))
                : getString(R.string.move_shortcut_dialog_message, FileNameUtilsKt.fileDisplayName(curName));
    }

    @Override
    public void initFileDescription(View activityLayout) {
        // requireArguments throws if the fragment has no arguments, instead of passing null on to
        // the overloads.
        initFileDescription(requireArguments().getStringArrayList("list_filename"), activityLayout);
    }

    private Observable<Void> requestMoveCopy(String destPath, String actionType, boolean isOverWrite, Integer idx) {
        // The source path and the entry id are taken at the same index. The target is the
        // destination folder joined with "/" and the source's file name, so "/Private/a.txt"
        // copied to "/Shared/Team" targets a.txt under "/Shared/Team".
        String curPath = getPathsList().get(idx);
        String curEntryId = getEntryIdsList().get(idx);

        // actual path of destination
        String actualPath = ToStringHelper.joinPath(destPath, "/").append(FileNameUtilsKt.getFilenameFromPath(curPath)).toString();

        // A new FileService is created for each item. The snackbar container is passed to it,
        // which requires the fragment's view to still exist.
        FileService fileService = new FileService(getActivity());
        return fileService.moveCopy(curPath, actualPath, actionType, isOverWrite, curEntryId, requireView().findViewById(R.id.snackbar_container));
    }

    private int folderCount() {
        // The empty-id rule that tells folders from files here is the same one checkForConflict
        // uses.
        return CollectionsKt.count(getEntryIdsList(), entryID -> {
            // folders have an empty entry id
            return entryID.trim().isEmpty();
        });
    }

    private int filesCount() {
        // files have a non-empty entry id
        return CollectionsKt.count(getEntryIdsList(), MoveCopyFragment::isNotEmptyString);
    }

    private void logMoveCopySubmit(String actionType) {
        // A selection with files and folders is "mixed". Any selection with no files, even an
        // empty one, is logged as "folder".
        int folderCount = folderCount();
        int fileCount = filesCount();

        String summaryType;
        if (fileCount > 0 && folderCount > 0) {
            summaryType = "mixed";
        } else if (fileCount > 0) {
            summaryType = "files";
        } else {
            summaryType = "folder";
        }

        int size = fileCount + folderCount;
        // Any action other than "Copy" is logged as a move.
        if (actionType.equals("Copy")) {
            MoveCopyEvents.createCopy(size, summaryType).log();
        } else {
            MoveCopyEvents.createMove(size, summaryType).log();
        }
    }

    private void logDraftMove(String destinationPath) {
        int folderCount = folderCount();
        int fileCount = filesCount();

        // Moving the Drafts folder itself is logged separately and not counted as a moved folder
        if (isDraft(getPathsList())) {
            // For example, moving the Drafts folder with two files gives folder count 1, reduced
            // to 0, and file count 2, so the event reports FILES with size 2.
            folderCount -= 1;
            DraftFolderEvents.move().log();
        }

        UiElement summary;
        if (fileCount > 0 && folderCount > 0) {
            summary = UiElement.MIXED;
        } else if (fileCount > 0) {
            summary = UiElement.FILES;
        } else {
            summary = UiElement.FOLDERS;
        }

        UiElement destination;
        // Both draft checks block the calling thread until the checker answers.
        if (isDraft(Collections.singletonList(destinationPath))) {
            destination = UiElement.DRAFTS;
        } else {
            destination = UiElement.OTHER;
        }

        // Where the moved items come from
        UiElement origin;
        if (isInDraft(getPathsList())) {
            origin = UiElement.DRAFTS;
        } else {
            origin = UiElement.OTHER;
        }

        // The detailed draft event is logged only when items leave Drafts or enter it.
        if (origin == UiElement.DRAFTS || destination == UiElement.DRAFTS) {
            int size = fileCount + folderCount;
            DraftFolderEvents.move(size, summary.getValue(), origin.getValue(), destination.getValue()).log();
        }
    }

    private void logShortcutCopyMove(String actionType) {
        // Shortcut analytics receive every selected name and are logged only for "Move" or "Copy".
        if (actionType.equals("Move")) {
            ShortcutAnalytics.logMove(getNamesList());
        } else if (actionType.equals("Copy")) {
            ShortcutAnalytics.logCopy(getNamesList());
        }
    }

    /**
     * The chain starts at the first path. Every call logs one submit event, including retries from
     * the conflict dialog.
     */
    private void moveCopyPath(String destPath, String actionType, boolean isOverWrite) {
        // The chain always starts at index 0. The submit event is logged right after the first
        // step is started, not after the chain has finished.
        moveCopyPath(destPath, actionType, isOverWrite, 0);
        logMoveCopySubmit(actionType);
    }

    private PermissionLevel getCurrentFolderPermission() {
        // The top level has no database row and is treated as navigate-only.
        String currentPath = getCurrentPath();
        if (currentPath.equals(StringUtilsKt.empty())) {
            return PermissionLevel.NAV;
        }

        // The permission is looked up in the local directory database. An unknown path gives null,
        // which callers must accept.
        FileRow actionFileRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(getCurrentPath());
        if (actionFileRow == null) {
            return null;
        }
        return PermissionLevel.fromString(actionFileRow.getPermission());
    }

    private String getCurrentPath() {
        return mCurrentPath;
    }

    private boolean isMoveAllowed() {
        // Without permission data, Move is offered.
        if (mPermissions == null) {
            return true;
        }
        Boolean isAllowed = true;
        for (PermissionLevel permission : mPermissions) {
            // A single item below FULL, by enum order, is enough to disable Move for the whole
            // selection.
            if (permission.ordinal() < PermissionLevel.FULL.ordinal()) {
                isAllowed = false;
            }
        }

        return isAllowed;
    }

    @Override
    public String getFileName() {
        // Describes the selection with the static helper, based on the item type stored in the
        // arguments.
        return getFileName(getNamesList(), isMixed(), isFile(), getEntryIdsList(), getResources());
    }

    @Override
    public int getRequestCode() {
        return 20;
    }

    private void onMoveClicked(View view) {
        // Both buttons share one entry point. They differ only in the action string, which later
        // flows into the requests and the analytics.
        onPerformActionClicked("Move");
    }

    private void onCopyClicked(View view) {
        onPerformActionClicked("Copy");
    }

    /**
     * Java bridge to a Kotlin suspend function. The Continuation is passed on, and the Object
     * result may be the coroutine suspension marker, which runBlocking resolves. The scope is not
     * used.
     */
    Object isDraftSuspendCheck(List<String> paths, CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return draftFolderChecker.getValue().checkForDraftFolder(paths, continuation);
    }

    Object isInDraftSuspendCheck(List<String> paths, CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return draftFolderChecker.getValue().checkForItemsInDraftFolder(paths, continuation);
    }

    private boolean isDraft(List<String> paths) {
        try {
            // runBlocking waits until the suspend check completes. If the wait is interrupted, the
            // answer is false.
            return (boolean) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> isDraftSuspendCheck(paths, scope, continuation));
        } catch (InterruptedException e) {
            return false;
        }
    }

    private boolean isInDraft(List<String> paths) {
        try {
            return (boolean) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> isInDraftSuspendCheck(paths, scope, continuation));
        } catch (InterruptedException e) {
            return false;
        }
    }

    private void onPerformActionClicked(String actionType) {
        // The destination is validated again here, this time with a message shown to the user,
        // because the enabled state of the buttons may be out of date.
        if (isUploadPathValid(getCurrentPath(), true)) {
            // For a move, the sources are first checked against the Drafts folder on the
            // fragment's lifecycle scope. The callback continues in handleDraftCheckResult.
            if (actionType.equals("Move")) {
                // If it is a move, we need to check if it's move in and out of Drafts folder first
                DraftFolderCheckerKt.checkForDraftFolder(
                        draftFolderChecker.getValue(),
                        LifecycleOwnerKt.getLifecycleScope(this),
                        getPathsList(),
                        b -> {
                            handleDraftCheckResult(actionType, b);
                            return Unit.INSTANCE;
                        }
                );
            } else {
                // A copy skips the draft check and goes straight to the conflict check without
                // overwriting.
                moveCopy(actionType, false);
            }
        }
    }

    private Unit handleDraftCheckResult(String actionType, Boolean isDraft) {
        // If the check matches, the warning dialog is shown instead. Its answer comes back through
        // handleDraftActionResult, which then calls moveCopy with the action held in the
        // DraftAction.
        if (isDraft) {
            DraftActionWarningDialog.Companion.show(getChildFragmentManager(), new DraftAction.Move(false));
        } else {
            moveCopy(actionType, false);
        }
        return Unit.INSTANCE;
    }

    private void moveCopy(String actionType, boolean shouldOverwrite) {
        // The move or copy starts only when there is no name clash. Otherwise onRenameConflict's
        // dialog restarts it with overwrite on.
        if (checkForConflict(actionType)) {
            moveCopyPath(getCurrentPath(), actionType, shouldOverwrite);
        }
    }

    @Override
    public Context getContext() {
        // Context is taken from the host activity, so it is null whenever the fragment is not
        // attached.
        return getActivity();
    }

    /**
     * Helper boolean transformations to make lambdas/workflow cleaner
     */
    private static Boolean isNotEmptyString(String string) {
        // Unlike folderCount, this does not trim, so only null or zero-length ids count as empty.
        return !TextUtils.isEmpty(string);
    }
}
