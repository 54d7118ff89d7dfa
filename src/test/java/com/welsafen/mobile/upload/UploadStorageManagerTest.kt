/*
 * Checks that when UploadStorageManager cannot put an upload at a local path, the source file it
 * was asked to move is still in the cache directory afterwards.
 */
package com.welsafen.mobile.upload

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException

/** A moved file whose copy fails stays where it was. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadStorageManagerTest {

    @Test
    fun failedCopyKeepsTheSource() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val source = File(context.cacheDir, "photo.jpg").apply { writeText("picture") }
        // The target path is an existing plain file, not a directory, so nothing can be created
        // beneath it.
        val target = File(context.filesDir, "docs").apply { writeText("not a folder") }

        try {
            // The expected IOException is caught and ignored, so only the file check decides the
            // test; any other exception still fails it.
            UploadStorageManager(context).makeFileAvailableOnLocalPath(target.path, true, UploadItem("photo.jpg", Uri.fromFile(source)), true)
        } catch (expected: IOException) {
        }

        assertTrue(source.exists())
    }
}
