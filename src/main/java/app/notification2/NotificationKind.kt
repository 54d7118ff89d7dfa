/*
 * Maps a kind name to its enum constant; unknown or null names become UNSUPPORTED.
 */
package app.notification2

enum class NotificationKind {
    USER_NOTIFICATION,
    SNG_NOTIFICATION,
    UNSUPPORTED;

    companion object {
        internal operator fun invoke(name: String?) =
            values().firstOrNull { it.name == name } ?: UNSUPPORTED
    }
}
