/*
 * Hosts the account switch list and an add-account row, both wired to the AccountViewModel shared
 * with the activity. Tapping an account calls onClose on the view model with that account. Tapping
 * add-account posts AddAccount to activityResultEvent.
 */
package com.welsafen.account.ui.accountswitchfragment

import android.os.Bundle
import android.view.View
import account.Account
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.account.R
import app.ui.binding.FragmentAccountSwitchBinding
import com.welsafen.account.ui.activity.AccountActivityResult
import com.welsafen.account.ui.activity.AccountViewModel
import com.welsafen.commons.livedata.post
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountSwitchFragment : Fragment(R.layout.fragment_account_switch), AccountSwitchListener {
    private val binding by viewBinding(FragmentAccountSwitchBinding::bind)
    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so the activity sees the same
     * state and events.
     */
    private val viewModel by sharedViewModel<AccountViewModel>()
    /**
     * Lazy, so loggedUsers is read only when the view is set up, and the adapter keeps the list
     * returned then.
     */
    private val adapter: AccountSwitchAdapter by lazy {
        AccountSwitchAdapter(viewModel.loggedUsers, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.run {
            adapter = this@AccountSwitchFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }

        binding.containerAddAccount.setOnClickListener {
            viewModel.activityResultEvent.post(AccountActivityResult.AddAccount)
        }
    }

    override fun onItemClicked(account: Account) {
        viewModel.onClose(account)
    }
}
