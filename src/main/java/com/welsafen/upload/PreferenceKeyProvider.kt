package com.welsafen.upload

import android.content.Context
import app.client.KeyHolder
import app.text.empty

class PreferenceKeyProvider(
    private val context: Context,
    private val keySetName: String,
    private val preferenceFile: String
) : KeyHolder {
    // The key is the UTF-8 bytes of the first 64 characters of the stored key set.
    override fun key(): ByteArray = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE)
        .getString(keySetName, String.empty())
        ?.take(64)?.encodeToByteArray() ?: ByteArray(0)
}
