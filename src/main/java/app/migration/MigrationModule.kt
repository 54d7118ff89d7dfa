/*
 * Koin bindings for migrations: a factory for the app-side Migration and singletons for two base
 * migrations and the migration service, each single keyed by a type-name qualifier.
 */
@file:JvmName("MigrationModule")

package app.migration

import app.migration2.Migration
import com.welsafen.migration.Migration2
import com.welsafen.migration.Migration3
import com.welsafen.migration.Migration as MigrationBase
import com.welsafen.migration.MigrationService
import com.welsafen.migration.migration1.Migration1
import com.welsafen.services.CoroutineService
import org.koin.core.qualifier.named
import org.koin.dsl.module

val migrationModule = module {
    // A factory builds a new Migration1 on every request, while each single below is created once
    // and reused.
    factory<Migration> { Migration1() }
    single<MigrationBase>(named<Migration2>()) { Migration2() }
    single<MigrationBase>(named<Migration3>()) { Migration3() }
    // get() resolves the service's constructor argument by type from the loaded modules.
    single<CoroutineService>(named<MigrationService>()) { MigrationService(get()) }
}
