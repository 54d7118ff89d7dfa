/*
 * Holds the create actions and upload options, each an empty list by default.
 */
package upload

data class CreateUploadOptionsDisplayable(
    val createOptions: List<UploadAction> = emptyList(),
    val uploadOptions: List<UploadOption> = emptyList()
)
