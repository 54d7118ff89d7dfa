/*
 * Fills one row from a NearbyProject: name, description, description visibility from
 * showDescription, and a row click reporting that project.
 */
package daltenor.ui

import androidx.recyclerview.widget.RecyclerView
import app.bindings.DalteNorItemBinding
import com.welsafen.commons.ui.toVisibility
import com.welsafen.geofences.ui.daltenor.usecase.NearbyProject

internal class NearbyProjectViewHolder(
    val binding: DalteNorItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        nearbyProjectItem: NearbyProject,
        onItemClicked: (NearbyProject) -> Unit,
    ) {
        binding.textDalteNorItemName.text = nearbyProjectItem.name
        binding.textDalteNorItemDetails.text = nearbyProjectItem.description
        binding.textDalteNorItemDetails.setVisibility(nearbyProjectItem.showDescription.toVisibility())
        // Each bind replaces the previous listener, so a recycled row never reports its old
        // project.
        binding.rowDalteNorItem.setOnClickListener {
            onItemClicked(nearbyProjectItem)
        }
    }
}
