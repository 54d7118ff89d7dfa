package com.welsafen.mobile.upload

interface UploadListener {
    fun showProgress()
    fun hideProgress()
    /**
     * uploadErrorType may be null, so an error can arrive without a category.
     */
    fun showError(throwable: Throwable, uploadErrorType: UploadCoordinator.UploadErrorType?)
    fun onUploadsFailed(listPhotosToUpload: ArrayList<UploadItem>)
    fun onUploadsScheduled(show7GBWarning: Boolean)
}
