/*
 * Holds the two standard text views of a drop-down row and looks each one up lazily.
 */
package com.welsafen.mobile.permissions

import android.view.View
import android.widget.TextView

class DropDownViewHolder(view: View) {

    val name: TextView by lazy {
        view.findViewById<TextView>(android.R.id.text1)
    }

    val description: TextView by lazy {
        view.findViewById<TextView>(android.R.id.text2)
    }
}
