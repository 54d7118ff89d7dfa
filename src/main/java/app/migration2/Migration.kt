/*
 * Suspending migration step: shouldMigrate reports whether it applies, and migrate performs it.
 */
package app.migration2

internal interface Migration {

    suspend fun shouldMigrate(): Boolean

    suspend fun migrate()
}
