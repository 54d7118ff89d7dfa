/*
 * Lists strings as radio buttons in a RecyclerView and checks the row whose position equals
 * selectedItem. Tapping a row reports its position through getItemPosition. One
 * checkedChangeListener is shared by all rows and remembers the last changed button in
 * checkedItem, so a change on one button sets the previously remembered button to the opposite
 * state.
 */
package com.welsafen.uicomponents.views

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import listing.ViewDialogItemRadioButtonBinding

class SingleChoiceAdapter(private val selectedItem: Int, private val getItemPosition: (Int) -> Unit) :
    ListAdapter<String, SingleChoiceAdapter.ChoiceViewHolder>(ChoiceDiffCallback()) {

    private var checkedItem: CompoundButton? = null

    /**
     * Each state change sets the remembered button to the opposite state, keeps the new state on
     * the changed button and then remembers the changed button.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
        checkedItem?.isChecked = !isChecked
        compoundButton.isChecked = isChecked
        checkedItem = compoundButton
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ViewDialogItemRadioButtonBinding.inflate(layoutInflater, parent, false)
        return ChoiceViewHolder(itemBinding)
    }

    inner class ChoiceViewHolder(private val binding: ViewDialogItemRadioButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String): ViewDialogItemRadioButtonBinding {
            binding.dialogItem.apply {
                // The listener is set before isChecked, so checking the selectedItem row here also
                // records that button in checkedItem.
                setOnCheckedChangeListener(checkedChangeListener)
                setText(title)
                // selectedItem is fixed at construction, so every rebind checks the same position
                // again.
                isChecked = absoluteAdapterPosition == selectedItem
            }

            binding.root.setOnClickListener {
                getItemPosition(absoluteAdapterPosition)
            }
            return binding
        }
    }

    class ChoiceDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Items are compared by text alone, so two equal titles count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
