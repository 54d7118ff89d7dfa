/*
 * Shows a paged list of users as rows and keeps a three-state selection on each UserItem. A null
 * value means the list is not in selection mode; false and true mean a shown checkbox that is
 * unchecked or checked. The selection methods change the selected field of the items in the
 * current paging snapshot in place, then redraw every row. bind reads that field to choose between
 * the more button and the checkbox, and to tint the row. Taps, long presses, the more button and
 * the checkbox are all passed to the UserClickListener given to the constructor.
 */
package com.welsafen.adminaccess.ui.users.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adminaccess.binding.UserItemBinding
import adminaccess.model.User
import com.welsafen.adminaccess.AppColors
import com.welsafen.adminaccess.StringResourceIds
import com.welsafen.adminaccess.ui.users.UserClickListener
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingState
import com.welsafen.adminaccessapi.formatForAdapter
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.uicomponents.views.ChipColor
import io.getstream.avatarview.coil.loadImage
import items.UserItem
import types.UserStatus

class UsersAdapter(private val usersAdapterActions: UserClickListener) :
    PagingDataAdapter<UserItem, UsersAdapter.UserViewHolder>(diffCallback), UsersPagingState {

    companion object {
        /**
         * Rows are matched by user id, so an item with the same id but changed fields counts as an
         * update of the existing row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<UserItem>() {
            override fun areItemsTheSame(oldItem: UserItem, newItem: UserItem): Boolean {
                return oldItem.user.id == newItem.user.id
            }

            override fun areContentsTheSame(oldItem: UserItem, newItem: UserItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun isEmpty(): Boolean = itemCount == 0

    override fun items(): List<UserItem> {
        // Only items that paging has already loaded are returned, so the selection methods change
        // just those items.
        return snapshot().items
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // Null leaves selection mode, so every row shows its more button again and hides the
        // checkbox.
        items().forEach { it.selected = null }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deselectUsers() {
        // False keeps selection mode, so the checkboxes stay visible but all of them are
        // unchecked.
        items().forEach { it.selected = false }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAllUsers() {
        items().forEach { it.selected = true }
        notifyDataSetChanged()
    }

    // Toggles the given user's selection; every other row enters selection mode unselected.
    @SuppressLint("NotifyDataSetChanged")
    fun selectUser(user: User? = null) {
        // Example: with two rows both null, selectUser(A) makes A true and B false, and calling it
        // again makes A false while B stays false. A call with no user leaves every true or false
        // as it is and turns each null into false.
        items().forEach {
            if (user != null && it.user.id == user.id) {
                it.selected = it.selected?.let { current -> !current } ?: true
            } else {
                it.selected = it.selected ?: false
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemBinding = UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getItem is null for a row that has not loaded yet, and such a holder is left unbound.
        val userItem = getItem(position)
        userItem?.let(holder::bind)
    }

    inner class UserViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun toChipData(status: UserStatus) =
            when (status) {
                UserStatus.ACTIVE -> ChipColor.GREEN to StringResourceIds.admin_access_filter_status_active
                UserStatus.PENDING -> ChipColor.YELLOW to StringResourceIds.admin_access_filter_status_pending
                UserStatus.LOCKED -> ChipColor.GREY to StringResourceIds.admin_access_filter_status_locked
                UserStatus.DEACTIVATED -> ChipColor.RED to StringResourceIds.admin_access_filter_status_deactivated
                UserStatus.DELETED -> ChipColor.RED to StringResourceIds.admin_access_filter_status_deleted
                UserStatus.UNKNOWN -> ChipColor.BLUE to StringResourceIds.admin_access_filter_status_unknown
            }

        fun bind(userItem: UserItem) {
            with(binding) {
                val context = root.context
                val user = userItem.user
                val selected = userItem.selected
                // The image is reset and the initials are set before any URL load, because a
                // recycled holder may still show another user. The onComplete callback removes the
                // initials once the picture arrives.
                avatar.loadImage(null)
                avatar.setAvatarInitials(user.initials)

                imageMore.isVisible = selected == null
                checkbox.isVisible = selected != null
                checkbox.isChecked = selected ?: false
                // Resource 0 sets no background, so only checked rows get the tint.
                root.setBackgroundResource(
                    if (selected == true) AppColors.m3_surfaceContainerLow else 0,
                )
                user.avatarUrl?.let {
                    avatar.loadImage(
                        it,
                        onComplete = {
                            avatar.setAvatarInitials(null)
                        }
                    )
                }

                // An empty full name is shown as "-".
                textUserName.text = user.fullName.ifEmpty { "-" }
                textUserEmail.text = user.email
                textUserType.text = fromTypeName(user.typeName).formatForAdapter(context)
                with(toChipData(user.status)) {
                    chipStatus.text = context.getString(second)
                    chipStatus.chipColor = first
                }
                // Listeners are set again on each bind so that they use this row's current user.
                root.setOnClickListener { usersAdapterActions.onUserClicked(user) }
                root.setOnLongClickListener {
                    usersAdapterActions.onUserLongClicked(user)
                    true
                }
                // Row item more button click
                imageMore.setOnClickListener { usersAdapterActions.onMoreMenuClicked(user) }
                // A checkbox tap goes to the same handler as a row tap.
                checkbox.setOnClickListener { usersAdapterActions.onUserClicked(user) }
            }
        }
    }
}
