/*
 * Tells DiffUtil how to compare OfficeApp items: the package id decides identity.
 */
package com.welsafen.mobile.integration.office.view

import androidx.recyclerview.widget.DiffUtil
import com.welsafen.mobile.integration.office.OfficeApp

class AppItemCallback  : DiffUtil.ItemCallback<OfficeApp>() {
    override fun areItemsTheSame(oldItem: OfficeApp, newItem: OfficeApp): Boolean {
        return oldItem.appPackage == newItem.appPackage
    }

    override fun areContentsTheSame(oldItem: OfficeApp, newItem: OfficeApp): Boolean {
        // Enum entries are single instances, so matching items always compare equal here.
        return oldItem === newItem
    }

}
