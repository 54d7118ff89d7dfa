/*
 * Gson-mapped wrapper for a JSON items array of GroupEntry values.
 */
package com.welsafen.mobile.api.retrofit

import com.google.gson.annotations.SerializedName

class ItemsResponse(
        @SerializedName("items")
        val items:List<GroupEntry>
)
