/*
 * Holds an account-switch action supplied through the Factory, and passes each changeAccount call,
 * with its activity and domain, straight to that action.
 */
package com.welsafen.commons.integrations

import android.app.Activity

class AccountChanger private constructor(
    private val onChangeAccount: (Activity, String) -> Unit,
) {
    companion object Factory {
        fun create(
            onChangeAccount: (Activity, String) -> Unit,
        ) = AccountChanger(
            onChangeAccount = onChangeAccount,
        )
    }

    fun changeAccount(activity: Activity, domain: String) = onChangeAccount(activity, domain)
}
