/*
 * Holds mapped templates with the type they were fetched for.
 */
package com.welsafen.templates.domain

import templates.DomainTemplate
import templates.TemplateType

data class TemplatesData(
    val templates: List<DomainTemplate> = emptyList(),
    val templateType: TemplateType
)
