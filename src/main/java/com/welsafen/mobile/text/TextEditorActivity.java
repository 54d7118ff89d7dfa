/*
 * Hosts TextEditorFragment. It reads the file path, cloud path, editable flag and new flag from
 * saved state or the launch intent, titles the toolbar with the file name, and adds the fragment
 * once. Back presses reach the fragment first. onFileReturned either rebuilds the fragment after
 * an error, copying the decrypted file to internal storage first when local encryption is on, or
 * deletes the external decrypted copy.
 */
package com.welsafen.mobile.text;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.mobile.common.AutoUpdateSizeWarningHandler;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.ProgressWrapper;
import com.welsafen.mobile.utils.AppUtils;
import app.scheduler.NewThreadSchedulers;

import java.util.ArrayList;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TextEditorActivity extends AppCompatActivity implements AutoUpdateSizeWarningHandler {
    /**
     * The same tag is used to add, replace and look up the fragment, so onBackPressed can find it.
     */
    private static final String FRAGMENT_TAG = "TEXT_EDITOR_FRAGMENT";
    private boolean mEditable;
    private boolean mNew;
    private String mPathToFile;
    private String mCloudPath;

    // Copies the decrypted file from external to internal storage, then removes the external copy.
    public void copyDecryptedFile(Subscriber<? super Void> subscriber) {
        // If copyFile throws, neither onNext nor onCompleted runs, but the finally block still
        // deletes the external copy.
        try {
            FileOperations.copyFile(AppUtils.getExternalDecryptedFile(mCloudPath, this), AppUtils.getInternalDecryptedFile(mCloudPath, this));
            subscriber.onNext(null);
            subscriber.onCompleted();
        } finally {
            //noinspection ResultOfMethodCallIgnored
            AppUtils.getExternalDecryptedFile(mCloudPath, this).delete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        // Restored values take precedence; the intent is read only on first creation.
        if (savedInstanceState != null) {
            mPathToFile = savedInstanceState.getString(TextEditorFragment.PATH);
            mEditable = savedInstanceState.getBoolean(TextEditorFragment.EDITABLE);
            mNew = savedInstanceState.getBoolean(TextEditorFragment.NEW);
            mCloudPath = savedInstanceState.getString(TextEditorFragment.CLOUD_PATH);
        } else {
            // requireNonNull fails fast when the activity starts without extras; the next three
            // reads rely on that check.
            mPathToFile = Objects.requireNonNull(getIntent().getExtras()).getString(TextEditorFragment.PATH);
            mEditable = getIntent().getExtras().getBoolean(TextEditorFragment.EDITABLE);
            mNew = getIntent().getExtras().getBoolean(TextEditorFragment.NEW);
            mCloudPath = getIntent().getExtras().getString(TextEditorFragment.CLOUD_PATH);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(FileNameUtilsKt.getFilenameFromPath(mPathToFile));
        actionBar.setDisplayHomeAsUpEnabled(true);
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would create a second editor.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, TextEditorFragment.getInstance(mPathToFile, mCloudPath, mEditable, mNew), FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        TextEditorFragment fragment = (TextEditorFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // The fragment returns true when it has handled back by saving or showing a dialog. False
        // falls through to the default finish.
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onFileReturned(boolean error) {
        if (error) {
            if (UserSettings.get().getEncryptLocalFiles()) {
                // Only onSuccess acts: it swaps in a fresh fragment once the copy finishes. Errors
                // and cancellation leave the current fragment in place.
                ProgressWrapper<Void> progressWrapper = new ProgressWrapper<>(this, new ProgressWrapper.ProgressCallback<Void>() {

                    @Override
                    public void onSuccess(Void result) {
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, TextEditorFragment.getInstance(mPathToFile, mCloudPath, mEditable, mNew), FRAGMENT_TAG).commit();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCancelledByUser() {

                    }

                });
                // The copy runs on a new thread and its result is observed on the main thread, so
                // the fragment transaction in onSuccess runs on the UI thread.
                progressWrapper.subscribe(Observable.<Void>create(this::copyDecryptedFile)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(NewThreadSchedulers.getInstance()), false);
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, TextEditorFragment.getInstance(mPathToFile, mCloudPath, mEditable, mNew), FRAGMENT_TAG).commit();
            }
        } else {
            // On success the external decrypted copy is removed, and only when local encryption is
            // enabled.
            if (UserSettings.get().getEncryptLocalFiles())
                //noinspection ResultOfMethodCallIgnored
                AppUtils.getExternalDecryptedFile(mCloudPath, TextEditorActivity.this).delete();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the fragment's key constants, so onCreate reads the same keys whether the values
        // come from this bundle or the intent.
        outState.putBoolean(TextEditorFragment.EDITABLE, mEditable);
        outState.putBoolean(TextEditorFragment.NEW, mNew);
        outState.putString(TextEditorFragment.PATH, mPathToFile);
        outState.putString(TextEditorFragment.CLOUD_PATH, mCloudPath);
    }

    @Override
    public void handleAutoUpdateSizeWarning(AutoFolderUpdateWarningInfo warningInfo, ArrayList<FileItem> filesToWarnAbout) {
    }

}
