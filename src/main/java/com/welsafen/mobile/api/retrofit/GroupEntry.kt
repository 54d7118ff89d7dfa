/*
 * Gson-mapped pair of group id and entry id strings.
 */
package com.welsafen.mobile.api.retrofit

import com.google.gson.annotations.SerializedName

class GroupEntry(
        @SerializedName("groupId")
        val groupId:String,
        @SerializedName("entryId")
        val entryId:String)
