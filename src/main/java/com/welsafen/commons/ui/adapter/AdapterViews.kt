/*
 * Inflates an item layout for any RecyclerView adapter, with layout params taken from the parent.
 */
package com.welsafen.commons.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.inflate(parent: ViewGroup, layoutRes: Int): View {
    // Passing false leaves attaching to RecyclerView, which adds the view itself when it lays out
    // rows.
    return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
