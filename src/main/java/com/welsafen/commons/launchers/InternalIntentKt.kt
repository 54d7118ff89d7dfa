/*
 * Builds an intent confined to the app's own package, overriding any package the builder set.
 */
@file:JvmName("InternalIntentKt")

package com.welsafen.commons.launchers

import android.content.Context
import android.content.Intent

fun internalIntent(context: Context, builder: Intent.() -> Unit): Intent =
    Intent()
        .apply(builder)
        .setPackage(context.packageName)
