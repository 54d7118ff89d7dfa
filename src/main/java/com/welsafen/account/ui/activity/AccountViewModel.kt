/*
 * Holds the logged-in users supplied by the activity. It turns a close action into exactly one
 * result event. A non-null picked account becomes AccountSelected carrying that account, and null
 * becomes Cancel.
 */
package com.welsafen.account.ui.activity

import account.Account
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.post

class AccountViewModel(application: Application, loggedUsers: ArrayList<Account>) : AndroidViewModel(application) {

    val loggedUsers: ArrayList<Account> = loggedUsers
    val activityResultEvent = EventLiveData<AccountActivityResult>()

    fun onClose(pickedAccount: Account?) {
        pickedAccount?.let { account -> activityResultEvent.post(AccountActivityResult.AccountSelected(account)) } ?: apply { activityResultEvent.post(AccountActivityResult.Cancel) }
    }

}
