package com.welsafen.mobile.documentscanner.camera

import android.hardware.camera2.CameraDevice

/**
 * The camera could not be opened or failed while open; [code] is one of the
 * CameraDevice.StateCallback error codes.
 */
class CameraError(message: String, val code: Int) : Exception(message) {

    fun codeToMessage(): String = "$message: " + when (code) {
        CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "camera in use"
        CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "too many cameras in use"
        CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "camera disabled"
        CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "camera device error"
        CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "camera service error"
        else -> "error $code"
    }
}
