/*
 * Contract for streaming templates of one type and creating a template under a parent path.
 */
package templates

import kotlinx.coroutines.flow.Flow

interface TemplateRepository {

    fun provideTemplates(templateType: TemplateType): Flow<List<TemplateSource>>

    fun createTemplate(
        type: TemplateType,
        parentPath: String,
        name: String
    ): Flow<String>

}
