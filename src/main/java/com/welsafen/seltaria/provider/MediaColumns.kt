/*
 * Holds the column names and the collection uri used for image queries. The companion is named
 * Column, so MediaColumns.X and Column.X refer to the same members. provideProjection lists
 * exactly the five columns that toDetectedImages looks up, so changing one needs the other.
 */
package com.welsafen.seltaria.provider

import android.net.Uri
import android.provider.MediaStore

class MediaColumns {
    companion object Column {
        const val MEDIA_ID = MediaStore.MediaColumns._ID
        const val MEDIA_DISPLAY_NAME = MediaStore.MediaColumns.DISPLAY_NAME
        const val MEDIA_DATE_TAKEN = MediaStore.MediaColumns.DATE_TAKEN
        const val MEDIA_SIZE = MediaStore.MediaColumns.SIZE

        /**
         * VOLUME_EXTERNAL_PRIMARY and RELATIVE_PATH both require API 29 or later.
         */
        val MEDIA_COLLECTION: Uri = MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )

        val MEDIA_PATH = MediaStore.MediaColumns.RELATIVE_PATH

        val MEDIA_BUCKET_NAME = MediaStore.MediaColumns.BUCKET_DISPLAY_NAME

        fun provideProjection(): Array<String> {
            return arrayOf(
                MEDIA_ID,
                MEDIA_DISPLAY_NAME,
                MEDIA_DATE_TAKEN,
                MEDIA_SIZE,
                MEDIA_PATH
            )
        }
    }
}
