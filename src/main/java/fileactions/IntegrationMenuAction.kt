/*
 * Adapts a collaboration button into a menu entry, copying its type, message string and main icon.
 */
package fileactions

import collaboration.CollaborationIntegration as IntegrationType
import com.welsafen.collaboration.CollaborationButtonProvider

data class IntegrationMenuAction(
    val integrationType: IntegrationType,
    override val nameRes: Int,
    override val iconRes: Int
) : MenuAction

/**
 * Because this is a data class, buttons with equal fields map to equal actions.
 */
fun CollaborationButtonProvider.CollaborationButton.toIntegrationMenuAction() = IntegrationMenuAction(
    integrationType = type,
    nameRes = messageResId,
    iconRes = mainApplicationIconResId,
)
