/*
 * Runs one file-open command inside a retained fragment that has no view of its own. On the first
 * onResume the command either opens itself (Openable) or has the file fetched, through
 * DownloadFileTask when a GetFileCommand is present, otherwise by reloading its row from local
 * storage. postprocessing then prepares the file, and onSuccess hands it to an editor, another app
 * or the picker proxy. Every startActivity override records in the arguments Bundle that the app
 * was left, so the next onResume calls onReturnedToApp once instead of opening again. removeSelf
 * ends the flow, first running the command's cleanup if its shouldCleanup flag is set.
 */
package com.welsafen.mobile.openfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileObserver;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.util.NetworkStatus;
import app.holder.MessageHolder;
import app.scheduler.NewThreadSchedulers;
import app.text.StringUtilsKt;

import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.analytics.events.legacy.EventRouter;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.collaboration.CollaborationAnalytics;
import com.welsafen.collaboration.CollaborationKt;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FilePickerProxy;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.DownloadFileTask;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.ProgressWrapper;
import com.welsafen.mobile.encryption.CryptoException;
import com.welsafen.mobile.encryption.CryptoMonitorService;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.filesync.utils.JaldaNexFactory;
import com.welsafen.mobile.integration.office.OfficeApp;
import com.welsafen.mobile.integration.office.OfficeUriProvider;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sync.FileModificationHandler;
import com.welsafen.mobile.text.TextEditorActivity;
import com.welsafen.mobile.upload.UploadFiles;
import com.welsafen.mobile.upload.UploadManager;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.ViewUtils;
import com.welsafen.mobile.vr.ProgressDialogHelper;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcel;
import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Declares no onCreateView, so the fragment only holds state and lifecycle callbacks. newInstance
 * marks it retained, so the same instance and its fields outlive configuration changes.
 */
public class OpenFileFragment extends Fragment {
    /**
     * Keys into the arguments Bundle. Because the flags live there rather than in fields, they
     * survive with the fragment's saved state. EXECUTE_OPEN_AT_ONRESUME starts true so opening
     * happens on one resume only. APP_LEFT turns true when another activity is started.
     * RESULT_HANDLED stops onReturnedToApp from running twice.
     */
    private static final String KEY_OPEN_COMMAND = "OPEN_COMMAND";
    private static final String KEY_GET_COMMAND = "GET_COMMAND";
    private static final String KEY_RESULT_HANDLED = "RESULT_HANDLED";
    private static final String KEY_APP_LEFT = "APP_LEFT";
    private static final String KEY_EXECUTE_OPEN_AT_ONRESUME = "EXECUTE_OPEN_AT_ONRESUME";

    /**
     * Unwrapped from the arguments in onCreate; the load paths replace its FileRow with a fresh
     * copy from fileRowsDb before postprocessing.
     */
    public OpenCommand openCommand;

    /**
     * Null means the file is opened from local storage instead of being downloaded; it also
     * supplies the tag suffix.
     */
    public GetFileCommand getFileCommand;

    /**
     * Latest running progress task. onPause cancels it only while isOngoing reports true.
     */
    private ProgressWrapper.ProgressSubscription ongoingCancellable;

    @Inject
    FileService filesService;

    @Inject
    FileDecryptor decryptor;

    @Inject
    LegacyEventsLogger eventsLogger;

    @Inject
    FileRowLookup fileRowsDb;

    /**
     * Set only by OpenInGoogleApp.onSuccess, and stopped in onDestroy if still present.
     */
    private FileObserver fileObserver;

    /**
     * Shown by OpenInGoogleApp while an edited file is uploaded, and cleared by its observer and
     * by onDestroy.
     */
    private ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

    /**
     * Looks the fragment up by the same tag start() used, so it returns null when no open is in
     * progress for that GetFileCommand.
     */
    public static OpenFileFragment find(FragmentActivity activity, GetFileCommand getFileCommand) {
        return (OpenFileFragment) activity.getSupportFragmentManager().findFragmentByTag(tag(getFileCommand));
    }

    /**
     * The mapping function reloads the row by path and runs postprocessing, passing the download's
     * target-is-local value. onSuccess then posts a DownloadResultHolder and hands that value to
     * the command, with a duration measured from the download's start time.
     */
    private void getFromCloudAndOpen() {
        setOngoingCancellable(new DownloadFileTask(requireActivity(),
                new Func1<DownloadResult, DownloadResult>() {
                    @Override
                    public DownloadResult call(DownloadResult downloadResult) {
                        // The row is re-read so postprocessing sees its state as stored after the
                        // download, not the copy captured when the command was built.
                        openCommand.setFileRow(fileRowsDb.getRowAtAbsolutePath(openCommand.getFileRow().getPath()));
                        openCommand.postprocessing(downloadResult.getCommand().getTargetIsLocal(), OpenFileFragment.this);
                        return downloadResult;
                    }
                }, new ProgressWrapper.ProgressCallback<DownloadResult>() {
            @Override
            public void onSuccess(DownloadResult downloadResult) {
                EventBus.getDefault().post(new DownloadResultHolder(downloadResult));
                openCommand.onSuccess(downloadResult.getCommand().getTargetIsLocal(), OpenFileFragment.this,
                        EventRouter.getEventDuration(downloadResult.getStartedTime()));
            }

            @Override
            public void onError(Throwable e) {
                // Every failure removes the fragment. Only an ApiIoException with code 403 or 404
                // also posts a FilePathHolder for the row's path.
                if (e instanceof ApiIoException) {
                    final ApiIoException exception = (ApiIoException) e;
                    if (exception.getCode() == 403 || exception.getCode() == 404) {
                        EventBus.getDefault()
                                .post(new FilePathHolder(openCommand.getFileRow().getPath()));
                    }
                }
                removeSelf();
            }

            @Override
            public void onCancelledByUser() {
                removeSelf();
            }
        }).execute(getFileCommand));
    }

    /**
     * Same flow as a download, but fed by the command's own row. The map reloads the row and
     * postprocesses it on a new-thread scheduler, then onSuccess receives the fresh row on the
     * main thread with no duration. Errors, including a CryptoException wrapped by postprocessing,
     * are logged and end the flow through removeSelf.
     */
    private void getFromLocalStorageAndOpen() {
        setOngoingCancellable(new ProgressWrapper<>(getActivity(),
                new ProgressWrapper.ProgressCallback<FileRow>() {
                    @Override
                    public void onSuccess(FileRow fileRow) {
                        openCommand.onSuccess(fileRow.getLocal(), OpenFileFragment.this, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.logCrashlyticsException(e);
                        removeSelf();
                    }

                    @Override
                    public void onCancelledByUser() {
                        removeSelf();
                    }
                }).subscribe(Observable.just(openCommand.getFileRow())
                        .map(new Func1<FileRow, FileRow>() {
                            @Override
                            public FileRow call(FileRow fileRow) {
                                final FileRow freshFileRow = fileRowsDb.getRowAtAbsolutePath(fileRow.getPath());
                                openCommand.setFileRow(freshFileRow);
                                openCommand.postprocessing(freshFileRow.getLocal(), OpenFileFragment.this);
                                return freshFileRow;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(NewThreadSchedulers.getInstance()), true));
    }

    /**
     * Runs the return handler at most once, and only after one of the startActivity overrides has
     * set APP_LEFT. For example, a second onResume after the first sees RESULT_HANDLED true and
     * does nothing.
     */
    private void handleResult() {
        if (getArguments().getBoolean(KEY_APP_LEFT) && !getArguments().getBoolean(KEY_RESULT_HANDLED)) {
            getArguments().putBoolean(KEY_RESULT_HANDLED, true);
            openCommand.onReturnedToApp(this);
        }
    }

    /**
     * True only while a fragment for this command exists and holds an OpenInMsftApp.
     */
    public static boolean isGoingBackFromOpenInMsft(FragmentActivity activity, GetFileCommand command) {
        final OpenFileFragment fragment = find(activity, command);
        return fragment != null && fragment.openCommand instanceof OpenInMsftApp;
    }

    /**
     * Both commands are wrapped with Parcels.wrap because the Bundle only takes Parcelables. The
     * three flags start as not handled, not left and open pending, which is the state onResume
     * reads first.
     */
    public static OpenFileFragment newInstance(OpenCommand openCommand, GetFileCommand getFileCommand) {
        final Bundle args = new Bundle();
        args.putParcelable(KEY_OPEN_COMMAND, Parcels.wrap(openCommand));
        args.putParcelable(KEY_GET_COMMAND, Parcels.wrap(getFileCommand));
        args.putBoolean(KEY_RESULT_HANDLED, false);
        args.putBoolean(KEY_APP_LEFT, false);
        args.putBoolean(KEY_EXECUTE_OPEN_AT_ONRESUME, true);
        final OpenFileFragment fragment = new OpenFileFragment();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Cleanup depends on the flag at this moment, which is why commands that want their prepared
     * file kept clear it just before calling here. The removal is committed rather than executed
     * now.
     */
    private void removeSelf() {
        if (openCommand.shouldCleanup()) {
            openCommand.cleanup(this);
        }

        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    private void setOngoingCancellable(ProgressWrapper.ProgressSubscription ongoingCancellable) {
        this.ongoingCancellable = ongoingCancellable;
    }

    /**
     * Adds the fragment under its tag without a container, matching find() and
     * isGoingBackFromOpenInMsft.
     */
    public static void start(FragmentActivity activity, OpenCommand openCommand, GetFileCommand getFileCommand) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(newInstance(openCommand, getFileCommand), tag(getFileCommand)).commit();
    }

    /**
     * With no GetFileCommand the tag is plain "OpenFileFragment", so all local opens share one tag
     * and find() can tell them apart only by command.
     */
    public static String tag(GetFileCommand getFileCommand) {
        return "OpenFileFragment" + (getFileCommand != null ? getFileCommand.getCloudEid() : "");
    }

    public FileDecryptor getDecryptor() {
        return decryptor;
    }

    public LegacyEventsLogger getEventsLogger() {
        return eventsLogger;
    }

    public FileService getFilesService() {
        return filesService;
    }

    /**
     * Injection must run before the commands are used, since their callbacks reach filesService
     * and decryptor through this fragment. The commands are unwrapped from the arguments on every
     * creation, so anything a command writes back there, as OpenInMsftApp does, is what a
     * recreated fragment sees.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(getActivity()).getApplicationComponent().inject(this);

        openCommand = Parcels.unwrap(getArguments().getParcelable(KEY_OPEN_COMMAND));
        getFileCommand = Parcels.unwrap(getArguments().getParcelable(KEY_GET_COMMAND));
    }

    @Override
    public void onDestroy() {
        // The FileObserver is stopped here because it is otherwise stopped only when a watched
        // write arrives or the user returns with the file unchanged.
        progressDialogHelper.clear();
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A load or download still running when the screen pauses is cancelled and the whole open
        // abandoned, with cleanup if flagged, rather than resumed later.
        if (ongoingCancellable != null && ongoingCancellable.isOngoing()) {
            ongoingCancellable.cancel();
            removeSelf();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before opening, so a later resume, such as coming back from the
        // launched app, takes the handleResult branch instead.
        if (getArguments().getBoolean(KEY_EXECUTE_OPEN_AT_ONRESUME)) {
            getArguments().putBoolean(KEY_EXECUTE_OPEN_AT_ONRESUME, false);

            // Openable is checked first, so such a command opens itself even when a GetFileCommand
            // is present, and neither load path nor postprocessing runs for it.
            if (openCommand instanceof Openable) {
                ((Openable) openCommand).open(this);
            } else if (getFileCommand != null) {
                getFromCloudAndOpen();
            } else {
                getFromLocalStorageAndOpen();
            }
        } else {
            handleResult();
        }
    }

    /**
     * Each start override sets APP_LEFT after the launch. Launches that bypass the fragment, like
     * ServeFileToPicker's activity.startActivity, leave it false, so onReturnedToApp never runs
     * for them.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        getArguments().putBoolean(KEY_APP_LEFT, true);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getArguments().putBoolean(KEY_APP_LEFT, true);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        getArguments().putBoolean(KEY_APP_LEFT, true);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        getArguments().putBoolean(KEY_APP_LEFT, true);
    }

    /**
     * Commands implementing this do their own loading in open and skip the fragment's download and
     * local-storage paths.
     */
    public interface Openable {
        void open(OpenFileFragment openFileFragment);
    }

    /**
     * Call order in this fragment: postprocessing inside the load pipeline, then onSuccess on the
     * main thread, onReturnedToApp when the user comes back after an activity start, and cleanup
     * from removeSelf when shouldCleanup is true.
     */
    public interface OpenCommandCallbacks {
        void onSuccess(int fileLocalStorage, OpenFileFragment openFileFragment, Double oneJarDuration);

        void postprocessing(int fileLocalStorage, OpenFileFragment openFileFragment);

        void onReturnedToApp(OpenFileFragment openFileFragment);

        void cleanup(OpenFileFragment openFileFragment);
    }

    /**
     * Starts the text editor on a new local file built by UploadFiles.newFile from the row's path,
     * with isnew and editable set. On return it queues that file for upload. open records an
     * OpenedFileState with timestamp 0 for the new file.
     */
    @Parcel
    public static class OpenNewTextFile extends OpenCommand implements Openable {
        private static final String KEY_OPENED_FILE_STATE = "OPENED_FILE_STATE";

        public OpenNewTextFile(FileRow fileRow, String via) {
            super(fileRow, via);
        }

        @Override
        public void open(OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            final Intent intent = new Intent(activity, TextEditorActivity.class);
            File file = UploadFiles.newFile(openFileFragment.getActivity(), getFileRow().getPath());
            openFileFragment.getArguments()
                    .putParcelable(KEY_OPENED_FILE_STATE, Parcels.wrap(new OpenedFileState(file.getPath(), 0L)));
            intent.putExtra("com.welsafen.mobile.path", file.getAbsolutePath());
            intent.putExtra("com.welsafen.mobile.editable", true);
            intent.putExtra("com.welsafen.mobile.isnew", true);
            intent.putExtra("com.welsafen.moile.cloudpath", fileRow.getPath());
            openFileFragment.startActivity(intent);
        }

        @Override
        public void onSuccess(int fileLocalStorage, OpenFileFragment openFileFragment, Double oneJarDuration) {
            logOpenFile(oneJarDuration);
        }

        @Override
        public void postprocessing(int fileLocalStorage, OpenFileFragment openFileFragment) {
        }

        @Override
        public void onReturnedToApp(OpenFileFragment openFileFragment) {
            // The upload is queued even when offline; the message only tells the user why it will
            // not run yet. The fragment is not removed here.
            Context context = openFileFragment.getActivity();
            if (!NetworkStatus.isAvailable(context)) {
                String message = context.getString(R.string.offline_sync_message_cfs);
                EventBus.getDefault().post(new MessageHolder(message));
            }
            // The path given is the new local file's path; the cloud path and a flag that is true
            // when local storage is not allowed go alongside it.
            UploadManager.startUpload(context,
                    new JaldaNexFactory(context).prepareJaldaNexChanged(
                            UploadFiles.newFilePath(context, getFileRow().getPath()),
                            getFileRow().getPath(),
                            !UserSettings.get().getAllowLocalStorage(),
                            StringUtilsKt.empty()
                    ), via);
        }

        @Override
        public void cleanup(OpenFileFragment openFileFragment) {
        }
    }

    /**
     * Hands a local copy of the file to the picker flow. postprocessing builds the share file, and
     * onSuccess exposes it through WelsafenFileProvider and starts FilePickerProxy.
     */
    @Parcel
    public static class ServeFileToPicker extends OpenCommand {
        public ServeFileToPicker(FileRow fileRow, String via) {
            super(fileRow, via);
        }

        @Override
        public void postprocessing(int fileLocalStorage, OpenFileFragment openFileFragment) {
            // Set before any copy, so a failure ending in removeSelf deletes the partly written
            // share file through cleanup.
            setShouldCleanup(true);
            final Activity activity = openFileFragment.getActivity();
            final File fileToShare = OpenFileHelper.getPickerFileToShare(activity, getFileRow());

            // With encryption on, the stored file is decrypted straight into the share file;
            // otherwise it is copied, or moved when the row's own getLocal() is 6, and the moved
            // version's local record is deleted.
            if (UserSettings.get().getEncryptLocalFiles()) {
                try {
                    openFileFragment.getDecryptor().decrypt(
                            AppUtils.getLocalFile(activity, fileLocalStorage, fileRow.getPath()),
                            fileToShare, activity);
                    if (fileLocalStorage == 6) {
                        //If localVersion we need to delete encoded version manually
                        FileOperations.deleteFile(AppUtils.getLocalFile(activity, fileLocalStorage, fileRow.getPath()));
                        WelsafenAppObj.getDirDbHelper().deleteLocalVersion(getFileRow().getPath());
                    }
                } catch (CryptoException e) {
                    // Rethrown unchecked so the enclosing Rx pipeline delivers it to onError,
                    // which removes the fragment with cleanup still enabled.
                    throw Exceptions.propagate(e);
                }
            } else {
                File localFile = AppUtils.getLocalFile(activity, fileLocalStorage, getFileRow().getPath());
                if (getFileRow().getLocal() == 6) {
                    FileOperations.moveFile(localFile, OpenFileHelper.getPickerFileToShare(activity, getFileRow()));
                    WelsafenAppObj.getDirDbHelper().deleteLocalVersion(getFileRow().getPath());
                } else {
                    FileOperations.copyFile(localFile, OpenFileHelper.getPickerFileToShare(activity, getFileRow()));
                }
            }
        }

        @Override
        public void onSuccess(int fileLocalStorage, OpenFileFragment openFileFragment, Double oneJarDuration) {
            Activity activity = openFileFragment.getActivity();
            final Uri uri = WelsafenFileProvider.provide(openFileFragment.getActivity(),
                    OpenFileHelper.getPickerFileToShare(activity, fileRow));
            final Intent intent = new Intent(activity, FilePickerProxy.class);
            intent.setData(uri);
            // CLEAR_TOP with SINGLE_TOP reuses a FilePickerProxy already on the stack instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            // Cleared so removeSelf keeps the share file for the picker; it is started from the
            // activity, so the fragment's APP_LEFT flag stays false.
            setShouldCleanup(false);
            openFileFragment.removeSelf();
        }

        @Override
        public void onReturnedToApp(OpenFileFragment openFileFragment) {
        }

        @Override
        public void cleanup(OpenFileFragment openFileFragment) {
            // The result of delete() is ignored, so a missing file is not reported.
            File fileToDelete = OpenFileHelper.getPickerFileToShare(openFileFragment.getActivity(), getFileRow());
            fileToDelete.delete();
        }
    }

    /**
     * Opens, in an external app, a file already shown in the text preview. open only prepares the
     * decrypted copy, then reuses OpenInExternalAppCommand.onSuccess to record its state and fire
     * the intent. The return handler reports to TextEditorActivity whether the file changed.
     */
    @Parcel
    public static class OpenWithExternalAppFromTextPreview extends OpenInExternalAppCommand implements Openable {
        public OpenWithExternalAppFromTextPreview(FileRow fileRow, String via, Intent intent,
                                                  String applicationLabel, String applicationPackage) {
            super(fileRow, via, intent, applicationLabel, applicationPackage);
        }

        @Override
        public void open(final OpenFileFragment openFileFragment) {
            openFileFragment.setOngoingCancellable(new ProgressWrapper<Void>(openFileFragment.getActivity(),
                    new ProgressWrapper.ProgressCallback<Void>() {
                        @Override
                        public void onSuccess(Void ignore) {
                            // Qualified with the outer class, because a bare onSuccess inside this
                            // callback would call the callback's own method.
                            OpenWithExternalAppFromTextPreview.this.onSuccess(getFileRow().getLocal(),
                                    openFileFragment, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            openFileFragment.removeSelf();
                        }

                        @Override
                        public void onCancelledByUser() {
                            openFileFragment.removeSelf();
                        }
                    }).subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    // With encryption on, the preview's internal decrypted file is copied to the
                    // external decrypted path, and the flag is set so an early end through
                    // removeSelf runs cleanup. Without encryption nothing is copied.
                    if (UserSettings.get().getEncryptLocalFiles()) {
                        setShouldCleanup(true);
                        Activity activity = openFileFragment.getActivity();
                        String path = getFileRow().getPath();
                        final File sourceFile = AppUtils.getInternalDecryptedFile(path, activity);
                        final File decryptedFile = AppUtils.getExternalDecryptedFile(path, activity);
                        FileOperations.copyFile(sourceFile, decryptedFile);
                    }
                    // Emits a single null item so the callback's onSuccess fires once on the main
                    // thread.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(NewThreadSchedulers.getInstance()), false));

        }

        @Override
        public void onReturnedToApp(OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            CryptoMonitorService.cancelMonitoring(fileRow.getPath(), activity);
            OpenedFileState openedFileState = unwrapOpenedFileState(openFileFragment);
            // Compares the timestamp recorded at launch with the file's current one, boxing the
            // long. For example, 1000 recorded and 2000 now gives true; a missing file reads as 0
            // and also counts as modified unless 0 was recorded.
            boolean modified = !openedFileState.getTimestamp()
                    .equals(new File(openedFileState.getLocalFilePath()).lastModified());
            ((TextEditorActivity) openFileFragment.getActivity()).onFileReturned(modified);
            // Cleared so removeSelf keeps the decrypted files; the preview may still need them.
            setShouldCleanup(false);
            openFileFragment.removeSelf();
        }

        @Override
        public void cleanup(OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            if (UserSettings.get().getEncryptLocalFiles()) {
                openFileFragment.getDecryptor().delete(fileRow.getPath(), activity);
            }
        }
    }

    /**
     * Launches the stored intent for an app chosen elsewhere. onSuccess records the shared file's
     * path and timestamp and starts crypto monitoring before leaving. On return, the change check
     * runs with cleanup disabled.
     */
    @Parcel
    public static class OpenInExternalAppCommand extends OpenInAppCommand {
        public OpenInExternalAppCommand(FileRow fileRow, String via, Intent intent,
                                        String applicationLabel, String applicationPackage) {
            super(fileRow, via, intent, applicationLabel, applicationPackage);
        }


        @Override
        public void onSuccess(int fileLocalStorage, OpenFileFragment openFileFragment, Double oneJarDuration) {
            logOpenFile(oneJarDuration);

            Activity activity = openFileFragment.getActivity();
            final File fileToShare = OpenFileHelper.getFileToShare(activity, fileRow.getPath(), fileLocalStorage);
            // The timestamp is taken before the intent fires, so any write by the other app shows
            // up as a different value on return.
            final OpenedFileState openedFileState =
                    new OpenedFileState(fileToShare.getPath(), fileToShare.lastModified());
            openFileFragment.getArguments()
                    .putParcelable(KEY_OPENED_FILE_STATE, Parcels.wrap(openedFileState));
            CryptoMonitorService.startMonitoring(fileRow.getPath(), activity);
            // Goes through the fragment's override so APP_LEFT is set and the next resume is
            // treated as the return.
            openFileFragment.startActivity(intent);
        }

        @Override
        public void onReturnedToApp(OpenFileFragment openFileFragment) {
            OpenedFileState openedFileState = unwrapOpenedFileState(openFileFragment);
            handleModifications(openFileFragment.getActivity(), openedFileState, openFileFragment, false);
        }
    }

    /**
     * Like the external-app command, but it also watches the shared file with a FileObserver. A
     * finished write with a new timestamp is handled at once, even before the user comes back.
     */
    @Parcel
    public static class OpenInGoogleApp extends OpenInAppCommand {
        /**
         * Timestamp of the last handled write. The FileObserver and onReturnedToApp both compare
         * against it, and it is carried in the parcel.
         */
        public long lastModified;

        public OpenInGoogleApp(FileRow fileRow, String via, Intent intent, String applicationLabel, String applicationPackage) {
            super(fileRow, via, intent, applicationLabel, applicationPackage);
        }

        @Override
        public void onSuccess(int fileLocalStorage, final OpenFileFragment openFileFragment, Double oneJarDuration) {
            logOpenFile(oneJarDuration);

            final Context context = openFileFragment.getActivity();
            final File fileToShare = OpenFileHelper.getFileToShare(context, fileRow.getPath(), fileLocalStorage);
            final OpenedFileState openedFileState =
                    new OpenedFileState(fileToShare.getPath(), fileToShare.lastModified());
            openFileFragment.getArguments()
                    .putParcelable(KEY_OPENED_FILE_STATE, Parcels.wrap(openedFileState));
            CryptoMonitorService.startMonitoring(fileRow.getPath(), context);

            lastModified = new File(openedFileState.getLocalFilePath()).lastModified();
            // onEvent is delivered on the FileObserver's own thread, not the main thread.
            openFileFragment.fileObserver = new FileObserver(openedFileState.getLocalFilePath()) {
                @Override
                public void onEvent(int event, String path) {
                    final File file = new File(openedFileState.getLocalFilePath());
                    long lastModifiedTimestamp = file.lastModified();
                    // Only a CLOSE_WRITE that changed the timestamp counts. For example, with 1000
                    // stored, a write closing at 2000 is handled and stores 2000, while a
                    // CLOSE_WRITE leaving 1000 is ignored.
                    if (event == FileObserver.CLOSE_WRITE && lastModified != lastModifiedTimestamp) {
                        lastModified = lastModifiedTimestamp;
                        openFileFragment.fileObserver.stopWatching();
                        openFileFragment.progressDialogHelper.clear();
                        // Passes true so removeSelf deletes the decrypted copy once the change has
                        // been handed on.
                        handleModifications(context, openedFileState, openFileFragment, true);
                    }
                }
            };
            openFileFragment.fileObserver.startWatching();
            openFileFragment.startActivity(intent);
        }

        @Override
        public void onReturnedToApp(OpenFileFragment openFileFragment) {
            final FragmentActivity activity = openFileFragment.getActivity();
            // Returns early when the fragment is no longer attached to an activity.
            if (activity == null) {
                return;
            }
            final OpenedFileState openedFileState = unwrapOpenedFileState(openFileFragment);
            // A changed timestamp means a write is still being handled, so only a progress dialog
            // is shown and the observer finishes the flow. An unchanged one means nothing was
            // edited, so watching stops and the copy is cleaned up.
            if (lastModified != new File(openedFileState.getLocalFilePath()).lastModified()) {
                openFileFragment.progressDialogHelper.create(activity, R.string.file_being_uploaded);
            } else if (openFileFragment.fileObserver != null) {
                openFileFragment.fileObserver.stopWatching();
                cleanup(openFileFragment);
            }
        }
    }

    /**
     * Opens the file in an office app through a URI from OfficeUriProvider instead of a local
     * copy. When the row has no cloud id, it first fetches the row by path. On return it requests
     * a refresh for the file and removes the fragment. As an Openable it never reaches the empty
     * onSuccess or postprocessing.
     */
    @Parcel
    public static class OpenInMsftApp extends OpenCommand implements Openable {
        OfficeApp integrationAppType;
        long uid;
        String subdomain;
        String domain;

        public OpenInMsftApp(FileRow fileRow, String via, OfficeApp integrationAppType, long uid, String subdomain, String domain) {
            super(fileRow, via);
            this.integrationAppType = integrationAppType;
            this.uid = uid;
            this.subdomain = subdomain;
            this.domain = domain;
        }

        @Override
        public void open(final OpenFileFragment openFileFragment) {
            if (fileRow.getCloudId() != null) {
                createAndExecuteIntent(openFileFragment);
            } else {
                fetchByPathAndOpenInMsft(openFileFragment);
            }
        }

        /**
         * Maps the directory listing to its dir row, runs the request on a new-thread scheduler
         * and delivers it on the main thread. Errors are reported as a failed open before removal.
         */
        private void fetchByPathAndOpenInMsft(final OpenFileFragment openFileFragment) {
            final Func1<DirListing, FileRow> transformResponseClass = new Func1<DirListing, FileRow>() {
                @Override
                public FileRow call(DirListing dirListing) {
                    return dirListing.getDir();
                }
            };
            ProgressWrapper<FileRow> progressWrapper = new ProgressWrapper<>(openFileFragment.getActivity(),
                    new ProgressWrapper.ProgressCallback<FileRow>() {
                        @Override
                        public void onSuccess(FileRow result) {
                            fileRow = result;
                            // The command is re-wrapped into the arguments so a recreated
                            // fragment, which unwraps it in onCreate, keeps the fetched row with
                            // its cloud id.
                            openFileFragment.getArguments()
                                    .putParcelable(KEY_OPEN_COMMAND, Parcels.wrap(OpenInMsftApp.this));
                            createAndExecuteIntent(openFileFragment);
                        }

                        @Override
                        public void onError(Throwable e) {
                            CollaborationAnalytics.openFailed(fileRow, integrationAppType);
                            AppUtils.logCrashlyticsException(e);
                            openFileFragment.removeSelf();
                        }

                        @Override
                        public void onCancelledByUser() {
                            openFileFragment.removeSelf();
                        }
                    });
            ProgressWrapper.ProgressSubscription subscription = progressWrapper
                    .subscribe(openFileFragment.getFilesService().getDirectoryByPath(fileRow.getPath())
                    .map(transformResponseClass)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(NewThreadSchedulers.getInstance()), true);
            // Registered so onPause can cancel the lookup while it is running.
            openFileFragment.setOngoingCancellable(subscription);
        }

        private void createAndExecuteIntent(OpenFileFragment openFileFragment) {
            // Logs an edit event with the app's analytics name, the regular-integration type and
            // the file's extension before launching.
            FileOpenEvents.editFile(
                    integrationAppType.getGetAnalyticsName(),
                    OpenInType.REGULAR_INTEGRATION.name(),
                    FileNameUtilsKt.getFileExtension(fileRow.getName())).log();
            Uri providedUri = OfficeUriProvider.provide(integrationAppType, fileRow.isEditable(), fileRow.getCloudId(), uid, subdomain, domain, fileRow.getName(), CollaborationKt.isOnlyOldCollaboration(fileRow));
            CollaborationAnalytics.openSuccess(fileRow, integrationAppType);
            Intent intent = new Intent(Intent.ACTION_VIEW, providedUri);
            // Uses the fragment's override, so APP_LEFT is set and the return goes through
            // onReturnedToApp.
            openFileFragment.startActivityForResult(intent, 42);
        }

        @Override
        public void onSuccess(int fileLocalStorage, OpenFileFragment openFileFragment,
                              Double oneJarDuration) {
        }

        @Override
        public void postprocessing(int fileLocalStorage, OpenFileFragment openFileFragment) {

        }

        @Override
        public void onReturnedToApp(final OpenFileFragment openFileFragment) {
            // Posts the refresh event on the next main thread loop
            WelsafenAppObj.get(openFileFragment.getActivity())
                    .getApplicationComponent()
                    .mainThreadHandler()
                    .post(() -> postFileEvent(OpenInMsftApp.this));
            // Runs immediately. The posted lambda holds only the command, so the refresh event is
            // still posted after the fragment is gone.
            openFileFragment.removeSelf();
        }

        public static void postFileEvent(OpenInMsftApp command) {
            command.postRefreshEvent();
        }

        private void postRefreshEvent() {
            EventBus.getDefault().post(new EventRequestRefresh(fileRow.getCloudId()));
        }

        @Override
        public void cleanup(OpenFileFragment openFileFragment) {

        }
    }

    /**
     * Base for commands that hand a local file to another app through a stored Intent.
     * postprocessing decrypts to the external decrypted path when encryption is on. cleanup
     * deletes it through the decryptor. handleModifications closes the flow after the app returns.
     */
    public abstract static class OpenInAppCommand extends OpenCommand {
        /**
         * Same string as the key in OpenNewTextFile and OpenInTextPreview, so every command stores
         * its OpenedFileState in one argument slot.
         */
        static final String KEY_OPENED_FILE_STATE = "OPENED_FILE_STATE";

        Intent intent;
        String applicationLabel;
        String applicationPackage;

        public OpenInAppCommand(FileRow fileRow, String via, Intent intent,
                                String applicationLabel, String applicationPackage) {
            super(fileRow, via);
            this.intent = intent;
            this.applicationLabel = applicationLabel;
            this.applicationPackage = applicationPackage;
        }

        @CallSuper
        @Override
        public void postprocessing(int fileLocalStorage, OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            if (UserSettings.get().getEncryptLocalFiles()) {
                // Set before decrypting so a failure that ends in removeSelf still removes any
                // partial output.
                setShouldCleanup(true);
                try {
                    openFileFragment.getDecryptor().decrypt(
                            AppUtils.getLocalFile(activity, fileLocalStorage, fileRow.getPath()),
                            AppUtils.getExternalDecryptedFile(fileRow.getPath(), activity),
                            activity);
                } catch (CryptoException e) {
                    throw Exceptions.propagate(e);
                }
            }
        }

        @CallSuper
        @Override
        public void cleanup(OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            if (UserSettings.get().getEncryptLocalFiles()) {
                openFileFragment.getDecryptor().delete(fileRow.getPath(), activity);
            }
        }

        @Override
        public void logOpenFile(Double oneJarDuration) {
            FileOpenEvents.openFile(
                    via,
                    fileRow.getName(),
                    fileRow.getSize(),
                    oneJarDuration, applicationPackage, applicationLabel
            ).log();
        }

        /**
         * Returns whatever onSuccess or open last stored under the shared key.
         */
        public OpenedFileState unwrapOpenedFileState(OpenFileFragment openFileFragment) {
            return Parcels.unwrap(openFileFragment.getArguments().getParcelable(KEY_OPENED_FILE_STATE));
        }

        /**
         * Stops crypto monitoring, then lets FileModificationHandler compare the file against the
         * recorded timestamp. The given flag decides whether removeSelf deletes the copy: false
         * from OpenInExternalAppCommand keeps it, and true from the Google observer deletes it.
         */
        public void handleModifications(Context context, OpenedFileState openedFileState,
                                        OpenFileFragment openFileFragment, boolean shouldCleanupFile) {
            CryptoMonitorService.cancelMonitoring(fileRow.getPath(), context);
            FileModificationHandler.handlePossibleModification(
                    context, fileRow, openedFileState.getLocalFilePath(), openedFileState.getTimestamp(), via);
            setShouldCleanup(shouldCleanupFile);
            openFileFragment.removeSelf();
        }
    }

    /**
     * Shows the file in the in-app TextEditorActivity. With encryption on, postprocessing decrypts
     * it to the internal decrypted path. On return, any change is passed to
     * FileModificationHandler.
     */
    @Parcel
    public static class OpenInTextPreview extends OpenCommand {
        private static final String KEY_OPENED_FILE_STATE = "OPENED_FILE_STATE";
        boolean readOnly;

        public OpenInTextPreview(FileRow fileRow, String via, boolean readOnly) {
            super(fileRow, via);
            this.readOnly = readOnly;
        }

        @Override
        public void postprocessing(int fileLocalStorage, OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            if (UserSettings.get().getEncryptLocalFiles()) {
                // Enabled before decryption so an error ending in removeSelf deletes the decrypted
                // output.
                setShouldCleanup(true);
                try {
                    final File sourceFile = AppUtils.getLocalFile(activity, fileLocalStorage, fileRow.getPath());
                    final File decryptedFile = AppUtils.getInternalDecryptedFile(fileRow.getPath(), activity);
                    openFileFragment.getDecryptor().decrypt(sourceFile, decryptedFile, activity);
                } catch (CryptoException e) {
                    throw Exceptions.propagate(e);
                }
            }
        }

        @Override
        public void onSuccess(int fileLocalStorage, OpenFileFragment openFileFragment,
                              Double oneJarDuration) {
            logOpenFile(oneJarDuration);

            Activity activity = openFileFragment.getActivity();
            final Intent intent = new Intent(activity, TextEditorActivity.class);
            final File fileToShare = OpenFileHelper.getFileForTextEditor(activity, getFileRow().getPath(), fileLocalStorage);
            openFileFragment.getArguments()
                    .putParcelable(KEY_OPENED_FILE_STATE, Parcels.wrap(new OpenedFileState(fileToShare.getPath(), fileToShare.lastModified())));
            intent.putExtra("com.welsafen.mobile.path", fileToShare.getAbsolutePath());
            // Editable only if the command is not read-only and the row allows editing; for
            // example, readOnly false with an editable row gives true.
            intent.putExtra("com.welsafen.mobile.editable", !readOnly && fileRow.isEditable());
            intent.putExtra("com.welsafen.mobile.isnew", false);
            intent.putExtra("com.welsafen.moile.cloudpath", fileRow.getPath());
            openFileFragment.startActivity(intent);
        }

        @Override
        public void onReturnedToApp(OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            final OpenedFileState newOpenedFileState = Parcels.unwrap(openFileFragment.getArguments().getParcelable(KEY_OPENED_FILE_STATE));
            FileModificationHandler.handlePossibleModification(
                    activity, fileRow, newOpenedFileState.getLocalFilePath(), newOpenedFileState.getTimestamp(), via);
            // Cleared, so removeSelf leaves the internal decrypted copy in place after the return.
            setShouldCleanup(false);
            openFileFragment.removeSelf();
        }

        @Override
        public void cleanup(OpenFileFragment openFileFragment) {
            Activity activity = openFileFragment.getActivity();
            if (UserSettings.get().getEncryptLocalFiles()) {
                openFileFragment.getDecryptor().delete(fileRow.getPath(), activity);
            }
        }
    }

    /**
     * State shared by every command: the row, the via value for analytics, and the cleanup flag,
     * which is false until a command sets it. The fields are package-private, so the Parcelable
     * wrappers in this package read and set them directly.
     */
    public abstract static class OpenCommand implements OpenCommandCallbacks {
        String via;
        FileRow fileRow;
        boolean shouldCleanup;

        public OpenCommand(FileRow fileRow, String via) {
            this.fileRow = fileRow;
            this.via = via;
        }

        public FileRow getFileRow() {
            return fileRow;
        }

        public void setFileRow(FileRow fileRow) {
            this.fileRow = fileRow;
        }

        public String getVia() {
            return via;
        }

        public void setShouldCleanup(boolean shouldCleanup) {
            this.shouldCleanup = shouldCleanup;
        }

        public boolean shouldCleanup() {
            return shouldCleanup;
        }

        /**
         * Base open event without application details; OpenInAppCommand overrides it to add them.
         */
        public void logOpenFile(Double oneJarDuration) {
            FileOpenEvents.openFile(
                    via,
                    fileRow.getName(),
                    fileRow.getSize(),
                    oneJarDuration
            ).log();
        }
    }
}
