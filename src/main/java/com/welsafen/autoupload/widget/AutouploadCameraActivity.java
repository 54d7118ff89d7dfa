/*
 * Runs a repeated capture loop with the system camera for auto-upload. Each successful shot is
 * stored in a file, recorded in the repository, counted, and followed straight away by another
 * camera launch. A cancelled shot logs the batch size and closes the activity. The file path and
 * photo counter are kept in saved state so a recreated activity can handle a result still pending.
 * Camera launches are gated by login, upload-path validation and the photo permission.
 */
package com.welsafen.autoupload.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.autoupload.AutoUploadRepository;
import app.permissions.PermissionsHelper;

import com.welsafen.analytics.events.AutoPhotoUploadEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.upload.UploadFiles;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class AutouploadCameraActivity extends AppCompatActivity implements AutouploadInfoScreenHelper.PathValidationListener {
    private static final String TAG_CURRENT_UPLOADING_AMOUNT = "TAG_CURRENT_UPLOADING_AMOUNT";
    private static final String TAG_PHOTO_TAKEN_COUNTER = "TAG_PHOTO_TAKEN_COUNTER";
    private static final String TAG_PHOTO_URI = "TAG_PHOTO_URI";
    /**
     * Request code that ties onActivityResult back to the capture started in startCamera.
     */
    private static final int TAKE_PICTURE_REQUESTED = 1337;
    CyclicAutouploadRefresh cyclicAutouploadRefresher;
    AutoUploadRepository dataProvider;
    LegacyEventsLogger eventsLogger;
    AutouploadInfoScreenHelper infoScreenHelper;
    /**
     * Path of the file handed to the camera for the shot in progress, or null when none is
     * pending.
     */
    private String photoUri;
    LegacyUserProvider userInfoFactory;
    private UserSettings userSettings;
    /**
     * Photos taken in this activity instance; it becomes the batch size logged when the loop ends.
     */
    private int photoTakenCounter = 0;

    /**
     * The name is a prefix, a timestamp down to seconds in the device locale, an underscore and
     * the .jpg extension.
     */
    private String createImageFileName() {
        StringBuilder sb = new StringBuilder("JPEG_");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", getResources().getConfiguration().locale);
        sb.append(simpleDateFormat.format(new Date()));
        sb.append('_');
        sb.append(".jpg");
        return sb.toString();
    }

    public static Intent getCallingIntent(Context context, int uploadingAmount) {
        Intent intent = new Intent(context, AutouploadCameraActivity.class);
        // REORDER_TO_FRONT brings a running instance forward, which then gets the call in
        // onNewIntent. getIntent still returns the first launch intent, because setIntent is never
        // called.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(TAG_CURRENT_UPLOADING_AMOUNT, uploadingAmount);
        return intent;
    }

    /**
     * A logged-out user sees the info screen and the activity finishes. Otherwise the counter and
     * pending path are restored when a bundle exists.
     */
    private void setup(Bundle bundle) {
        if (!userInfoFactory.get().isLoggedIn()) {
            infoScreenHelper.displayLoggedOutInfo(this);
            finish();
            return;
        }
        if (bundle != null) {
            this.photoTakenCounter = bundle.getInt(TAG_PHOTO_TAKEN_COUNTER);
            this.photoUri = bundle.getString(TAG_PHOTO_URI);
        }
    }

    private void startCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When no app handles IMAGE_CAPTURE, nothing is launched and photoUri stays unchanged.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imageFile = UploadFiles.AutoUploadFiles.newFile(getApplicationContext(), createImageFileName());
            imageFile.getParentFile().mkdirs();
            // The path is stored before the launch so the result handler knows which file the
            // camera wrote.
            this.photoUri = imageFile.getPath();
            intent.putExtra("output", UploadFiles.uriForFile(getApplicationContext(), imageFile));
            startActivityForResult(intent, TAKE_PICTURE_REQUESTED);
        }
    }

    private void startCameraIfHasPermission() {
        // When this check fails, the camera is not started here; onRequestPermissionsResult starts
        // it after a grant for the same request code.
        if (PermissionsHelper.verifyPermission(this, PermissionsHelper.CREATE_PHOTO_REQUEST_CODE)) {
            startCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != TAKE_PICTURE_REQUESTED) {
            return;
        }
        // Any non-OK result ends the session. The batch event is logged only if at least one photo
        // was taken.
        if (resultCode != RESULT_OK) {
            if (this.photoTakenCounter > 0) {
                AutoPhotoUploadEvents.createNewBatchQueued(this.photoTakenCounter).log();
            }
            finish();
        } else if (this.photoUri == null) {
        } else {
            boolean addLocationInformation = this.userSettings.getAddLocationInformation();
            // The second argument is the negation of the location setting, so it is true exactly
            // when no location will be added.
            dataProvider.addItem(this.photoUri, !addLocationInformation);
            Timber.tag("Geolocalization").d("Photo added to db with corresponding status");
            dataProvider.notifyItemAdded(this.photoUri);
            this.photoTakenCounter++;
            // Stores taken photos plus the amount passed at launch; for example, the second photo
            // with an amount of 4 stores 6.
            dataProvider.setCurrentPhotoTakenCounterDiff(this.photoTakenCounter + getIntent().getIntExtra(TAG_CURRENT_UPLOADING_AMOUNT, 0));
            if (addLocationInformation) {
                Timber.tag("Geolocalization").d("Getting localization for autoupload photo");
                WelsafenAppObj.get(this).getLocation(this.photoUri);
            }
            // Clearing the path before relaunching means the new startCamera sets a fresh one. A
            // launch that fails to resolve leaves it null.
            this.photoUri = null;
            AutouploadWidgetPresenter.updateWidget(this);
            startCameraIfHasPermission();
            this.cyclicAutouploadRefresher.onPhotoTaken();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so the fields are set before any lifecycle work.
        // setup may call finish, but the refresher and settings lines still run.
        WelsafenAppObj.get(this).getAutouploadComponent().inject(this);
        super.onCreate(bundle);
        setup(bundle);
        this.cyclicAutouploadRefresher.onStart();
        this.userSettings = new SessionUserProvider(this).provide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cyclicAutouploadRefresher.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing null rechecks login only; the counter and pending path stay as they are.
        setup(null);
        startCameraIfHasPermission();
    }

    @Override
    public void onPathValidation(boolean isValid) {
        // Starts the camera only when no capture is pending. Because onResume follows
        // onActivityResult, which has already relaunched and set a new path, this does not open a
        // second camera.
        if (isValid && TextUtils.isEmpty(this.photoUri)) {
            startCameraIfHasPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only CREATE_PHOTO_REQUEST_CODE with a non-empty result array is handled. A denial closes the
        // activity.
        if (requestCode == PermissionsHelper.CREATE_PHOTO_REQUEST_CODE && grantResults.length > 0) {
            if (PermissionsHelper.permissionWasGranted(grantResults)) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity passes itself as the listener, so the validity answer comes back through
        // onPathValidation.
        this.infoScreenHelper.checkIfUploadPathIsValidAndNavigate(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(TAG_PHOTO_TAKEN_COUNTER, this.photoTakenCounter);
        bundle.putString(TAG_PHOTO_URI, this.photoUri);
    }
}
