/*
 * Lists accounts in a RecyclerView, one row each with an avatar, domain name, email and a radio
 * button checked for the logged-in account. A row click hands that row's account to the
 * AccountSwitchListener.
 */
package com.welsafen.account.ui.accountswitchfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import account.Account
import account.decodedDomainDisplayName
import account.initials
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewAccountDetailsBinding
import com.welsafen.uicomponents.avatar.load

class AccountSwitchAdapter(
        private val loggedUsers: ArrayList<Account>,
        private val listener: AccountSwitchListener
) :
        RecyclerView.Adapter<AccountSwitchAdapter.AccountViewHolder>() {
    override fun getItemCount() = loggedUsers.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(loggedUsers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(ViewAccountDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class AccountViewHolder(private val binding: ViewAccountDetailsBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(account: Account) {
            binding.apply {
                avatar.load(
                        account.domain,
                        account.avatarPath,
                        account.initials
                )
                textDomainName.text = account.decodedDomainDisplayName()
                textEmail.text = account.email
                // Set on every bind because recycled rows would otherwise keep the previous
                // account's checked state.
                radioButton.isChecked = account.isLoggedIn
                // The position is read when the click happens, not at bind time, so the account
                // matches the row's current place in loggedUsers.
                root.setOnClickListener { listener.onItemClicked(loggedUsers[absoluteAdapterPosition]) }
            }
        }
    }
}
