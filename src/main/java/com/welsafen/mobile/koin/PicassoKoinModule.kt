/*
 * Registers a Koin module that provides two Picasso image loaders. The default loader uses a
 * singleton OkHttp disk cache stored in the thumbs directory through EncryptedFileSystem, and it
 * adds a request handler for encrypted files. The loader named "picasso_no_encryption" builds its
 * own plain cache in a subdirectory. Both loaders download through an OkHttp client that carries
 * an auth header interceptor.
 */
@file:JvmName("PicassoKoinModule")

package com.welsafen.mobile.koin

import android.content.Context
import android.net.Uri
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.helpers.EntitlementRestrictions
import com.welsafen.mobile.picasso.AuthHeaderInterceptor
import com.welsafen.mobile.picasso.EncryptedFileRequestHandler
import com.welsafen.mobile.picasso.EncryptedFileSystem
import com.welsafen.mobile.utils.AppUtils.getThumbsDir
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.io.File
import okhttp3.Cache
import okhttp3.CacheProvider
import okhttp3.OkHttpClient
import okhttp3.internal.cache.DiskLruCacheHelper
import okhttp3.internal.io.FileSystem
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber

val picassoModule = module {
    // This Cache singleton is the encrypted one that get() resolves on the next line; the plain
    // loader never asks Koin for a Cache.
    single { createCache(androidContext(), true) }
    single { createEncryptedPicasso(androidContext(), get()) }
    single(qualifier = named("picasso_no_encryption")) { createNonEncryptedPicasso(androidContext()) }
}

internal fun createCache(context: Context, encrypted: Boolean): Cache {
    val thumbsDir = getThumbsDir(context)
    // The result of mkdir is ignored, so an already existing directory is simply left in place.
    thumbsDir.mkdir()
    // The encrypted cache stores thumbnails through a file system bound to the session user.
    return if (encrypted) {
        val userProvider = SessionUserProvider(context)
        // The !! throws if CacheProvider.get returns null, so the failure shows up when Koin first
        // creates this singleton.
        CacheProvider.get(
            thumbsDir,
            EncryptedFileSystem(userProvider, DiskLruCacheHelper.journalFile)
        )!!
    } else {
        // The plain cache keeps its own directory and journal inside the thumbs directory, apart
        // from the encrypted one, so clearing the thumbs directory clears it too.
        val plainDir = File(thumbsDir, "plain")
        plainDir.mkdir()
        CacheProvider.get(plainDir, FileSystem.SYSTEM)!!
    }
}

internal fun createEncryptedPicasso(context: Context, cache: Cache): Picasso =
    createPicasso(context, cache, encrypted = true)

internal fun createNonEncryptedPicasso(context: Context): Picasso =
    createPicasso(context = context, cache = createCache(context, encrypted = false), encrypted = false)

private fun createOkHttpClient(context: Context, cache: Cache): OkHttpClient =
    OkHttpClient().newBuilder()
        .cache(cache)
        .addInterceptor(AuthHeaderInterceptor(LegacyUserProvider(context), EntitlementRestrictions(context))).build()

private fun createPicasso(context: Context, cache: Cache, encrypted: Boolean): Picasso {
    val builder = Picasso.Builder(context)
        .downloader(OkHttp3Downloader(createOkHttpClient(context = context, cache = cache)))
        .indicatorsEnabled(false)

    // Only the encrypted loader gets this handler; the plain one relies on Picasso's built-in
    // handlers.
    if (encrypted) {
        // Request handler that loads images from encrypted sources.
        builder
            .addRequestHandler(EncryptedFileRequestHandler(LegacyUserProvider(context)))
    }
    return builder.build()
}

private fun onPicassoError(picasso: Picasso, uri: Uri, e: Exception) =
    Timber.tag("picasso").e(e, "error loading image")
