/*
 * Loads a file's image preview into an ImagePreviewView. It chooses between a local copy and a
 * network preview URL depending on whether an up-to-date local file exists and whether the network
 * is reachable. Network loads first show the best cached thumbnail, then fetch the preview through
 * a BitmapTarget; that bitmap is saved as the row's local thumbnail on an IO thread, and the
 * updated row is then posted as a FileRowEvent. Local loads read the EXIF rotation, decrypting
 * first when local encryption is on, and fall back to the network on failure. The view's
 * successfullyLoaded and loadingFromFile flags stop repeated or overlapping loads.
 */
package com.welsafen.mobile.preview.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.common.FileFactory;
import com.welsafen.mobile.common.StorageTargetResolver;
import com.welsafen.mobile.common.model.FileRowUtils;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.api.model.FileDbUpdater;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ExifOrientationReader;
import com.welsafen.scheduler.utils.FileDecryptor;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.io.IOException;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import app.terms.model.UserPrefsFacade;
import app.common.util.NetworkStatus;
import crypto.CipherException;
import com.welsafen.mobile.encryption.CryptoException;

public final class ImagePreviewLoader {

    private final ThumbnailUrlProvider thumbnailUrlProvider;
    private final Context              context;
    private final Picasso              picasso;
    private final ExifOrientationReader imageUtils;

    public ImagePreviewLoader(UserPrefsFacade userInfo, Context context, Picasso picasso, ExifOrientationReader imageUtils) {
        this.context = context;
        this.picasso = picasso;
        this.imageUtils = imageUtils;
        thumbnailUrlProvider = KoinJavaComponent.get(ThumbnailUrlProvider.class);
    }

    private void onThumbLoaded(FileRow fileRow, Bitmap bitmap) {
        syncWithLocalEnv(bitmap, fileRow);
    }

    /**
     * Shows a cached thumbnail as an interim image while the full preview loads; success sets
     * LOADED but leaves successfullyLoaded false, so a later load call is not skipped.
     */
    private void loadBestCachedThumbIfPossible(final FileRow fileRow, final ImagePreviewView previewView) {
        if (previewView.isSuccessfullyLoaded()) {
            return;
        }
        File file = AppUtils.getBestCachedThumbnail(fileRow.getEid(), context);
        if (file != null && file.exists()) {
            previewView.setViewStateAndRender(ImageViewState.LOADING);
            picasso
                    .load("file://" + file.getAbsolutePath())
                    .into(previewView.getImageView(), new Callback.EmptyCallback() {
                        @Override
                        public void onSuccess() {
                            previewView.setViewStateAndRender(ImageViewState.LOADED);
                        }
                    });
        }
    }

    private void loadFromCfs(FileRow fileRow, ImagePreviewView previewView) {
        loadBestCachedThumbIfPossible(fileRow, previewView);
        // The preview URL is looked up by eid before the request is queued; the loaded bitmap goes
        // on to syncWithLocalEnv through onThumbLoaded.
        String adjustedPreviewFileUrl = thumbnailUrlProvider.getPreviewUrlBlocking(fileRow.getEid());
        previewView.load(picasso, adjustedPreviewFileUrl, result -> onThumbLoaded(fileRow, result));
    }

    private void loadFromFile(
            final FileRow fileRow,
            final ImagePreviewView previewView,
            final boolean networkFallback
    ) {
        // Stops a second file load for the same view while one is running; both callbacks below
        // clear the flag again.
        if (previewView.isLoadingFromFile()) {
            return;
        }
        previewView.setLoadingFromFile(true);

        // Drops any pending request for the image view, such as a cached thumbnail, so it cannot
        // overwrite the file image.
        picasso.cancelRequest(previewView.getImageView());
        File fileToLoad;
        // Prefers the full local file; otherwise uses the thumbnail stored under the preview
        // revision eid.
        if (FileRowUtils.hasLocalFile(fileRow.getLocal())) {
            fileToLoad = AppUtils.getLocalFile(context, fileRow.getLocal(), fileRow.getPath());
        } else {
            fileToLoad = AppUtils.getThumbFileLocalFile(fileRow.getPreviewLocalRevEid(), context);
        }

        // Encrypted files have to be decrypted before their rotation can be read
        int finalOrientation;
        if (UserSettings.get().getEncryptLocalFiles()) {
            FileDecryptor fileHelper = new FileDecryptor(new FileFactory());
            finalOrientation = fileHelper.decryptImageAndReadRotation(
                    context,
                    fileToLoad.getPath(),
                    imageUtils
            );
        } else {
            Uri fileUri = WelsafenFileProvider.provide(context, fileToLoad);
            finalOrientation = imageUtils.getCameraPhotoOrientation(fileUri, context.getContentResolver());
        }

        // Decodes to fit the screen; with centerInside, a 4000x3000 photo on a 1080x1920 screen
        // scales by min(1080/4000, 1920/3000) = 0.27 to 1080x810.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        previewView.setViewStateAndRender(ImageViewState.LOADING);
        // The stable key makes Picasso cache this image by the row eid rather than by the file
        // Uri.
        picasso.load(Uri.decode(WelsafenFileProvider.provide(context, fileToLoad).toString()))
                .rotate(finalOrientation)
                .resize(width, height).centerInside()
                .stableKey(fileRow.getEid())
                .into(previewView.getImageView(), new Callback() {
                    @Override
                    public void onSuccess() {
                        previewView.setLoadingFromFile(false);
                        previewView.setViewStateAndRender(ImageViewState.LOADED);
                        previewView.setSuccessfullyLoaded(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        previewView.setLoadingFromFile(false);
                        // When offline with networkFallback set, the load ends in ERRORED; in
                        // every other case, including each preload call (which passes false), a
                        // file failure goes on to loadFromNetwork.
                        if (!NetworkStatus.isAvailable(context) && networkFallback) {
                            previewView.setViewStateAndRender(ImageViewState.ERRORED);
                        } else {
                            loadFromNetwork(fileRow, previewView);
                        }
                    }
                });
    }

    private void loadFromNetwork(final FileRow fileRow, final ImagePreviewView previewView) {
        // Cancels the view's current request before the network path starts its own.
        picasso.cancelRequest(previewView.getImageView());
        loadFromCfs(fileRow, previewView);
    }

    /**
     * Returns the bitmap unchanged; the saving work runs asynchronously and only when
     * StorageTargetResolver allows it for this row's local setting.
     */
    private Bitmap syncWithLocalEnv(final Bitmap bitmap, FileRow fileRow) {
        if (!StorageTargetResolver.shouldPersist(context, false, fileRow.getLocal())) {
            return bitmap;
        }

        String filePath = fileRow.getPath();
        final File thumbFileLocalFile = AppUtils.getThumbFileLocalFile(fileRow.getEid(), context);

        // Save the loaded preview as the local thumb file in the background and announce the updated row
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        // Writing is skipped when a thumb file already exists, but the other thumb file is still
        // removed, the database updated and the event posted.
        worker.schedule(() -> {
            if (!thumbFileLocalFile.exists()) {
                Bitmap bitmap1 = bitmap;
                // Saves a copy, so encoding the file works on a separate bitmap from the one being
                // displayed.
                bitmap1 = bitmap1.copy(bitmap1.getConfig(), bitmap1.isMutable());
                try {
                    AppUtils.saveBitmapToFile(bitmap1, thumbFileLocalFile, UserSettings.get().getEncryptLocalFiles(), new LegacyUserProvider(context).get(), context);
                } catch (IOException | CryptoException | CipherException ex) {
                    // A failed save is only logged, and the remaining steps still run.
                    AppUtils.logCrashlyticsException(ex);
                }
            }

            final File thumbFileLocalFile2 = AppUtils.getThumbLocalFile(fileRow.getEid(), context);
            if (thumbFileLocalFile2.exists()) {
                thumbFileLocalFile2.delete();
            }
            FileDbUpdater.updateOnThumbDownload(thumbFileLocalFile, fileRow, context);
            // The row is read again by path so the posted event carries the database state after
            // the update.
            FileRow rowAtAbsolutePath = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(filePath);
            EventBus.getDefault().post(new FileRowEvent(rowAtAbsolutePath));
            // Hands the worker's pooled thread back.
            worker.unsubscribe();
        });

        return bitmap;
    }

    public void cancelOngoingRequest(final Target target) {
        picasso.cancelRequest(target);
    }

    public void load(FileRow fileRow, ImagePreviewView previewView) {
        // Does nothing once a full image has been shown in this view.
        if (previewView.isSuccessfullyLoaded()) {
            return;
        }
        boolean localFileAvailable = FileRowUtils.hasLocalFile(fileRow);
        boolean networkAvailable = NetworkStatus.isAvailable(context);
        // Without an up-to-date local file the network is preferred, and a stale local file is
        // used only when offline; an up-to-date row with no local file loads nothing.
        if (!FileRowUtils.hasUpToDateLocalFile(fileRow)) {
            if (networkAvailable) {
                loadFromNetwork(fileRow, previewView);
            } else {
                if (localFileAvailable) {
                    loadFromFile(fileRow, previewView, true);
                } else {
                    loadFromNetwork(fileRow, previewView);
                }
            }
        } else if (localFileAvailable) {
            loadFromFile(fileRow, previewView, true);
        }
    }

    /**
     * Delivers the network preview straight to the caller's target, without touching any view
     * state or saving a thumbnail.
     */
    public void loadFromCfsToBitmap(FileRow fileRow, Target target) {
        String adjustedPreviewFileUrl = thumbnailUrlProvider.getPreviewUrlBlocking(fileRow.getEid());
        picasso.load(adjustedPreviewFileUrl).into(target);
    }

    /**
     * Readies a view ahead of display: only the cached thumbnail when the local file is not up to
     * date, otherwise the local file with networkFallback false, so a failure always goes on to
     * the network.
     */
    public void preload(FileRow fileRow, ImagePreviewView previewView) {
        boolean hasNoUpToDateLocalFile = !FileRowUtils.hasUpToDateLocalFile(fileRow);
        boolean localFileAvailable = FileRowUtils.hasLocalFile(fileRow);
        if (hasNoUpToDateLocalFile) {
            loadBestCachedThumbIfPossible(fileRow, previewView);
        } else if (localFileAvailable) {
            loadFromFile(fileRow, previewView, false);
        }
    }
}
