package app.createmenu

/**
 * Each check covers hardware and granted permission, so false can mean either is missing.
 */
interface DeviceCapabilities {
    /**
     * @return true if there is a camera and the app has permission to use it
     */
    fun hasPhotoCamera(): Boolean

    /**
     * @return true if there is a camera and the app has permission to use it
     */
    fun hasVideoCamera(): Boolean

    /**
     * @return true if there is a microphone and the app has permission to use it
     */
    fun hasVoiceRecorder(): Boolean
}
