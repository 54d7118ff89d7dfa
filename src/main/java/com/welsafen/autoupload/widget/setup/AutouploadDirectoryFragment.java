/*
 * Base screen for choosing the auto-upload folder, shared by the widget-setup and invalid-path
 * screens; subclasses only supply the DirectorySetupPresenter through initPresenter. The fragment
 * injects its dependencies in onCreate, builds the presenter in onCreateView, calls its init on
 * every resume, and relays button taps, selector results and folder-creation callbacks to it. The
 * presenter drives the view back through the DirectorySetupView methods that set texts,
 * visibilities, button state and progress. Completion is passed up by casting the host activity to
 * SetupCompleteListener.
 */
package com.welsafen.autoupload.widget.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.autoupload.AutoUploadRepository;
import app.databinding.AutouploadSetupDirectoryBinding;

import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.selector.simple.SelectDirectoryActivity;
import com.welsafen.uicomponents.SnackbarUtils;

public abstract class AutouploadDirectoryFragment extends Fragment implements DirectorySetupView, AutouploadInfoScreenHelper.PathValidationListener {

    /**
     * Used by both openSelectDirectory and onActivityResult, so the result can be matched to its
     * request.
     */
    private static final int REQUEST_CODE_SELECT_DIRECTORY = 0;
    FileService filesService;
    /**
     * Null until onCreateView runs initPresenter; the methods that use it assume the view has been
     * created.
     */
    protected DirectorySetupPresenter presenter;
    AutoUploadRepository dataProvider;
    /**
     * Injected in onCreate and passed to the presenter by each subclass's initPresenter.
     */
    AutouploadInfoScreenHelper infoScreenHelper;
    private AutouploadSetupDirectoryBinding binding;

    /**
     * Each subclass gives this to NewFolderHelper. Every outcome is forwarded to the presenter,
     * and the retry variant drops its two paths and reports only the throwable.
     */
    SetupRequestListener newFolderCallback = new SetupRequestListener() {
        @Override
        public void onError(Throwable throwable) {
            presenter.onError(throwable);
        }

        @Override
        public void onErrorRetry(String retryFromLocalPath, String retryFromRemotePath, Throwable throwable) {
            presenter.onError(throwable);
        }

        @Override
        public void onSuccess(String parentPath, String name) {
            presenter.onSuccess();
        }
    };

    /**
     * Returns the widget-setup subclass because this class is abstract.
     */
    public static AutouploadWidgetSetupDirectoryFragment newInstance() {
        return new AutouploadWidgetSetupDirectoryFragment();
    }

    @Override
    public void explanationSelectedVisibility(int visibility) {
        binding.autouploadSetupExplanationSelected.setVisibility((visibility));
    }

    @Override
    public void explanationVisibility(int visibility) {
        binding.autouploadSetupExplanation.setVisibility(visibility);
    }

    /**
     * Overridden to return the host activity; onCreate relies on this for injection.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    public DirectorySetupPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void nextButtonEnable(boolean shouldOn) {
        binding.autouploadSetupDoneBtn.setEnabled(shouldOn);
    }

    @Override
    public void nextButtonText(int textStringRes) {
        binding.autouploadSetupDoneBtnLabel.setText(getString(textStringRes));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_DIRECTORY) {
            // Result code 1 carries the chosen path, which is saved before onPathSelected(true) so
            // the presenter can read it. Result code 0 gives onPathSelected(false), and any other
            // code is ignored.
            if (resultCode == 1) {
                dataProvider.setUploadPath(data.getStringExtra("SelectDirectoryActivity.RESULT_PATH"));
                presenter.onPathSelected(true);

            } else if (resultCode == 0) {
                presenter.onPathSelected(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(getContext()).getAutouploadComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AutouploadSetupDirectoryBinding.inflate(inflater, container, false);
        // Created on each view creation, after injection in onCreate, because subclasses build the
        // presenter from the injected dataProvider and infoScreenHelper.
        presenter = initPresenter();
           return binding.getRoot();
    }

    abstract public DirectorySetupPresenter initPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Tells the presenter the view is gone; the presenter object stays referenced until the
        // next onCreateView replaces it.
        presenter.onDestroyView();
    }

    public void onDoneClicked() {

        getPresenter().onDoneClicked();
    }

    @Override
    public void onPathValidation(boolean isValid) {
        // Only a valid folder is reported as success.
        if (isValid) {
            presenter.onSuccess();
        }
    }

      @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter re-reads state after the user returns from the
        // folder selector.
        getPresenter().init();
    }

    public void onSelectDirectoryClicked() {
        getPresenter().onSelectDirectoryClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.autouploadSetupDoneBtn.setOnClickListener(v -> onDoneClicked());
        binding.autouploadSetupSelectFolderBtn.setOnClickListener(v -> onSelectDirectoryClicked());
    }

    @Override
    public void openSelectDirectory(String defaultUploadLocation) {

        startActivityForResult(SelectDirectoryActivity.Companion.getCallingIntent(getActivity(), defaultUploadLocation),REQUEST_CODE_SELECT_DIRECTORY);    }

    @Override
    public void selectedDirectoryText(String text) {
        binding.autouploadSetupDirectorySelected.setText(text);
    }

    @Override
    public void selectedDirectoryVisibility(int visibility) {
        binding.autouploadSetupDirectorySelected.setVisibility(visibility);
    }

    @Override
    public void setExplanationSelectedText(int explanationRes) {
        binding.autouploadSetupExplanationSelected.setText(getString(explanationRes));
    }

    @Override
    public void setExplanationSelectedText(String explanation) {
        binding.autouploadSetupExplanationSelected.setText(explanation);
    }

    @Override
    public void setHintText(String hint) {
        binding.autouploadSetupHint.setText(hint);
    }

    @Override
    public void setHintVisibility(int visibility) {
        binding.autouploadSetupHint.setVisibility(visibility);
    }

    @Override
    public void setSelectFolderButtonText(int resource) {
        binding.autouploadSetupSelectFolderBtn.setText(getString(resource));
    }

    @Override
    public void showMessage(String errorMessage) {
        SnackbarUtils.showMessage(binding.snackbarContainer, errorMessage);
    }

    @Override
    public void showProgress(boolean shouldShow) {
        if (shouldShow) {
            binding.autouploadSetupDoneBtnProgress.setVisibility(View.VISIBLE);
        } else {
            binding.autouploadSetupDoneBtnProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The host activity must implement SetupCompleteListener or this cast throws
     * ClassCastException; AutouploadInvalidUploadPathInfoActivity and
     * AutouploadWidgetConfigureActivity both do.
     */
    @Override
    public void completeSetup() {
        ((SetupCompleteListener) getActivity()).completeSetup();
    }
}
