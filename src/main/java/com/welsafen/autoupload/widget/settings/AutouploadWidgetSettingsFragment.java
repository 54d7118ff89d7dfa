/*
 * Shows the widget's auto-upload settings, a Wi-Fi-only checkbox and an underlined upload-folder
 * link, and forwards user actions to AutouploadWidgetSettingsPresenter. Dependencies are injected
 * in onCreate, the presenter is built lazily from them, and onResume calls its init to load both
 * values into the view. Tapping the folder opens SelectDirectoryActivity when the network check
 * passes, and the returned path is written straight to the repository.
 */
package com.welsafen.autoupload.widget.settings;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.autoupload.AutoUploadRepository;
import app.databinding.FragmentAutouploadWidgetSettingsBinding;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;
import com.welsafen.selector.simple.SelectDirectoryActivity;

public class AutouploadWidgetSettingsFragment extends Fragment implements AutouploadWidgetSettingsView {

    static final String TAG = "AutouploadWidgetSettingsFragment";
    /**
     * Injected in onCreate and shared with the presenter; onActivityResult also writes the picked
     * folder to it directly.
     */
    AutoUploadRepository dataProvider;
    AutoUploadSyncHelper autouploadSyncHelper;

    private FragmentAutouploadWidgetSettingsBinding binding;
    private AutouploadWidgetSettingsPresenter presenter;

    /**
     * Builds the presenter on first use from the injected fields, so it must not be called before
     * onCreate has run injection.
     */
    private AutouploadWidgetSettingsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new AutouploadWidgetSettingsPresenter(this, dataProvider, autouploadSyncHelper);
        }
        return presenter;
    }

    public static AutouploadWidgetSettingsFragment newInstance() {
        return new AutouploadWidgetSettingsFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches openSelectDirectoryActivity, and any other result code leaves the
        // stored path unchanged. The activity lifecycle calls onResume after this, and init then
        // shows the new path.
        if (requestCode == 0 && resultCode == 1) {
            dataProvider.setUploadPath(data.getStringExtra("SelectDirectoryActivity.RESULT_PATH"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(getContext()).getAutouploadComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAutouploadWidgetSettingsBinding.inflate(inflater, container, false);
        // OR-ing keeps the existing paint flags and only adds underlining.
        binding.autouploadSyncFolderDirectoryTv.setPaintFlags(binding.autouploadSyncFolderDirectoryTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().init();
    }

    public void onSyncFolderDirectoryClicked() {
        if (NetworkUtils.validateNetworkWithDefaultMessage(this)) {
            getPresenter().onSyncFolderDirectoryClicked();
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached before onResume runs init, so init's setChecked also fires it
        // whenever the stored value differs from the box's current state.
        binding.autouploadWifiOnlyCb.setOnCheckedChangeListener((button, isChecked) -> getPresenter().onWifiOnlyCbClicked(isChecked));
        binding.autouploadSyncFolderDirectoryTv.setOnClickListener(v -> onSyncFolderDirectoryClicked());
    }

    @Override
    public void openSelectDirectoryActivity(String defaultUploadPath) {
        startActivityForResult(SelectDirectoryActivity.Companion.getCallingIntent(getActivity(), defaultUploadPath), 0);
    }

    @Override
    public void setSyncFolderDirectory(String syncFolderPath) {
        binding.autouploadSyncFolderDirectoryTv.setText(syncFolderPath);
    }

    @Override
    public void setWifiCheckBoxChecked(boolean isChecked) {
        binding.autouploadWifiOnlyCb.setChecked(isChecked);
    }


}
