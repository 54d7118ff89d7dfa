/*
 * Derives display values from an Account. The initials are built from an empty name when fullName
 * is null.
 */
package account

import user.HtmlDomainDecoder
import app.util2.AvatarLabels

fun Account.decodedDomainDisplayName(): String =
    HtmlDomainDecoder().decodedDomainDisplayName(domainDisplayName)

val Account.initials: String
    get() = AvatarLabels.getUserInitials(fullName ?: "")
