/*
 * Forwards item checks to five callbacks supplied through create. One answers whether a
 * DetailsItem is a preview, three take views to validate against network, local version or offline
 * state, and one shows a snackbar on a view. Every method passes its arguments on unchanged, and
 * only isPreview returns a value.
 */
package app.ui.bridge

import android.view.View
import app.details.DetailsItem
import app.logging.ItemDetails
import exceptions.Thrower

class ItemValidator private constructor(
    private val onIsPreview: (item: DetailsItem) -> Boolean,
    private val onValidateWithNetwork: (menus: List<View>) -> Unit,
    private val onValidateWithLocalVersion: (details: ItemDetails?, view: View) -> Unit,
    private val onValidateMarkOffline: (details: ItemDetails?, viewRemoveFromOffline: View, viewMarkForOffline: View) -> Unit,
    private val onShowSnackbar: (view: View) -> Unit
) : Thrower {

    fun isPreview(item: DetailsItem): Boolean {
        return onIsPreview(item)
    }

    fun validateWithNetwork(menus: List<View>) {
        onValidateWithNetwork(menus)
    }

    /**
     * details may be null, and the callback receives that null as is, so it must handle items that
     * have no ItemDetails.
     */
    fun validateWithLocalVersion(details: ItemDetails?, view: View) {
        onValidateWithLocalVersion(details, view)
    }

    /**
     * Both views are typed View, so passing them in swapped order compiles; the callback tells
     * them apart only by position.
     */
    fun validateMarkOffline(details: ItemDetails?, viewRemoveFromOffline: View, viewMarkForOffline: View) {
        onValidateMarkOffline(details, viewRemoveFromOffline, viewMarkForOffline)
    }

    fun showSnackbar(view: View) {
        onShowSnackbar(view)
    }

    companion object Factory {
        fun create(
            onIsPreview: (item: DetailsItem) -> Boolean,
            onValidateWithNetwork: (menus: List<View>) -> Unit,
            onValidateWithLocalVersion: (details: ItemDetails?, view: View) -> Unit,
            onValidateMarkOffline: (details: ItemDetails?, viewRemoveFromOffline: View, viewMarkForOffline: View) -> Unit,
            onShowSnackbar: (view: View) -> Unit
        ): ItemValidator {
            return ItemValidator(
                onIsPreview,
                onValidateWithNetwork,
                onValidateWithLocalVersion,
                onValidateMarkOffline,
                onShowSnackbar
            )
        }
    }
}
