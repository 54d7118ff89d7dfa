/*
 * Shows task and workflow wrappers as RecyclerView rows, diffing them with ItemDiffCallback and
 * binding each row through ItemViewHolder.
 */
package app.tasks.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.WorkflowItemBinding

class ItemAdapter(private val onItemClicked: (ListItemWrapper<*>) -> Unit) :
    ListAdapter<ListItemWrapper<*>, ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(WorkflowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Every holder gets the same click callback, and bindTo attaches it to the row's root
        // view.
        with(getItem(position)) { holder.bindTo(this, onItemClicked) }
    }
}
