/*
 * Opens an Office app's upsell URL with a VIEW intent; the integration-type overload hands off to
 * the main app type of that integration.
 */
package com.welsafen.mobile.actionpanel.fileactions

import android.content.Context
import android.content.Intent
import android.net.Uri
import collaboration.CollaborationIntegration as OfficeIntegrationType
import com.welsafen.mobile.integration.office.OfficeApp

internal object MicrosoftAppInstaller {
    fun installMsftIntent(context: Context, type: OfficeApp) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(type.upsellUrl)
        context.startActivity(intent)
    }

    fun installMsftIntent(context: Context, type: OfficeIntegrationType) {
        installMsftIntent(context, type.provideMainIntegrationAppType())
    }
}
