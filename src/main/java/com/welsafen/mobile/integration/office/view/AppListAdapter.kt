/*
 * Shows OfficeApp entries as ItemInstallAppBinding rows, lets AppItemCallback diff submitted
 * lists, and passes the tapped entry to the constructor callback.
 */
package com.welsafen.mobile.integration.office.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemInstallAppBinding
import com.welsafen.mobile.integration.office.OfficeApp

class AppListAdapter(
    private val onItemClicked: (OfficeApp) -> Unit
) : ListAdapter<OfficeApp, AppViewHolder>(AppItemCallback()) {

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return ItemInstallAppBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            // The holder reports only a position, so getItem maps it back to an entry at click
            // time, which reads the latest submitted list.
            AppViewHolder(this, { onItemClicked(getItem(it)) })
        }
    }
}
