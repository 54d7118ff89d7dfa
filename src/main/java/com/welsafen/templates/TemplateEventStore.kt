/*
 * Keeps the latest TemplatesEvent, starting from a default one; only code in this module can write
 * to it.
 */
package com.welsafen.templates

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import templates.TemplatesEvent

class TemplateEventStore {

    internal val templateEventFlow = MutableStateFlow(TemplatesEvent())

    fun templateEvent(): StateFlow<TemplatesEvent> = templateEventFlow
}
