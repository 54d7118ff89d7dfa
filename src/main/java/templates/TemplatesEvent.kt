/*
 * Event carrying a TemplatesState, which starts as Loading when no state is given.
 */
package templates

data class TemplatesEvent(
    val state: TemplatesState = TemplatesState.Loading
)
