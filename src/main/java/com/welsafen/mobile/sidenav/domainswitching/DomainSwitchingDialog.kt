/*
 * Shows a dialog listing a given set of users through a DomainSwitchingAdapter in OTHER_ACCOUNTS
 * mode, where every user gets a row and an add-account row comes last. Taps go to the supplied
 * DomainSwitchingClickEvents, and the close icon runs cancelAction. Back presses and outside
 * touches don't close the dialog, so it closes through dismissDialog or through whatever
 * cancelAction does.
 */
package com.welsafen.mobile.sidenav.domainswitching

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.mobile.R
import com.welsafen.user.User2
import org.koin.core.component.KoinComponent

class DomainSwitchingDialog(
    private val activity: Activity,
    private val domainSwitchingClickEvents: DomainSwitchingClickEvents,
    private val cancelAction: () -> Unit
) : KoinComponent {

    /**
     * This starts as a plain Dialog, so dismissDialog has something to cancel before showDialog
     * runs; each showDialog call replaces it.
     */
    private var dialog = Dialog(activity)

    fun dismissDialog() {
        dialog.cancel()
    }

    fun showDialog(usersForDomain: List<User2>) {
        dialog = Dialog(activity, R.style.WelsafenDialogTheme)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.domain_switching_dialog)
            findViewById<ImageView>(R.id.close_dialog).setOnClickListener { cancelAction() }
            val accounts: RecyclerView = findViewById(R.id.domain_switching_accounts)
            val adapter = DomainSwitchingAdapter(
                domainSwitchingClickEvents,
                DomainSwitchingAdapter.AdapterType.OTHER_ACCOUNTS,
                View.OnClickListener { }
            )
            accounts.layoutManager = LinearLayoutManager(activity)
            accounts.adapter = adapter
            // The adapter starts empty, so this diff from an empty list inserts every row.
            adapter.updateUsers(UserInfoMapper().mapToUserInfoDataList(usersForDomain))
            show()
        }
    }
}
