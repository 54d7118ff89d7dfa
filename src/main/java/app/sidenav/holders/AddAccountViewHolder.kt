/*
 * Creates and binds the RecyclerView row for adding an account, with its layout chosen by adapter
 * type. createViewHolder inflates the row, and bindViewHolder then wires a click to the callback.
 * For OTHER_ACCOUNTS rows only, bindViewHolder also sets the label and icon on the shared
 * side_nav_item layout.
 */
package app.sidenav.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsafen.mobile.R
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingAdapter.AdapterType

class AddAccountViewHolder(private val view: View, private val adapterType: AdapterType) : RecyclerView.ViewHolder(view) {

    companion object {

        /**
         * Ignores the clicked view and just invokes the callback.
         */
        private fun runCallback(callback: () -> Unit, view: View?) {
            callback()
        }

        fun createViewHolder(parent: ViewGroup, adapterType: AdapterType): AddAccountViewHolder {
            val view = when (adapterType) {
                AdapterType.MENU -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_add_user, parent, false)
                AdapterType.OTHER_ACCOUNTS -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.side_nav_item, parent, false)
            }
            return AddAccountViewHolder(view, adapterType)
        }
    }

    fun bindViewHolder(callback: () -> Unit) {
        view.setOnClickListener(View.OnClickListener { view: View? ->
            runCallback(
                callback,
                view
            )
        })
        // MENU rows use row_add_user as inflated, so only the generic side_nav_item layout has its
        // text and image set here.
        if (adapterType == AdapterType.OTHER_ACCOUNTS) {
            val context = view.context
            view.findViewById<TextView>(R.id.menu_item_text).text = context.getString(R.string.add_another_account)
            view.findViewById<ImageView>(R.id.menu_item_icon).setImageResource(R.drawable.ic_add_another_account)
        }
    }
}
