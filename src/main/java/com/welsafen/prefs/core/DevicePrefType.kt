package com.welsafen.prefs.core

/**
 * Base device PrefType (shared for whole app)
 */
interface DevicePrefType<T> : PrefDefinition<T>
