package com.welsafen.upload.db

import app.client.KeyHolder
import org.koin.dsl.module

/**
 * Koin module providing the [UploadDataBase] singleton.
 */
val dataBaseModule = module {
    // One shared instance for the whole graph, built with the injected KeyHolder.
    single<UploadDataBase> {
        RealmUploadDataBase(get<KeyHolder>())
    }
}
