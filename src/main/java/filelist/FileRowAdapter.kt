/*
 * Displays file and folder rows in a RecyclerView. Each row gets a title from the path, a subtitle
 * and an icon. ListAdapter keeps the submitted list and uses diffCallback to decide which rows
 * changed. onCreateViewHolder inflates a row binding. onBindViewHolder fills it from the item at
 * that position and sends clicks to clickListener.
 */
package filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.file.getFileExtension
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.uicomponents.images.setCornerRadius
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory
import com.welsafen.uicomponents.thumbnails.ThumbnailLoader
import listing.M3SimpleFilerowLayoutBinding

class FileRowAdapter(
    private val clickListener: (SimpleFileRowItem) -> Unit,
    private val thumbnailLoader: ThumbnailLoader.Creator? = null
) : ListAdapter<SimpleFileRowItem, FileRowAdapter.ViewHolder>(
    FileRowAdapter.diffCallback
) {
    class ViewHolder(val binding: M3SimpleFilerowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: FileRowAdapter.ViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.binding.root.context

        val fileRow = getItem(position)

        binding.textTitle.text = getFilenameFromPath(fileRow.path)
        binding.textSubtitle.text = fileRow.subtitle
        /**
         * These are reset on every bind because views are recycled, so otherwise a row could keep
         * the scale type or corner radius of an earlier item.
         */
        binding.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        binding.icon.setCornerRadius(0)
        /**
         * customIcon wins over the other cases. For example, an item with isFile=false and
         * customIcon set shows customIcon, not the folder icon.
         */
        if (fileRow.customIcon != null) {
            binding.icon.setImageResource(fileRow.customIcon)
        } else if (!fileRow.isFile) {
            binding.icon.setImageResource(FileIconDrawableFactory.folderIcon)
        } else {
            // The loader gets the filename, entryId (which may be null) and isSensitive; when no
            // loader was given, file rows get an extension-based drawable.
            if (thumbnailLoader != null) {
                thumbnailLoader
                    .forFileParameters(
                        filename = getFilenameFromPath(fileRow.path),
                        fileEid = fileRow.entryId,
                        isSensitive = fileRow.isSensitive
                    )
                    .loadInto(binding.icon)
            } else {
                // Without a thumbnail loader, fall back to an icon chosen by file extension
                binding.icon.setImageDrawable(
                    FileIconDrawableFactory.get(
                        context,
                        getFileExtension(getFilenameFromPath(fileRow.path)),
                        binding.icon.layoutParams.width,
                        binding.icon.layoutParams.width,
                    )
                )
            }
        }

        /**
         * The lambda captures this bind's item, so a recycled view reports whichever row it was
         * bound to last.
         */
        binding.root.setOnClickListener {
            clickListener(fileRow)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FileRowAdapter.ViewHolder {
        val binding = M3SimpleFilerowLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SimpleFileRowItem>() {
            // Rows refer to the same entry when their paths match
            override fun areItemsTheSame(oldItem: SimpleFileRowItem, newItem: SimpleFileRowItem) =
                oldItem.path == newItem.path

            // Data-class equality compares every field, so a change in subtitle alone rebinds the
            // row matched by path.
            override fun areContentsTheSame(oldItem: SimpleFileRowItem, newItem: SimpleFileRowItem) =
                oldItem == newItem
        }
    }
}
