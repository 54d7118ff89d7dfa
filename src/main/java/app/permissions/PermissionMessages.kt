package app.permissions

import android.content.Context
import android.content.Intent
import android.view.View
import com.welsafen.commons.getAppSettingsIntent
import com.welsafen.mobile.R

/**
 * The action of the snackbar shown when a runtime permission was refused: its label, and a click
 * that opens the app's settings page, where the permission can be granted.
 */
object PermissionMessages {

    @JvmStatic
    fun provideMessage(context: Context): String = context.getString(R.string.settings)

    @JvmStatic
    fun provideAction(context: Context): View.OnClickListener = View.OnClickListener {
        context.applicationContext.startActivity(Intent().getAppSettingsIntent(context.applicationContext))
    }
}
