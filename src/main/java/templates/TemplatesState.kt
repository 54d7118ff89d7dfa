/*
 * Closed set of template flow states, where only Selected carries the chosen TemplateSource.
 */
package templates

sealed class TemplatesState {
    object Loading : TemplatesState()

    object Idle : TemplatesState()

    class Selected(val template: TemplateSource) : TemplatesState()

    object Failed : TemplatesState()
}
