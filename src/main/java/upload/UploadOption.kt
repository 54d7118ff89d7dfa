/*
 * Five singleton upload choices carrying no data, listed by CreateUploadOptionsDisplayable.
 */
package upload

sealed class UploadOption {
    object Files : UploadOption()
    object Folder : UploadOption()
    object Link : UploadOption()
    object Camera : UploadOption()
    object Scan : UploadOption()
}
