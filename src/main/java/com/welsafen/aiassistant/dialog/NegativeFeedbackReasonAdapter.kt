/*
 * Renders negative feedback reasons as checkbox rows through a ListAdapter. A tap flips the
 * checked flag on the item object itself, passes that item to the callback, then redraws every
 * row. DiffUtil matches rows by reasonType and compares their contents with equals.
 */
package com.welsafen.aiassistant.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.aiassistant.binding.ViewNegativeFeedbackReasonItemBinding
import feedback.NegativeFeedbackReason

/**
 * The callback receives the item after its flag has already been flipped.
 */
class NegativeFeedbackReasonAdapter(
    private val reasonClickCallback: (NegativeFeedbackReason) -> Unit
) : ListAdapter<NegativeFeedbackReason, NegativeFeedbackReasonAdapter.ReasonViewHolder>(ReasonDiffCallback()) {
    inner class ReasonViewHolder(val binding: ViewNegativeFeedbackReasonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(negativeFeedbackReason: NegativeFeedbackReason) {
            binding.apply {
                checkbox.isChecked = negativeFeedbackReason.checked
                // reasonType.title is used as a string resource id.
                textReason.text = textReason.context.getString(negativeFeedbackReason.reasonType.title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = ViewNegativeFeedbackReasonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReasonViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val negativeFeedbackReason = getItem(position)
        holder.bind(negativeFeedbackReason)

        holder.itemView.setOnClickListener {
            // The item returned by getItem is changed in place rather than replaced.
            // notifyDataSetChanged then rebinds all rows so each checkbox shows its current flag.
            negativeFeedbackReason.checked = !negativeFeedbackReason.checked
            reasonClickCallback(negativeFeedbackReason)
            notifyDataSetChanged()

        }
    }

    class ReasonDiffCallback : DiffUtil.ItemCallback<NegativeFeedbackReason>() {
        override fun areItemsTheSame(
            oldItem: NegativeFeedbackReason,
            newItem: NegativeFeedbackReason
        ) = oldItem.reasonType == newItem.reasonType

        override fun areContentsTheSame(
            oldItem: NegativeFeedbackReason,
            newItem: NegativeFeedbackReason
        ) = oldItem == newItem

    }


}
