/*
 * Checks whether the stored autoupload folder still exists and allows uploading, by fetching its
 * FileRow through FileService and passing the row's permission to PathValidator.
 * checkIfUploadPathIsValid only emits the answer as an Observable, while
 * checkIfUploadPathIsValidAndNavigate acts on it. With no stored path it opens configuration; an
 * invalid folder or a 404/403 opens the invalid-path screen; otherwise an optional follow-up
 * intent starts. The navigating variant tells the activity the outcome when it implements
 * PathValidationListener, and unsubscribes when that activity is destroyed.
 */
package com.welsafen.autoupload.widget.sync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.autoupload.AutoUploadRepository;

import com.welsafen.autoupload.widget.infoScreen.AutouploadInvalidUploadPathInfoActivity;
import com.welsafen.autoupload.widget.infoScreen.AutouploadLoggedOutInfoScreenActivity;
import com.welsafen.autoupload.widget.setup.AutouploadWidgetConfigureActivity;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.PathValidator;

import java.util.Objects;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public final class AutouploadInfoScreenHelper {

    private final AutoUploadRepository dataProvider;
    private final FileService filesService;

    public AutouploadInfoScreenHelper(FileService filesService, AutoUploadRepository dataProvider) {
        this.filesService = filesService;
        this.dataProvider = dataProvider;
    }

    /**
     * Emits false at once for a null path, without a request. An ApiIoException is judged by
     * toValidityResult and any other error becomes false, unlike the navigating variant, which
     * treats non-API errors as valid.
     */
    public Observable<Boolean> checkIfUploadPathIsValid(String uploadPath) {
        if (uploadPath == null) {
            return Observable.just(false);
        }

        return filesService
            .getFileByPath(uploadPath)
            .map(row -> validateRowPath(uploadPath, row))
            .onErrorResumeNext(
                e -> e instanceof ApiIoException
                    ? toValidityResult(e)
                    : Observable.just(false)
            );
    }

    /**
     * A 403 whose message contains the no-permission phrase emits false, a 403 with any other
     * message emits true, and every other code emits false; for example a 404 gives false.
     */
    private static Observable toValidityResult(Throwable e) {
        ApiIoException ioException = (ApiIoException) e;
        if (ioException.getCode() == 403) {
            boolean noActionAllowed = ioException
                .getMessage()
                .contains("You do not have permissions to this folder");
            return Observable.just(!noActionAllowed);
        }
        return Observable.just(false);
    }

    /**
     * Maps the row's permission string to a PermissionLevel and lets PathValidator judge the path
     * against it; requireNonNull throws on a null path, which the public caller already filters
     * out.
     */
    private static Boolean validateRowPath(String uploadPath, FileRow row) {
        Objects.requireNonNull(uploadPath);
        PermissionLevel folderAccessLevel = PermissionLevel.fromString(row.getPermission());
        return PathValidator.isUploadPathValid(uploadPath, folderAccessLevel);
    }

    private void displayInvalidUploadPathMessage(Context context) {
        Intent intent = new Intent(context, AutouploadInvalidUploadPathInfoActivity.class);
        context.startActivity(intent);
    }

    public void displayLoggedOutInfo(Context context) {
        Intent intent = new Intent(context, AutouploadLoggedOutInfoScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same check with no follow-up intent, so a valid path only reaches the listener callback.
     */
    public void checkIfUploadPathIsValidAndNavigate(Activity activity) {
        checkIfUploadPathIsValidAndNavigate(activity, null);
    }

    /**
     * A missing stored path opens configuration and returns before any request, so the listener is
     * not called in that case.
     */
    public void checkIfUploadPathIsValidAndNavigate(Activity activity, Intent intentAfterValidation) {
        if (dataProvider.getUploadPath() == null) {
            activity.startActivity(AutouploadWidgetConfigureActivity.getCallingIntent(activity));
            return;
        }

        Subscription subscription = filesService
            .getFileByPath(dataProvider.getUploadPath())
            .subscribe(
                new Observer<FileRow>() {
                    // Does nothing; every outcome is handled in onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 404 or 403 shows the invalid-path screen. Other errors report success
                        // to the listener and then start intentAfterValidation, if one was given.
                        boolean shouldNavigateNext;
                        if (e instanceof ApiIoException) {
                            ApiIoException apiError = (ApiIoException) e;
                            if (apiError.getCode() == 404 || apiError.getCode() == 403) {
                                shouldNavigateNext = false;
                                displayInvalidUploadPathMessage(activity);
                            } else {
                                shouldNavigateNext = true;
                            }
                        } else {
                            shouldNavigateNext = true;
                        }

                        // On errors the listener hears the result after the invalid-path screen
                        // has been started; in onNext it hears it first.
                        Activity mActivity = activity;
                        if (mActivity instanceof PathValidationListener) {
                            ((PathValidationListener) mActivity).onPathValidation(shouldNavigateNext);
                        }
                        if (shouldNavigateNext && intentAfterValidation != null) {
                            activity.startActivity(intentAfterValidation);
                        }
                    }

                    @Override
                    public void onNext(FileRow row) {
                        // The path is read again from the repository when the row arrives; if it
                        // was cleared in the meantime, requireNonNull throws.
                        String uploadPath = dataProvider.getUploadPath();
                        Objects.requireNonNull(uploadPath);
                        PermissionLevel folderAccessLevel = PermissionLevel.fromString(row.getPermission());
                        boolean shouldNavigateNext = PathValidator.isUploadPathValid(uploadPath, folderAccessLevel);
                        Activity mActivity = activity;
                        if (mActivity instanceof PathValidationListener) {
                            ((PathValidationListener) mActivity).onPathValidation(shouldNavigateNext);
                        }
                        if (!shouldNavigateNext) {
                            displayInvalidUploadPathMessage(activity);
                        } else if (intentAfterValidation != null) {
                            activity.startActivity(intentAfterValidation);
                        }
                    }
                }
            );
        // The activity must be an AppCompatActivity or this cast throws, after the request has
        // already been subscribed. Each call adds its own lifecycle observer, which unsubscribes
        // on ON_DESTROY so no late result starts screens from a destroyed activity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity
            .getLifecycle()
            .addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    subscription.unsubscribe();
                }
            });
    }

    /**
     * Implemented by calling activities to learn the outcome: true when the folder passed
     * validation or the error was neither 404 nor 403.
     */
    public interface PathValidationListener {
        void onPathValidation(boolean uploadFolderValid);
    }
}
