/*
 * Hosts an account picker that reports its outcome to the activity that launched it. The logged-in
 * users arrive as an intent extra and are passed to the view model as a constructor parameter. The
 * view model's one-shot result events then decide how the activity finishes. A picked account
 * returns RESULT_OK with username and domain extras. An add request returns RESULT_ADD_ACCOUNT
 * with no data. A cancel finishes without setting a result.
 */
package com.welsafen.account.ui.activity

import account.Account
import app.ui.binding.ActivityAccountBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.commons.ui.extra
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AccountActivity : AppCompatActivity() {

    companion object Contract {

        const val EXTRA_PICKED_USERNAME = "EXTRA_PICKED_USERNAME"
        const val EXTRA_PICKED_DOMAIN = "EXTRA_PICKED_DOMAIN"
        const val EXTRA_LOGGED_USERS = "EXTRA_LOGGED_USERS"
        /**
         * This is a custom result code, so a caller must compare against it explicitly. Unlike a
         * picked account, it carries no data intent.
         */
        const val RESULT_ADD_ACCOUNT = 3

    }

    private val binding: ActivityAccountBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityAccountBinding.inflate(layoutInflater) }

    private val loggedUsers: ArrayList<Account>? by extra(EXTRA_LOGGED_USERS)
    /**
     * The loggedUsers extra is read lazily when the view model is first accessed, which happens in
     * onCreate when the result events are observed.
     */
    private val viewModel: AccountViewModel by viewModel { parametersOf(loggedUsers) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel.activityResultEvent.observe(this) { accountActivityResult ->
            when (accountActivityResult) {
                is AccountActivityResult.AccountSelected -> setAccountExtraResult(accountActivityResult.account)
                AccountActivityResult.AddAccount -> {
                    setResult(RESULT_ADD_ACCOUNT)
                    finish()
                }
                // Because setResult is not called here, the caller receives the default
                // RESULT_CANCELED.
                AccountActivityResult.Cancel -> finish()
            }
        }
    }

    private fun setAccountExtraResult(account: Account) {
        Intent().let { data ->
            data.putExtra(EXTRA_PICKED_USERNAME, account.username)
            data.putExtra(EXTRA_PICKED_DOMAIN, account.domain)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Up navigation follows the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        @Suppress("DEPRECATION")
        onBackPressed()
        return true
    }

}
