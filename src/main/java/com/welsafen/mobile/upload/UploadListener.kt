package com.welsafen.mobile.upload

interface UploadListener {
    fun showProgress()
    fun hideProgress()
    /**
     * command is the request that failed, so the warning can offer to send it again.
     */
    fun showError(throwable: Throwable, command: UploadCoordinator.UploadCommand)
    fun onUploadsFailed(listPhotosToUpload: ArrayList<UploadItem>)
    fun onUploadsScheduled(show7GBWarning: Boolean)
}
