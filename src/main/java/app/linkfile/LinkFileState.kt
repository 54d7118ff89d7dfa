/*
 * Lists the link-file flow states as a sealed hierarchy, so a when expression over them must
 * handle every subclass.
 */
package app.linkfile

import androidx.annotation.StringRes
import app.resources2.LinkFile

sealed class LinkFileState {
    object Idle : LinkFileState()
    object Cancelled : LinkFileState()
    class Failed(@StringRes val message: Int) : LinkFileState()
    object Started : LinkFileState()
    /**
     * Defaults to invalid when constructed without an argument.
     */
    class Validated(val valid: Boolean = false) : LinkFileState()
    class UrlEntry(val url: String, val urlName: String) : LinkFileState()
    object Finished : LinkFileState()
    object Skipped : LinkFileState()
    class FileReady(val linkFile: LinkFile) : LinkFileState()
}
