/*
 * Pairs create and upload choice lists; equality compares both lists element-wise.
 */
package ai.options

data class CreateUploadOptions(
    val createOptions: List<CreateOption>,
    val uploadOptions: List<UploadOption>
) : CreateUploadEvent
