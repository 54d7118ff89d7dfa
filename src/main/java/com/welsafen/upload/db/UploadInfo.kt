package com.welsafen.upload.db

/**
 * An upload info object.
 */
interface UploadInfo {
    /**
     * Upload infos are grouped by sessionId, which is how UploadInfoDao.count counts them.
     */
    val id: String
    val sessionId: String
    val isNewUpload: Boolean
}
