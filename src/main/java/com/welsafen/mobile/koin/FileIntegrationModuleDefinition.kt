/*
 * Registers three Koin singletons that connect the app's file services to the app.resources2
 * interfaces: a link downloader, a link-file path creator and a file provider that decrypts when
 * asked. Each factory object is a function of Scope and ParametersHolder that returns an anonymous
 * implementation holding on to that Scope. The Android context and FileRepository are therefore
 * looked up on each call, not at registration. The downloader runs a download and then finds the
 * resulting row in FileRepository, while the provider returns either the local file or a decrypted
 * internal copy wrapped in a Result.
 */
package com.welsafen.mobile.koin

import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.file.getParentPath
import com.welsafen.legacy.rx.awaitOne
import com.welsafen.mobile.api.services.FileDownloadService
import com.welsafen.mobile.encryption.DecryptUtil
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.upload.UploadFiles
import com.welsafen.mobile.utils.AppUtils
import cloud.galtavel.FileRepository
import cloud.galtavel.FileRow2 as FileRowContract
import java.io.File
import app.resources2.FileProvider
import app.resources2.FileSelectionRequest
import app.resources2.LinkDownloader
import app.resources2.LinkFileCreator
import app.resources2.LinkFilePathData
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun Module.fileIntegrationModuleDefinition() {
    // Koin `single` keeps one instance per container, so all three factories run at most once and
    // their objects are shared by every consumer.
    single<LinkDownloader> { LinkDownloaderFactory.invoke(this, it) }
    single<LinkFileCreator> { LinkFileCreatorFactory.invoke(this, it) }
    single<FileProvider> { DecryptedFileProviderFactory.invoke(this, it) }
}
private object LinkDownloaderFactory : (Scope, ParametersHolder) -> LinkDownloader {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LinkDownloader {
        return object : LinkDownloader {
            override suspend fun download(fileSelectionRequest: FileSelectionRequest): FileRowContract {
                val fileDownloadService = FileDownloadService(scope.androidContext())
                // The request becomes a GetFileCommand through toFileCommand, which picks the most
                // recent or a specific version. The progress callback is left empty.
                val result = fileDownloadService.downloadFile(fileSelectionRequest.toFileCommand(), {})
                    .awaitOne()
                // A failed download reaches the caller as a thrown Exception rather than a Result,
                // so callers of this suspend function must catch.
                if (result.isFailure) {
                    throw Exception()
                }
                val downloadResult = result.getOrThrow()
                val fileRepository: FileRepository = scope.get()
                // The row is found by the path stored in the download result's command; if no row
                // exists there, this also throws.
                return fileRepository.getRowAtAbsolutePath(downloadResult.command.path) ?: throw Exception()
            }
        }
    }
}
private object LinkFileCreatorFactory : (Scope, ParametersHolder) -> LinkFileCreator {
    override fun invoke(p1: Scope, p2: ParametersHolder): LinkFileCreator {
        return object : LinkFileCreator {
            override fun createNewLinkFile(path: String, fileName: String, fileContent: String): LinkFilePathData {
                val fileRow = FileRow()
                // The relative row path joins folder and name, so "docs" and "a.txt" give
                // "docs/a.txt".
                fileRow.path = "$path/$fileName"
                fileRow.name = fileName
                val absolutePath = UploadFiles.newFile(p1.androidContext(), fileRow.path).absolutePath!!
                // The temporary copy lives in a hidden ".temp" folder next to the target file
                val tempFileAbsolutePath = absolutePath.getParentPath() + "/.temp/" + absolutePath.getFilenameFromPath()
                val tempFile = File(tempFileAbsolutePath)
                // Only the hidden folder is created here; neither the temporary file nor the
                // target file is written, and fileContent is not used by this method.
                tempFile.parentFile?.mkdirs()
                // Returns the target absolute path, the temporary absolute path and the relative
                // row path, in that order.
                return LinkFilePathData(absolutePath, tempFile.absolutePath, fileRow.path)
            }
        }
    }
}

private object DecryptedFileProviderFactory : (Scope, ParametersHolder) -> FileProvider {
    override fun invoke(p1: Scope, p2: ParametersHolder): FileProvider {
        return object : FileProvider {
            override fun provide(encrypted: Boolean, fileRowContract: FileRowContract): Result<File> {
                return try {
                    if (encrypted) {
                        // The stored local file is decrypted into the internal decrypted location
                        // for the same row path, overwriting whatever the decryptor writes there.
                        DecryptUtil.decrypt(
                            AppUtils.getLocalFile(p1.androidContext(), fileRowContract.local, fileRowContract.path),
                            AppUtils.getInternalDecryptedFile(fileRowContract.path, p1.androidContext()),
                            p1.androidContext()
                        )
                        // The returned File points at that same decrypted location, resolved again
                        // from the row path.
                        Result.success(AppUtils.getInternalDecryptedFile(fileRowContract.path, p1.androidContext()))
                    } else {
                        // Unencrypted rows are returned as the local file itself, with no copy
                        // made.
                        Result.success(AppUtils.getLocalFile(p1.androidContext(), fileRowContract.local, fileRowContract.path))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Result.failure(e)
                }
            }
        }
    }
}
