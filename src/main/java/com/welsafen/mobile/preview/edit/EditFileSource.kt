/*
 * Model contract for an edited file: its name, cloud path and cloud id, a local save path, and
 * renamed versions of both paths.
 */
package com.welsafen.mobile.preview.edit

import android.content.Context
import app.mvp.EditModel

interface EditFileSource : EditModel {

    fun provideName(): String
    fun providePath(): String
    fun provideFileToSavePath(context: Context): String

    fun provideCloudId() : String

    fun buildNewFileToSavePath(context: Context, name: String): String
    fun buildNewCloudPath(name: String): String

}
