/*
 * A parcelable option with a fixed id and title, plus mutable fields for footnote, selection,
 * service-account flag and expiry time that the list code changes in place. The companion builds
 * the default entry, whose title comes from a string resource.
 */
package com.welsafen.adminaccess.ui.choose

import android.content.Context
import android.os.Parcelable
import com.welsafen.adminaccess.StringResourceIds
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseItem(
    val id: String,
    val title: String,
    var footNote: String? = null,
    var selected: Boolean = false,
    var serviceAccountEnabled: Boolean? = null,
    var selectedExpiryDateMillis: Long? = null,
) : Parcelable {
    companion object {
        /**
         * The reserved id for the entry built by default().
         */
        const val defaultChooseItemId = "default"
        fun default(context: Context) = ChooseItem(defaultChooseItemId, context.getString(StringResourceIds.admin_access_default_role))
    }
}
