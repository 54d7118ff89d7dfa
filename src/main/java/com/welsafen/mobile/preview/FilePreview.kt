/*
 * Contract for a preview that can refresh, or load a file list opened at a given position.
 */
package com.welsafen.mobile.preview

import com.welsafen.mobile.model.FileRow
import java.util.ArrayList

interface FilePreview {

    fun performRefresh()

    fun setup(files: ArrayList<FileRow>, previousPosition: Int)
}
