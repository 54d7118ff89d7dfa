/*
 * EventBus event carrying the trimmed name of a template-created file.
 */
package com.welsafen.templates.ui

internal data class EventMarkAsNewTemplateFile(val fileName: String)
