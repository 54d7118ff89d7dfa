/*
 * Builds a path to a file named fileName inside a "datastore" folder under the application files
 * directory.
 */
package app.datastore

import android.content.Context

import java.io.File

fun Context.dataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")
