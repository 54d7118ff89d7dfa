/*
 * Gson-mapped, Serializable holder of restricted link access levels, starting as an empty list.
 */
package com.welsafen.mobile.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FileAccessSettings: Serializable {
    @SerializedName("restrictedAccessLevels")
    @Expose
    var restrictedAccessLevels: List<LinkAccessLevel> = ArrayList()
}
