/*
 * Shows the auto-upload queue as a RecyclerView and acts as the view for AutouploadListPresenter.
 * The presenter is built in onCreate and drives the list through the view methods. Its lifecycle
 * follows the fragment: init on view creation, refresh and a Wi-Fi prompt on resume, cleanup on
 * view destruction. A retry menu action retries all items when the network check passes. A dialog
 * listener handles the uploads-paused dialog buttons.
 */
package com.welsafen.autoupload.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.autoupload.AutoUploadRepository;
import app.databinding.AutouploadListFragmentBinding;

import com.welsafen.analytics.events.AutoPhotoUploadEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsActivity;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenSimpleDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;

import java.util.List;
import java.util.Objects;

public class AutouploadListFragment extends Fragment implements AutouploadListView {
    /**
     * Matches the tag literal AutouploadListActivity uses when adding this fragment.
     */
    static final String TAG = "AutouploadListFragment.TAG";
    AutoUploadRepository autouploadDataProvider;
    AutoUploadSyncHelper autouploadSyncHelper;
    private AutouploadListFragmentBinding binding;
    LegacyEventsLogger eventsLogger;
    private AutouploadAdapter listAdapter;
    private AutouploadListPresenter presenter;
    private MenuItem retryMenuItem;
    UploadsPausedDialogHelper uploadsPausedDialogHelper;
    /**
     * Left button: the uploads-paused dialog is marked dismissed in the user settings. Right
     * button: the auto-upload settings screen opens.
     */
    private final WelsafenSimpleDialog.SimpleDialogListener uploadsPausedDialogListener = new WelsafenSimpleDialog.SimpleDialogListener() {
        @Override
        public void onLeftBtnClicked(WelsafenSimpleDialog dialog) {
            Context context = dialog.getContext();
            new LegacyUserProvider(context).get().setUploadsPausedDialogDismissed(true);
        }

        @Override
        public void onRightBtnClicked(WelsafenSimpleDialog dialog) {
            Fragment fragment = AutouploadListFragment.this;
            fragment.startActivity(AutouploadWidgetSettingsActivity.getCallingIntent(fragment.getActivity()));
        }
    };

    private void handleRetryClick(View view) {
        // Clicks on a custom action view do not reach onOptionsItemSelected, so they are forwarded
        // to it by hand.
        onOptionsItemSelected(this.retryMenuItem);
    }

    @Override
    public void hideEmptyView() {
        this.binding.autouploadEmptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initList(List<AutouploadItem> list) {
        this.listAdapter.setAutouploadItems(list);
        // The layout manager and adapter are attached on every call, so a repeated init rebinds
        // the list.
        this.binding.autouploadListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.autouploadListRecyclerView.setAdapter(this.listAdapter);
        this.listAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isViewActive() {
        // Resumed rather than merely attached, so the presenter can skip view updates while the
        // screen is paused.
        return isResumed();
    }

    @Override
    public void notifyDataSetChanged() {
        this.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyRowChanged(int position) {
        this.listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WelsafenAppObj.get(requireContext()).getAutouploadComponent().inject(this);
        setHasOptionsMenu(true);
        this.listAdapter = new AutouploadAdapter(requireActivity());
        // The file-synced listener is the bottom bar fragment, found through
        // AutouploadListActivity, so this fragment must be hosted there.
        this.presenter = new AutouploadListPresenter(this, autouploadDataProvider, AutouploadListActivity.getOnFileSyncedListener(getActivity()), autouploadSyncHelper);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.autoupload_menu, menu);
        MenuItem retryItem = menu.findItem(R.id.autoupload_retry_icon);
        this.retryMenuItem = retryItem;
        // The retry item must use an action view in the menu; getActionView is dereferenced
        // directly.
        retryItem.getActionView().setOnClickListener(this::handleRetryClick);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = AutouploadListFragmentBinding.inflate(layoutInflater, viewGroup, false);
        // The binding is assigned before init, because the view callbacks the presenter may invoke
        // use it.
        this.presenter.init();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (!menuItem.equals(this.retryMenuItem)) {
            return super.onOptionsItemSelected(menuItem);
        }
        // When the network is unavailable, the check shows its default message in the snackbar
        // container and nothing is retried.
        if (NetworkUtils.validateNetworkWithDefaultMessage(requireActivity(), this.binding.snackbarContainer)) {
            this.presenter.retryAll();
            AutoPhotoUploadEvents.createRetry().log();
        }
        // The retry item is reported as handled whether or not a retry ran.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // Throws if the host activity has no support action bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        this.presenter.refresh();
        this.presenter.showWiFiPromptIfNeeded(getActivity());
        // The result is ignored; the call is made only to show the offline message on resume.
        NetworkUtils.validateNetworkWithDefaultMessage(requireActivity(), this.binding.snackbarContainer);
    }

    @Override
    public void showEmptyView() {
        this.binding.autouploadEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUploadsPausedDialogIfNeeded() {
        uploadsPausedDialogHelper.showDialogIfNeeded(getActivity(), requireActivity().getSupportFragmentManager(), uploadsPausedDialogListener);
    }
}
