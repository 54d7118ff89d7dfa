/*
 * Turns a shortcut-pinned broadcast into a success toast event on the default EventBus. The name
 * comes from the "shortcutName" extra that ShortcutCreator puts on its callback intent.
 */
package com.welsafen.mobile.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welsafen.mobile.R
import com.welsafen.mobile.openfile.ToastEvent
import org.greenrobot.eventbus.EventBus

class ShortcutPinnedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        val shortcutName = intent?.extras?.getString("shortcutName")

        // If the intent, its extras or the name is missing, nothing is posted.
        shortcutName?.let {
            EventBus
                .getDefault()
                .post(
                    ToastEvent(
                        context.getString(R.string.shortcut_pinned_sucess_message, it),
                        "shortcut-pinned-tag"
                    )
                )
        }
    }
}
