/*
 * Wraps one path string in its own type, with no behaviour.
 */
package com.welsafen.autoupload.widget.sync

class SyncPath(
        val path: String
) {
}
