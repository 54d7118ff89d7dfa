/*
 * Hosts the notifications list fragment under a toolbar with up navigation. Its menu offers
 * mark-all-as-read, which sends an event to the hosted fragment's view model only after a network
 * check. navToFolder returns a folder path to the calling screen as the result and closes this
 * activity.
 */
package com.welsafen.mobile.notifications.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.welsafen.mobile.R
import com.welsafen.mobile.utils.NetworkUtils
import com.welsafen.notifications.NotificationState
import com.welsafen.notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NotificationsActivity : AppCompatActivity() {
    /**
     * Holds the inflated options menu; it is null until onCreateOptionsMenu runs and can be set
     * only here.
     */
    var menu: Menu? = null
        private set

    /**
     * The view model of the hosted notifications list (kept in the host fragment's store); it
     * follows new notifications itself.
     */
    private val notificationsViewModel: NotificationsViewModel?
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? NotificationsHostFragment)
                ?.getViewModel<NotificationsViewModel>()

    /**
     * The path is returned under the PATH extra with RESULT_OK.
     */
    fun navToFolder(path: String) {
        setResult(Activity.RESULT_OK, resultIntent(path))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_holder, NotificationsHostFragment()).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notifications, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_mark_all_as_read -> {
                // If the host fragment is not found, the view model is null and no event is sent.
                // The item still counts as handled.
                if (NetworkUtils.validateNetworkWithDefaultMessage(this)) {
                    notificationsViewModel?.setEvent { NotificationState.ExpandableState.ExpandedState }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object Util {
        private const val PATH = "PATH"

        /**
         * Builds the result intent, storing the path under the private PATH key.
         */
        fun resultIntent(path: String): Intent = Intent().also { it.putExtra(PATH, path) }
    }
}
