/*
 * Binds suggestion rows into a RecyclerView and forwards taps to SuggestionsViewModel. ListAdapter
 * diffs each submitted list with DiffCallback, which matches rows by folder id and then compares
 * variant, titles, and progress or photo data. onBindViewHolder sets which view groups show for
 * each row type and loads the first photo as a Picasso thumbnail with an orientation transform. It
 * also resets every click listener on each bind, so a recycled holder always acts on its current
 * item.
 */
package com.welsafen.seltaria.ui.main.suggestions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.UploadSuggestionItemBinding
import com.welsafen.analytics.events.SmartUploadEvents
import com.welsafen.seltaria.ui.main.suggestions.SuggestionsViewModel
import com.welsafen.seltaria.ui.main.suggestions.adapter.SuggestionItem.DoneItem
import com.welsafen.seltaria.ui.main.suggestions.adapter.SuggestionItem.ErrorItem
import com.welsafen.seltaria.ui.main.suggestions.adapter.SuggestionItem.PhotosItem
import com.welsafen.seltaria.ui.main.suggestions.adapter.SuggestionItem.ProgressItem
import com.squareup.picasso.Picasso
import app.image.OrientationTransform
import orientation.UriOrientationSource
import resources.R
import app.dimens.getSuggestionFolderIcon

class SuggestionsAdapter(private val viewModel: SuggestionsViewModel) :
    ListAdapter<SuggestionItem, SuggestionsAdapter.SuggestionViewHolder>(SuggestionsAdapter.DiffCallback()) {
    // Only error items retry the upload when clicked
    private val retryClickListener: (SuggestionItem) -> View.OnClickListener? = { item ->
        if (item is ErrorItem) {
            View.OnClickListener { viewModel.reUploadClicked(item.folder.id) }
        } else {
            // Null clears a retry listener left on a recycled row by an earlier error item.
            null
        }
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        with(holder.binding) {
            val context = root.context
            val item = getItem(position)
            val (title, subtitle) = item.titlesPair
            textTitle.text = title
            textSubtitle.text = subtitle
            imageFolder.setImageResource(item.folder.getSuggestionFolderIcon())
            // Each visibility is set unconditionally on every bind, so a recycled view never keeps
            // the previous variant's layout.
            groupSuggestion.isVisible = item is PhotosItem
            progress.isVisible = item is ProgressItem
            imageDone.isVisible = item is DoneItem
            textSubtitle.isVisible = item !is ErrorItem
            groupUploadError.isVisible = item is ErrorItem
            when {
                item is PhotosItem -> {
                    // The size is passed twice: once to pick the plural form and once as the
                    // format argument.
                    textPhotosCount.text = context.resources.getQuantityString(
                        R.plurals.photos_count,
                        item.data.photos.size,
                        item.data.photos.size
                    )
                    // Only the first photo is used as the thumbnail. With no photos or a null uri,
                    // any pending load is canceled and the image is cleared, so a recycled view
                    // doesn't show another row's picture.
                    item.data.photos.firstOrNull()?.uri?.let {
                        // fit() makes Picasso wait until the target view has been measured, and
                        // centerCrop then fills those bounds.
                        Picasso.get().load(it)
                            .transform(OrientationTransform(UriOrientationSource(context.contentResolver, it)))
                            .fit()
                            .centerCrop()
                            .into(imageThumbnail)
                    } ?: run {
                        Picasso.get().cancelRequest(imageThumbnail)
                        imageThumbnail.setImageDrawable(null)
                    }
                }
                item is ProgressItem -> {
                    // Other variants leave the bar's value untouched, since the bar is hidden for
                    // them.
                    progress.progress = item.progress
                }
            }
            // Position is read at click time for the analytics event. Review and upload differ
            // only in the boolean passed to onUploadClicked.
            buttonReview.setOnClickListener {
                SmartUploadEvents.onReviewClicked(holder.adapterPosition, item.folder.id)
                viewModel.onUploadClicked(item.folder.id, true)
            }
            buttonUpload.setOnClickListener {
                SmartUploadEvents.onUploadClicked(holder.adapterPosition, item.folder.id)
                viewModel.onUploadClicked(item.folder.id, false)
            }
            imageMenuIcon.setOnClickListener { viewModel.onMenuClicked(item.folder) }
            root.setOnClickListener(retryClickListener(item))
            moreMenu.setOnClickListener { viewModel.onMoreMenuClicked(item.folder) }
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(
            UploadSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Holds the generated binding so onBindViewHolder reaches each view without repeated lookups.
     */
    inner class SuggestionViewHolder(val binding: UploadSuggestionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<SuggestionItem>() {
        override fun areItemsTheSame(oldItem: SuggestionItem, newItem: SuggestionItem): Boolean {
            // Identity is the folder id alone. A folder whose row changes variant, for example
            // from progress to done, is therefore treated as one changed row rather than a removal
            // plus an insertion.
            return oldItem.folder.id == newItem.folder.id
        }

        override fun areContentsTheSame(oldItem: SuggestionItem, newItem: SuggestionItem): Boolean {
            // Contents differ when the variant or titles change. For two PhotosItems, the photo
            // data must also be equal; for two ProgressItems, the progress must be equal.
            return areItemsTheSame(oldItem, newItem) &&
                    oldItem::class.java.isInstance(newItem) &&
                    oldItem.titlesPair == newItem.titlesPair &&
                    (oldItem !is ProgressItem ||
                            newItem !is ProgressItem ||
                            oldItem.progress == newItem.progress) &&
                    (oldItem !is SuggestionItem.PhotosItem ||
                            newItem !is SuggestionItem.PhotosItem ||
                            oldItem.data == newItem.data)
        }
    }
}
