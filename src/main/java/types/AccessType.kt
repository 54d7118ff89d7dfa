package types

import kotlinx.serialization.Serializable

/**
 * Written from its callers (no declaration was in the sources): where a user may reach the files.
 * id is the choice's number in the admin's pick list, which offers the ids below WEB_MOBILE.
 */
@Serializable
enum class AccessType(val id: Int) {
    WEB_DESKTOP(0),
    WEB(1),
    DESKTOP(2),
    WEB_MOBILE(3)
}
