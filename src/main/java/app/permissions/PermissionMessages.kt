package app.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.welsafen.mobile.R

/**
 * The action of the snackbar shown when a runtime permission was denied: its label, and the click
 * that opens the app's page in the system settings, where the permission can be granted.
 */
object PermissionMessages {

    @JvmStatic
    fun provideMessage(context: Context): String = context.getString(R.string.settings)

    @JvmStatic
    fun provideAction(context: Context): View.OnClickListener = View.OnClickListener {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
