package app.collaboration

import collaboration.CollaborationIntegration

/**
 * Groups integration constants into two fixed lists that callers can test membership against.
 */
object CollaborationIntegrations {
    /**
     * Six entries: Excel, Word and PowerPoint, each in an online and a desktop edit form.
     */
    val newIntegrations = listOf(
        CollaborationIntegration.MS_BETA_EXCEL_ONLINE_EDIT, CollaborationIntegration.MS_BETA_WORD_ONLINE_EDIT, CollaborationIntegration.MS_BETA_POWER_POINT_ONLINE_EDIT,
        CollaborationIntegration.MS_BETA_EXCEL_DESKTOP_EDIT, CollaborationIntegration.MS_BETA_WORD_DESKTOP_EDIT, CollaborationIntegration.MS_BETA_POWER_POINT_DESKTOP_EDIT
    )
    /**
     * Three entries, one edit integration each for Word, Excel and PowerPoint.
     */
    val oldIntegrations = listOf(
        CollaborationIntegration.MS_WORD_EDIT, CollaborationIntegration.MS_EXCEL_EDIT, CollaborationIntegration.MS_POWER_POINT_EDIT
    )
}
