/*
 * Binds one row per status, in array order, showing its short label and a checkmark on the row
 * equal to the preselected status. Tapping a row hands that row's status to the click callback.
 * The adapter holds no mutable state, so the list stays the same after construction.
 */
package com.welsafen.project.settings.status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProjectStatusItemBinding
import app.model.address.ProjectStatus

internal class StatusAdapter(
    private val statuses: Array<ProjectStatus>,
    private val selected: ProjectStatus?,
    private val clickAction: (ProjectStatus) -> Unit
) : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {

    class StatusViewHolder(val binding: ProjectStatusItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = statuses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder =
        StatusViewHolder(ProjectStatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val binding = holder.binding
        val status = statuses[position]
        // Only the label resource is used here; the chip color is dropped.
        val (_, text) = toChipData(status)
        binding.textStatus.setText(text)
        binding.imageCheckmark.isVisible = status == selected
        binding.root.setOnClickListener { clickAction(status) }
    }
}
