/*
 * Declares a single hook that turns a Context into an Intent.
 */
package com.welsafen.commons.launchers

import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun getIntent(context: Context): Intent
}
