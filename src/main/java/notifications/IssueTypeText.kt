/*
 * Maps each issue type to the string resource id that labels it. NotificationFactory uses this for
 * single-issue messages, where the returned id becomes the format argument of all three texts.
 * Every case returns a resource id, not resolved text.
 */
package notifications

import app.notifications.SecureAndGovernIssueType
import com.welsafen.notifications.StringResourceIds

/**
 * The when has no else branch, so this expression must list every constant of the type. Adding a
 * constant will stop this file compiling until a branch for it is added here.
 */
fun SecureAndGovernIssueType.toText() =
    when (this) {
        SecureAndGovernIssueType.OPEN_ACCESS -> StringResourceIds.open_access_issue_type
        SecureAndGovernIssueType.PUBLIC_LINK -> StringResourceIds.public_link_issue_type
        SecureAndGovernIssueType.EXTERNAL_SHARING -> StringResourceIds.external_sharing_issue_type
        SecureAndGovernIssueType.EMPTY_GROUP -> StringResourceIds.empty_group_issue_type
        SecureAndGovernIssueType.UNUSED_GROUP -> StringResourceIds.unused_group_issue_type
        SecureAndGovernIssueType.INACTIVE_USER -> StringResourceIds.inactive_user_issue_type
        // Here and for COMPROMISED_ACCOUNT the resource name differs from the constant name.
        // Search by the constant, not by the resource name.
        SecureAndGovernIssueType.MALWARE_INFECTION -> StringResourceIds.probable_ransomware_issue_type
        SecureAndGovernIssueType.INDIVIDUAL_PERMISSION -> StringResourceIds.individual_permission_issue_type
        SecureAndGovernIssueType.MALFORMED_PERMISSIONS -> StringResourceIds.malformed_permission_issue_type
        SecureAndGovernIssueType.UNUSUAL_ACCESS -> StringResourceIds.unusual_access_issue_type
        SecureAndGovernIssueType.COMPROMISED_ACCOUNT -> StringResourceIds.suspicious_login_issue_type
    }
