/*
 * Decides which collaboration button, if any, a file row should show, and builds its resources.
 * The get operator first checks whether collaboration is enabled, then picks an integration by
 * lock state: a locked row yields a join button and an unlocked row a start button. Both paths go
 * through the Factory companion. It picks a label by whether the integration's app is installed,
 * picks a FAB icon by integration family, and falls back to a generic co-edit icon.
 */
package com.welsafen.collaboration

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welsafen.commons.ui.isTablet
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.actionpanel.selection.isAppInstalled
import com.welsafen.mobile.model.FileRow
import collaboration.CollaborationIntegration as IntegrationType

class CollaborationButtonProvider @JvmOverloads constructor(
    val context: Context = WelsafenAppObj.context,
    val isTablet: Boolean = context.isTablet,
) {
    /**
     * Join buttons leave isStart at its default of false, so false is what reaches the label
     * lookups.
     */
    private fun createJoin(factory: CollaborationButton.Factory, integrationType: IntegrationType) =
        factory.create(
            integrationType,
            isAppInstalled(integrationType),
        )

    private fun createStart(factory: CollaborationButton.Factory, integrationType: IntegrationType) =
        factory.create(
            integrationType,
            isAppInstalled(integrationType),
            true,
        )

    /**
     * Integrations not backed by an application package always count as not installed, so the
     * factory uses the last label for them.
     */
    private fun isAppInstalled(integration: IntegrationType): Boolean =
        if (integration.isApplicationPackage) {
            isAppInstalled(context, integration.integrationAppTypes)
        } else {
            false
        }

    /**
     * Returns null when collaboration is disabled or when the row offers no integration for its
     * lock state. For example, a locked row whose collaborationIntegrationWhenLocked() is null
     * gets no button even though collaboration is enabled.
     */
    operator fun get(fileRow: FileRow): CollaborationButton? =
        if (fileRow.isCollaborationEnabled()) {
            if (fileRow.isLock) {
                fileRow.collaborationIntegrationWhenLocked()
                    ?.let { I -> createJoin(CollaborationButton.Factory, I) }
            } else {
                fileRow.collaborationIntegrationFromDefinition()
                    ?.let { I -> createStart(CollaborationButton.Factory, I) }
            }
        } else {
            null
        }

    data class CollaborationButton(
        val type: IntegrationType,
        @param:StringRes val messageResId: Int,
        @param:DrawableRes val coEditFabIconResId: Int = R.drawable.ic_co_edit,
        @param:DrawableRes val mainApplicationIconResId: Int = R.drawable.ic_co_edit_white,
    ) {
        companion object Factory {
            fun create(type: IntegrationType, isInstalled: Boolean, isStart: Boolean = false): CollaborationButton {
                // An installed app selects the first label for the start or join mode, and a
                // missing app selects the last one.
                val res =
                    if (isInstalled) {
                        type.getFirstLabelResId(isStart)
                    } else {
                        type.getLastLabelResId(isStart)
                    }

                val fabIconRes =
                    when (type) {
                        IntegrationType.MS_WORD_EDIT,
                        IntegrationType.MS_BETA_WORD_ONLINE_EDIT,
                        IntegrationType.MS_WORD_DESKTOP_EDIT,
                        IntegrationType.MS_BETA_WORD_DESKTOP_EDIT,
                        -> R.drawable.ic_fab_coedit_ms_word

                        IntegrationType.MS_EXCEL_EDIT,
                        IntegrationType.MS_BETA_EXCEL_ONLINE_EDIT,
                        IntegrationType.MS_EXCEL_DESKTOP_EDIT,
                        IntegrationType.MS_BETA_EXCEL_DESKTOP_EDIT,
                        -> R.drawable.ic_fab_coedit_ms_excel

                        IntegrationType.MS_POWER_POINT_EDIT,
                        IntegrationType.MS_BETA_POWER_POINT_ONLINE_EDIT,
                        IntegrationType.MS_POWER_POINT_DESKTOP_EDIT,
                        IntegrationType.MS_BETA_POWER_POINT_DESKTOP_EDIT,
                        -> R.drawable.ic_fab_coedit_ms_powerpoint

                        else -> R.drawable.ic_co_edit_white
                    }

                // If resolving the main integration app throws, the white co-edit icon is used
                // instead of failing the whole button.
                val mainApplicationIcon =
                    runCatching { type.provideMainIntegrationAppType().iconRes }
                        .getOrDefault(R.drawable.ic_co_edit_white)

                return CollaborationButton(
                    type = type,
                    messageResId = res,
                    coEditFabIconResId = fabIconRes,
                    mainApplicationIconResId = mainApplicationIcon,
                )
            }
        }
    }
}
