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
        asFlow(templatesService.createTemplate(type, id, destination))

    override fun provideTemplates(type: TemplateType): Flow<List<TemplateSource>> =
        asFlow(templatesService.provideTemplates(type).toList())
}
