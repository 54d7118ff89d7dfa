/*
 * Identifies the application behind a co-edit from its id, and answers whether an id or a list of
 * integrations belongs to Microsoft by checking integrations against the new and old sets kept in
 * CollaborationIntegrations.
 */
package collaboration

import app.collaboration.CollaborationIntegrations

/**
 * The application behind a co-edit (CollaborationDefinition.appId, Collaboration.appId).
 */
enum class CollaborationApp {
    UNKNOWN,
    MSWOPI,
    GDOCS;

    companion object Util {
        /** UNKNOWN for an id no constant has (ids compare without case). */
        @JvmStatic
        fun valueById(id: String?): CollaborationApp =
            values().firstOrNull { it.name.equals(id, ignoreCase = true) } ?: UNKNOWN

        /**
         * "mswopi" and "MSWOPI" both give true; null or an unlisted id maps to UNKNOWN and gives
         * false.
         */
        @JvmStatic
        fun isApplicationFromMicrosoft(appId: String?): Boolean = valueById(appId) == MSWOPI

        @JvmStatic
        fun isNewIntegrationFromMicrosoft(integration: CollaborationIntegration): Boolean =
            integration in CollaborationIntegrations.newIntegrations

        /**
         * An empty list gives false.
         */
        @JvmStatic
        fun containsNewIntegrationFromMicrosoft(integrations: List<CollaborationIntegration>): Boolean =
            integrations.any { it in CollaborationIntegrations.newIntegrations }

        @JvmStatic
        fun containsOldIntegrationFromMicrosoft(integrations: List<CollaborationIntegration>): Boolean =
            integrations.any { it in CollaborationIntegrations.oldIntegrations }
    }
}
