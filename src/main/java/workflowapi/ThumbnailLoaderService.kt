package workflowapi

import android.content.Context
import android.widget.ImageView

/**
 * Loads a file's thumbnail into an ImageView for the workflow screens; the app supplies the loader
 * (WorkflowIntegrationModule). An empty entry id or file name shows the placeholder icon only.
 */
class ThumbnailLoaderService private constructor(
    private val loader: (entryId: String, fileName: String, context: Context, imageView: ImageView) -> Unit
) {

    fun getIconThumbnail(entryId: String, fileName: String, context: Context, imageView: ImageView) {
        loader(entryId, fileName, context, imageView)
    }

    companion object Factory {
        fun create(
            loader: (entryId: String, fileName: String, context: Context, imageView: ImageView) -> Unit
        ) = ThumbnailLoaderService(loader)
    }
}
