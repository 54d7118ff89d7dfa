/*
 * Shows a browsable folder list from which the user picks the auto-upload destination, with the
 * option to create folders along the way. Views are bound in onCreateView, and the list and
 * adapter are set up in onViewCreated. browserHelper is built last in onViewCreated because it
 * needs the adapter, recycler view and snackbar container; onResume and onPause then register and
 * unregister its sync listener. Each time the adapter loads a folder, onNewPath brings currentPath
 * and the enabled state of both buttons in line with it. Choosing a folder saves the adapter's
 * current path through dataProvider and hands control back to the hosting SelectDirectoryActivity.
 */
package com.welsafen.autoupload.widget.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.autoupload.AutoUploadRepository;
import app.browser.adapter.ItemClickListener;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.ListingScreenFactory;
import com.welsafen.mobile.utils.NetworkUtils;

public class SelectDirectoryFragment extends Fragment implements SwipeRefreshLayout.j_2, u {
    public static final String TAG = "SelectDirectoryFragment";
    private static final String TAG_PATH = "com.welsafen.autoupload.widget.setup.SelectDirectoryFragment.PATH";
    private v browserHelper;
    /**
     * Not assigned anywhere in this class; the inject call in onCreate sets it, so it is null
     * before that point.
     */
    AutoUploadRepository dataProvider;
    private FileListingAdapter directoryAdapter;
    private RecyclerView directoryRecyclerView;
    @BindView(R.id.new_folder_btn)
    Button newFolderBtn;
    @BindView(R.id.select_folder_btn)
    Button selectFolderBtn;
    @BindView(R.id.snackbar_container)
    View snackbarContainer;
    private SwipeRefreshLayout swipeToRefresh;
    private Unbinder unbinder;
    /**
     * Starts empty and is replaced by the argument in onCreateView, which sets it to null if the
     * argument holds no path.
     */
    private String currentPath = "";
    /**
     * Maps the show and hide calls onto the swipe-refresh spinner and ignores the boolean flag and
     * target path.
     */
    private com.welsafen.mobile.common.u mProgressController = new com.welsafen.mobile.common.u() {
        @Override
        public void hideSyncView(boolean showEnAPosts) {
            SelectDirectoryFragment.this.swipeToRefresh.setRefreshing(false);
        }

        @Override
        public void showSyncView(boolean showEnAPosts) {
            SelectDirectoryFragment.this.swipeToRefresh.setRefreshing(true);
        }

        @Override
        public void showSyncView(boolean showEnAPosts, String targetPath) {
            SelectDirectoryFragment.this.swipeToRefresh.setRefreshing(true);
        }
    };
    /**
     * Forwards each new-folder event to browserHelper, adding the activity or this fragment where
     * the helper's method takes one.
     */
    private com.welsafen.mobile.common.w.b_2 newFolderCallback = new com.welsafen.mobile.common.w.b_2() {
        @Override
        public void onSuccess(String path, String newFolderPath) {
            SelectDirectoryFragment.this.browserHelper.onSuccess(path, newFolderPath);
        }

        @Override
        public void onRequestStarted() {
            SelectDirectoryFragment.this.browserHelper.onRequestStarted(SelectDirectoryFragment.this.getActivity());
        }

        @Override
        public void onRequestFinished() {
            SelectDirectoryFragment.this.browserHelper.onRequestFinished();
        }

        @Override
        public void onError(Throwable throwable) {
            SelectDirectoryFragment.this.browserHelper.onError(throwable, SelectDirectoryFragment.this);
        }

        @Override
        public void onErrorRetry(String path, String name, Throwable error) {
            SelectDirectoryFragment.this.browserHelper.onErrorRetry(SelectDirectoryFragment.this, path, name);
        }
    };

    private String getCurrentPath() {
        return this.currentPath;
    }

    /**
     * Must run after the adapter, recycler view and snackbar container are set, since all of them
     * go into the helper. It ends by loading the current path.
     */
    private void initBrowserHelper(View view) {
        com.welsafen.mobile.common.w newFolderHelper = new com.welsafen.mobile.common.w(this.newFolderCallback);
        com.welsafen.mobile.t4.d_2 dirDbHelper = WelsafenAppObj.getDirDbHelper();
        y dbListing = new y(dirDbHelper);
        this.browserHelper = new v(getActivity(), this.directoryAdapter, this.mProgressController, this, this.directoryRecyclerView, newFolderHelper, this.snackbarContainer, dbListing);
        this.browserHelper.setErrorView(null);
        this.browserHelper.setOfflineEmptyView(view.findViewById(R.id.no_network_connectivity));
        this.browserHelper.setEmptyConfirmedView(view.findViewById(R.id.empty_confirmed));
        this.browserHelper.setBackView(view.findViewById(sdk.pendo.io.R.id.back));
        this.browserHelper.processPath(getCurrentPath());
    }

    public static SelectDirectoryFragment newInstance(String currentPath) {
        SelectDirectoryFragment fragment = new SelectDirectoryFragment();
        Bundle args = new Bundle();
        args.putString(TAG_PATH, currentPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so dataProvider is ready by the time the select
        // button can be clicked.
        WelsafenAppObj.get(getActivity()).getAutouploadComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_directory, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // Reading the arguments here, before onViewCreated, means initBrowserHelper loads the path
        // that was passed in rather than the empty default.
        if (arguments != null) {
            this.currentPath = arguments.getString(TAG_PATH);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound fields. The binding can be unbound only once, so a second call
        // would throw.
        this.unbinder.unbind();
    }

    @OnClick({R.id.new_folder_btn})
    public void onNewFolderClicked() {
        // The new folder goes under currentPath, which is the last path reported to onNewPath.
        this.browserHelper.showNewFolderDialog(getResources(), getChildFragmentManager(), this.currentPath);
    }

    /**
     * Called on resume and whenever the adapter loads new data. Select is enabled whenever the
     * helper accepts the path as an upload destination. New folder also needs a non-null path, so
     * a null path always disables it: for example, a null path from the adapter leaves Select
     * following isUploadPathValid(null) and turns New folder off.
     */
    public void onNewPath(String path) {
        this.currentPath = path;
        boolean isValidPath = this.browserHelper.isUploadPathValid(path);
        this.selectFolderBtn.setEnabled(isValidPath);
        if (path != null && this.browserHelper.isNewFolderPathValid(path)) {
            this.newFolderBtn.setEnabled(true);
        } else {
            this.newFolderBtn.setEnabled(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no sync updates reach the helper while the
        // screen is paused.
        this.browserHelper.unregisterSyncListListener();
    }

    @Override
    public void onRefresh() {
        // When the network check fails no reload starts, so the spinner started by the swipe is
        // stopped here. Otherwise processPath reloads the current path.
        if (NetworkUtils.validateNetworkWithDefaultContainerMessage(getActivity(), this.snackbarContainer)) {
            this.browserHelper.processPath(getCurrentPath());
        } else {
            this.swipeToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the button states for the stored path before listening for sync updates,
        // since currentPath may have changed while the screen was paused.
        onNewPath(this.currentPath);
        this.browserHelper.registerSyncListListener();
    }

    @Override
    public void onRightBtnClicked(com.welsafen.mobile.common.j0.n selected) {
        // Uses the adapter's current path rather than currentPath. The two match after each data
        // load, because onNewPath copies the adapter's path.
        this.browserHelper.onRightBtnClicked(selected, this.directoryAdapter.getCurrentPath());
    }

    @OnClick({R.id.select_folder_btn})
    public void onSelectFolderClicked() {
        // Stores the folder shown in the adapter. The cast below assumes this fragment is hosted
        // by SelectDirectoryActivity and throws ClassCastException otherwise.
        this.dataProvider.setUploadPath(this.directoryAdapter.getCurrentPath());
        ((SelectDirectoryActivity) getActivity()).onFolderSelected();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.swipeToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        this.swipeToRefresh.setOnRefreshListener(this);
        this.directoryRecyclerView = (RecyclerView) view.findViewById(R.id.select_folder_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.directoryRecyclerView.setLayoutManager(linearLayoutManager);
        this.directoryAdapter = ListingScreenFactory.INSTANCE.notSelectableWithDisabledFiles((androidx.appcompat.app.AppCompatActivity) getActivity(), "", this.snackbarContainer);
        this.directoryRecyclerView.setAdapter(this.directoryAdapter);
        // Keeps currentPath and the button states following the folder the adapter has loaded.
        this.directoryAdapter.setOnNewDataListener(() -> onNewPath(this.directoryAdapter.getCurrentPath()));
        this.directoryAdapter.setItemClickDelegate(new ItemClickListener() {
            @Override
            public void itemClicked(int position) {
                SelectDirectoryFragment.this.browserHelper.processItemClick(position, false);
            }

            @Override
            public void itemLongPressed(int position) {
                // Picking a folder has no long-press action
            }
        });
        // Runs last, after the adapter and its listeners are in place.
        initBrowserHelper(view);
    }
}
