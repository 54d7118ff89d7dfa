/*
 * Persists the swipe counter as the "tap" int in a private SharedPreferences file. Reads default
 * to 0, and writes apply asynchronously.
 */
package com.welsafen.mobile.disableswipenotification

import android.content.Context
import android.content.SharedPreferences

class SwipeNotificationStorage(context: Context) {

    private val storage: SharedPreferences = context.getSharedPreferences("DisableSwipeNotificationStorage", Context.MODE_PRIVATE)

    fun getClickValue(): Int = storage.getInt("tap", 0)

    fun storeClickValue(value: Int) = storage.edit().putInt("tap", value).apply()
}
