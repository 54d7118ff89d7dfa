/*
 * Feeds a list of DomainTemplate items to TemplateViewHolder rows. Each holder is created from an
 * inflated item binding, and the shared click callback is passed to it on bind. List updates are
 * diffed: two items are the same item when their provideId values match, and unchanged when they
 * are equal under ==.
 */
package app.templates.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.templates.TemplateItemBinding
import templates.DomainTemplate

internal class TemplatesAdapter(
	private val onItemClicked: (item: DomainTemplate) -> Unit
) : ListAdapter<DomainTemplate, TemplateViewHolder>(diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		return TemplateViewHolder(
			TemplateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		)
	}

	override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item, onItemClicked)
	}

	companion object {
		private val diffCallback = object : DiffUtil.ItemCallback<DomainTemplate>() {
				override fun areItemsTheSame(
					oldItem: DomainTemplate,
					newItem: DomainTemplate
				): Boolean {
					return oldItem.provideId() == newItem.provideId()
				}

				override fun areContentsTheSame(
					oldItem: DomainTemplate,
					newItem: DomainTemplate
				): Boolean {
					return oldItem == newItem
				}
			}
	}
}
