/*
 * Shows, hides or dims preview menu views based on item details and network reachability.
 * Reachability comes from networkValidation, which defaults to NetworkStatus.isAvailable and is
 * queried on every check. An item counts as local when ItemDetails.isLocal is true, and open-with
 * is available when provideLocal equals 1. The AI assistant check runs in a coroutine on the
 * caller's scope and consults the injected AiValidator.
 */
package com.welsafen.mobile.preview

import android.content.Context
import android.view.MenuItem
import android.view.View
import app.common.util.NetworkStatus
import app.logging.ItemDetails
import com.welsafen.aiassistant.AiValidator
import com.welsafen.commons.file.getFileExtension
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MenuButtonsValidator @JvmOverloads constructor(
    private val context: Context,
    private val networkValidation: (Context) -> Boolean = { NetworkStatus.isAvailable(context) }
) : KoinComponent {

    // Resolved lazily through Koin on first use, so an AiValidator must be registered before
    // validateAiAssistant reaches it.
    private val aiValidator: AiValidator by inject()

    private fun isLocalVersionAvailable(details: ItemDetails?) = details?.isLocal == true

    private fun isNetworkAvailable(): Boolean = networkValidation(context)

    private fun isOpenWithAvailable(details: ItemDetails?) = details?.provideLocal == 1

    fun validateAiAssistant(
        scope: CoroutineScope,
        itemEid: String?,
        name: String?,
        workflows: View,
        aiAssistant: View,
    ) =
        scope.launch {
            // When offline, the validator is not consulted and workflows stays visible.
            if (!isNetworkAvailable()) {
                workflows.visibility = View.VISIBLE
                aiAssistant.visibility = View.GONE
                return@launch
            }

            val extension = name?.getFileExtension()
            val canShowAiAssistant = aiValidator.canShowAiAssistant(itemEid, extension)

            // The two views are always set opposite, so exactly one is visible.
            workflows.visibility = if (canShowAiAssistant) View.GONE else View.VISIBLE
            aiAssistant.visibility = if (canShowAiAssistant) View.VISIBLE else View.GONE
        }

    fun validateMarkOffline(details: ItemDetails?, viewRemoveFromOffline: View, viewMarkForOffline: View) =
        validateMarkOffline({ true }, details, viewRemoveFromOffline, viewMarkForOffline)

    fun validateMarkOffline(
        additionalCondition: () -> Boolean = { true },
        details: ItemDetails?,
        viewRemoveForOffline: View,
        viewShowForOffline: View
    ) {
        // Null details count as not local, so the mark-for-offline view is shown.
        if (isLocalVersionAvailable(details) && additionalCondition()) {
            viewRemoveForOffline.show()
            viewShowForOffline.gone()
        } else {
            viewRemoveForOffline.gone()
            viewShowForOffline.show()
        }
    }

    fun validateOpenWith(additionalCondition: () -> Boolean = { true }, details: ItemDetails?, menu: MenuItem) {
        // Full alpha 0xFF when the condition holds and either a local copy or network exists,
        // otherwise 0x3F. A null icon is left as is.
        menu.icon?.alpha =
            if (additionalCondition() && (isOpenWithAvailable(details) || isNetworkAvailable())) 0xFF else 0x3F
    }

    fun validateWithLocalVersion(details: ItemDetails?, view: View) =
        validateWithLocalVersion({ true }, details, view)

    private fun validateWithLocalVersion(
        additionalCondition: () -> Boolean = { true },
        details: ItemDetails?,
        view: View
    ) {
        // Example: a non-local item while offline gets 0.25f even when the condition is true.
        view.alpha = if (additionalCondition() && (isLocalVersionAvailable(details) || isNetworkAvailable())) 1f else 0.25f
    }

    fun validateWithNetwork(menus: List<View>) = validateWithNetwork({ true }, *menus.toTypedArray())

    fun validateWithNetwork(additionalCondition: () -> Boolean = { true }, vararg menus: View) {
        // Network is read once for all views. The condition is evaluated per view, and only when
        // online.
        val networkAvailable = isNetworkAvailable()
        menus.forEach { it.alpha = if (networkAvailable && additionalCondition()) 1.0f else 0.25f }
    }
}
