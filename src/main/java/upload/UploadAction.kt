/*
 * Eight singleton upload actions; as objects, they carry no data and each has exactly one
 * instance.
 */
package upload

sealed class UploadAction {
    object Cancel : UploadAction()
    object Retry : UploadAction()
    object Pause : UploadAction()
    object Resume : UploadAction()
    object Skip : UploadAction()
    object Confirm : UploadAction()
    object Dismiss : UploadAction()
    object Reset : UploadAction()
}
