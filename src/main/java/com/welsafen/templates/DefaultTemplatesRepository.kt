/*
 * Bridges the RxJava TemplatesService to coroutine Flows for TemplateRepository. It gathers
 * templates into one list and turns a null created id into an empty string.
 */
package com.welsafen.templates

import com.welsafen.mobile.common.coroutine.asFlow
import kotlinx.coroutines.flow.Flow
import templates.TemplateRepository
import templates.TemplateSource
import templates.TemplateType

class DefaultTemplatesRepository(
    private val templatesService: TemplatesService<CfsTemplate>,
) : TemplateRepository {

    override fun createTemplate(type: TemplateType, id: String, destination: String) =
        templatesService.createTemplate(type, id, destination).map { it.orEmpty() }.asFlow()

    /**
     * toList emits a single list, and only after the service stream completes.
     */
    override fun provideTemplates(type: TemplateType): Flow<List<TemplateSource>> =
        templatesService.provideTemplates(type).toList().asFlow()
}
