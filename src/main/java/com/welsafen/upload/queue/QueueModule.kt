/*
 * Registers DataBaseUploadQueue as Koin's single UploadQueue, so all consumers share one instance
 * and one event flow.
 */
package com.welsafen.upload.queue

import app.client.Logger
import com.welsafen.upload.db.UploadDataBase
import org.koin.dsl.module

val queueModule = module {

    single < UploadQueue > {

        DataBaseUploadQueue(
            dataBase = get < UploadDataBase > (),
            log = get < Logger > ()
        )

    }

}
