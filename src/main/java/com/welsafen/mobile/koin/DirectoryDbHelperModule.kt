/*
 * Binds FileRepository as a Koin factory, so each lookup fetches directoryDbHelper from the app
 * object for the Android context.
 */
package com.welsafen.mobile.koin

import cloud.galtavel.FileRepository
import com.welsafen.mobile.WelsafenAppObj
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val directoryDbHelperModule = module {
    factory<FileRepository> { WelsafenAppObj.get(androidContext()).directoryDbHelper }
}
