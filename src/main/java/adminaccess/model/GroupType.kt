package adminaccess.model

/**
 * Written from its callers (no declaration was in the sources): nothing reads a group's type or
 * creation source beyond passing them on, so they stay the server's text.
 */
typealias GroupType = String

typealias GroupCreationSourceType = String
