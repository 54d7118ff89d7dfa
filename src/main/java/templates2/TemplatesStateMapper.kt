/*
 * Builds a TemplatesState from template data or a template type, choosing the title and empty-list
 * message from StringResources by type. Both when expressions cover FILE, FOLDER and PROJECT
 * without an else branch, so a new TemplateType fails compilation until both map it.
 */
package templates2

import com.welsafen.templates.StringResources
import com.welsafen.templates.domain.TemplatesData
import templates.TemplateType
import templates.TemplateType.FILE
import templates.TemplateType.FOLDER
import templates.TemplateType.PROJECT
import templates2.TemplatesState.EmptyTemplates
import templates2.TemplatesState.LoadedTemplates
import templates2.TemplatesState.LoadingTemplates

object TemplatesStateMapper {
    private fun createEmptyListMessage(templateType: TemplateType) = when (templateType) {
        FILE -> StringResources.no_file_template
        FOLDER -> StringResources.no_folder_template
        PROJECT -> StringResources.no_project_template
    }

    private fun createTitle(templateType: TemplateType) = when (templateType) {
        FILE -> StringResources.templates_file_templates
        FOLDER -> StringResources.templates_folder_templates
        PROJECT -> StringResources.templates_project_folder_templates
    }

    fun createEmptyTemplates(templatesData: TemplatesData) = EmptyTemplates(
        title = createTitle(templatesData.templateType),
        emptyLabel = createEmptyListMessage(templatesData.templateType)
    )

    /**
     * Needs only the type, so it can be built before any TemplatesData exists.
     */
    fun createLoading(templateType: TemplateType) = LoadingTemplates(createTitle(templateType))

    /**
     * The list is passed on unchanged. Choosing between this and createEmptyTemplates is left to
     * the caller and is not checked here.
     */
    fun createTemplates(templatesData: TemplatesData) = LoadedTemplates(
        title = createTitle(templatesData.templateType),
        templates = templatesData.templates
    )
}
