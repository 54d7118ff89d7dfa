/*
 * Finds camera photos in MediaStore that fall inside a region and an optional time window.
 * queryPhotos hands out a PhotosQuery, which fromLocation and fromTimePeriod configure fluently
 * before query() runs on the IO dispatcher. query checks permissions, selects rows from the
 * "Camera" bucket newest first, and reads each original image's EXIF location in parallel. It
 * keeps only images whose location matches the region. EXIF results live in a cache owned by the
 * provider and shared by every query it creates.
 */
package com.welsafen.seltaria.provider

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import com.welsafen.commons.coroutine.parallelMap
import com.welsafen.commons.coroutine.parallelMapNotNull
import com.welsafen.seltaria.dao.Region
import com.welsafen.seltaria.provider.MediaColumns.Column
import com.welsafen.seltaria.provider.PhotoProvider.PhotoQuery
import app.geo.Coordinates
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.permissions2.hasPermissions
import timber.log.Timber

class LocalPhotosProvider : PhotoProvider {
    override fun queryPhotos(context: Context): PhotoProvider.PhotoQuery {
        return PhotosQuery(context)
    }

    /**
     * Below API 33 (TIRAMISU) this holds READ_EXTERNAL_STORAGE, and from 33 on it holds
     * READ_MEDIA_IMAGES; ACCESS_MEDIA_LOCATION is always included, so the array always has two
     * entries.
     */
    override val requiredPermissions: Array<String> = listOfNotNull(
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else null,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else null,
        Manifest.permission.ACCESS_MEDIA_LOCATION
    ).toTypedArray()

    // EXIF locations keyed by image name, timestamp and size
    private val exifCache = Collections.synchronizedMap(LinkedHashMap<String, Coordinates?>())

    /**
     * Inner, so each query reads its provider's requiredPermissions and exifCache.
     */
    inner class PhotosQuery(private val context: Context) : PhotoQuery {
        private var placeDefinition: Region = emptyPlaceDefinition()
        // The MIN_VALUE/MAX_VALUE sentinels mean "unbounded"; query adds a date clause only for a
        // bound that differs from its sentinel.
        private var timePeriod: Pair<Long, Long> = Long.MIN_VALUE to Long.MAX_VALUE

        // Example: name "IMG_1.jpg", timestamp 1000 and size 2048 give "IMG_1.jpg_1000_2048".
        // Images equal in all three share one cache entry.
        fun ImageData.toKey(): String {
            return "${name}_${timestamp}_$size"
        }

        // Replaces any earlier region and returns the same query for chaining.
        override fun fromLocation(placeDef: Region): PhotoQuery {
            placeDefinition = placeDef
            return this
        }

        override suspend fun query(): List<ImageData> = withContext(Dispatchers.IO) {
            // Missing permissions yield an empty list instead of an exception.
            if(!context.hasPermissions(*requiredPermissions)) {
                Timber.tag("PhotosProvider").e("Missing required permissions")
                return@withContext emptyList()
            }

            val selectionParts = mutableListOf<String>()
            val selectionArgs = mutableListOf<String>()


            selectionParts += "${Column.MEDIA_BUCKET_NAME} = ?"
            selectionArgs += "Camera"

            val timeFrom = timePeriod.first
            // Example: fromTimePeriod(0, Long.MAX_VALUE) adds only "datetaken >= ?" with argument
            // "0".
            if (timeFrom != Long.MIN_VALUE) {
                selectionParts += "${MediaColumns.MEDIA_DATE_TAKEN} >= ?"
                selectionArgs += timeFrom.toString()
            }
            val timeTo = timePeriod.second
            if (timeTo != Long.MAX_VALUE) {
                selectionParts += "${MediaColumns.MEDIA_DATE_TAKEN} <= ?"
                selectionArgs += timeTo.toString()
            }

            // With both bounds set, this gives "bucket_display_name = ? AND datetaken >= ? AND
            // datetaken <= ?", and the arguments follow in the same order.
            val selection = selectionParts.joinToString(" AND ")
            val cursor = context.contentResolver.query(
                Column.MEDIA_COLLECTION,
                Column.provideProjection(),
                selection,
                selectionArgs.toTypedArray(),
                MediaColumns.MEDIA_DATE_TAKEN + " DESC"
            )

            // A null cursor becomes an empty list, and use closes the cursor after conversion.
            val allImages = cursor?.use { it.toDetectedImages() } ?: emptyList()

            allImages.map { img -> img to img.uri.requireOriginal() }
                .parallelMap { (img, uri) ->
                    val key = img.toKey()
                    // The check uses containsKey rather than a null test on get, so cached null
                    // locations count as hits.
                    if (exifCache.containsKey(key)) {
                        img to exifCache[key]
                    } else {
                        var location: Coordinates? = null
                        // If no stream opens, location stays null and that null is cached.
                        context.contentResolver.openInputStream(uri)?.use { stream ->
                            location = ExifInterface(stream).extractLocation()
                        }
                        exifCache[key] = location
                        img to location
                    }
                }
                .parallelMapNotNull { (image, location) ->
                    val matches = withContext(Dispatchers.Default) {
                        location != null
                                && placeDefinition.matchesLocation(location)
                    }
                    if (matches) image else null
                }
        }

        // Either argument may be a sentinel to leave that side open.
        override fun fromTimePeriod(start: Long, end: Long): PhotoQuery {
            timePeriod = start to end
            return this
        }
    }
}
