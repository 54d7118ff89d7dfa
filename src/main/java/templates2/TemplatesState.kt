/*
 * Screen states for a template list: empty with a message, loading, or loaded. Titles and labels
 * are Int values taken from StringResources.
 */
package templates2

import templates.DomainTemplate

sealed class TemplatesState {
    class EmptyTemplates(
        val title: Int,
        val emptyLabel: Int = 0
    ) : TemplatesState()

    class LoadingTemplates(val title: Int) : TemplatesState()

    class LoadedTemplates(
        val title: Int,
        val templates: List<DomainTemplate>
    ) : TemplatesState()
}
