/*
 * Wraps the list of template choices shown in the TemplatesOptions display state.
 */
package upload

data class TemplateOptionsDisplayable(
    val templateOptions: List<TemplateOption>
)
