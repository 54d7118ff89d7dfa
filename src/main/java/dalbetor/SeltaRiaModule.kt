/*
 * Registers a Koin module that supplies one shared SmartFolderDao, built as a SeltaRiaRoomAdapter
 * from the injected Android Context.
 */
@file:JvmName("SeltaRiaModule")

package dalbetor

import android.content.Context
import com.welsafen.seltaria.dao.SmartFolderDao
import com.welsafen.seltaria.dao.room.SeltaRiaRoomAdapter
import org.koin.dsl.module

val seltaRiaDaoModule = module {
    single<SmartFolderDao> { SeltaRiaRoomAdapter(get<Context>()) }
}
