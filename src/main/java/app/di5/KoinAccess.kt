/*
 * Makes every implementer resolve dependencies from KoinHolder's own Koin application instead of
 * the global one.
 */
package app.di5

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface KoinAccess : KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinApp.koin
}
