/*
 * Dagger module wiring the SeldaTec store stack: the database yields the event DAO, which backs
 * the repository, which the store service combines with two RxJava schedulers.
 */
package app.seldatec.di

import android.content.Context
import com.welsafen.mobile.seldatec.repository.SeldaTecDatabase
import com.welsafen.mobile.seldatec.repository.SeldaTecEventDao
import com.welsafen.mobile.seldatec.repository.SeldaTecRepository
import com.welsafen.mobile.seldatec.services.SeldaTecStoreService
import io.reactivex.Scheduler
import dagger.Module
import dagger.Provides

@Module
class SeldaTecModule {

    /**
     * Unscoped, so getDatabaseInstance is called on every injection.
     */
    @Provides
    fun provideSeldaTecDatabase(context: Context): SeldaTecDatabase =
        SeldaTecDatabase.getDatabaseInstance(context)

    @Provides
    fun provideSeldaTecEventDao(db: SeldaTecDatabase): SeldaTecEventDao {
        return db.seldaTecEventDao()
    }

    @Provides
    fun provideSeldaTecRepository(dao: SeldaTecEventDao): SeldaTecRepository =
        SeldaTecRepository(dao)

    /**
     * ioScheduler and mainScheduler carry no qualifier, so Dagger fills both from one Scheduler
     * binding.
     */
    @Provides
    fun provideSeldaTecService(
        repository: SeldaTecRepository,
        ioScheduler: Scheduler,
        mainScheduler: Scheduler
    ): SeldaTecStoreService =
        SeldaTecStoreService(repository, ioScheduler, mainScheduler)

}
