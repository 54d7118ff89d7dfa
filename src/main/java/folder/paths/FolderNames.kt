/*
 * Builds folder names by wrapping the Private or Shared name in an optional prefix and suffix; for
 * example getPrivate(SEPARATOR, "") yields "/Private".
 */
package folder.paths

import app.text.empty

object FolderNames {
    const val  SEPARATOR : String = "/"
    @JvmName("getPrivate")
    @JvmOverloads
    fun getPrivate(
        prefix: String = String.empty(),
        suffix: String = String.empty(),
    ) : String = prefix + PRIVATE + suffix
    @JvmName("getShared")
    @JvmOverloads
    fun getShared(
        prefix: String = String.empty(),
        suffix: String = String.empty(),
    ) : String = prefix + SHARED + suffix
 internal    const val PRIVATE : String = "Private"
private const val SHARED : String = "Shared"
 internal    const val DRAFTS : String = "Drafts"
}
