/*
 * Supplies the images cache folder; CacheManager implements it and PhotoFileFactory reads its path
 * through it.
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.content.Context

interface PathProvider {
    fun provideImageCachePath(context: Context): String
}
