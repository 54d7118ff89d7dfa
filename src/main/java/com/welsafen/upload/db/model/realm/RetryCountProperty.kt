/*
 * Singleton property object that delegates every get and set to RealmItem::retryCount.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object RetryCountProperty : KMutableProperty1<RealmItem, Int> by RealmItem::retryCount
