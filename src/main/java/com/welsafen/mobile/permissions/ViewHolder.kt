/*
 * Holds the collapsed spinner row's text1 view, looked up lazily once.
 */
package com.welsafen.mobile.permissions

import android.view.View
import android.widget.TextView

class ViewHolder(view: View) {
    val name: TextView by lazy {
        view.findViewById<TextView>(android.R.id.text1)
    }
}
