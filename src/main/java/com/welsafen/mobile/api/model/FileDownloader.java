/*
 * Streams a download response body into a temporary file, encrypting it when the user settings ask
 * for that, and posts progress to the main thread. download() calls writeToTempFile, which picks
 * the encrypted or plain writer, and returns a DownloadResult that points at the temporary file.
 * Progress flows from emitProgress through a kind-0 CallbackRunnable posted to the main-looper
 * handler, then dispatchProgress, then reportProgress, which hands a FileProgress to the listener.
 * The static saveDownloadedFile is a separate step: it moves a downloaded file to its target path
 * and updates the database.
 */
package com.welsafen.mobile.api.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.encryption.EncryptUtil;
import com.welsafen.mobile.encryption.UserKeyProvider;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.sync.DownloadDirs;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.IoUtils;
import com.welsafen.user.User2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.UUID;

import cryptoconfig.CipherConfig;
import crypto.CipherStreamFactory;
import crypto.CipherException;
import com.welsafen.mobile.encryption.CryptoException;
import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class FileDownloader {
    /**
     * Number of bytes requested per loop iteration in both writers.
     */
    private static final int SEGMENT_SIZE = 2048;

    private final Context context;

    private final DownloadResponse downloadResponse;

    private final GetFileCommand getFileCommand;

    private final ProgressListener progressListener;

    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread calls
     * download().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final UserSettings userSettings;

    private final File temporaryFile;

    private final User2 user;

    /**
     * Starts at -1, so the first computed percentage, even 0, counts as a change.
     */
    private int latelyEmittedPercentage = -1;

    public FileDownloader(DownloadResponse downloadResponse, GetFileCommand getFileCommand, ProgressListener progressListener, Context context) {
        this.downloadResponse = downloadResponse;
        this.getFileCommand = getFileCommand;
        this.progressListener = progressListener;
        this.userSettings = UserSettings.get();
        this.context = context;
        // With no user, encryption keys come from the service locator's current user, and the
        // parameterless UserSettings are used.
        this.user = null;
        temporaryFile = new File(DownloadDirs.getUploadDir(context), UUID.randomUUID().toString());
    }

    public FileDownloader(DownloadResponse downloadResponse, GetFileCommand getFileCommand, ProgressListener progressListener, Context context, User2 user) {
        this.downloadResponse = downloadResponse;
        this.getFileCommand = getFileCommand;
        this.progressListener = progressListener;
        userSettings = UserSettings.get(user);
        this.context = context;
        this.user = user;
        // For a HeaderResponseEntry, the name is a UUID derived from the path bytes, so a given
        // path always maps to the same temporary file. Other responses get a random name.
        if (downloadResponse instanceof HeaderResponseEntry) {
            temporaryFile = new File(DownloadDirs.getUploadDir(context, user), UUID.nameUUIDFromBytes(getFileCommand.getPath().getBytes()).toString());
        } else {
            temporaryFile = new File(DownloadDirs.getUploadDir(context, user), UUID.randomUUID().toString());
        }
    }

    /**
     * Static entry point that CallbackRunnable uses for kind 0 to reach the private
     * reportProgress.
     */
    public static void dispatchProgress(FileDownloader downloader, long done, long total) {
        downloader.reportProgress(done, total);
    }

    private void emitProgress(long bytes) {
        if (progressListener != null) {
            int currentPercentage;
            long size = downloadResponse.getContentLength();
            // If the content length is unknown (-1), the command's size is used when it is
            // non-zero.
            if (size == -1 && getFileCommand.size != 0) {
                size = getFileCommand.size;
            }
            // Example: 512 bytes of 2048 gives 25.
            currentPercentage = (int) (bytes * 100 / size);

            // Posts only when the whole-number percentage changes. For example, reads that move
            // progress from 25.1% to 25.9% post nothing.
            if (latelyEmittedPercentage != currentPercentage && size>0) {
                handler.post(new CallbackRunnable(
                        0,
                        bytes,
                        size,
                        this));
                latelyEmittedPercentage = currentPercentage;
            }
        }
    }

    private static File getTargetFile(GetFileCommand getFileCommand, DownloadResponse response, Context context) {
        // Full-file responses go to the command's local file path. Anything else goes to the
        // thumbnail file named by the requested entry id.
        if (response instanceof HeaderResponseEntry) {
            return AppUtils.getLocalFile(context, getFileCommand.getTargetIsLocal(), getFileCommand.getPath());
        }
        return AppUtils.getThumbFileLocalFile(getFileCommand.getRequestedEntryId(), context);
    }

    private static File getTargetFile(GetFileCommand getFileCommand, DownloadResponse response, Context context, User2 user) {
        if (response instanceof HeaderResponseEntry) {
            return AppUtils.getLocalFile(context, getFileCommand.getTargetIsLocal(), getFileCommand.getPath(), user);
        }
        return AppUtils.getThumbFileLocalFile(getFileCommand.getRequestedEntryId(), context, user);
    }

    private User2 getUser() {
        return ServiceLocator.getLegacyUserManager().current();
    }

    private static boolean moveFile(File from, File to) {
        // A rename is tried first. If it fails, the bytes are copied and the source is deleted
        // afterwards.
        if (from.renameTo(to)) {
            return true;
        }
        try (Source source = Okio.source(from); BufferedSink sink = Okio.buffer(Okio.sink(to))) {
            sink.writeAll(source);
        } catch (IOException e) {
            // If the copy fails, both the partial target and the source are deleted, and the
            // caller gets false.
            to.delete();
            from.delete();
            return false;
        }
        from.delete();
        return true;
    }

    private void reportProgress(long done, long total) {
        FileProgress fileProgress = new FileProgress(done, total, getFileCommand.getPath(), getFileCommand.getFileSyncDbId());
        progressListener.onProgressUpdate(fileProgress);
    }

    /**
     * Moves localFile to its target unless it is already there, creating missing parent
     * directories first, and throws IllegalStateException if the move fails. The database is
     * updated for full-file responses, and for other responses only when the command's target is
     * local (1).
     */
    public static File saveDownloadedFile(GetFileCommand getFileCommand, DownloadResponse response, File localFile, Context context, User2 user) throws ParseException {
        File targetFile = getTargetFile(getFileCommand, response, context, user);
        if (!localFile.getAbsolutePath().equals(targetFile.getAbsolutePath())) {
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            if (!moveFile(localFile, targetFile)) {
                throw new IllegalStateException("Could not move " + localFile + " to " + targetFile);
            }
        }
        if ((response instanceof HeaderResponseEntry) || getFileCommand.getTargetIsLocal() == 1) {
            FileDbUpdater.updateOnDownload(context, getFileCommand, targetFile, response,user);
        }
        return targetFile;
    }

    /**
     * Same steps as the user overload, with paths and the database resolved without a user.
     */
    public static File saveDownloadedFile(GetFileCommand getFileCommand, DownloadResponse response, File localFile, Context context) throws ParseException {
        File targetFile = getTargetFile(getFileCommand, response, context);
        if (!localFile.getAbsolutePath().equals(targetFile.getAbsolutePath())) {
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            if (!moveFile(localFile, targetFile)) {
                throw new IllegalStateException("Could not move " + localFile + " to " + targetFile);
            }
        }
        if ((response instanceof HeaderResponseEntry) || getFileCommand.getTargetIsLocal() == 1) {
            FileDbUpdater.updateOnDownload(getFileCommand, targetFile, response);
        }
        return targetFile;
    }

    private void setupTemporaryFile() {
        // Removes a leftover file with the same name, which the path-derived name makes possible,
        // before a writer opens it.
        if (temporaryFile.exists()) {
            temporaryFile.delete();
        }
        if (!temporaryFile.getParentFile().exists()) {
            temporaryFile.getParentFile().mkdirs();
        }
    }

    private void writeToTempFile() throws CryptoException, CipherException, IOException {
        BufferedSource source = null;
        try {
            source = downloadResponse.getBufferedSource();
            if (userSettings.getEncryptLocalFiles()) {
                writeToTempFileWithEncryption(source);
            } else {
                writeToTempFileWithoutEncryption(source);
            }
        } catch (IOException | CryptoException | CipherException e) {
            // Any failure deletes the partial temporary file, then rethrows the original
            // exception.
            temporaryFile.delete();
            throw e;
        } finally {
            // Runs on every path, success or failure.
            Util.closeQuietly(source);
        }
    }
    
    private void writeToTempFileWithEncryption(BufferedSource source) throws IOException, CipherException, CryptoException {
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[SEGMENT_SIZE];
            // Decrypted copies cached for this path, external and internal, are deleted before the
            // new encrypted content is written.
            File externalFileCache = AppUtils.getExternalDecryptedFile(getFileCommand.getPath(), context);
            if (externalFileCache != null && externalFileCache.exists()) {
                externalFileCache.delete();
            }
            File internalFileCache = AppUtils.getInternalDecryptedFile(getFileCommand.getPath(), context);
            if (internalFileCache != null && internalFileCache.exists()) {
                internalFileCache.delete();
            }
            // Keys come from the user passed to the constructor, or from the service locator's
            // current user when none was passed.
            User2 user = this.user != null ? this.user : getUser();
            CipherStreamFactory cipherStreamFactory = new CipherStreamFactory(
                    new UserKeyProvider(user.getName(), user.getDomain()),
                    new CipherConfig());

            setupTemporaryFile();
            outputStream = cipherStreamFactory.getCipherOutputStream(
                    new FileOutputStream(temporaryFile),
                    EncryptUtil.getCryptoEntity());

            long totalBytesRead = 0L;
            while (true) {
                // -1 marks the end of the body. The return then lets the finally block close the
                // cipher stream.
                long bytesRead = source.read(buffer);
                if (bytesRead == -1L) {
                    return;
                }
                // Only the first bytesRead bytes are fresh. The rest of the buffer can still hold
                // data from an earlier read.
                outputStream.write(buffer, 0, (int) bytesRead);
                totalBytesRead += bytesRead;
                emitProgress(totalBytesRead);
            }
        } finally {
            IoUtils.nullSafeCloseQuietly(outputStream);
        }
    }

    private void writeToTempFileWithoutEncryption(BufferedSource source) throws IOException {
        BufferedSink bufferedSink = null;
        try {
            setupTemporaryFile();
            bufferedSink = Okio.buffer(Okio.sink(temporaryFile));
            long totalBytesRead = 0L;
            while (true) {
                // Reads straight into the sink's buffer, and the flush below writes those bytes to
                // the file on each round.
                long bytesRead = source.read(bufferedSink.buffer(), (long) SEGMENT_SIZE);
                if (bytesRead == -1) {
                    return;
                }
                totalBytesRead += bytesRead;
                bufferedSink.flush();
                emitProgress(totalBytesRead);
            }
        } finally {
            IoUtils.nullSafeCloseQuietly(bufferedSink);
            IoUtils.nullSafeCloseQuietly(source);
        }
    }


    /**
     * Returns only after the temporary file is fully written. The result's location is the
     * temporary path, so moving the file to its final place is left to the caller.
     */
    public DownloadResult download() throws IOException, CipherException, CryptoException {
        writeToTempFile();
        return new DownloadResult(true, getFileCommand, downloadResponse.getEntryId(), downloadResponse.getContentLength(), temporaryFile.getAbsolutePath());
    }
}
