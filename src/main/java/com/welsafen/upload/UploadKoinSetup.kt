/*
 * Binds the host's objects to Koin under their interface types, then starts Koin with them
 * alongside the upload database, queue and manager modules. Two overloads exist: the first takes
 * file access and metadata providers from the caller, and the second adds the bundled file module
 * in their place. Both overloads pass the scope launcher, unauthorized callback and large-file
 * support check into createManagerModule. Those modules can then resolve what the host supplied
 * here.
 */
package com.welsafen.upload

import app.client.ClientUser
import app.client.KeyHolder
import app.client.Logger
import app.client.ScopeLauncher
import app.client.UserRepository
import app.di5.KoinHolder
import com.welsafen.upload.db.dataBaseModule
import com.welsafen.upload.file.FileAccessFactory
import com.welsafen.upload.file.fileModule
import com.welsafen.upload.manager.createManagerModule
import com.welsafen.upload.queue.queueModule
import file.metadata.FileMetadataProvider
import org.koin.dsl.module

/**
 * Starts Koin with the upload modules, registering the given [UserRepository], [KeyHolder],
 * [FileAccessFactory], [FileMetadataProvider] and [Logger].
 */
fun init(
    provider: UserRepository,
    encryption: KeyHolder,
    fileAccess: FileAccessFactory,
    metadataAccess: FileMetadataProvider,
    log: Logger,
    scopeProvider: ScopeLauncher,
    unauthorizedCallback: (ClientUser) -> Unit,
    largeFileUploadSupportProvider: suspend () -> Boolean,
) {
    KoinHolder.setup(appDeclaration = {
        it.modules(
            module {
                // Each definition hands back the captured argument, so Koin creates nothing; it
                // returns the caller's instance.
                single<UserRepository> {
                    provider
                }
                single<KeyHolder> {
                    encryption
                }
                // These use factory instead of single. Because the lambda returns the captured
                // object, every lookup still gets that same instance.
                factory<FileAccessFactory> {
                    fileAccess
                }
                factory<FileMetadataProvider> {
                    metadataAccess
                }
                single<Logger> {
                    log
                }
            },
            dataBaseModule,
            queueModule,
            createManagerModule(
                scopeProvider = scopeProvider,
                unauthorizedCallback = unauthorizedCallback,
                largeFileUploadSupportProvider = largeFileUploadSupportProvider,
            ),
        )
    })
}

/**
 * Same setup as the overload above, but no FileAccessFactory or FileMetadataProvider is bound
 * inline. The bundled fileModule is listed instead.
 */
fun init(
    provider: UserRepository,
    encryption: KeyHolder,
    log: Logger,
    scopeProvider: ScopeLauncher,
    unauthorizedCallback: (ClientUser) -> Unit,
    largeFileUploadSupportProvider: suspend () -> Boolean,
) {
    // The manager module is built fresh on each call, capturing this call's launcher and
    // callbacks.
    KoinHolder.setup(appDeclaration = {
        it.modules(
            module {
                single<UserRepository> {
                    provider
                }
                single<KeyHolder> {
                    encryption
                }
                single<Logger> {
                    log
                }
            },
            fileModule,
            dataBaseModule,
            queueModule,
            createManagerModule(
                scopeProvider = scopeProvider,
                unauthorizedCallback = unauthorizedCallback,
                largeFileUploadSupportProvider = largeFileUploadSupportProvider,
            ),
        )
    })

}
