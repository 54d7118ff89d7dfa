/*
 * Drives the upload-folder step of the widget setup. init uses the stored upload path and the
 * invalidPath flag to choose an empty, invalid or selected state. Results of asynchronous path
 * checks and folder creation come back through BooleanResultAction and PathResultAction into the
 * static on* methods, which pass them to the private handlers. Every subscription goes into one
 * CompositeSubscription, so onDestroyView must be called to stop results from reaching a destroyed
 * view.
 */
package com.welsafen.autoupload.widget.setup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import app.autoupload.AutoUploadRepository;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.NewFolderHelper;

import rx.subscriptions.CompositeSubscription;

public final class DirectorySetupPresenter {
    /**
     * ApiIoException code that isFolderExistsError treats as "folder already exists"; both onError
     * and handleCreateFolderError branch on it.
     */
    private static final int FOLDER_EXISTS_ERROR_CODE = 409;
    private final AutoUploadRepository dataProvider;
    private final String explanationText;
    private final String hintText;
    /**
     * Set by the caller when the stored path is known to be unusable, and cleared in
     * onPathSelected once the user picks any folder; only init reads it.
     */
    private boolean invalidPath;
    private final NewFolderHelper newFolderHelper;
    private final AutouploadInfoScreenHelper infoScreenHelper;
    /**
     * Holds every pending path check and folder creation so onDestroyView can cancel them
     * together.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Set by onPathSelected; when true, onDoneClicked completes at once without creating or
     * checking the stored path.
     */
    private boolean wasNewPathChosen = false;
    private final DirectorySetupView view;

    public DirectorySetupPresenter(DirectorySetupView view, AutoUploadRepository dataProvider, NewFolderHelper newFolderHelper, String explanationText, AutouploadInfoScreenHelper infoScreenHelper, boolean invalidPath, String hintText) {
        this.view = view;
        this.dataProvider = dataProvider;
        this.newFolderHelper = newFolderHelper;
        this.explanationText = explanationText;
        this.infoScreenHelper = infoScreenHelper;
        this.invalidPath = invalidPath;
        this.hintText = hintText;
    }

    /**
     * Shows the explanation and the optional hint, then picks a starting state. With an empty
     * stored path it shows the empty state and checks the default parent. With the invalid flag
     * set it shows the stored path as invalid. Otherwise it shows the empty state until the
     * asynchronous check of the stored path returns.
     */
    public void init() {

        String initialUploadPath = dataProvider.getUploadPath();
        view.setExplanationSelectedText(explanationText);

        if (hintText != null) {
            view.setHintVisibility(View.VISIBLE);
            view.setHintText(hintText);
        }

        if (TextUtils.isEmpty(initialUploadPath)) {
            setupEmptyPath();
            tryToSetupSuggestedDefaultPath();
        } else if (invalidPath) {
            setupInvalidPath(initialUploadPath);
        } else {
            setupEmptyPath();
            tryToSetupSelectedPath(initialUploadPath);
        }
    }

    public void onDestroyView() {
        compositeSubscription.unsubscribe();
    }

    /**
     * Disables Next and shows progress before branching, and they stay that way until a later
     * result re-enables Next or completes setup. With no stored path, the default folder under the
     * default parent is created through NewFolderHelper's callback form, and no subscription is
     * kept here.
     */
    public void onDoneClicked() {
        String uploadPath = dataProvider.getUploadPath();
        enableNext(false);

        if (TextUtils.isEmpty(uploadPath)) {
            Context context = view.getContext();
            String defaultUploadDirectory = dataProvider.getDefaultParentPath();
            String defaultUploadDirectoryName = dataProvider.getDefaultPath();

            newFolderHelper.createFolder(defaultUploadDirectory, defaultUploadDirectoryName, context);
        } else if (wasNewPathChosen) {
            view.completeSetup();
        } else {
            createFolderAndCheckPermission(uploadPath);
        }
    }

    /**
     * Re-enables Next first. A folder-exists error counts as success: the default full path is
     * stored and setup completes, as in onSuccess. Any other error shows its message.
     */
    public void onError(Throwable e) {
        enableNext(true);
        if (isFolderExistsError(e)) {
            dataProvider.setUploadPath(getDefaultFullPath());
            view.completeSetup();
        } else {
            view.showMessage(e.getMessage());
        }
    }

    /**
     * A false argument leaves both flags unchanged, so closing the picker without a choice keeps
     * the previous state.
     */
    public void onPathSelected(boolean anyPathSelected) {
        if (anyPathSelected) {
            invalidPath = false;
            wasNewPathChosen = true;
        }
    }

    public void onSelectDirectoryClicked() {
        String uploadPath = dataProvider.getUploadPath();
        view.openSelectDirectory(uploadPath);
    }

    /**
     * Stores the default full path whichever folder was created, then completes setup.
     */
    public void onSuccess() {
        dataProvider.setUploadPath(getDefaultFullPath());
        view.completeSetup();
    }

    /**
     * Splits the stored path into a parent and a folder name and creates that folder. Any emitted
     * value completes setup through BooleanResultAction index 0. An error goes to PathResultAction
     * index 0, which checks an already existing folder instead of failing.
     */
    private void createFolderAndCheckPermission(String path) {
        Context context = view.getContext();

        Pair pathSplit = PathSplitter.splitPathToParentAndName(path);
        String parentPath = (String) pathSplit.first;
        String folderName = (String) pathSplit.second;

        compositeSubscription.add(newFolderHelper.createFolderWithResult(parentPath, folderName, context)
                .subscribe(new BooleanResultAction(this, 0), new PathResultAction(this, path, 0)));
    }

    /**
     * Ties the progress indicator to the Next state: disabling Next shows progress, and enabling
     * it hides progress.
     */
    private void enableNext(boolean enable) {
        view.nextButtonEnable(enable);
        view.showProgress(!enable);
    }

    /**
     * Joins the repository's default parent and default name with a slash, for example "/Photos"
     * and "Camera" give "/Photos/Camera".
     */
    private String getDefaultFullPath() {
        return dataProvider.getDefaultParentPath() + "/" + dataProvider.getDefaultPath();
    }

    /**
     * Only the default parent is checked for validity, not the full default path that
     * setupSuggestedDefaultPath then shows.
     */
    private String getSuggestedDefaultDirectory() {
        return dataProvider.getDefaultParentPath();
    }

    /**
     * Reached after creating the folder failed because it already exists. A valid existing folder
     * completes setup; otherwise Next comes back and the message of the original creation error is
     * shown.
     */
    private void handleFolderCheckResult(Throwable error, Boolean valid) {
        if (valid) {
            view.completeSetup();
        } else {
            enableNext(true);
            view.showMessage(error.getMessage());
        }
    }

    /**
     * An existing folder is not a failure by itself: its validity is checked asynchronously, and
     * the original error is carried to handleFolderCheckResult. Other errors re-enable Next and
     * show their message.
     */
    private void handleCreateFolderError(String path, Throwable error) {
        if (isFolderExistsError(error)) {
            compositeSubscription.add(infoScreenHelper.checkIfUploadPathIsValid(path)
                    .subscribe(valid -> onFolderCheckResult(this, error, valid)));
        } else {
            enableNext(true);
            view.showMessage(error.getMessage());
        }
    }

    /**
     * Completes setup for any emitted value, including false.
     */
    private void handleFolderCreatedResult(Boolean valid) {
        view.completeSetup();
    }

    /**
     * A false result leaves the empty state that init already showed.
     */
    private void handleSuggestedDefaultPathResult(Boolean valid) {
        if (valid) {
            setupSuggestedDefaultPath();
        }
    }

    /**
     * Reached when the stored path failed its check. If the default parent is valid, the stored
     * path is cleared and the default is shown, so a later Done creates the default folder.
     * Otherwise the stored path is shown as invalid with the invalid-path explanation.
     */
    private void handleSuggestedOrInvalidPathResult(String path, Boolean valid) {
        if (valid) {
            dataProvider.setUploadPath("");
            setupSuggestedDefaultPath();
        } else {
            String errorMessage = view.getContext().getString(R.string.autoupload_invalid_path_explanation);
            view.setExplanationSelectedText(errorMessage);
            setupInvalidPath(path);
        }
    }

    /**
     * A valid stored path is shown as selected. An invalid one falls back to the empty state while
     * the default parent is checked, and the path is kept for the invalid display.
     */
    private void handleSelectedPathResult(String path, Boolean valid) {
        if (valid) {
            setupSelectedPath(path);
        } else {
            setupEmptyPath();
            tryToSetupSuggestedDefaultPathOrInvalid(path);
        }
    }

    /**
     * Only an ApiIoException carries a code; any other throwable, including null, is not treated
     * as an existing folder.
     */
    private boolean isFolderExistsError(Throwable error) {
        return (error instanceof ApiIoException)
                && (((ApiIoException) error).getCode() == FOLDER_EXISTS_ERROR_CODE);
    }

    /**
     * Static entry points used by the result actions; each forwards to the matching private
     * handler.
     */
    public static void onCreateFolderError(DirectorySetupPresenter presenter, String path, Throwable error) {
        presenter.handleCreateFolderError(path, error);
    }

    public static void onFolderCheckResult(DirectorySetupPresenter presenter, Throwable error, Boolean valid) {
        presenter.handleFolderCheckResult(error, valid);
    }

    public static void onFolderCreatedResult(DirectorySetupPresenter presenter, Boolean valid) {
        presenter.handleFolderCreatedResult(valid);
    }

    public static void onSelectedPathResult(DirectorySetupPresenter presenter, String path, Boolean valid) {
        presenter.handleSelectedPathResult(path, valid);
    }

    public static void onSuggestedDefaultPathResult(DirectorySetupPresenter presenter, Boolean valid) {
        presenter.handleSuggestedDefaultPathResult(valid);
    }

    public static void onSuggestedOrInvalidPathResult(DirectorySetupPresenter presenter, String path, Boolean valid) {
        presenter.handleSuggestedOrInvalidPathResult(path, valid);
    }

    /**
     * Hides the selected-folder views and disables Next, leaving the hint and the Next label as
     * they were.
     */
    private void setupEmptyPath() {
        view.nextButtonEnable(false);
        view.explanationVisibility(View.VISIBLE);
        view.explanationSelectedVisibility(View.INVISIBLE);
        view.selectedDirectoryVisibility(View.INVISIBLE);
        view.setSelectFolderButtonText(R.string.autoupload_setup_select_folder);
    }

    /**
     * Shows the rejected path together with the hint and keeps Next disabled. The Next label
     * becomes "continue", and the folder button offers another folder.
     */
    private void setupInvalidPath(String path) {
        view.setHintText(hintText);
        view.setHintVisibility(View.VISIBLE);
        view.setSelectFolderButtonText(R.string.autoupload_setup_select_another_folder);

        view.nextButtonEnable(false);
        view.nextButtonText(R.string.autoupload_continue);

        view.explanationVisibility(View.INVISIBLE);

        view.selectedDirectoryVisibility(View.VISIBLE);
        view.selectedDirectoryText(path);
        view.explanationSelectedVisibility(View.VISIBLE);
    }

    /**
     * The only setup state that enables Next; it also switches the Next label to done and the
     * folder button to change.
     */
    private void setupSelectedPath(String path) {
        view.nextButtonEnable(true);

        view.explanationVisibility(View.INVISIBLE);
        view.explanationSelectedVisibility(View.VISIBLE);
        view.selectedDirectoryVisibility(View.VISIBLE);
        view.selectedDirectoryText(path);

        view.setExplanationSelectedText(R.string.autoupload_setup_select_folder_selected);
        view.setSelectFolderButtonText(R.string.autoupload_setup_change_folder);
        view.nextButtonText(R.string.done);
    }

    private void setupSuggestedDefaultPath() {
        String defaultDirectory = getDefaultFullPath();

        setupSelectedPath(defaultDirectory);
    }

    private Pair<String, String> splitPathToParentAndName(String path) {
        int separatorIndex = path.lastIndexOf("/");

        String parentPath = path.substring(0, separatorIndex);
        String name = path.substring(separatorIndex + 1, path.length());

        return new Pair<>(parentPath, name);
    }

    /**
     * The check result reaches handleSelectedPathResult through PathResultAction index 1.
     */
    private void tryToSetupSelectedPath(String path) {
        compositeSubscription.add(infoScreenHelper.checkIfUploadPathIsValid(path)
                .subscribe(new PathResultAction(this, path, 1)));
    }

    /**
     * The check result reaches handleSuggestedDefaultPathResult through BooleanResultAction index
     * 1.
     */
    private void tryToSetupSuggestedDefaultPath() {
        String defaultDirectory = getSuggestedDefaultDirectory();

        compositeSubscription.add(infoScreenHelper.checkIfUploadPathIsValid(defaultDirectory)
                .subscribe(new BooleanResultAction(this, 1)));
    }

    /**
     * Checks the default parent but passes the rejected stored path along (PathResultAction index
     * 2), so that path can be shown if the default is also unusable.
     */
    private void tryToSetupSuggestedDefaultPathOrInvalid(String path) {
        String defaultDirectory = getSuggestedDefaultDirectory();

        compositeSubscription.add(infoScreenHelper.checkIfUploadPathIsValid(defaultDirectory)
                .subscribe(new PathResultAction(this, path, 2)));
    }

}
