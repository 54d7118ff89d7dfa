/*
 * Creates new JaldaNex sync records for four cases: a locally changed file, a cloud file to
 * download, a generated PDF to upload, and an auto-updating download from a FileItem. The two
 * upload-style builders pass the local file to UploadStorageManager.makeFileAvailableOnLocalPath
 * and use the returned path as the record's source. The two download builders use the cloud path
 * as the source and its parent as the destination. Fields a builder does not pass keep the
 * JaldaNex constructor defaults.
 */
package com.welsafen.mobile.filesync.utils

import android.content.Context
import android.net.Uri
import app.text.empty
import app.upload.CustomHeaders
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.file.getParentPath
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.FileItem
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.SyncNetworkType
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.upload.UploadItem
import com.welsafen.mobile.upload.UploadStorageManager
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * Builds JaldaNex records that always start as WAITING with ANY network permission. User and
 * domain come from LegacyUserProvider, with an empty string as the default.
 */
class JaldaNexFactory(context: Context) {

    /**
     * Used only by the CHANGED and PDF builders to obtain the local source path.
     */
    private val uploadStorageManager = UploadStorageManager(context)
    /**
     * Queried on every build rather than cached, so each record carries the user info current at
     * that moment.
     */
    private val userInfoFactory = LegacyUserProvider(context)

    fun prepareJaldaNexChanged(localFilePath: String, welsafenFullPath: String, offlineEnabled: Boolean, localEid: String?): JaldaNex {
        // The size is read from this local file, and File.length reports 0 if it does not exist.
        // The name and destination come from the cloud path instead.
        val file = File(localFilePath)
        val size = file.length()
        val uploadName = getFilenameFromPath(welsafenFullPath)
        val fileUri = Uri.fromFile(file)
        val uploadItem = UploadItem(uploadName, fileUri)
        val destinationPath = getParentPath(welsafenFullPath)
        // The offlineEnabled flag is passed through unchanged, while the second argument is fixed
        // at false. The returned path may be null, in which case the !! below throws
        // NullPointerException.
        val sourcePath = uploadStorageManager.makeFileAvailableOnLocalPath(destinationPath, false, uploadItem, offlineEnabled)

        val userInfo = userInfoFactory.get()
        val user = userInfo.getUsername(String.empty())
        val domain = userInfo.getDomain(String.empty())

        val status = FileSyncStatus.WAITING
        val networkPermission = SyncNetworkType.ANY
        val fileSyncType = FileSyncType.CHANGED

        // A null localEid becomes an empty string; cloudEid and eid are not passed.
        return JaldaNex(
            name = uploadName,
            destinationPath = destinationPath,
            user = user,
            domain = domain,
            sourcePath = sourcePath!!,
            fileSize = size,
            status = status,
            networkPolicy = networkPermission,
            fileSyncType = fileSyncType,
            localEid = localEid ?: String.empty()
        )
    }

    fun prepareJaldaNexDownload(fileRow: FileRow): JaldaNex {
        val userInfo = userInfoFactory.get()

        val uploadName = fileRow.name
        // For downloads the source is the row's cloud path and the destination is that path's
        // parent, so no local file is read.
        val sourcePath = fileRow.path
        val destinationPath = getParentPath(fileRow.path)
        val user = userInfo.getUsername(String.empty())
        val domain = userInfo.getDomain(String.empty())
        // Unlike the CHANGED builder, the size comes from the row's metadata rather than from
        // disk.
        val fileSize = fileRow.size

        val status = FileSyncStatus.WAITING
        val networkPermission = SyncNetworkType.ANY
        val fileSyncType = FileSyncType.DOWNLOAD

        // Each missing id on the row (localRevEid, cloudId, eid) is stored as an empty string
        // rather than null.
        return JaldaNex(
            name = uploadName,
            destinationPath = destinationPath,
            user = user,
            domain = domain,
            sourcePath = sourcePath,
            fileSize = fileSize,
            status = status,
            networkPolicy = networkPermission,
            fileSyncType = fileSyncType,
            localEid = fileRow.localRevEid ?: String.empty(),
            cloudEid = fileRow.cloudId ?: String.empty(),
            eid = fileRow.eid ?: String.empty()
        )
    }

    @Throws(IOException::class)
    fun prepareJaldaNexFromPdf(localFilePath: String, welsafenFullPath: String, headers: CustomHeaders): JaldaNex {
        val file = File(localFilePath)
        val size = file.length()
        val uploadName = getFilenameFromPath(welsafenFullPath)
        // Only the item handed to upload storage gets the millisecond-timestamp prefix, as in
        // "1234_scan.pdf". The record's name stays "scan.pdf", so the stored name varies per call
        // while the record keeps the plain name.
        val pdfUploadName = Calendar.getInstance().timeInMillis.toString() + "_" + uploadName
        val fileUri = Uri.fromFile(file)
        val uploadItem = UploadItem(pdfUploadName, fileUri)
        val destinationPath = getParentPath(welsafenFullPath)
        // Always stored as offline-enabled, unlike prepareJaldaNexChanged, which takes the flag
        // from its caller.
        val sourcePath = uploadStorageManager.makeFileAvailableOnLocalPath(destinationPath, false, uploadItem, true)

        val userInfo = userInfoFactory.get()
        val user = userInfo.getUsername(String.empty())
        val domain = userInfo.getDomain(String.empty())

        val status = FileSyncStatus.WAITING
        val networkPermission = SyncNetworkType.ANY
        val fileSyncType = FileSyncType.CHANGED

        // No localEid is passed, so it keeps the constructor's default rather than the empty
        // string the other builders use.
        return JaldaNex(
                name = uploadName,
                destinationPath = destinationPath,
                user = user,
                domain = domain,
                sourcePath = sourcePath!!,
                fileSize = size,
                status = status,
                networkPolicy = networkPermission,
                fileSyncType = fileSyncType,
                headers = headers,
        )
    }

    /**
     * Unlike prepareJaldaNexDownload, this sets moveDownload and leaves cloudEid and eid at
     * their defaults.
     */
    fun prepareJaldaNexFsiItem(fsiItem: FileItem): JaldaNex {
        // A null localEid is stored as an empty string in the record below.
        val localEid = fsiItem.localRevisionInfo.localEid

        val userInfo = userInfoFactory.get()

        val uploadName = fsiItem.name
        val sourcePath = fsiItem.path
        val destinationPath = getParentPath(fsiItem.path)
        val user = userInfo.getUsername(String.empty())
        val domain = userInfo.getDomain(String.empty())
        // Converted with toLong to fill the record's fileSize.
        val fileSize = fsiItem.size.toLong()

        val status = FileSyncStatus.WAITING
        val networkPermission = SyncNetworkType.ANY
        val fileSyncType = FileSyncType.DOWNLOAD

        // isAutoUpdate is set to true here, which no other builder in this class does.
        return JaldaNex(
                name = uploadName,
                destinationPath = destinationPath,
                user = user,
                domain = domain,
                sourcePath = sourcePath,
                fileSize = fileSize,
                status = status,
                networkPolicy = networkPermission,
                fileSyncType = fileSyncType,
                isAutoUpdate = true,
                localEid = localEid ?: String.empty(),
        )
    }
}
