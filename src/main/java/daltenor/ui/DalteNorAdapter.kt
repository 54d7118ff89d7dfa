/*
 * Shows NearbyProject items in a RecyclerView: submitted lists are diffed by the callback below,
 * each row inflates its own item binding, and binding passes the project and click callback to the
 * holder.
 */
package daltenor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.bindings.DalteNorItemBinding
import com.welsafen.geofences.ui.daltenor.usecase.NearbyProject

internal class DalteNorAdapter(
    private val onItemClicked: (NearbyProject) -> Unit,
) :
    ListAdapter<NearbyProject, NearbyProjectViewHolder>(diffCallback) {

    private class DiffCallback : DiffUtil.ItemCallback<NearbyProject>() {
        /**
         * Matching by id lets a changed project keep its row and be rebound instead of removed and
         * reinserted.
         */
        override fun areItemsTheSame(oldItem: NearbyProject, newItem: NearbyProject) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NearbyProject, newItem: NearbyProject) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: NearbyProjectViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyProjectViewHolder {
        val dalteNorItemBinding = DalteNorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return NearbyProjectViewHolder(dalteNorItemBinding)
    }

    companion object {
        /**
         * Held in the companion so all adapters share one instance.
         */
        private val diffCallback = DiffCallback()
    }
}
