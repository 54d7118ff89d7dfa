package com.welsafen.scheduler.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Serializes commands and other objects to JSON strings and reads them back.
 */
object CommandJson {
    val gson = GsonBuilder()
        .registerTypeAdapterFactory(ThrowableAdapterFactory.INSTANCE)
        .create()

    const val TAG_PARAMETER = "parameter"

    fun asParameter(value: Any): String = gson.toJson(value)

    /**
     * Gson returns null for a null json, even though T is non-null.
     */
    inline fun <reified T> fromJson(json: String?): T {
        return gson.fromJson(json, T::class.java)
    }

}
