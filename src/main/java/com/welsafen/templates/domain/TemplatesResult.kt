/*
 * Loading carries no data, while Empty and Content both wrap TemplatesData.
 */
package com.welsafen.templates.domain

sealed class TemplatesResult {
    class Empty(val templatesData: TemplatesData) : TemplatesResult()
    object Loading : TemplatesResult()
    class Content(val templatesData: TemplatesData) : TemplatesResult()
}
