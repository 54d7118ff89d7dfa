package app.migration3

import x0.g_2

interface MigrationCallback {
    /**
     * The default does nothing, so implementers override it only when post-migration work is
     * needed.
     */
    fun onPostMigrate(db: g_2) {}
}
