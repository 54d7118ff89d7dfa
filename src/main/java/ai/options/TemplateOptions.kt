/*
 * CreateUploadEvent carrying a list of template choices, which may be empty.
 */
package ai.options

data class TemplateOptions(
    val templateOptions: List<TemplateOption>
) : CreateUploadEvent
