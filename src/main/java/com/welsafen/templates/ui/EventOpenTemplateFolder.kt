/*
 * EventBus event carrying the full path of a template-created folder.
 */
package com.welsafen.templates.ui

internal data class EventOpenTemplateFolder(val path: String)
