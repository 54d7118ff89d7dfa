/*
 * Shows one file inside a pager page: a PDF is read from the local copy of the file, and any other
 * type is read from a downloaded PDF preview. onCreate reads the arguments into fields and picks a
 * DownloadingStrategy by MIME type. onViewCreated then calls loadFile, which either shows an early
 * access copy or downloads (or reuses) the file through the shared downloadSubscriber. Each
 * download result passes through syncWithDb, which rewrites the arguments and fields from the
 * database row, and then goes to onNext. From there showOrDecrypt, optional decryption and
 * displayFile lead to loadFragment, which commits the child preview fragment built by
 * PdfPreviewDelegate. Crash detection, a rotation lock during the first load, the restore of saved
 * drafts, an external progress dialog, and results held back until onResume are layered around
 * that path.
 */
package com.welsafen.mobile.preview.fragment;

import static org.koin.java.KoinJavaComponent.inject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welsafen.analytics.events.legacy.ErrorEventLogger;
import com.welsafen.analytics.events.legacy.GridPageState;
import com.welsafen.analytics.events.legacy.FileTypeInfo;
import com.welsafen.analytics.events.DownloadEvents;
import com.welsafen.analytics.events.PdfViewerEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.ui.KeyboardUtils;
import com.welsafen.featureflag.GeneralFlag;
import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.FileProgress;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.FileDownloadService;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.common.StorageTargetResolver;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.ProgressWrapper;
import com.welsafen.mobile.encryption.CryptoException;
import com.welsafen.mobile.encryption.DecryptUtil;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.DocumentPageIndicator;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.edit.EditPdfActivity;
import com.welsafen.mobile.preview.edit.EditPdfFile;
import com.welsafen.mobile.preview.edit.PdfEarlyAccessChangesManager;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import com.pspdfkit.PSPDFKit;

import io.reactivex.Observable;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import app.jaldetro.state.DraftStore;
import app.jaldetro.state.EditData;
import app.jaldetro.state.EditRecord;
import app.support.CrashDetector;
import app.domain.PreviewErrorView;
import timber.log.Timber;
import app.files.FileTypes;
import com.welsafen.mobile.utils.NetworkUtils;
import org.parceler.Parcels;
import subscribers.NoOpSafeSubscriber;
import app.text.StringUtilsKt;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The hosting activity must implement ImagePagerViewController and PdfEditionHost, because several
 * methods cast getActivity() or requireActivity() to those types.
 */
public class DownloadingPreviewFragment extends Fragment
        implements WelsafenDialog.WelsafenDialogHost,
        PreviewViewHolder.DownloadingPreviewViewProvider,
        DocumentPageIndicator.DocumentPageIndicatorProvider {

    /**
     * These keys carry view state through onSaveInstanceState and back into onCreate and
     * onViewCreated; they are separate from the argument keys further down.
     */
    private static final String EXTRA_IN_RESTORE = "com.welsafen.mobile.preview.edit.EXTRA_IN_RESTORE";
    private static final String EXTRA_IS_FIRST_LOAD = "com.welsafen.mobile.preview.edit.EXTRA_IS_FIRST_LOAD";
    private static final String EXTRA_LAST_ORIENTATION = "com.welsafen.mobile.preview.edit.EXTRA_LAST_ORIENTATION";
    private static final String EXTRA_SHOWING_ANNOTATIONS = "com.welsafen.mobile.preview.edit.EXTRA_SHOWING_ANNOTATIONS";
    private static final String EXTRA_CLOUD_ID = "com.welsafen.mobile.preview.edit.EXTRA_CLOUD_ID";
    /**
     * Holds the PDF password, taken from the helper or retainedPassword, and read back by
     * retainPassword.
     */
    private static final String PDF_PASSWORD = "PDF_PASSWORD";
    private static final String PDF_PREVIEW_ATTR_KEY = "pdf_preview_attr_key";

    /**
     * Created in onViewCreated, so it is null before the view exists; loadFile and the download
     * callbacks reach it through getDownloadingPreviewView.
     */
    private PreviewViewHolder downloadingPreviewView;
    /**
     * The fields from path to localRevEid mirror the arguments Bundle; populateFields copies them
     * in, and syncWithDb and startDownloadFromDirectory refresh them after the database row
     * changes.
     */
    private String path;
    @Nullable
    private String eid;
    private String cloudId = StringUtilsKt.empty();
    private long size;
    /**
     * Int flag passed to AppUtils.getLocalFile and to GetFileCommand; onNext overwrites it with
     * the command's getTargetIsLocal value.
     */
    private int local;
    private int position;
    private DownloadingStrategy downloadingStrategy;
    /**
     * True only when the row has both a local rev eid and a preview local rev eid; while it holds,
     * the progress listener skips determinate progress.
     */
    private boolean bothVersionsToSync;
    /**
     * Used by hasLocalCopy for the database lookup and, for non-PDF files, as the key for the
     * thumbnail file on disk.
     */
    private String localRevEid;

    /**
     * Set once the child preview fragment is committed; onPause confirms to the crash detector
     * only after that.
     */
    private boolean displayed;

    /**
     * Both external fields are set by connect and cleared together by the listener given to the
     * progress dialog.
     */
    private ProgressWrapper.ProgressCallback externalCallback;
    private ProgressDialog externalProgressDialog;

    /**
     * Set when decryption finishes while the fragment is not resumed, so that onResume can show
     * the file and reset the flag.
     */
    private boolean isDecryptedFinished = false;

    /**
     * The last progress received, replayed by connect so that a dialog opened mid-download starts
     * at the current percentage.
     */
    private FileProgress latestProgress;
    /**
     * A download result that arrived while the fragment was not resumed; onResume delivers it once
     * and then clears it.
     */
    private DownloadResult pendingDownloadResult;
    /**
     * Password saved across recreation; loadFragment and openFileToEdit use it when the helper has
     * none.
     */
    private String retainedPassword;

    /**
     * Argument keys written by populateArguments and read by populateFields and onCreate.
     */
    private static final String BOTH_VERSIONS_TO_SYNC = "both_versions_to_sync";
    private static final String LOCAL_REV_EID = "local_eid";
    protected static final String PATH = "path";
    protected static final String EID = "eid";
    private static final String LOCAL = "local";
    private static final String LAST_MODIFIED = "last_modified";
    private static final String POSITION = "position";
    protected static final String SIZE = "size";

    /**
     * True when onCreate received saved state; resolveLoad uses it to skip the download after a
     * rotation.
     */
    private boolean afterRestore = false;
    /**
     * Whether annotations are drawn; the toggle callback set up in loadFragment flips it, and it
     * is saved with the instance state.
     */
    private boolean annotation = true;
    /**
     * True from the restore InProgress state until the Error or Success state; exposed through
     * isInRestore.
     */
    private boolean inRestore = false;
    /**
     * Orientation seen at the last check, restored from saved state so that resolveLoad can tell
     * that a recreation came from a rotation.
     */
    private int lastOrientation = 0;
    /**
     * Cleared by onDocumentLoaded; blockRotation locks the screen only while it is still true.
     */
    private boolean isFirstLoad = true;
    private ProgressDialog restoreProgressDialog;
    /**
     * Set by the subscriber's onStart and never reset, so isDownloading also depends on the
     * current subscriber's state.
     */
    private boolean downloadStarted;

    /**
     * Koin lazy injection; the draft store is resolved on the first getValue call.
     */
    private final Lazy<DraftStore<EditData, EditRecord<EditData>>> backupService = inject(DraftStore.class);

    private final PdfEarlyAccessChangesManager pdfEarlyAccessChangesManager = new PdfEarlyAccessChangesManager();

    /**
     * showOrDecrypt asks checkCrash for the path before opening it, then calls open; onPause
     * (after display) and onDestroy call confirmNoCrash. When checkCrash reports true, the crash
     * warning is shown instead of the file.
     */
    private CrashDetector crashDetector = new CrashDetector();

    /**
     * Created in onCreate; menus, password, page, back handling and fragment creation are all
     * delegated to it, so it must exist before onViewCreated.
     */
    private PdfPreviewDelegate helper;

    /**
     * Locks the screen to its current orientation only on the first load when there is no local
     * copy. onDocumentLoaded releases the lock, and so do the error branch of displayFile and a
     * failed download.
     */
    private void blockRotation() {
        // A local copy needs no download, so the lock is skipped in that case, and also after the
        // first load.
        if (!hasLocalCopy() && this.isFirstLoad) {
            // Locks to the current orientation: landscape maps to SCREEN_ORIENTATION_LANDSCAPE,
            // and any other configuration value maps to portrait.
            requireActivity().setRequestedOrientation(
                    getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Reports whether the orientation differs from the recorded one and records the new value, so
     * a second call in a row returns false; for example, a saved value of 1 against a current
     * value of 2 returns true and stores 2.
     */
    private boolean checkOrientationChangedAndUpdate() {
        final int currentOrientation = getResources().getConfiguration().orientation;
        final boolean orientationChanged = currentOrientation != lastOrientation;
        lastOrientation = currentOrientation;
        return orientationChanged;
    }

    private void clearPdfInMemoryCache() {
        PSPDFKit.clearCaches(getActivity(), false);
    }

    /**
     * Decrypts the strategy's source into the internal decrypted file on the default dispatcher,
     * then shows the result on the main dispatcher within the fragment's lifecycle scope.
     */
    private void decryptThenDisplay() {
        getDownloadingPreviewView().showIndeterminateProgress();

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        new CoroutinesLauncher<Boolean>(lifecycleScope)
                .async(Dispatchers.getDefault(), () -> {
                    try {
                        // The target path from getInternalDecryptedFile is the same file that both
                        // strategies return from getLocalFileToDisplay when local encryption is
                        // on, which is how the decrypted copy gets displayed.
                        DecryptUtil.decrypt(downloadingStrategy.getFileToDecrypt(),
                                AppUtils.getInternalDecryptedFile(path, getActivity()), requireContext());
                        return Boolean.TRUE;
                    } catch (CryptoException e) {
                        // Only CryptoException becomes a false result and the error view; other
                        // exceptions are not caught here.
                        e.printStackTrace();
                        return Boolean.FALSE;
                    }
                })
                .then(Dispatchers.getMain(), decrypted -> {
                    if (decrypted) {
                        // Committing the child fragment is avoided while not resumed, and the
                        // isDecryptedFinished flag defers it instead.
                        if (isResumed()) {
                            displayPreviewFragment();
                        } else {
                            // Displayed later from onResume
                            isDecryptedFinished = true;
                        }
                    } else {
                        PreviewErrorView.showError(getActivity(), getDownloadingPreviewView());
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Only the exact MIME type application/pdf gets LocalFileStrategy; null, or any other type,
     * gets the remote preview strategy.
     */
    private DownloadingStrategy determineDownloadingStrategy(String fileMimeType) {
        if (isPdfPreview(fileMimeType)) {
            return new LocalFileStrategy();
        } else {
            return new RemoteThumbnailStrategy();
        }
    }

    private void dismissRestoreProgressDialog() {
        if (restoreProgressDialog != null) {
            restoreProgressDialog.dismiss();
        }
    }

    /**
     * A null file or an uninitialized PSPDFKit both lead to the error view instead of loading.
     */
    private void displayFile(@Nullable File file) {
        if (file != null && PSPDFKit.isInitialized()) {
            loadFragment(file);
        } else {
            PreviewErrorView.showError(getActivity(), getDownloadingPreviewView());
            // onDocumentLoaded will not run on this branch, so the rotation lock is released here.
            unblockRotation();
        }
    }

    private void displayPreviewFragment() {
        File toDisplay = this.downloadingStrategy.getLocalFileToDisplay().first;
        displayFile(toDisplay);
    }

    /**
     * Opens the editor only when the fragment is attached, a database row exists for the path, and
     * its permission is neither NAV nor VIEWER; with no row, nothing happens.
     */
    private void editPdf() {
        if (getActivity() != null) {


            FileRow fileRow = WelsafenAppObj.get(getActivity()).getDirectoryDbHelper().getRowAtAbsolutePath(path);
            if (fileRow != null) {
                PermissionLevel level = PermissionLevel.fromString(fileRow.getPermission());
                if (level != PermissionLevel.NAV && level != PermissionLevel.VIEWER) {
                    PdfViewerEvents.editFile().log();

                    // The second element of the pair is the path under LocalFileStrategy and null
                    // under RemoteThumbnailStrategy, and it becomes the second argument of
                    // EditPdfFile.
                    Pair<File, String> localFileToDisplay = downloadingStrategy.getLocalFileToDisplay();

                    LegacySupportCoroutine.<File>suspendCall(continuation ->
                                    pdfEarlyAccessChangesManager.provideEarlyAccessFile(cloudId, continuation))
                            .callback(earlyAccessFile -> {
                                // An early access copy from the manager takes priority over the
                                // displayed local file.
                                File fileToEdit = earlyAccessFile == null ? localFileToDisplay.first : earlyAccessFile;
                                openFileToEdit(new EditPdfFile(cloudId, localFileToDisplay.second, fileToEdit, false));
                            })
                            .with(LifecycleOwnerKt.getLifecycleScope(this))
                            .launchWhenCreated();

                } else {
                    SnackbarUtils.showMessage(getActivity().findViewById(R.id.snackbar_container),
                            R.string.no_perm_msg);
                }
            }
        }
    }

    /**
     * Throws ClassCastException if the host activity does not implement PdfEditionHost.
     */
    private PdfEditionHost getPdfFabInteractions() {
        return (PdfEditionHost) requireActivity();
    }

    /**
     * True only when a row is found by localRevEid and its getLocalUpToDate value is 0.
     */
    private boolean hasLocalCopy() {
        com.welsafen.mobile.model.FileRow fileRow = WelsafenAppObj.get(requireContext()).getDirectoryDbHelper().getRowByLocalEid(localRevEid);
        return fileRow != null && fileRow.getLocalUpToDate() == 0;
    }

    /**
     * Builds the arguments with no download result, so for a non-PDF row the local rev eid falls
     * back only to the row's own preview rev eid.
     */
    public static Bundle initializeArguments(int index, FileRow file){
        Bundle arguments = new Bundle();
        populateArguments(arguments, index, file, null);
        return arguments;
    }

    private boolean isPdfPreview(String fileMimeType) {
        return fileMimeType != null && fileMimeType.equals("application/pdf");
    }

    private void loadFile() {
        track0BytesFiles();
        getDownloadingPreviewView().showIndeterminateProgress();
        // An early access copy is shown when present, otherwise the regular load runs
        LegacySupportCoroutine.<File>suspendCall(continuation ->
                        pdfEarlyAccessChangesManager.previewEarlyAccessFile(cloudId, path, continuation))
                .callback(earlyAccessFile -> {
                    if (earlyAccessFile != null) {
                        displayFile(earlyAccessFile);
                    } else {
                        resolveLoad();
                    }
                })
                .with(LifecycleOwnerKt.getLifecycleScope(this))
                .launchWhenCreated();
    }

    /**
     * Builds the preview fragment through the helper and commits it into R.id.preview_fragment;
     * this is also the reload path used by the annotation toggle.
     */
    @SuppressLint("CheckResult")
    private void loadFragment(File file) {
        // A password restored from saved state wins; the helper is asked only when none was
        // retained.
        if (retainedPassword == null) {
            retainedPassword = helper.getPassword();
        }
        // Fragment creation and the commit both run on the scheduler from
        // provideRx2MainThreadScheduler.
        Observable.just(Unit.INSTANCE)
                .map(unit -> helper.createPreviewFragment(file, retainedPassword, annotation))
                .subscribeOn(WelsafenAppObj.provideRx2MainThreadScheduler())
                .observeOn(WelsafenAppObj.provideRx2MainThreadScheduler())
                .subscribe(previewFragment -> {
                    // The subscription can fire after the fragment is detached, and then the child
                    // fragment manager must not be touched.
                    if (!isAdded()) {
                        return;
                    }
                    getDownloadingPreviewView().showPreviewFragment();
                    // A synchronous commit that is allowed after state was saved, so the helper
                    // can set up the fragment right after this call.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.preview_fragment, previewFragment)
                            .commitNowAllowingStateLoss();
                    // The toggle callback flips annotation and reloads the same file; for example,
                    // true becomes false, and the fragment is rebuilt without annotations, with
                    // false returned to the helper.
                    helper.setupAnnotationVisibility(annotation, () -> {
                        annotation ^= true;
                        loadFragment(file);
                        return annotation;
                    });
                    helper.setupPreviewFragment(previewFragment, this::onDocumentLoaded);
                    displayed = true;
                });
    }

    public static DownloadingPreviewFragment newInstance(int index, FileRow file){
        DownloadingPreviewFragment fragment = new DownloadingPreviewFragment();
        Bundle arguments = initializeArguments(index, file);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Called by the helper once the document is loaded: it shows the edit button unless in full
     * screen, releases the rotation lock, and ends the first load.
     */
    private void onDocumentLoaded() {
        showFabIfEnable();
        unblockRotation();
        isFirstLoad = false;
    }

    /**
     * Displays with the crash check on, then reports to the external callback and closes its
     * dialog when connect had attached one.
     */
    private void onFileAvailable(final DownloadResult result) {
        showOrDecrypt(false);
        if (externalCallback != null) {
            externalCallback.onSuccess(result);
            externalProgressDialog.cancel();
        }
    }

    private void onRestoreError() {
        onRestoreStop();
    }

    private void onRestoreStart(){
        this.inRestore = true;
        showRestoreProgressDialog();
    }

    private void onRestoreStop() {
        dismissRestoreProgressDialog();
        inRestore = false;
    }

    /**
     * The restored draft file goes straight into the editor once the progress dialog is gone.
     */
    private void onRestoreSuccess(EditPdfFile localFile) {
        onRestoreStop();
        openFileToEdit(localFile);
    }

    /**
     * Reads the annotation and form-filling flags from the current user's preferences; the page
     * comes from the helper, and the helper's password is preferred over the retained one.
     */
    private void openFileToEdit(EditPdfFile localFile) {
        boolean annotationsFlag = ServiceLocator.getLegacyCurrentUserPrefsManager().get(GeneralFlag.PdfAnnotationEnabled.INSTANCE);
        boolean formFillingFlag = ServiceLocator.getLegacyCurrentUserPrefsManager().get(GeneralFlag.PDFFormFillingEnabled.INSTANCE);

        EditPdfActivity.start(this,
                localFile,
                helper.getCurrentPage(),
                helper.getPassword() == null?retainedPassword:helper.getPassword(),
                annotationsFlag,
                formFillingFlag);
    }

    private void openWith() {
        ImagePagerViewController imagePagerViewController = (ImagePagerViewController) getActivity();
        imagePagerViewController.openWith(position);
    }

    /**
     * For PDF rows, the row's local flag and local rev eid are stored. For other rows, LOCAL is 1
     * only when the preview rev eid is non-empty. When that eid is empty and a result exists, the
     * requested entry id stands in; for example, an empty preview eid with a result for entry "x"
     * stores LOCAL 0 and LOCAL_REV_EID "x". BOTH_VERSIONS_TO_SYNC is true only when both rev eids
     * are non-null.
     */
    private static void populateArguments(Bundle arguments, int index, FileRow row, DownloadResult result){
        arguments.putInt(POSITION, index);
        arguments.putString(PATH, row.getPath());
        arguments.putString(EID, row.getEid());
        arguments.putString(EXTRA_CLOUD_ID, row.getCloudId());
        arguments.putLong(SIZE, row.getSize());
        arguments.putLong(LAST_MODIFIED, row.getServerTimestamp());
        if(row.isPdf()){
            arguments.putInt(LOCAL, row.getLocal());
            arguments.putString(LOCAL_REV_EID, row.getLocalRevEid());
        } else {
            arguments.putInt(LOCAL, !TextUtils.isEmpty(row.getPreviewLocalRevEid()) ? 1 : 0);
            arguments.putString(LOCAL_REV_EID, TextUtils.isEmpty(row.getPreviewLocalRevEid()) && result != null ? result.getCommand().getRequestedEntryId() : row.getPreviewLocalRevEid());
        }

        arguments.putBoolean(BOTH_VERSIONS_TO_SYNC, !(row.getLocalRevEid()==null || row.getPreviewLocalRevEid()==null));
    }

    /**
     * Copies the argument values into the fields, so it must run again whenever populateArguments
     * rewrites the Bundle.
     */
    private void populateFields(Bundle arguments) {
        this.position = arguments.getInt(POSITION);
        this.path = arguments.getString(PATH);
        this.local = arguments.getInt(LOCAL);
        this.eid = arguments.getString(EID);
        this.cloudId = arguments.getString(EXTRA_CLOUD_ID);
        this.localRevEid = arguments.getString(LOCAL_REV_EID);
        this.size = arguments.getLong(SIZE);
        this.bothVersionsToSync = arguments.getBoolean(BOTH_VERSIONS_TO_SYNC);
    }

    private void refreshFileRow(String path) {
        ImagePagerViewController controller = (ImagePagerViewController) getActivity();
        controller.refreshFileRow(path);
    }

    /**
     * Applied to every download result: it reloads the row by the command's path, rewrites the
     * arguments with the result as fallback, and refreshes the fields. Later calls to
     * getLocalFileToDisplay then see the new local flag and rev eid.
     */
    private Func1<? super DownloadResult, DownloadResult> syncWithDb = new Func1<DownloadResult, DownloadResult>() {
        @Override
        public DownloadResult call(DownloadResult downloadResult) {
            FileRow fileRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(downloadResult.getCommand().getPath());
            populateArguments(getArguments(), position, fileRow, downloadResult);
            populateFields(getArguments());
            return downloadResult;
        }
    };

    /**
     * Chooses among three paths. After a rotation that recreated the fragment with a local copy
     * present, the file is shown again without the crash check. Otherwise a network connection
     * starts a download. With no network, the existing copy is shown with the crash check.
     */
    private void resolveLoad(){
        if (checkOrientationChangedAndUpdate() && afterRestore && hasLocalCopy()) {
            Timber.d("Load file, show or decrypt, ignoreCrash");

            showOrDecrypt(true);
        } else if (NetworkUtils.validateNetwork(getContext())) {
            Timber.d("Load file, start download");

            // Always download the file when the network is available
            if (downloadSubscriber.isUnsubscribed()) {
                // An unsubscribed RxJava 1 Subscriber receives no further events, so a finished
                // one is replaced before the strategy subscribes it.
                downloadSubscriber = newDownloadSubscriber();
            }
            downloadingStrategy.startDownload();
        } else {
            Timber.d("Load file, show or decrypt");

            showOrDecrypt(false);
        }
    }

    /**
     * Restores the password only from saved state; on a fresh start retainedPassword stays null.
     */
    private void retainPassword(Bundle savedInstanceState){
        if(savedInstanceState != null){
            this.retainedPassword = savedInstanceState.getString(PDF_PASSWORD, null);
        }
    }

    /**
     * Shows the restore prompt only when the draft store holds an entry for this cloud id; the
     * button handlers below treat dialog id 3 as that prompt.
     */
    private void showBackupDialog() {
        if (backupService.getValue().contains(cloudId)) {
            PdfViewerEvents.restoreUnsavedChangesStart().log();
            Timber.d("Backup exists for key=%s, show dialog", cloudId);
            BackupDialogs.showBackupDialog(this, FileNameUtilsKt.getFilenameFromPath(path));
        }
    }

    /**
     * Shows the error view plus a dialog with id 823. Its left button retries with the crash check
     * bypassed, and its right button opens the file in another app, a button added only when
     * third-party access is allowed.
     */
    private void showCrashWarning() {
        PreviewErrorView.showError(getActivity(), getDownloadingPreviewView());

        WelsafenBottomButtonsDialog.Builder btnBuilder = new WelsafenBottomButtonsDialog.Builder();
        btnBuilder
                .setLeftBtnTxt(getString(R.string.try_again))
                .setId(823)
                .setTitle(getString(R.string.preview_crash_title))
                .setCancelable(true)
                .setMessage(getString(R.string.preview_crash_message));

        if (AppUtils.isThirdPartyAppAccessAllowed(getContext())) {
            btnBuilder.setRightBtnTxt(getString(R.string.open_in_ellipsis));
        }

        WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(btnBuilder.build());
        // The dialog's toString is used as its fragment tag.
        getChildFragmentManager().beginTransaction().add(dialog,dialog+"").commit();
    }

    /**
     * The edit button is hidden while the helper reports full-screen mode.
     */
    private void showFabIfEnable() {
       if ( !this.helper.isInFullScreenMode() ) {
           getPdfFabInteractions().showPdfEdition(true);
       }
    }

    /**
     * With ignoreCrash false and a crash recorded for the path, the warning replaces the display.
     * Otherwise the path is marked open, and the file is decrypted first when local encryption is
     * on.
     */
    private void showOrDecrypt(boolean ignoreCrash) {
        if(!ignoreCrash && crashDetector.checkCrash(path)){
            showCrashWarning();
        } else {
            crashDetector.open(path);

            final UserSettings userSettings = UserSettings.get();
            final boolean needsDecryption = userSettings.getEncryptLocalFiles();

            if(needsDecryption) {
                decryptThenDisplay();
            } else {
                displayPreviewFragment();
            }
        }
    }

    /**
     * A non-cancelable indeterminate dialog that only onRestoreStop dismisses.
     */
    private void showRestoreProgressDialog() {
        restoreProgressDialog = new ProgressDialog(getActivity());
        restoreProgressDialog.setMessage(getString(R.string.progressing));
        restoreProgressDialog.setIndeterminate(true);
        restoreProgressDialog.setCancelable(false);
        restoreProgressDialog.setCanceledOnTouchOutside(false);
        restoreProgressDialog.show();
    }

    /**
     * Logs an analytics download error for a size of exactly 0 and does not stop the load.
     */
    private void track0BytesFiles() {
        if(this.size == 0){
            DownloadEvents.createDownloadError("Zero-byte file size").log();
        }
    }

    /**
     * Returns orientation control to the sensor after blockRotation.
     */
    private void unblockRotation() {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Switches the dialog to determinate on the first update and sets a whole percentage; for
     * example, 512 processed out of 2048 gives 51200 / 2048 = 25.
     */
    private void updateExternalProgress(FileProgress fileProgress) {
        if (externalProgressDialog.isIndeterminate()) {
            externalProgressDialog.setIndeterminate(false);
        }
        int percent = (int) (fileProgress.getProcessed() * 100 / fileProgress.getLength());
        externalProgressDialog.setProgress(percent);
    }

    /**
     * Attaches an external caller to this download with its own progress dialog; that caller then
     * receives onSuccess or onError from onFileAvailable or the subscriber.
     */
    public void connect(ProgressWrapper.ProgressCallback callback){
        this.externalCallback = callback;
        this.externalProgressDialog = ProgressWrapper.showProgressDialog(getActivity(), dialog -> {
            externalProgressDialog = null;
            externalCallback = null;
        }, true);

        // Replays the last determinate progress so the dialog does not start at zero mid-download.
        if (latestProgress != null && !latestProgress.isIndeterminate()) {
            updateExternalProgress(latestProgress);
        }
    }

    public String getCloudId() {
        return cloudId;
    }

    @Override
    public DocumentPageIndicator getDocumentPageIndicator() {
        return ((ImagePagerViewController) getActivity()).getDocumentPageIndicator();
    }

    @Override
    public PreviewViewHolder getDownloadingPreviewView() {
        return downloadingPreviewView;
    }

    @Nullable
    public String getEid() {
        return eid;
    }

    public String getPath() {
        return path;
    }

    public boolean isDocumentSuccessfullyLoaded() {
        return helper.isDocumentSuccessfullyLoaded();
    }

    /**
     * True once a subscriber has started and the current one is still subscribed; a freshly
     * replaced subscriber also counts, since downloadStarted is never reset.
     */
    public boolean isDownloading() {
        return downloadStarted && !downloadSubscriber.isUnsubscribed();
    }

    /**
     * Looks inside the child preview fragment's view for PSPDFKit's password view and reports true
     * only when it is visible and focused.
     */
    public boolean isInPasswordMode() {
        if(!isAdded()) {
            return false;
        }

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.preview_fragment);

        if(fragment == null) {
            return false;
        }

        View view = fragment.getView();

        if(view == null) {
            return false;
        }

        View passwordView = view.findViewById(R.id.pspdf__fragment_password);

        return passwordView != null && passwordView.getVisibility() == View.VISIBLE && passwordView.hasFocus();
    }

    public boolean isInRestore() {
        return inRestore;
    }

    /**
     * Handles request code 1: a returned page extra (default 0) is applied even on cancel, and
     * RESULT_OK clears the PDF caches and finishes the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1 == requestCode && getActivity() != null) {

            if (data != null) {
                helper.applyPage(data.getIntExtra("com.welsafen.mobile.preview.edit.EXTRA_PDF_PAGE", 0));
            }

            if (Activity.RESULT_OK == resultCode) {
                clearPdfInMemoryCache();
                getActivity().finish();
            }
        }
    }

    public boolean onBackPressed() {
        return helper.onBackPressed();
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {

    }

    /**
     * The order matters: saved flags are restored first, then the fields from the arguments.
     * blockRotation needs both isFirstLoad and localRevEid, and the strategy and helper must exist
     * before onViewCreated calls loadFile.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any saved state counts as a restore here, not only a rotation; resolveLoad adds the
        // orientation check.
        afterRestore = savedInstanceState!=null;

        if(savedInstanceState == null) {
            // A fresh start records the current orientation, so the first resolveLoad sees no
            // change.
            lastOrientation = getResources().getConfiguration().orientation;
        } else{
            lastOrientation = savedInstanceState.getInt(EXTRA_LAST_ORIENTATION, 0);
            inRestore = savedInstanceState.getBoolean(EXTRA_IN_RESTORE, false);
            isFirstLoad = savedInstanceState.getBoolean(EXTRA_IS_FIRST_LOAD, true);
            annotation = savedInstanceState.getBoolean(EXTRA_SHOWING_ANNOTATIONS, true);
        }

        clearPdfInMemoryCache();
        WelsafenAppObj.get(getActivity()).getApplicationComponent().inject(this);
        populateFields(getArguments());
        // hasLocalCopy inside blockRotation reads localRevEid, which populateFields has just set.
        blockRotation();
        retainPassword(savedInstanceState);
        String ext = FileNameUtilsKt.getFileExtension(getArguments().getString(PATH));
        // The strategy is chosen from the MIME type that matches the path's extension.
        downloadingStrategy = determineDownloadingStrategy(FileTypes.getMimeTypeFromExtension(ext));
        FileTypeInfo fileTypeInfo = new FileTypeInfo(ext, getArguments().getLong(DownloadingPreviewFragment.SIZE));
        helper = new PdfPreviewDelegate(this, fileTypeInfo, this.path);
        helper.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_pager_item, container, false);
    }

    /**
     * Stops the download subscriber, confirms no crash for the path, lets the strategy clean up
     * (the remote strategy deletes a non-persisted thumbnail), and cleans the early access
     * manager.
     */
    @Override
    public void onDestroy() {
        downloadSubscriber.unsubscribe();
        crashDetector.confirmNoCrash(path);
        downloadingStrategy.onDestroy();
        pdfEarlyAccessChangesManager.clean();
        super.onDestroy();
    }

    /**
     * For the crash dialog (823), the left button retries without the crash check; for the backup
     * dialog (3), it discards the saved draft. Either way the dialog is dismissed.
     */
    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        if (823 == dialog.getDialogId()) {
            showOrDecrypt(true);
        } else if (3 == dialog.getDialogId()) {
            backupService.getValue().remove(cloudId);
        }
        dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(helper.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // A file that was never displayed is not confirmed, so checkCrash can still catch a crash
        // during loading.
        if(displayed) {
            crashDetector.confirmNoCrash(path);
        }
        KeyboardUtils.hideKeyboard(getView());
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        helper.onPrepareOptionsMenu(menu, annotation);
    }

    /**
     * Reapplies the pager's toggler, then delivers any result or decryption that finished while
     * the fragment was paused, in that order.
     */
    @Override
    public void onResume() {
        super.onResume();
        helper.applyToggler(((ImagePagerViewController)getActivity()).getPdfPreviewToggler());
        if (pendingDownloadResult != null) {
            onFileAvailable(pendingDownloadResult);
            pendingDownloadResult = null;
        }

        if(isDecryptedFinished) {
            displayPreviewFragment();
            isDecryptedFinished = false;
        }
    }

    /**
     * For the crash dialog (823), the right button opens the file in another app. For the backup
     * dialog (3), it restores the draft, and the store's states drive the progress dialog and, on
     * success, the editor.
     */
    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        if (823 == dialog.getDialogId()) {
            openWith();
        } else if (3 == dialog.getDialogId()) {
            PdfViewerEvents.restoreUnsavedChangesSubmit().log();
            backupService.getValue().restore(cloudId, state -> {
                if (state instanceof DraftStore.EditState.InProgress) {
                    onRestoreStart();
                } else if (state instanceof DraftStore.EditState.Error) {
                    onRestoreError();
                } else if (state instanceof DraftStore.EditState.Success) {
                    onRestoreSuccess(((DraftStore.EditState.Success) state).getEditPdfFile());
                }
                return Unit.INSTANCE;
            });
        }
        dialog.dismiss();
    }

    /**
     * The password falls back to retainedPassword when the helper has none, so an entered password
     * survives more than one recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(PDF_PREVIEW_ATTR_KEY, Parcels.wrap(helper.getPreviewAttributes()));
        outState.putString(PDF_PASSWORD,helper.getPassword()==null ? retainedPassword : helper.getPassword());

        outState.putInt(EXTRA_LAST_ORIENTATION, lastOrientation);
        outState.putBoolean(EXTRA_IN_RESTORE, inRestore);
        outState.putBoolean(EXTRA_IS_FIRST_LOAD, isFirstLoad);
        outState.putBoolean(EXTRA_SHOWING_ANNOTATIONS, annotation);
    }

    /**
     * The view holder must exist before loadFile, which shows progress on it at once. Grid page
     * state saved earlier is passed to the helper. The edit button is wired here, and any saved
     * draft prompts the restore dialog.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadingPreviewView = new PreviewViewHolder(view);

        loadFile();

        GridPageState previewAttributes = savedInstanceState != null
                ? (GridPageState) Parcels.unwrap(savedInstanceState.getParcelable(PDF_PREVIEW_ATTR_KEY))
                : null;

        helper.applyToggler(((ImagePagerViewController)getActivity()).getPdfPreviewToggler());
        helper.onViewCreated(view, previewAttributes, new PdfViewFactory());

        PdfEditionHost pdfInteractions = getPdfFabInteractions();
        pdfInteractions.getEditPdf().setOnClickListener(v -> editPdf());
        showBackupDialog();
    }

    //-- Progress Listeners

    private ProgressListener downloadProgressListener = new ProgressListener() {
        // Drives the inline progress and the external dialog; the last value is kept so that
        // connect can replay it.
        @Override
        public void onProgressUpdate(FileProgress progress) {
            latestProgress = progress;

            if (progress.isIndeterminate()) {
                getDownloadingPreviewView().showIndeterminateProgress();
            } else {
                // When both versions sync, determinate updates are not shown; otherwise the
                // fraction is processed over length, for example 512 / 2048 = 0.25.
                if (!bothVersionsToSync) {
                    getDownloadingPreviewView()
                            .showDeterminateProgress((float) progress.getProcessed() / progress.getLength());
                    if (externalProgressDialog != null) {
                        updateExternalProgress(progress);
                    }
                }
            }
        }
    };

    /**
     * This is one subscriber shared by both strategies and by every load until it is
     * unsubscribed; a new one then replaces it for the next download. onDestroy unsubscribes
     * it, and isDownloading reads its state.
     */
    private Subscriber<DownloadResult> downloadSubscriber = newDownloadSubscriber();

    /**
     * Builds the subscriber that both strategies feed; resolveLoad calls this again once the
     * previous one is unsubscribed.
     */
    private Subscriber<DownloadResult> newDownloadSubscriber() {
        return new Subscriber<DownloadResult>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Shows the error view, releases the rotation lock, logs the throwable with the file's
            // extension and size, and passes the error to an external caller if one is connected.
            PreviewErrorView.showError(getActivity(), getDownloadingPreviewView());
            unblockRotation();
            FileTypeInfo fileTypeInfo = new FileTypeInfo(FileNameUtilsKt.getFileExtension(path), size);
            new ErrorEventLogger().logFilePreviewThrowableError(e, fileTypeInfo);
            if (externalCallback != null) {
                externalCallback.onError(e);
                externalProgressDialog.cancel();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Marks the download as started for isDownloading.
            downloadStarted = true;
        }

        @Override
        public void onNext(DownloadResult downloadResult) {
            // The local flag from the command is written back into the arguments so a recreated
            // fragment keeps it.
            local = downloadResult.getCommand().getTargetIsLocal();
            getArguments().putInt(LOCAL, local);
            // Refreshing the row and committing the preview wait for the resumed state; otherwise
            // the result is held for onResume.
            if (isResumed()) {
                refreshFileRow(path);
                onFileAvailable(downloadResult);
            } else {
                pendingDownloadResult = downloadResult;
            }
        }
    };
    }

    /**
     * A strategy decides where the file comes from, which file gets decrypted, which file is
     * displayed, and what cleanup runs in onDestroy.
     */
    public interface DownloadingStrategy {

        File getFileToDecrypt();

        Pair<File, String> getLocalFileToDisplay();

        void onDestroy();

        void startDownload();
    }

    /**
     * Captures the path and local rev eid at onDestroy time, so the cleaner works on those values
     * after the fragment is gone.
     */
    final public static class CleanupRequest {
        final String path;
        final String localRevEid;

        public CleanupRequest(String path, String localRevEid) {
            this.path = path;
            this.localRevEid = localRevEid;
        }
    }

    /**
     * Used for PDFs: downloads the most recent version of the file itself and reads it through
     * AppUtils.getLocalFile with the current local flag.
     */
    final public class LocalFileStrategy implements DownloadingStrategy {

        private LocalFileStrategy() {
        }

        @Override
        public File getFileToDecrypt() {
            return AppUtils.getLocalFile(getContext(), local, path);
        }

        /**
         * The path goes out as the second element, which editPdf hands to EditPdfFile; with local
         * encryption on, the decrypted internal copy is returned instead.
         */
        @Override
        public Pair<File, String> getLocalFileToDisplay() {
            File result;
            String filePath = path;
            final UserSettings userSettings = UserSettings.get();
            boolean needsDecryption = userSettings.getEncryptLocalFiles();

            if (needsDecryption) {
                result = AppUtils.getInternalDecryptedFile(path, getActivity());
            } else {
                result = AppUtils.getLocalFile(getContext(), local, path);
            }


            return new Pair<>(result, filePath);
        }

        @Override
        public void onDestroy() {
        }

        /**
         * Builds a most-recent-version command from the current fields and sends the result
         * through syncWithDb into the shared subscriber.
         */
        @Override
        public void startDownload() {
            GetFileCommand command = GetFileCommand.GetFileCommandFactory.mostRecentVersion(
                    path, eid, local, localRevEid, false, size);

            FileDownloadService service = new FileDownloadService(getActivity());
            service.downloadFile(command, downloadProgressListener)
                    .map(syncWithDb)
                    .subscribe(downloadSubscriber);
        }

    }

    /**
     * Used for every non-PDF type: fetches the directory row, then either the file, the existing
     * preview, or a new preview, stored under localRevEid as a thumbnail file.
     */
    final public class RemoteThumbnailStrategy implements DownloadingStrategy {

        private RemoteThumbnailStrategy() {
        }

        /**
         * Refreshes the arguments and fields from the fetched row before deciding, so the decision
         * and the commands use current values.
         */
        private rx.Observable<DownloadResult> startDownloadFromDirectory(DirListing result) {
            final FileRow dir = result.getDir();
            populateArguments(getArguments(), position, dir, null);
            populateFields(getArguments());

            // The file itself is fetched when a local copy exists but is outdated,
            // otherwise the preview is fetched unless it is already current
            boolean needsFileDownload = dir.getLocal() == 1 && !dir.getEid().equals(dir.getLocalRevEid());
            boolean needsPreviewDownload = !dir.getEid().equals(dir.getPreviewLocalRevEid());

            if (needsFileDownload) {
                GetFileCommand command = GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(dir, getActivity(), false);
                FileDownloadService service = new FileDownloadService(getActivity());
                return service.downloadFile(command, downloadProgressListener);
            } else if (!needsPreviewDownload) {
                GetFileCommand command = GetFileCommand.GetFileCommandFactory.pdfPreview(path, local, eid, getActivity());
                return rx.Observable.just(new DownloadResult(false, command, null, 0L, null));
            } else {
                GetFileCommand command = GetFileCommand.GetFileCommandFactory.pdfPreview(path, local, eid, getActivity());

                return new PreviewService(getActivity()).downloadPreview(dir.getServerTimestamp(), command, downloadProgressListener)
                        .map(new Func1<DownloadResult, DownloadResult>() {
                            @Override
                            public DownloadResult call(DownloadResult downloadResult) {
                                // Remove the old preview when the new one was stored elsewhere
                                if(!downloadResult.getFileLocation().equals(AppUtils.getThumbLocalFile(localRevEid, getActivity()).getAbsolutePath())) {
                                    File file = AppUtils.getThumbLocalFile(localRevEid, getActivity());
                                    if (!TextUtils.isEmpty(localRevEid) && file.exists()) {
                                        FileOperations.deleteRecursively(file);
                                    }
                                }
                                return downloadResult;
                            }
                        });
            }
        }

        @Override
        public File getFileToDecrypt() {
            // The thumbnail file named by localRevEid is the decryption source.
            return AppUtils.getThumbFileLocalFile(localRevEid, getContext());
        }

        /**
         * There is no path for editing, so the second element is null; with local encryption on,
         * the decrypted internal copy is returned.
         */
        @Override
        public Pair<File, String> getLocalFileToDisplay() {
            File result;
            final UserSettings userSettings = UserSettings.get();
            boolean needsDecryption = userSettings.getEncryptLocalFiles();
            if (needsDecryption) {
                result = AppUtils.getInternalDecryptedFile(path, getActivity());
            } else {
                result = AppUtils.getThumbFileLocalFile(localRevEid, getContext());
            }

            return new Pair<>(result, null);
        }

        /**
         * Runs ThumbnailCacheCleaner on AsyncTask's serial executor, so cleanups run one at a time
         * off the main thread; the result is dropped by NoOpSafeSubscriber.
         */
        @Override
        public void onDestroy() {
            rx.Observable.just(new CleanupRequest(path, localRevEid))
                      .map(new ThumbnailCacheCleaner())
                      .subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                      .observeOn(AndroidSchedulers.mainThread())
                      .unsubscribeOn(Schedulers.io())
                      .subscribe(new NoOpSafeSubscriber<>());
        }

        /**
         * Fetches the directory row for the path, picks a download through
         * startDownloadFromDirectory, and then runs syncWithDb before the shared subscriber.
         */
        @Override
        public void startDownload() {
            FileService service = new FileService(getActivity());
            service.getDirectoryByPath(path)
                    .flatMap(this::startDownloadFromDirectory)
                    .map(syncWithDb)
                    .subscribe(downloadSubscriber);
        }
    }

    /**
     * Deletes the cached thumbnail for the request's local rev eid unless StorageTargetResolver
     * says that the row's local setting keeps files; it always returns null.
     */
    final public static class ThumbnailCacheCleaner implements Func1<CleanupRequest, Void> {
        @Override
        public Void call(CleanupRequest cleanupRequest) {
            String path = cleanupRequest.path;
            String localRevEid = cleanupRequest.localRevEid;

            Context context = WelsafenAppObj.context;
            FileRow fileRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);
            boolean shouldPersist = StorageTargetResolver.shouldPersist(context, false, fileRow.getLocal());

            if(!shouldPersist){
                File thumbFileLocalFile = AppUtils.getThumbLocalFile(localRevEid, context);
                FileOperations.deleteRecursively(thumbFileLocalFile);
            }

            return null;
        }
    }
}
