/*
 * Runs every Migration registered in Koin's root scope in ascending migrationVersionCode order.
 * canAutoStart lets the service start only when at least one migration reports canMigrate.
 */
package com.welsafen.migration

import android.content.Context
import com.welsafen.services.CoroutineService
import org.koin.core.component.KoinComponent
import timber.log.Timber

class MigrationService(context: Context) : CoroutineService(context), KoinComponent {

  override val serviceTag = "MigrationService"
  override val keepAlive = true

  /**
   * Lazy, so the Koin lookup happens on first use and the list is then reused.
   */
  private val migrations: List<Migration> by lazy {
    getKoin().scopeRegistry.rootScope.getAll()
  }

  override suspend fun canAutoStart(): Boolean {
    return migrations.any { it.canMigrate() }
  }

  override suspend fun onStart() = migrate()

  private suspend fun migrate() {
    Timber.d("Migration service start")
    // sortedWith is stable, so migrations with equal codes keep registry order, and code 8480000
    // runs before 8500000.
    migrations.sortedWith(MigrationVersionComparator()).forEach {
      it.start()
    }
    Timber.d("Migration service stop")
  }

  private class MigrationVersionComparator : Comparator<Migration> {
    override fun compare(a: Migration, b: Migration) = compareValues(a.migrationVersionCode, b.migrationVersionCode)
  }
}
