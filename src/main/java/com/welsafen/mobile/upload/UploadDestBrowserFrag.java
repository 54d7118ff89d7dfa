/*
 * Lets the user browse remote folders and pick one as the upload destination. onAttach takes the
 * host activity as UploadCallbacks. onViewCreated then wires the buttons, pull-to-refresh, the
 * listing adapter and an UploadBrowser that drives navigation. onNewPath sets which buttons are
 * enabled from PathValidator and the folder permission stored in the directory database.
 * New-folder requests go through NewFolderHelper, whose callbacks show progress, open the created
 * folder or raise a retry dialog; that dialog's buttons come back through onLeftBtnClicked and
 * onRightBtnClicked. The sync listener is registered only between onResume and onPause.
 */
package com.welsafen.mobile.upload;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.StringUtilsKt;
import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.AddFolderEvents;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.NewFolderHelper;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.common.UploadBrowser;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.ListingScreenFactory;
import com.welsafen.mobile.common.ui.listing.NoOpSelectionListener;
import com.welsafen.mobile.error.ErrorDialogs;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.PathValidator;

public class UploadDestBrowserFrag extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, WelsafenDialog.WelsafenDialogHost {
    /**
     * The dialog ids are matched in onRightBtnClicked to decide which action a right-button press
     * means.
     */
    protected static final int DIALOG_ID_NEW_FOLDER = 1;
    /**
     * This id is also turned into the fragment tag "2" when the failure dialog is added.
     */
    protected static final int DIALOG_ID_NEW_FOLDER_FAIL = 2;

    /**
     * This is the host activity, set in onAttach. Continue, the starting upload path and the
     * UploadBrowser all depend on it.
     */
    private UploadCallbacks mUploadController;

    private UploadBrowser mBrowserHelper;

    private View mNewFolderBtn;

    private View mContinueBtn;

    /**
     * It is assigned in the instance initializer at the end of the class, which runs during
     * construction. It is therefore already set when initBrowserHelper hands it to UploadBrowser.
     */
    private SyncViewController mProgress;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private static final String SCREEN_NAME = "ChooseUploadFolderScreen";

    /**
     * Only onNewPath writes this. It is the parent folder used when showing the new-folder dialog
     * and creating the folder. Continue and getCurrentPath read the adapter's path instead.
     */
    private String mCurrentPath;


    private NewFolderHelper mNewFolderHelper = new NewFolderHelper(new NewFolderHelper.NewFolderCallback() {
        private ProgressDialog mNewFolderProgress;

        @Override
        public void onRequestStarted() {
            // If the fragment is detached, no dialog is shown. hideProgressDialog's null check
            // then turns onRequestFinished into a no-op.
            if (getActivity() == null) return;

            // The true and false arguments make the dialog indeterminate and not cancelable, so
            // the user cannot dismiss it while the request runs.
            mNewFolderProgress = ProgressDialog.show(
                    getActivity(),
                    null,
                    getString(R.string.creating_new_folder),
                    true,
                    false
            );
        }

        @Override
        public void onRequestFinished() {
            hideProgressDialog();
        }

        @Override
        public void onSuccess(String absoluteParentPath, String itemName) {
            // Navigate into the newly created folder.
            String absoluteFolderPath = absoluteParentPath + "/" + itemName;
            // A parent of "/Docs" with the name "New" gives "/Docs/New". The root parent "" gives
            // "/New".
            mBrowserHelper.processPath(absoluteFolderPath);
        }

        @Override
        public void onErrorRetry(String absoluteParentPath, String itemName, Throwable throwable) {
            if (getActivity() == null) return;

            WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
            builder.setTitle(getString(R.string.action_fail));
            builder.setMessage(getString(R.string.try_later_msg));
            builder.setCancelable(true);
            builder.setRightBtnTxt(getString(R.string.retry));
            builder.setLeftBtnTxt(getString(R.string.ok));
            builder.setId( DIALOG_ID_NEW_FOLDER_FAIL);
            Bundle dialogBundle = builder.build();

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // The parent path and name are added to the built bundle before getInstance, so the
            // dialog carries them. onRightBtnClicked reads them back under the same keys to retry.
            dialogBundle.putString("RELATIVE_PATH", absoluteParentPath);
            dialogBundle.putString("FOLDER_NAME", itemName);
            Fragment fragment = WelsafenBottomButtonsDialog.getInstance(dialogBundle);
            fragmentTransaction.add(fragment, String.valueOf(DIALOG_ID_NEW_FOLDER_FAIL));
            // Adding to the back stack lets a back press remove the dialog.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        @Override
        public void onError(Throwable throwable) {
            ErrorDialogs.show(SCREEN_NAME, throwable, getActivity(), getChildFragmentManager());
        }


        private void hideProgressDialog() {
            if (mNewFolderProgress != null) {
                mNewFolderProgress.dismiss();
                mNewFolderProgress = null;
            }
        }
    });

    /**
     * The lambda's this is the fragment, so the static helper forwards the click to
     * handleNewFolderClick.
     */
    private View.OnClickListener mOnNewFolderClickedListener = v -> onNewFolderClicked(this, v);


    private View.OnClickListener mOnContinueClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The destination is taken from the adapter's current path, which is the folder now
            // listed.
            mUploadController.onBrowserContinueClicked(adapter.getCurrentPath());
        }
    };

    private FileListingAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public Context getContext() {
        return getActivity();
    }

    public static void onNewFolderClicked(UploadDestBrowserFrag uploadDestBrowser, View v) {
        uploadDestBrowser.handleNewFolderClick(v);
    }

    public String getCurrentPath() {
        return adapter.getCurrentPath();
    }

    /**
     * The empty path means the root, which gets NAV with no database lookup. Any other path uses
     * its row in the local directory database. This returns null when that path has no row.
     */
    private PermissionLevel getCurrentFolderPermission() {
        if (getCurrentPath().equals("")) {
            return PermissionLevel.NAV;
        } else {
            FileRow row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(getCurrentPath());
            if (row == null) {
                return null;
            } else {
                return PermissionLevel.fromString(row.getPermission());
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement UploadCallbacks fails here with a
        // ClassCastException.
        mUploadController = (UploadCallbacks) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.upload_dest_browser_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initButtons(view);
        initPullToRefresh(view);
        initBrowserHelper(view);
        // The order matters: initButtons must run first so onNewPath has buttons to enable.
        // initBrowserHelper must also run first, because getCurrentPath reads the adapter it
        // creates.
        onNewPath(getCurrentPath());
    }

    private View getSnackbarContainer(View view) {
        return view.findViewById(R.id.snackbar_container);
    }

    private void initBrowserHelper(View view) {
        recyclerView = view.findViewById(R.id.upload_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts at the controller's upload path, with the snackbar container for its
        // messages.
        adapter = ListingScreenFactory.INSTANCE.notSelectableWithDisabledFiles(
                (AppCompatActivity) getActivity(),
                mUploadController.getUploadPath(),
                view.findViewById(R.id.snackbar_container)
        );
        recyclerView.setAdapter(adapter);
        adapter.setItemClickDelegate(new NoOpSelectionListener() {
            @Override
            public void itemClicked(final int position) {
                // Item taps go straight to the browser helper, which decides how to navigate.
                mBrowserHelper.processItemClick(position, false);
            }
        });

        mBrowserHelper = new UploadBrowser(
                getActivity(),
                adapter,
                mProgress,
                mUploadController,
                this,
                recyclerView,
                getSnackbarContainer(view)
        );
        // The helper switches among these views for the offline, error, empty and back states.
        mBrowserHelper.setOfflineEmptyView(view.findViewById(R.id.no_network_connectivity ));
        mBrowserHelper.setErrorView(view.findViewById(R.id.upload_browser_error_view));
        mBrowserHelper.setEmptyConfirmedView(view.findViewById(R.id.empty_confirmed));
        mBrowserHelper.setBackView(view.findViewById(R.id.back));
        // A null or empty upload path opens the root listing; anything else opens that path
        // directly.
        if (TextUtils.isEmpty(mUploadController.getUploadPath()))
            mBrowserHelper.initRootView();
        else
            mBrowserHelper.processPath(mUploadController.getUploadPath());

    }

    private void initButtons(View view) {

        mNewFolderBtn = view.findViewById(R.id.upload_browser_new_folder);
        mNewFolderBtn.setOnClickListener(mOnNewFolderClickedListener);

        mContinueBtn = view.findViewById(R.id.upload_browser_continue);
        mContinueBtn.setOnClickListener(mOnContinueClickedListener);
    }

    private void initPullToRefresh(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorCardBackground);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
    }

    public void onNewPath(String absPath) {
        mCurrentPath = absPath;

        // Each check looks up the folder permission again. A missing database row passes null to
        // PathValidator.
        if (PathValidator.isUploadPathValid(absPath, getCurrentFolderPermission())) {
            mContinueBtn.setEnabled(true);
        } else {
            mContinueBtn.setEnabled(false);
        }

        if (PathValidator.isNewFolderPathValid(absPath, getCurrentFolderPermission())) {
            mNewFolderBtn.setEnabled(true);
        } else {
            mNewFolderBtn.setEnabled(false);
        }
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {
        // method not needed in this class
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        int dialogId = dialog.getDialogId();
        switch(dialogId){
            case DIALOG_ID_NEW_FOLDER:
                // The cast assumes the dialog shown under DIALOG_ID_NEW_FOLDER is a DialogNewItem.
                DialogNewItem dialogNewFolder = (DialogNewItem) dialog;
                // The helper gets the dialog, the permission, the parent path from onNewPath and
                // the rows now listed.
                mNewFolderHelper.onCreateNewFolder(
                        dialogNewFolder,
                        getContext(),
                        getCurrentFolderPermission(),
                        mCurrentPath,
                        mBrowserHelper.getAdapter().getData()
                );
                break;
            case DIALOG_ID_NEW_FOLDER_FAIL :
                // This holds the absolute parent path that onErrorRetry stored under this key.
                String relativePath = dialog.getArguments().getString("RELATIVE_PATH");
                String folderName = dialog.getArguments().getString("FOLDER_NAME");
                mNewFolderHelper.createFolder(relativePath, folderName, getContext());
                // The retry is started first, then the dialog is dismissed; the left (Ok) button
                // only dismisses.
                dialog.dismiss();
                break ;
        }
    }


    private void handleNewFolderClick(View v) {
        // The analytics start event is logged before the dialog appears, whether or not a folder
        // is created.
        AddFolderEvents.addFolderStart(UiElement.UPLOAD.getValue()).log();
        mNewFolderHelper.showNewFolderDialog(
                getResources(),
                DIALOG_ID_NEW_FOLDER,
                getChildFragmentManager().beginTransaction(),
                StringUtilsKt.empty(),
                mCurrentPath
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means sync updates reach the fragment only
        // while it is in the foreground.
        mBrowserHelper.registerSyncListListener();
    }

    @Override
    public void onRefresh() {
        // A pull only stops the spinner at once; no reload is started here.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBrowserHelper.unregisterSyncListListener();
    }

    /**
     * This returns false at the root so the caller can handle back. Otherwise it moves up one
     * folder and reports the press as consumed.
     */
    public boolean onBackPressed() {
        if(TextUtils.isEmpty(mBrowserHelper.getAdapter().getCurrentPath())) {
            return false;
        } else {
            mBrowserHelper.goUpAFolder();
            return true;
        }
    }

    {
        // The sync view state sets whether pull-to-refresh works. Hiding it disables the gesture
        // and redraws the list; both showSyncView overloads only re-enable the gesture.
        mProgress = new SyncViewController() {

            @Override
            public void hideSyncView(boolean blockTouchInput) {
                mSwipeRefreshLayout.setEnabled(false);
                adapter.notifyDataSetChanged();
            }


            @Override
            public void showSyncView(boolean progressIndeterminate) {
                mSwipeRefreshLayout.setEnabled(true);
            }


            @Override
            public void showSyncView(boolean blockTouchInput, String syncTypeStr) {
                mSwipeRefreshLayout.setEnabled(true);
            }
        };
    }
}
