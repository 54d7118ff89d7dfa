/*
 * Lists the navigation actions that LegacyEventsLogger.logActivityStreamNavigation branches on by
 * ordinal.
 */
package com.welsafen.analytics.events.legacy;

public enum ActivityStreamAction {
    VIEW_FILE,
    VIEW_DETAILS,
    GO_TO_FOLDER,
    SHOW_USER_DETAILS,
    SHOW_COMMENTS,
    GO_TO_PARENT_FOLDER
}
