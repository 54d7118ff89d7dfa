/*
 * Chooses, per file, whether an ImageView shows a fetched preview or a static type icon. Creator
 * builds a loader from a FileRow2 or from raw fields. Its loadInto asks the injected
 * ThumbnailUrlProvider for a 480×480 preview URL inside the activity's lifecycle scope. It passes
 * that URL to PicassoThumbnails with the icon as placeholder and reshapes the view once loading
 * succeeds. Sensitive files, files without an eid, and files with unlisted extensions get the icon
 * directly.
 */
package com.welsafen.uicomponents.thumbnails

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.file.getFileExtension
import com.welsafen.uicomponents.images.setCornerRadius
import com.welsafen.uicomponents.images.setThumbnailLayoutParams
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import ui.dimension.dp
import cloud.galtavel.FileRow2
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

interface ThumbnailLoader {
    fun loadInto(imageView: ImageView, isGrid: Boolean = false)

    class Creator(
        private val activity: FragmentActivity,
        private val picasso: Picasso,
        var supportedExtensions: Array<String>,
    ) : KoinComponent {
        private val thumbnailUrlProvider: ThumbnailUrlProvider by inject()

        fun forFileRow(fileRow: FileRow2) = forFileParameters(
            filename = fileRow.name,
            fileEid = fileRow.eid,
            isSensitive = fileRow.isSensitive,
        )

        fun forFileParameters(
            filename: String,
            fileEid: String?,
            isSensitive: Boolean,
        ) = object : ThumbnailLoader {
            override fun loadInto(imageView: ImageView, isGrid: Boolean) {
                val imageShape = imageView as? ShapeableImageView
                val iconDrawable = FileIconDrawableFactory.get(
                    activity,
                    filename.getFileExtension(),
                    imageView.layoutParams.width,
                    imageView.layoutParams.height
                )

                // The extension is lowercased before the lookup, so entries must be lowercase to
                // match.
                if (!isSensitive && !fileEid.isNullOrEmpty() && supportedExtensions.contains(filename.getFileExtension().lowercase())) {
                    // The coroutine is tied to the activity's lifecycle and is cancelled when the
                    // activity is destroyed.
                    activity.lifecycleScope.launch {
                        PicassoThumbnails.setThumbnail(
                            thumbnailUrlProvider.getPreviewUrl(fileEid, 480, 480, false),
                            imageView,
                            iconDrawable,
                            picasso,
                            onSuccess = { imageView ->
                                if (isGrid) {
                                    // Grid cells stretch the loaded preview to the thumbnail
                                    // layout with FIT_XY; list rows crop to fill instead.
                                    setThumbnailLayoutParams(imageView)
                                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                                } else {
                                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                }

                                imageShape?.setCornerRadius(THUMBNAIL_CORNER_RADIUS.toPx(activity))
                            },
                            placeholderScaleType = if (isGrid) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_INSIDE
                        )
                    }
                } else {
                    // Clears state a preview load may have left and cancels any pending Picasso
                    // request for this view, so a late result cannot replace the icon.
                    imageShape?.setCornerRadius(0)
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    picasso.cancelRequest(imageView)
                    imageView.setImageDrawable(iconDrawable)
                }
            }
        }
    }

    companion object {
        /**
         * Converted to pixels against the activity only when a preview succeeds.
         */
        private val THUMBNAIL_CORNER_RADIUS = dp(6)
    }
}
