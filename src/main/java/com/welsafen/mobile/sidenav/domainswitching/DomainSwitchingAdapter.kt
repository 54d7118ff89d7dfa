/*
 * Feeds a RecyclerView with account rows, an add-account row and, in the menu, a more-users row,
 * leaving item count and view type to UsersItemsProvider. updateUsers diffs the old list against
 * the new one, swaps the provider's list and then dispatches the changes, so later binds read the
 * new list. Taps on account and add-account rows go to DomainSwitchingClickEvents, and the
 * more-users row uses the listener passed in. A partial bind that carries a SyncProgress refreshes
 * only the avatar's sync badge.
 */
package com.welsafen.mobile.sidenav.domainswitching

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import account.SyncProgress
import app.sidenav.holders.AddAccountViewHolder
import app.sidenav.holders.MoreUsersViewHolder
import app.sidenav.holders.SidenavAccountViewHolder
import com.welsafen.mobile.sidenav.UserInfoData
import com.welsafen.mobile.sidenav.UserInfoDiffCallback

/**
 * The default provider is built from the same adapterType, so its row layout matches the type the
 * holders are created with.
 */
class DomainSwitchingAdapter(
    private val domainSwitchingClickEvents: DomainSwitchingClickEvents,
    private val adapterType: AdapterType,
    private val showMoreClickListener: View.OnClickListener,
    private val itemsProvider: UsersItemsProvider = UsersItemsProvider(adapterType)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class AdapterType {
        MENU, OTHER_ACCOUNTS
    }

    override fun getItemCount(): Int {
        return itemsProvider.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return itemsProvider.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Partial bind updates only the sync progress, and the last payload wins. Every payload
        // must be a Bundle, or the cast throws; a missing progress under this key falls back to a full bind.
        if (payloads.isNotEmpty() && holder is SidenavAccountViewHolder) {
            // Only SidenavAccountViewHolder takes a partial bind; any other holder with payloads
            // goes through the full bind.
            val syncProgress = (payloads.last() as Bundle).getSerializable("profilePicProgressPayload") as? SyncProgress
            if (syncProgress != null) holder.bindProgress(syncProgress) else onBindViewHolder(holder, position)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    // View types: 0 = account, 1 = add account, 2 = more users
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                SidenavAccountViewHolder.createViewHolder(parent, adapterType)
            }
            1 -> {
                AddAccountViewHolder.createViewHolder(parent, adapterType)
            }
            2 -> {
                MoreUsersViewHolder.createViewHolder(parent)
            }
            else -> {
                throw Exception("Unknown viewType")
            }
        }
    }

    fun updateUsers(users: List<UserInfoData>) {
        // The diff must be computed before the list is replaced, because the callback compares the
        // old list with the new one.
        val diff = DiffUtil.calculateDiff(UserInfoDiffCallback(itemsProvider.users, users))
        // The provider must hold the new list before dispatch, so that item counts and positions
        // agree with the reported changes.
        itemsProvider.users = users
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SidenavAccountViewHolder -> holder.bindViewHolder(itemsProvider.users[position]) {
                domainSwitchingClickEvents.switchTo(it.user)
            }

            is AddAccountViewHolder -> holder.bindViewHolder {
                domainSwitchingClickEvents.onAddAccountClicked()
            }

            is MoreUsersViewHolder -> holder.bindViewHolder(itemsProvider.howManyMoreUsers(), showMoreClickListener)
            else -> {
                throw Exception("Unknown viewType")
            }
        }
    }
}
