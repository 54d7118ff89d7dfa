package com.welsafen.mobile.notifications.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.utils.NetworkUtils

class NotificationsActivity : AppCompatActivity() {
    var menu: Menu? = null
        private set

    /**
     * Held in one field so that onPause unregisters the same instance onResume registered. The
     * reload is skipped if the notifications tab component is null.
     */
    private val onNotificationReceived: () -> Unit = {
        val app = WelsafenAppObj.get(this)
        app.applicationComponent.mainThreadHandler().post {
            app.notificationsTabComponent?.repository()?.loadNewest(false)
        }
    }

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

        // After recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_holder, NotificationsFragment.create()).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notifications, menu)
        // Stays null until the options menu is first created.
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_mark_all_as_read -> {
                // Without a network the request is skipped, but the item still counts as handled.
                if (NetworkUtils.validateNetworkWithDefaultMessage(this)) {
                    WelsafenAppObj.get(this).notificationsTabComponent.router()
                            .markAllAsRead()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        WelsafenAppObj.get(this).unregisterNotificationsListener(onNotificationReceived)
    }

    override fun onResume() {
        super.onResume()
        // Updates arrive only while the activity is resumed.
        WelsafenAppObj.get(this).registerNotificationsListener(onNotificationReceived)
    }


    /**
     * Up acts like back, so the caller gets no RESULT_OK path.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object Util {
        private const val PATH = "PATH"

        fun resultIntent(path: String): Intent = Intent().also { it.putExtra(PATH, path) }
    }
}
