/*
 * Fills one template row in a RecyclerView list. bind sets the name and picks an icon from the
 * template type. It also routes the row click to the given callback and builds the details line
 * with createDetails. The details line always holds the formatted modification date. It adds the
 * owner text only when both owner strings are non-empty. Dates use the device's default locale and
 * time zone with the companion's pattern.
 */
package app.templates.list

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.templates.TemplateItemBinding
import com.welsafen.templates.StringResources
import com.welsafen.mobile.R.drawable as TemplateIcons
import templates.DomainTemplate
import templates.TemplateType
import java.util.Calendar
import java.util.Locale

internal class TemplateViewHolder(
	val binding: TemplateItemBinding
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(domainTemplate: DomainTemplate, onItemClicked: (item: DomainTemplate) -> Unit) {
		binding.apply {
			textTemplatesItemNameLabel.text = domainTemplate.name
			@DrawableRes val iconResId: Int = domainTemplate.provideIconResId()
			imageTemplatesItem.setImageResource(iconResId)
			// The listener is set again on every bind and replaces the old one, so a recycled
			// holder reports its current template and not the one it showed before.
			rowTemplatesItem.setOnClickListener { onItemClicked(domainTemplate) }
			textTemplatesItemDetailsLabel.text = createDetails(
				context = imageTemplatesItem.context,
				updatedTimestamp = domainTemplate.provideLastModifiedTimestamp(),
				ownerDetails = domainTemplate.provideOwner()
			)
		}
	}

	private fun createDetails(
		context: Context,
		updatedTimestamp: Long,
		ownerDetails: Pair<String, String>
	): String {
		val updatedDetails = context.getString(
			StringResources.template_modified_on,
			updatedTimestamp.getDate()
		)
		val ownerDetailsText = if (ownerDetails.isNotEmpty()) {
			"$updatedDetails ${
				context.getString(
					StringResources.template_owner,
					ownerDetails.first,
					ownerDetails.second
				)
			}"
		} else updatedDetails

		return ownerDetailsText
	}

	private fun Long.getDate(): String {
		return Calendar.getInstance(Locale.getDefault()).run {
			timeInMillis = this@getDate
			DateFormat.format(dateFormat, this).toString()
		}
	}

	/**
	 * Example: ("a", "") gives false, so the details line shows only the modified-on text.
	 */
	private fun Pair<String, String>.isNotEmpty() =
		first.isNotEmpty() && second.isNotEmpty()

	companion object {
		private const val dateFormat = "MMM dd, yyyy"

		@DrawableRes
		fun DomainTemplate.provideIconResId(): Int {
			// The when has no else branch, so it compiles only while it covers every TemplateType
			// value.
			return when (this.provideType()) {
				TemplateType.FOLDER -> TemplateIcons.ic_folder_new
				TemplateType.FILE -> TemplateIcons.ic_text_snippet
				TemplateType.PROJECT -> TemplateIcons.ic_business_case
			}
		}
	}
}
