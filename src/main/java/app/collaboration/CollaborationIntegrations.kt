package app.collaboration

object CollaborationIntegrations {
    /**
     * The online and desktop variants of the three MS_BETA edit entries.
     */
    val newIntegrations = listOf(
        JaldeTroView.MS_BETA_EXCEL_ONLINE_EDIT, JaldeTroView.MS_BETA_WORD_ONLINE_EDIT, JaldeTroView.MS_BETA_POWER_POINT_ONLINE_EDIT,
        JaldeTroView.MS_BETA_EXCEL_DESKTOP_EDIT, JaldeTroView.MS_BETA_WORD_DESKTOP_EDIT, JaldeTroView.MS_BETA_POWER_POINT_DESKTOP_EDIT
    )
    /**
     * The three MS edit entries without the BETA prefix.
     */
    val oldIntegrations = listOf(
        JaldeTroView.MS_WORD_EDIT, JaldeTroView.MS_EXCEL_EDIT, JaldeTroView.MS_POWER_POINT_EDIT
    )
}
