package com.welsafen.mobile.activitystream.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.activitystream.model.ActivityStreamModel;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import app.databinding.FragmentActivityStreamBinding;
import actionhost.RequestCodeProvider;

public class FragmentTabletActivityEventsList extends Fragment implements RequestCodeProvider {

    protected static final String TAG =
            "com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList";

    protected static final String EXTRA_PATH =
            "com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList.EXTRA_PATH";

    protected static final String EXTRA_FOLDER_ID =
            "com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList.EXTRA_FOLDER_ID";

    protected static final String EXTRA_VIEWER_ONLY_PERMISSION =
            "com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList.EXTRA_VIEWER_ONLY_PERMISSION";

    private ActivityStreamController presenter;

    // Called by the toolbar navigation click listener
    public static void onNavigationClick(FragmentTabletActivityEventsList list, View view) {
        list.closeFromToolbar(view);
    }

    /**
     * Returns null unless this fragment was added to the activity's fragment manager under TAG.
     */
    public static FragmentTabletActivityEventsList find(FragmentActivity fragmentActivity) {
        return (FragmentTabletActivityEventsList) fragmentActivity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * These arguments are read back in onViewCreated; a missing viewer-only flag reads as false
     * there.
     */
    public static FragmentTabletActivityEventsList getInstance(String path, String folderId, boolean hasViewerOnlyPermission) {
        FragmentTabletActivityEventsList fragment = new FragmentTabletActivityEventsList();
        Bundle args = new Bundle();
        args.putString(EXTRA_PATH, path);
        args.putString(EXTRA_FOLDER_ID, folderId);
        args.putBoolean(EXTRA_VIEWER_ONLY_PERMISSION, hasViewerOnlyPermission);
        fragment.setArguments(args);
        return fragment;
    }

    private final OnBackListener activityStreamOnBackListener = this::closeActivityStream;

    private void closeFromToolbar(View view) {
        closeActivityStream();
    }

    /**
     * The fragment does not remove itself. It posts a result under this key to the parent fragment
     * manager, and whatever listens there for that key does the closing.
     */
    public void closeActivityStream() {
        Bundle result = new Bundle();
        result.putBoolean("ACTIVITY_STREAM_CLOSE_RESULT", true);
        getParentFragmentManager().setFragmentResult("ACTIVITY_STREAM_CLOSE_RESULT", result);
    }

    private FragmentActivityStreamBinding binding;
    private ActivityStreamModel repository;

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentActivityStreamBinding.inflate(inflater, container, false);
        // Make the root view fill its parent's height
        binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.toolbarActivityStream.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unbind();
        repository.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new model for each view, so state does not survive view recreation; the old one is
        // cancelled in onDestroyView.
        repository = new ActivityStreamModel(FileSystemServiceProvider.getInstance());
        repository.setup(
                getArguments().getString(EXTRA_FOLDER_ID),
                getArguments().getBoolean(EXTRA_VIEWER_ONLY_PERMISSION, false)
        );
        // The repository is set up and the first 20 events are requested before the presenter
        // exists. invalidateState then draws whatever state the repository is in.
        repository.loadMore(20);

        presenter = new ActivityStreamController(
                getArguments().getString(EXTRA_PATH),
                binding.fragmentActivityStreamListview,
                binding.fragmentActivityStreamEmptyview,
                repository,
                getActivity(),
                this,
                activityStreamOnBackListener
        );
        presenter.invalidateState();
    }

    /**
     * Back is always consumed and closes through the same fragment result as the toolbar.
     */
    @Override
    public boolean onBackPressed() {
        closeActivityStream();
        return true;
    }
}
