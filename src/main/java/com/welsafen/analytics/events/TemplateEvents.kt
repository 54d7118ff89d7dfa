/*
 * Builds template events by inserting the type name into fixed text, e.g. createOpen("Folder")
 * gives "Template: Open Folder Dialog".
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object TemplateEvents {
    fun createAdd(typeName: String) = AnalyticsEventData("Template: Add $typeName")

    fun createEmpty(typeName: String) = AnalyticsEventData("Template: Empty $typeName Dialog")

    fun createFindOutMore() = AnalyticsEventData("Template: Empty: Find Out More")

    fun createOpen(typeName: String) = AnalyticsEventData("Template: Open $typeName Dialog")
}
