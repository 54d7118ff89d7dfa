/*
 * Shows smart folders as list rows, each with its folder's filename and, once a reverse geocode
 * lookup finishes, a place name and radius. Row identity and change detection come from the nested
 * diff callback, and row taps go to the listener with the item at the holder's current position.
 * Each holder keeps one lookup job, which it cancels and replaces on every bind, so a late result
 * for an earlier item is dropped instead of overwriting the new row.
 */
package com.welsafen.seltaria.ui.recentfoldernavigation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.seltaria.api.GeocodeUtil
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolder
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import app.folders.RecentFoldersRowBinding
import app.geo.getRadiusString
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class RecentFolderNavigationAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val listener: RecentFolderNavigationListener
) : ListAdapter<RecentFolderNavigationAdapter.SmartFolderDetails, RecentFolderNavigationAdapter.RecentFolderNavigationViewHolder>(
    SmartFolderDiffCallback()
) {

    data class SmartFolderDetails(
        val path: String,
        val smartFolderData: SmartFolder
    )

    /**
     * Rows match by path and count as unchanged when the smart folder ids are equal, so edits to
     * other SmartFolder fields under the same id do not rebind a row.
     */
    class SmartFolderDiffCallback : DiffUtil.ItemCallback<SmartFolderDetails>() {
        override fun areItemsTheSame(
            oldItem: SmartFolderDetails,
            newItem: SmartFolderDetails
        ): Boolean {
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(
            oldItem: SmartFolderDetails,
            newItem: SmartFolderDetails
        ): Boolean {
            return oldItem.smartFolderData.id == newItem.smartFolderData.id
        }
    }

    /**
     * Uses only the first feature and prefers its matching place name over the plain place name;
     * it returns null when there are no features or both names are null.
     */
    fun parseResponse(response: GeocodingResponse): String? {
                val result = response.features().firstOrNull()?.let { feature ->
                    val placeName = feature.matchingPlaceName() ?: feature.placeName()
                    placeName

                }
        return result
    }


    override fun onBindViewHolder(
        holder: RecentFolderNavigationViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentFolderNavigationViewHolder {
        return RecentFolderNavigationViewHolder(
            parent.context,
            RecentFoldersRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    inner class RecentFolderNavigationViewHolder(
        val context: Context,
        private val binding: RecentFoldersRowBinding,
        private val listener: RecentFolderNavigationListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private var locationJob: Job? = null

        init {
            binding.root.setOnClickListener {
                // A holder that is being removed or has a pending update has no position, so taps
                // on it are ignored.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    val item = getItem(absoluteAdapterPosition)
                    listener.onItemClicked(item)
                }
            }
        }

        fun bind(smartFolderDetails: SmartFolderDetails) {
            binding.folderName.text = smartFolderDetails.path.getFilenameFromPath()

            // Every folder's location must be a Radius, because any other type throws
            // ClassCastException here.
            val radius = smartFolderDetails.smartFolderData.location as Radius
            // The lookup runs on the lifecycle scope, so the details text is set after binding
            // returns and is cancelled with that lifecycle or when the holder is bound again.
            locationJob?.cancel()
            locationJob = lifecycleScope.launch {
                // A failed lookup becomes null through getOrNull, which leads to the coordinate
                // fallback below.
                val region = GeocodeUtil.reverseGeocode(context, radius.center).getOrNull()?.let {
                    parseResponse(it)
                }
                // Falls back to the raw coordinates when no place name is available
                val locationName = region?.substringBefore(",") ?: radius.center.toString(5)
                // If the job was cancelled during the lookup, this throws CancellationException,
                // so the text is not written.
                ensureActive()
                // The row reads like "Berlin; " followed by the formatted radius length.
                binding.folderDetails.text = "$locationName; ${radius.length.getRadiusString(context)}"
            }
        }
    }
}
