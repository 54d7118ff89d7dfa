/*
 * Turns a notification type and its issue data into a SecureAndGovernMessage made of three
 * localized texts: a title, a short message and a large message. The public create method picks
 * one of four private builders by type, and each builder then picks resource ids by the data's
 * translation key. For the large message, each builder uses a separate tablet resource when the
 * Context reports a tablet. A builder returns null for any key it has no branch for, and the
 * single-item builders also return null when their required field is missing. Only resource ids
 * and format arguments are stored here; no string is resolved.
 */
package notifications

import android.content.Context
import app.notifications.SecureAndGovernIssueData
import app.notifications.SecureAndGovernTranslationKey
import app.notifications.SecureAndGovernType
import app.notifications4.LocalizedMessage
import app.notifications4.SecureAndGovernMessage
import com.welsafen.commons.ui.isTablet
import com.welsafen.notifications.StringResourceIds

/**
 * The Context is read only through isTablet. That check runs again on every build, so nothing
 * about the device is cached in the factory.
 */
class NotificationFactory(
    private val context: Context
) {
    /**
     * Builds the message for a batch of issues. No format arguments are passed, so issueType and
     * path in the data are ignored and only translationKey decides the result. Only CREATED,
     * UPDATED and CREATED_UPDATED give a message. Any other key, such as CREATED_PERMITTED, falls
     * to else and returns null.
     */
    private fun createIssueDetectionMany(data: SecureAndGovernIssueData): SecureAndGovernMessage? {
        return when (data.translationKey) {
            SecureAndGovernTranslationKey.CREATED -> {
                // Example: CREATED on a phone gives created_issue_detection_many_header, the
                // generic description and created_issue_detection_many_desc. On a tablet only
                // messageLarge changes, to the _tablet id.
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.created_issue_detection_many_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.created_issue_detection_many_generic_desc,
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.created_issue_detection_many_desc_tablet
                            else
                                StringResourceIds.created_issue_detection_many_desc,
                    ),
                )
            }
            // Same shape as CREATED, with only the updated resource prefix swapped in.
            SecureAndGovernTranslationKey.UPDATED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.updated_issue_detection_many_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.updated_issue_detection_many_generic_desc,
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.updated_issue_detection_many_desc_tablet
                            else
                                StringResourceIds.updated_issue_detection_many_desc,
                    ),
                )
            }
            // CREATED_UPDATED is handled only by the two many builders. Both single builders send
            // it to else and return null.
            SecureAndGovernTranslationKey.CREATED_UPDATED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.created_updated_issue_detection_many_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.created_updated_issue_detection_many_generic_desc,
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                        if (context.isTablet)
                            StringResourceIds.created_updated_issue_detection_many_desc_tablet
                        else
                            StringResourceIds.created_updated_issue_detection_many_desc,
                    ),
                )
            }
            else -> null
        }
    }

    /**
     * Builds the message for one issue, using the label of its issue type as the format argument.
     * Only CREATED and UPDATED give a message; every other key returns null.
     */
    private fun createIssueDetectionSingle(data: SecureAndGovernIssueData): SecureAndGovernMessage? {
        // A null issueType returns null before the key is checked, so even a CREATED key then
        // gives no message. Example: with issueType OPEN_ACCESS, args is open_access_issue_type, a
        // resource id rather than text.
        val issueTypeText = data.issueType?.toText() ?: return null
        return when (data.translationKey) {
            SecureAndGovernTranslationKey.CREATED -> {
                // Unlike the sensitive-content single builder, this one passes the argument to the
                // title as well, so all three resources must accept it.
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.created_issue_detection_single_header,
                        args = issueTypeText
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.created_issue_detection_single_generic_desc,
                        args = issueTypeText
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.created_issue_detection_single_desc_tablet
                            else
                                StringResourceIds.created_issue_detection_single_desc,
                        args = issueTypeText
                    ),
                )
            }
            // Same as CREATED, with the updated resources and the same argument in all three
            // texts.
            SecureAndGovernTranslationKey.UPDATED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.updated_issue_detection_single_header,
                        args = issueTypeText
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.updated_issue_detection_single_generic_desc,
                        args = issueTypeText
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.updated_issue_detection_single_desc_tablet
                            else
                                StringResourceIds.updated_issue_detection_single_desc,
                        args = issueTypeText
                    ),
                )
            }
            else -> null
        }
    }

    /**
     * Mirrors createIssueDetectionMany for sensitive content. It has the same three keys and no
     * format arguments, and returns null for any other key.
     */
    private fun createSensitiveContentDetectionMany(data: SecureAndGovernIssueData): SecureAndGovernMessage? {
        return when (data.translationKey) {
            // Example: UPDATED on a tablet picks
            // updated_sensitive_content_detection_many_desc_tablet for messageLarge. The title and
            // short message stay the same on any device.
            SecureAndGovernTranslationKey.CREATED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.created_sensitive_content_detection_many_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.created_sensitive_content_detection_many_generic_desc,
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.created_sensitive_content_detection_many_desc_tablet
                            else
                                StringResourceIds.created_sensitive_content_detection_many_desc,
                    ),
                )
            }
            SecureAndGovernTranslationKey.UPDATED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.updated_sensitive_content_detection_many_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.updated_sensitive_content_detection_many_generic_desc,
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.updated_sensitive_content_detection_many_desc_tablet
                            else
                                StringResourceIds.updated_sensitive_content_detection_many_desc,
                    ),
                )
            }
            // Only the many builders reach this key. For example,
            // SENSITIVE_CONTENT_DETECTION_SINGLE with CREATED_UPDATED returns null instead.
            SecureAndGovernTranslationKey.CREATED_UPDATED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.created_updated_sensitive_content_detection_many_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.created_updated_sensitive_content_detection_many_generic_desc,
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                        if (context.isTablet)
                            StringResourceIds.created_updated_sensitive_content_detection_many_desc_tablet
                        else
                            StringResourceIds.created_updated_sensitive_content_detection_many_desc,
                    ),
                )
            }
            else -> null
        }
    }

    /**
     * Builds the message for one piece of sensitive content and formats its path into the
     * descriptions. This is the only builder that handles the two permitted keys, so it has four
     * cases, none of which is CREATED_UPDATED.
     */
    private fun createSensitiveContentDetectionSingle(data: SecureAndGovernIssueData): SecureAndGovernMessage? {
        // A null path returns null for every key, before any branch is chosen.
        val path = data.path ?: return null
        return when (data.translationKey) {
            SecureAndGovernTranslationKey.CREATED -> {
                // The title gets no argument here. Only message and messageLarge receive the path,
                // so the header resources must not expect one.
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.created_sensitive_content_detection_single_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.created_sensitive_content_detection_single_generic_desc,
                        args = path
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.created_sensitive_content_detection_single_desc_tablet
                            else
                                StringResourceIds.created_sensitive_content_detection_single_desc,
                        args = path
                    ),
                )
            }
            // Same as CREATED, with the updated resources.
            SecureAndGovernTranslationKey.UPDATED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.updated_sensitive_content_detection_single_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.updated_sensitive_content_detection_single_generic_desc,
                        args = path
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.updated_sensitive_content_detection_single_desc_tablet
                            else
                                StringResourceIds.updated_sensitive_content_detection_single_desc,
                        args = path
                    ),
                )
            }
            // CREATED_PERMITTED and UPDATED_PERMITTED lead to a message only in this builder.
            // Every other builder returns null for them.
            SecureAndGovernTranslationKey.CREATED_PERMITTED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.created_permitted_sensitive_content_detection_single_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.created_permitted_sensitive_content_detection_single_generic_desc,
                        args = path
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.created_permitted_sensitive_content_detection_single_desc_tablet
                            else
                                StringResourceIds.created_permitted_sensitive_content_detection_single_desc,
                        args = path
                    ),
                )
            }
            // Same layout as CREATED_PERMITTED, with the path in both descriptions but not in the
            // title.
            SecureAndGovernTranslationKey.UPDATED_PERMITTED -> {
                SecureAndGovernMessage(
                    title = LocalizedMessage(
                        resId = StringResourceIds.updated_permitted_sensitive_content_detection_single_header
                    ),
                    message = LocalizedMessage(
                        resId = StringResourceIds.updated_permitted_sensitive_content_detection_single_generic_desc,
                        args = path
                    ),
                    messageLarge = LocalizedMessage(
                        resId =
                            if (context.isTablet)
                                StringResourceIds.updated_permitted_sensitive_content_detection_single_desc_tablet
                            else
                                StringResourceIds.updated_permitted_sensitive_content_detection_single_desc,
                        args = path
                    ),
                )
            }
            else -> null
        }
    }

    /**
     * The single public entry point. Its when has no else branch, so it must cover every
     * SecureAndGovernType constant, and a new constant will not compile until it is routed here. A
     * null result means the type and key pair has no message or a required field was missing, so
     * callers must handle null.
     */
    fun create(notificationType: SecureAndGovernType, data: SecureAndGovernIssueData): SecureAndGovernMessage? {
        return when (notificationType) {
            // Example: ISSUE_DETECTION_SINGLE with key UPDATED and a null issueType returns null.
            // With issueType INACTIVE_USER it returns the updated single texts, each with
            // inactive_user_issue_type as the argument.
            SecureAndGovernType.ISSUE_DETECTION_SINGLE -> createIssueDetectionSingle(data)
            SecureAndGovernType.ISSUE_DETECTION_MANY -> createIssueDetectionMany(data)
            // Example: a CREATED_PERMITTED key with a non-null path returns the permitted texts.
            // The same key under SENSITIVE_CONTENT_DETECTION_MANY returns null.
            SecureAndGovernType.SENSITIVE_CONTENT_DETECTION_SINGLE -> createSensitiveContentDetectionSingle(data)
            SecureAndGovernType.SENSITIVE_CONTENT_DETECTION_MANY -> createSensitiveContentDetectionMany(data)
        }
    }
}
