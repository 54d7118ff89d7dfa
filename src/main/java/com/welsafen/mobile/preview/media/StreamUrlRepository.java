/*
 * Turns a file row into a StreamSource as an Rx Observable. The row is first refreshed by listing
 * its path through the file service, and that result is tagged CLOUD. On unknown host or socket
 * timeout it falls back to the given row, tagged STORAGE. The tagged row then maps to a local
 * file, decrypted if local encryption is on, or to a cloud preview URL. Otherwise the map throws,
 * and the last step unwraps the error so subscribers receive StreamNotAvailableException itself.
 */
package com.welsafen.mobile.preview.media;

import android.content.Context;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.common.FileRowResolver;
import com.welsafen.mobile.common.StorageType;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.encryption.CryptoException;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileDecryptor;
import com.welsafen.mobile.utils.AppUtils;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class StreamUrlRepository {

    // Local copies are used when they match the current revision or the cloud could not be reached;
    // encrypted local files are decrypted into internal storage first.
    private Func1<FileRowWithOrigin, StreamSource> adaptFileRowToMediaUrl(final FileRow requestedFileRow) {
        return new Func1<FileRowWithOrigin, StreamSource>() {
            @Override public StreamSource call(FileRowWithOrigin fileRowWithOrigin) {
                FileRow fileRow = fileRowWithOrigin.fileRow;
                // Example: a row with local 1, eid "a" and localRevEid "b" that came from CLOUD
                // fails this test and gets a cloud URL. The same row tagged STORAGE after a
                // timeout uses the stale local copy.
                if(fileRow.getLocal() == 1 && (fileRow.getEid().equals(fileRow.getLocalRevEid()) || fileRowWithOrigin.origin == StorageType.STORAGE)) {
                    File localFile = storage.localFileForFileRow(fileRow);
                    // A missing local file falls through to the throw below. No cloud URL is
                    // tried, even for a CLOUD row.
                    if (localFile != null && localFile.exists()) {
                        if (!userSettings.provide().getEncryptLocalFiles()) {
                            return StreamSource.fromFile(localFile);
                        } else {
                            // The decrypted target is chosen from the requested row, not from the
                            // refreshed one.
                            File targetFile = storage.internalDecryptedFileForFileRow(requestedFileRow);
                            try {
                                decryptor.decrypt(localFile, targetFile, context);
                                return StreamSource.fromFile(targetFile);
                            } catch (CryptoException e) {
                                // After logging, control falls through to the throw, so a
                                // decryption failure reaches subscribers as stream not available.
                                AppUtils.logCrashlyticsException(e);
                            }
                        }
                    }
                } else {
                    // A STORAGE row that is not usable locally reaches here and is not CLOUD, so
                    // it ends in the throw.
                    if(fileRowWithOrigin.origin == StorageType.CLOUD) {
                        String url = PreviewService.buildStreamUrl(fileRowWithOrigin.fileRow, context);
                        return StreamSource.fromCloud(url);
                    }
                }
                // Func1.call cannot throw a checked exception, so propagate wraps it in a
                // RuntimeException. unwrapStreamNotAvailableException strips that wrapper again.
                throw Exceptions.propagate(new StreamNotAvailableException());
            }
        };
    }

    @Inject FileService filesService;
    @Inject Context context;
    @Inject FileDecryptor decryptor;
    @Inject SessionUserProvider userSettings;
    @Inject FileRowResolver storage;


    // On network failures fall back to the row already known locally.
    private Func1<Throwable, Observable<FileRowWithOrigin>> ifNetworkError(final FileRow fileRow) {
            return new Func1<Throwable, Observable<FileRowWithOrigin>>() {
                @Override public Observable<FileRowWithOrigin> call(Throwable throwable) {
                    // Only these two exception types fall back. Any other failure of the listing
                    // call stays an error.
                    if(throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                        return Observable.just(new FileRowWithOrigin(fileRow, StorageType.STORAGE));
                    }
                    return Observable.error(throwable);
                }
            };
        }

    private Observable<FileRowWithOrigin> fetchFreshFileRow(FileRow fileRow) {
        return filesService.getDirectoryByPathWithoutCompose(fileRow.getPath()).map(new Func1<DirListing, FileRowWithOrigin>() {
            @Override public FileRowWithOrigin call(DirListing dirListing) {
                // The listing's directory entry becomes the fresh row for the same path.
                return new FileRowWithOrigin(dirListing.getDir(), StorageType.CLOUD);
            }
        });
    }

    public Observable<StreamSource> streamUrlForFileRow(final FileRow fileRow) {
        // The network fallback sits before map, so it covers only the listing call. Errors thrown
        // by the mapping step reach only the unwrap step.
        return fetchFreshFileRow(fileRow).onErrorResumeNext(ifNetworkError(fileRow))
                                          .map(adaptFileRowToMediaUrl(fileRow))
                                          .onErrorResumeNext(unwrapStreamNotAvailableException());
    }

    private Func1<Throwable, Observable<StreamSource>> unwrapStreamNotAvailableException() {
        return new Func1<Throwable, Observable<StreamSource>>() {
            @Override public Observable<StreamSource> call(Throwable throwable) {
                // Only a RuntimeException whose cause is StreamNotAvailableException is unwrapped.
                // Every other error passes through unchanged.
                if(throwable instanceof RuntimeException && throwable.getCause() instanceof StreamNotAvailableException) {
                    return Observable.error(throwable.getCause());
                }
                return Observable.error(throwable);
            }
        };
    }

    /**
     * Inner, not static, class, so each instance holds a reference to its enclosing repository.
     * origin records whether the row came from the fresh listing or from the local fallback.
     */
    public final class FileRowWithOrigin {
        final FileRow fileRow;
        final StorageType origin;

        public FileRowWithOrigin(FileRow fileRow, StorageType origin) {
            this.fileRow = fileRow;
            this.origin = origin;
        }
    }
}
