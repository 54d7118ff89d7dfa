/*
 * Starts creation of new files from a listing screen: a camera photo, a video, a sound recording,
 * a document scan or a new text file. Capture methods first create an empty local file named with
 * a timestamp and remember its path and the cloud folder. They then hand a content URI for that
 * file to the capture app and start it for a result with request code 1337 (photo), 1338 (video)
 * or 1339 (audio). When a result is handled, onNewFileCompleted or onReturnFromRecordingSound read
 * the remembered paths to build the upload request. store and restore keep those paths across
 * recreation of the fragment.
 */
package com.welsafen.mobile.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.analytics.events.ScannerEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.documentscanner.list.DocumentScannerActivity;
import com.welsafen.mobile.listing.ListingProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.OpenFileFragment;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.IoUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import kotlin.Unit;

public final class NewFileHelper {
    public static final int ACTIVITY_SCAN_DOCUMENT = 0;
    public static final String UPLOAD_PHOTO_EXTENSION = ".jpeg";
    public static final String UPLOAD_VIDEO_EXTENSION = ".mp4";
    public static final String UPLOAD_AUDIO_EXTENSION = ".wav";
    private static final String TAG = "NewFileHelper";
    private static final String KEY_NEW_LOCAL_FILE_PATH = "com.welsafen.mobile.upload.KEY_NEW_LOCAL_FILE_PATH";
    private static final String KEY_PARENT_CLOUD_PATH = "com.welsafen.mobile.upload.KEY_PARENT_CLOUD_PATH";
    private final Context context;
    private final Fragment fragment;
    /**
     * Set together with newLocalFilePath by prepareFile or restore, and null until one of them
     * runs.
     */
    private String parentCloudPath;
    private String newLocalFilePath;
    private final SessionUserProvider userSettingsProvider;

    public NewFileHelper(Context context, Fragment fragment, SessionUserProvider userSettingsProvider) {
        this.context = context;
        this.fragment = fragment;
        this.userSettingsProvider = userSettingsProvider;
    }

    /**
     * EXTRA_OUTPUT asks the capture app to write into the prepared file through the URI from
     * UploadFiles.uriForFile.
     */
    private Intent createMediaIntent(File file, String action) {
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UploadFiles.uriForFile(context, file));
        return intent;
    }

    /**
     * Shows a progress dialog, then copies the recording on a coroutine bound to the fragment's
     * lifecycle scope; copyAudioFromIntent dismisses the dialog on both the success and failure
     * paths.
     */
    private void handleAudioRecodred(final Intent intent) {
        final File recorded = new File(newLocalFilePath);
        final ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), null, context.getString(R.string.processing), false);
        CoroutinesLauncher coroutinesLauncher = new CoroutinesLauncher<>(LifecycleOwnerKt.getLifecycleScope(fragment));
        coroutinesLauncher.launch(() -> {
            copyAudioFromIntent(intent, recorded, dialog);
            return Unit.INSTANCE;
        });
    }

    /**
     * Compares names ignoring case, so "Notes.TXT" counts as a duplicate of "notes.txt" in the
     * current listing.
     */
    private boolean isFileDuplicate(String filename, ListingProvider listingProvider) {
        for (FileRow row : listingProvider.getListing()) {
            if (filename.equalsIgnoreCase(row.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uploads only when the copy produced a non-empty file that exists; otherwise it shows a
     * snackbar if the fragment is still attached to an activity. The dialog is dismissed either
     * way.
     */
    private void finishAudioRecording(File recorded, ProgressDialog dialog) {
        if (recorded.length() != 0 && recorded.exists()) {
            onNewFileCompleted();
        } else {
            if (fragment.getActivity() != null) {
                SnackbarUtils.showMessage(fragment, R.string.could_not_retrieve_file);
            }
        }
        dialog.dismiss();
    }

    private void reportCouldNotRetrieve() {
        if (fragment.getActivity() != null) {
            SnackbarUtils.showMessage(fragment, R.string.could_not_retrieve_file);
        }
    }

    /**
     * Runs inside the coroutine and streams the URI returned by the recorder into the prepared
     * local file in 1 MiB (1048576-byte) chunks. Result handling and dialog dismissal go back to
     * the UI thread.
     */
    private Unit copyAudioFromIntent(Intent intent, File recorded, ProgressDialog dialog) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(intent.getData());
            final byte[] buffer = new byte[1048576];

            outputStream = new FileOutputStream(recorded);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            // Snackbar and dialog work must happen on the main thread, because this code runs
            // inside the coroutine.
            fragment.getActivity().runOnUiThread(() -> finishAudioRecording(recorded, dialog));
        } catch (IOException e) {
            AppUtils.logException(TAG, "IOException", e, context);
            fragment.getActivity().runOnUiThread(() -> {
                reportCouldNotRetrieve();
                dialog.dismiss();
            });
        } finally {
            // Both streams are closed on every path, including when opening the input failed and
            // they are still null.
            IoUtils.nullSafeCloseQuietly(outputStream);
            IoUtils.nullSafeCloseQuietly(inputStream);
        }
        return Unit.INSTANCE;
    }

    private static void scrollToTop(RecyclerView listView) {
        listView.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Example: listing path "/docs" with ".jpeg" gives "/docs/<current millis>.jpeg". mkdirs
     * creates any missing parent folders so that createNewFile can succeed. The method then
     * records the file path and the listing path for when the result arrives.
     */
    private File prepareFile(ListingProvider listingProvider, String extension) throws IOException {
        String filePath = listingProvider.getPath() + "/" + Calendar.getInstance().getTimeInMillis() + extension;
        File photoFile = UploadFiles.newFile(context, filePath);
        photoFile.getParentFile().mkdirs();
        photoFile.createNewFile();
        newLocalFilePath = photoFile.getPath();
        parentCloudPath = listingProvider.getPath();

        return photoFile;
    }

    /**
     * The prepared .wav file receives the recording, and 1339 is the request code used for the
     * sound recording result.
     */
    public void onCreateNewAudio(ListingProvider listingProvider) throws IOException {
        File photoFile = prepareFile(listingProvider, UPLOAD_AUDIO_EXTENSION);
        Intent intent = createMediaIntent(photoFile, MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        fragment.startActivityForResult(intent, 1339);
    }

    /**
     * ACTIVITY_SCAN_DOCUMENT, which is 0, is the request code; the scanner receives the current
     * listing path.
     */
    public void onCreateNewDocumentScan(ListingProvider listingProvider) {
        ScannerEvents.createShow().log();
        Intent intent = DocumentScannerActivity.callingIntent(context, listingProvider.getPath());
        fragment.startActivityForResult(intent, ACTIVITY_SCAN_DOCUMENT);
    }

    /**
     * Only builds a FileRow for the name under the current listing path; nothing is written or
     * started here.
     */
    public FileRow onCreateNewLinkFile(String input, ListingProvider listingProvider) {
        FileRow addedRow = new FileRow();
        addedRow.setPath(listingProvider.getPath() + "/" + input);
        addedRow.setName(input);
        return addedRow;
    }

    public void onCreateNewPhoto(ListingProvider listingProvider) throws IOException {
        File photoFile = prepareFile(listingProvider, UPLOAD_PHOTO_EXTENSION);
        Intent intent = createMediaIntent(photoFile, MediaStore.ACTION_IMAGE_CAPTURE);
        fragment.startActivityForResult(intent, 1337);
    }

    /**
     * Appends .txt when it is missing, so "notes" becomes "notes.txt". If that name already exists
     * the method returns and leaves the dialog open so the name can be changed. Otherwise it opens
     * the editor for the new row, scrolls the list to the top and closes the dialog.
     */
    public void onCreateNewTextFile(ListingProvider listingProvider, DialogNewItem dialogNewItem) {
        String input = dialogNewItem.getInputText();
        if (!input.endsWith(".txt")) {
            input += ".txt";
        }

        if (isFileDuplicate(input, listingProvider)) {
            return; //do not touch the dialog
        }

        FileRow addedRow = new FileRow();
        addedRow.setPath(listingProvider.getPath() + "/" + input);
        addedRow.setName(input);
        OpenFileFragment.start(fragment.getActivity(), new OpenFileFragment.OpenNewTextFile(addedRow, "files"), null);
        RecyclerView listView = fragment.getView().findViewById(android.R.id.list);
        if (listView != null) {
            // post runs the scroll after the list has processed the current frame rather than
            // immediately.
            listView.post(() -> NewFileHelper.scrollToTop(listView));
        }
        dialogNewItem.dismiss();
    }

    public void onCreateNewVideo(ListingProvider listingProvider) throws IOException {
        File photoFile = prepareFile(listingProvider, UPLOAD_VIDEO_EXTENSION);
        Intent intent = createMediaIntent(photoFile, MediaStore.ACTION_VIDEO_CAPTURE);
        fragment.startActivityForResult(intent, 1338);
    }

    /**
     * Returns early only when both paths are null; if either one was saved, the upload screen is
     * still started.
     */
    public void onNewFileCompleted() {
        if (this.newLocalFilePath == null && this.parentCloudPath == null) {
            return;
        }
        // Stores the current time through setLastOnStopTimestampPasscode before the upload screen
        // is started.
        userSettingsProvider.provide().setLastOnStopTimestampPasscode(System.currentTimeMillis());

        Intent intent = new Intent(context, UploadViewController.class);
        intent.putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(context));
        intent.putExtra("fileName", FileNameUtilsKt.getFilenameFromPath(newLocalFilePath));
        intent.putExtra("filePath", newLocalFilePath);
        intent.setAction("com.welsafen.mobile.upload");
        intent.putExtra("com.welsafen.mobile.fileUploadPath", parentCloudPath);
        intent.putExtra("VIA", "create");
        fragment.startActivity(intent);
    }

    /**
     * A non-empty prepared file means the recorder wrote into it through EXTRA_OUTPUT, so it can
     * be uploaded directly.
     */
    public void onReturnFromRecordingSound(final Intent intent) {
        File recorded = new File(newLocalFilePath);
        // An empty file means the recorder returned its content through the intent data instead
        if (recorded.length() == 0) {
            handleAudioRecodred(intent);
        } else {
            onNewFileCompleted();
        }
    }

    /**
     * Reads the same keys that store writes; a key that is absent leaves the field null.
     */
    public void restore(Bundle savedInstanceState) {
        this.newLocalFilePath = savedInstanceState.getString(KEY_NEW_LOCAL_FILE_PATH);
        this.parentCloudPath = savedInstanceState.getString(KEY_PARENT_CLOUD_PATH);
    }

    /**
     * Saves the pending local path and cloud folder so that a capture result arriving after
     * recreation still finds them.
     */
    public void store(Bundle outState) {
        outState.putString(KEY_NEW_LOCAL_FILE_PATH, newLocalFilePath);
        outState.putString(KEY_PARENT_CLOUD_PATH, parentCloudPath);
    }
}
