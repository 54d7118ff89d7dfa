/*
 * Shows geocoding results as clickable text rows. ListAdapter diffs each submitted list off the
 * main thread with DiffCallback. Each row's click passes its bound GeocodeModel to clickAction.
 */
package com.welsafen.project.projectlocation.geocode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GeocodeItemBinding

class GeocodeAdapter(
    private val clickAction: (GeocodeModel) -> Unit,
) : ListAdapter<GeocodeModel, GeocodeAdapter.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = currentList[position]
        holder.binding.root.text = model.placeName
        // The listener captures the model bound at this moment, so a click reports the item the
        // row currently shows.
        holder.binding.root.setOnClickListener {
            clickAction(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GeocodeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: GeocodeItemBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<GeocodeModel>() {
        /**
         * This compares the same two fields as data-class equality, so in practice both callbacks
         * give the same answer.
         */
        override fun areItemsTheSame(oldItem: GeocodeModel, newItem: GeocodeModel): Boolean = oldItem.isSamePlace(newItem)

        override fun areContentsTheSame(oldItem: GeocodeModel, newItem: GeocodeModel): Boolean = oldItem == newItem
    }
}
