/*
 * Turns an upload request into scheduled uploads. Names are checked and deduplicated, and the
 * batch is checked against free space, cellular or Wi-Fi size warnings and existing remote
 * folders. Each item then becomes a sync record that is handed to UploadManager. UploadCoordinator
 * drives the flow and reports to an UploadListener, FilesProcessor holds the reactive validation
 * chain, UploadCommand carries the request, and ValidatedFiles splits the results into records to
 * upload and items that failed. A batch-level problem ends the stream with an error, while an item
 * that cannot be prepared only goes into the failed list.
 */
package com.welsafen.mobile.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.welsafen.analytics.events.UploadEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.commons.models.jaldanex.FileSyncStatus;
import com.welsafen.commons.models.jaldanex.FileSyncType;
import com.welsafen.mobile.common.WarningDialogs;
import com.welsafen.mobile.filesync.database.JaldaNex;
import com.welsafen.mobile.filesync.database.SyncNetworkType;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileRowLookup;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.MemoryProvider;
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.upload.UploadIntegration;
import com.welsafen.upload.file.FileCopyHelper;

import app.terms.model.UserPrefsFacade;
import errors.FileSizeLimitException;
import errors.FolderExistsException;
import errors.UploadFailureException;
import app.common.util.NetworkStatus;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.Scheduler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;

public final class UploadCoordinator {
    private final Context context;
    private final UploadNameValidator uploadNameValidator;
    private final UploadPathCache uploadPathCache;
    private final LegacyEventsLogger eventsLogger;
    private final FileSizeCounter sizeCounter;
    /**
     * Used for both subscribeOn and observeOn in scheduleUploads, so the processing chain and the
     * listener callbacks both run on it.
     */
    private final Scheduler scheduler;
    private final FileRowLookup fileRowsDb;
    private final UploadListener uploadView;
    private final MemoryProvider availableDeviceDiskSpaceProvider;
    private final UploadStorageManager uploadStorageManager;
    private final Fragment snackbarContainer;
    private final UserPrefsFacade userInfo;

    public UploadCoordinator(final Context context, final UploadNameValidator uploadNameValidator, final UploadPathCache uploadPathCache, final LegacyEventsLogger eventsLogger, final FileSizeCounter sizeCounter, final Scheduler scheduler, final FileRowLookup fileRowsDb, final UploadListener uploadView, final MemoryProvider availableDeviceDiskSpaceProvider, final UploadStorageManager uploadStorageManager, final Fragment snackbarContainer, final UserPrefsFacade userInfo) {
        this.context = context;
        this.uploadNameValidator = uploadNameValidator;
        this.uploadPathCache = uploadPathCache;
        this.eventsLogger = eventsLogger;
        this.sizeCounter = sizeCounter;
        this.scheduler = scheduler;
        this.fileRowsDb = fileRowsDb;
        this.uploadView = uploadView;
        this.availableDeviceDiskSpaceProvider = availableDeviceDiskSpaceProvider;
        this.uploadStorageManager = uploadStorageManager;
        this.snackbarContainer = snackbarContainer;
        this.userInfo = userInfo;
    }

    /**
     * A new processor is built for each command. It shares this coordinator's collaborators but
     * keeps no results between runs.
     */
    private FilesProcessor buildFilesProcessing(final UploadCommand command) {
        return new FilesProcessor(command, this.sizeCounter, this.context, this.fileRowsDb, this.availableDeviceDiskSpaceProvider, this.uploadStorageManager, this.eventsLogger, this.scheduler, this.userInfo);
    }

    /**
     * Source label sent to UploadManager and to the submit analytics event. Third-party requests
     * get one label and all other requests get the other.
     */
    private String getViaForCommand(final UploadCommand command) {
        return command.thirdParty ? "thirdParty" : "files";
    }

    /**
     * Hands the prepared records to UploadManager, then emits only the failed items, so the
     * observer sees a single list of failures that may be empty. The callback logs a submit event
     * for a path that UploadManager passes back to it. isNewUpload receives the new-upload flag
     * read in scheduleUploads.
     */
    Observable<ArrayList<UploadItem>> startScheduledUpload(final UploadCommand command, final boolean isSmartFolderUpload, final boolean isNewUpload, final ValidatedFiles validatedFiles) {
        UploadManager.startUpload(this.context, validatedFiles.toUpload, this.getViaForCommand(command), path -> {
            this.logSubmitEvent(command, path, isSmartFolderUpload, isNewUpload);
            return Unit.INSTANCE;
        });
        return Observable.just(validatedFiles.failed);
    }

    /**
     * Smart-folder uploads log their own event without the source label, and all other uploads log
     * a submit event that includes it.
     */
    private void logSubmitEvent(final UploadCommand command, final String path, final boolean isSmartFolderUpload, final boolean isNewUpload) {
        if (isSmartFolderUpload) {
            UploadEvents.smartFolderUpload(command.filesCount(), command.fileNameChanged(), path, isNewUpload).log();
        }
        else {
            UploadEvents.submit(command.filesCount(), command.fileNameChanged(), this.getViaForCommand(command), path, isNewUpload).log();
        }
    }

    /**
     * Resolved from Koin on every call rather than kept in a field.
     */
    private static LegacyCurrentUserPrefs provideLegacyCurrentUserPrefsManager() {
        return (LegacyCurrentUserPrefs)KoinJavaComponent.get(LegacyCurrentUserPrefs.class);
    }

    /**
     * Runs before validation, so the target path is remembered even if the batch fails later.
     */
    private void savePathIfThirdPartyUpload(final UploadCommand command) {
        if (command.thirdParty) {
            this.uploadPathCache.save(command.uploadPath, this.context);
        }
    }

    /**
     * Stops at the first invalid name and shows the validator's result id as the snackbar message.
     * An empty list passes. Example: for items "a.txt" and "b.", the second fails with the
     * trailing-period message and no later item is checked.
     */
    private boolean validateNames(final ArrayList<UploadItem> list) {
        for (final UploadItem uploadItem : list) {
            final int validateFilename = this.uploadNameValidator.validateFilename(uploadItem.getName());
            if (validateFilename != 0) {
                SnackbarUtils.showMessage(this.snackbarContainer, validateFilename);
                return false;
            }
        }
        return true;
    }

    public void scheduleUploads(final UploadCommand uploadCommand) {
        this.scheduleUploads(uploadCommand, false);
    }

    /**
     * A name error ends the call right away with only a snackbar, before progress is shown or the
     * path is saved. Otherwise the chain validate → startScheduledUpload is subscribed once, and
     * every outcome reaches resultObserver.
     */
    public void scheduleUploads(final UploadCommand uploadCommand, final boolean isSmartFolderUpload) {
        // Read once here, used for the analytics events in the observer and passed on as
        // isNewUpload. validate() reads the flag again on its own.
        final boolean newUploadEnabled = UploadIntegration.isNewUploadEnabled(provideLegacyCurrentUserPrefsManager());
        if (!this.validateNames(uploadCommand.filesToUpload)) {
            return;
        }
        // Same-name handling runs before any validation, so the size, folder and preparation steps
        // see the names as SameNameModifier leaves them.
        boolean shouldModifySameNames = SameNameModifier.shouldModifySameNames(uploadCommand.filesToUpload);
        if (shouldModifySameNames) {
            SameNameModifier.modifySameNames(uploadCommand.filesToUpload);
        }
        this.savePathIfThirdPartyUpload(uploadCommand);
        // Both terminal callbacks below call hideProgress, so the progress shown here is cleared
        // on success and on error.
        this.uploadView.showProgress();
        final boolean namesModified = shouldModifySameNames;
        final rx.Observer<ArrayList<UploadItem>> resultObserver = new rx.Observer<ArrayList<UploadItem>>() {
            @Override
            public void onCompleted() {
                UploadCoordinator.this.uploadView.hideProgress();
                // Tells the listener whether duplicate names were rewritten before scheduling.
                UploadCoordinator.this.uploadView.onUploadsScheduled(namesModified);
                UploadManager.startNewUploadOnAvailableNetwork();
            }

            @Override
            public void onError(final Throwable t) {
                // Only the storage error is also logged to analytics and crash reporting.
                // Cellular, Wi-Fi and folder-exists errors go straight to the listener.
                if (t instanceof UploadFailureException.NotEnoughStorageException) {
                    final UploadFailureException.NotEnoughStorageException ex = (UploadFailureException.NotEnoughStorageException)t;
                    UploadEvents.errorNotEnoughSpace("Show snackbar", ex.getRequiredSpace(), ex.getAvailableSpace(), newUploadEnabled).log();
                    AppUtils.logCrashlyticsException(t);
                }
                UploadCoordinator.this.uploadView.hideProgress();
                // The original command is passed to the listener together with the error.
                UploadCoordinator.this.uploadView.showError(t, uploadCommand);
            }

            @Override
            public void onNext(final ArrayList<UploadItem> list) {
                // Receives the failed items emitted by startScheduledUpload, and an empty list
                // means every item was prepared. Example: if 5 files are submitted and 2 fail, the
                // listener gets those 2 and the event logs 5 and 2.
                if (!list.isEmpty()) {
                    UploadCoordinator.this.uploadView.onUploadsFailed(list);
                    UploadEvents.errorCouldNotPrepareFiles("Show snackbar", uploadCommand.filesToUpload.size(), list.size(), newUploadEnabled).log();
                }
            }
        };
        // The chain emits one failure list through onNext and then completes. A batch-level error
        // skips onNext and goes to onError.
        this.buildFilesProcessing(uploadCommand).validate().flatMap(validatedFiles -> this.startScheduledUpload(uploadCommand, isSmartFolderUpload, newUploadEnabled, validatedFiles)).observeOn(this.scheduler).subscribeOn(this.scheduler).subscribe(resultObserver);
    }

    /**
     * Validates and prepares the files of a single UploadCommand. Because the chain is deferred
     * and collected into a new ValidatedFiles for each subscription, each run of validate() starts
     * from empty results.
     */
    public static final class FilesProcessor
    {
        private final UploadCommand command;
        final FileSizeCounter sizeCounter;
        final Context context;
        final FileRowLookup fileRowsDb;
        final MemoryProvider availableDeviceDiskSpaceProvider;
        final UploadStorageManager uploadStorageManager;
        final LegacyEventsLogger eventsLogger;
        final Scheduler scheduler;
        private final UserPrefsFacade userInfo;

        public FilesProcessor(final UploadCommand command, final FileSizeCounter sizeCounter, final Context context, final FileRowLookup fileRowsDb, final MemoryProvider availableDeviceDiskSpaceProvider, final UploadStorageManager uploadStorageManager, final LegacyEventsLogger eventsLogger, final Scheduler scheduler, final UserPrefsFacade userInfo) {
            this.command = command;
            this.sizeCounter = sizeCounter;
            this.context = context;
            this.fileRowsDb = fileRowsDb;
            this.availableDeviceDiskSpaceProvider = availableDeviceDiskSpaceProvider;
            this.uploadStorageManager = uploadStorageManager;
            this.eventsLogger = eventsLogger;
            this.scheduler = scheduler;
            this.userInfo = userInfo;
        }

        private Observable<UploadCommand> commandOnce() {
            return Observable.just(this.command);
        }

        /**
         * Batch-level gates, checked in this order: free space (only when the new upload path is
         * off), then the cellular warning, then the Wi-Fi warning. The first gate that fails ends
         * the stream with its error, and the command's ignore flags skip the matching network
         * check. Example: 500 MB of files against 300 MB free with the new path off gives a
         * NotEnoughStorageException built from the file count, 300 MB and 500 MB. If every gate
         * passes, the items are emitted one at a time.
         */
        private Observable<UploadItem> checkSizeAndNetwork(final boolean newUploadEnabled, final UploadCommand uploadCommand) {
            final long countTotalSize = this.sizeCounter.countTotalSize(uploadCommand.filesToUpload);
            final ArrayList filesToUpload = uploadCommand.filesToUpload;
            final long provide = this.availableDeviceDiskSpaceProvider.provide(this.context);
            if (!newUploadEnabled && countTotalSize > provide) {
                return Observable.error(new UploadFailureException.NotEnoughStorageException(filesToUpload.size(), provide, countTotalSize));
            }
            if (!uploadCommand.ignoreCellWarning && NetworkStatus.isCell(this.context) && !WarningDialogs.isOkWithCellDownload(countTotalSize, this.context)) {
                return Observable.error(new UploadFailureException(countTotalSize));
            }
            if (!uploadCommand.ignoreWifiWarning && NetworkStatus.isWifi(this.context) && !WarningDialogs.isOkWithWifiDownload(countTotalSize, this.context)) {
                return Observable.error(new FileSizeLimitException(countTotalSize));
            }
            return Observable.from(uploadCommand.filesToUpload);
        }

        // Collects names of items that would overwrite an existing remote folder.
        private void addIfFolderExists(final ArrayList<String> existingFolderNames, final UploadItem uploadItem) {
            // Example: uploadPath "/Docs" and item "Photos" look up "/Docs/Photos". A row there
            // that is a file rather than a folder is not collected.
            final String absolutePath = this.command.uploadPath + "/" + uploadItem.getName();
            final FileRow rowAtAbsolutePath = this.fileRowsDb.getRowAtAbsolutePath(absolutePath);
            if (rowAtAbsolutePath != null && rowAtAbsolutePath.isFolder()) {
                existingFolderNames.add(uploadItem.getName());
            }
        }

        /**
         * Any collected name fails the whole batch with one FolderExistsException that lists all
         * of them. Otherwise the command's items are emitted again for preparation.
         */
        private Observable<UploadItem> failIfNameConflicts(final ArrayList<String> existingFolderNames) {
            if (!existingFolderNames.isEmpty()) {
                return Observable.error(new FolderExistsException(existingFolderNames));
            }
            return Observable.from(this.command.filesToUpload);
        }

        /**
         * Picks the local source by mode. With the new upload path, third-party content is copied
         * through FileCopyHelper and other items use their URI string as is. Without it,
         * UploadStorageManager places the file at a local path. Any Throwable, including the
         * empty-path case below, is logged, saved as the item's error message, and the item goes
         * to failed, so one bad file never fails the batch.
         */
        private void prepareUploadFile(final boolean newUploadEnabled, final ValidatedFiles validatedFiles, final UploadItem uploadItem) {
            try {
                String sourcePath;
                if (newUploadEnabled) {
                    if (this.command.thirdParty) {
                        sourcePath = FileCopyHelper.resolveContentPathByCopy(this.context, uploadItem.getUri());
                    }
                    else {
                        sourcePath = uploadItem.getUri().toString();
                    }
                }
                else {
                    sourcePath = this.uploadStorageManager.makeFileAvailableOnLocalPath(this.command.uploadPath, false, uploadItem, this.command.deleteSourceAfterScheduled);
                }
                if (TextUtils.isEmpty(sourcePath)) {
                    throw new IOException("Path is not existing for uri=" + uploadItem);
                }
                // The record starts as WAITING for any network type, and its size is read from the
                // file at sourcePath.
                validatedFiles.toUpload.add(new JaldaNex(uploadItem.getName(), sourcePath, this.command.uploadPath, this.userInfo.getUsername(""), this.userInfo.getDomain(""), new File(sourcePath).length(), FileSyncStatus.WAITING, SyncNetworkType.ANY, FileSyncType.UPLOAD));
            }
            catch (Throwable t) {
                this.eventsLogger.logException("UploadCoordinator", t);
                uploadItem.setErrorMessage(t.getMessage());
                validatedFiles.failed.add(uploadItem);
            }
        }

        /**
         * Pipeline: emit the command, pass the batch gates, collect names that clash with existing
         * folders, fail on any clash, then fold each item into one ValidatedFiles. Because of
         * defer, nothing runs until the chain is subscribed.
         */
        public Observable<ValidatedFiles> validate() {
            final boolean newUploadEnabled = UploadIntegration.isNewUploadEnabled(provideLegacyCurrentUserPrefsManager());
            return Observable.defer(() -> this.commandOnce()).flatMap(uploadCommand -> this.checkSizeAndNetwork(newUploadEnabled, uploadCommand)).collect(ArrayList<String>::new, (list, uploadItem) -> this.addIfFolderExists((ArrayList<String>)list, uploadItem)).flatMap(list -> this.failIfNameConflicts((ArrayList<String>)list)).collect(ValidatedFiles::new, (validatedFiles, uploadItem) -> this.prepareUploadFile(newUploadEnabled, (ValidatedFiles)validatedFiles, uploadItem));
        }
    }

    /**
     * Holds one upload request. The ignore flags skip the matching network-size checks in
     * checkSizeAndNetwork, and deleteSourceAfterScheduled is passed through to
     * UploadStorageManager on the legacy path.
     */
    public static final class UploadCommand
    {
        final boolean ignoreWifiWarning;
        final boolean ignoreCellWarning;
        final ArrayList<UploadItem> filesToUpload;
        final boolean thirdParty;
        final boolean wasFileNameChanged;
        final String uploadPath;
        final boolean deleteSourceAfterScheduled;

        public UploadCommand(final boolean ignoreWifiWarning, final boolean ignoreCellWarning, final ArrayList<UploadItem> filesToUpload, final boolean thirdParty, final boolean wasFileNameChanged, final String uploadPath, final boolean deleteSourceAfterScheduled) {
            this.ignoreWifiWarning = ignoreWifiWarning;
            this.ignoreCellWarning = ignoreCellWarning;
            this.filesToUpload = filesToUpload;
            this.thirdParty = thirdParty;
            this.wasFileNameChanged = wasFileNameChanged;
            this.uploadPath = uploadPath;
            this.deleteSourceAfterScheduled = deleteSourceAfterScheduled;
        }

        public boolean fileNameChanged() {
            return this.wasFileNameChanged;
        }

        public int filesCount() {
            return this.filesToUpload.size();
        }
    }

    /**
     * Result of preparation: toUpload holds sync records for UploadManager, and failed holds items
     * that could not be prepared, each with its error message set.
     */
    public static final class ValidatedFiles
    {
        final ArrayList<JaldaNex> toUpload;
        public final ArrayList<UploadItem> failed;

        public ValidatedFiles() {
            this.toUpload = new ArrayList<JaldaNex>();
            this.failed = new ArrayList<UploadItem>();
        }
    }
}
