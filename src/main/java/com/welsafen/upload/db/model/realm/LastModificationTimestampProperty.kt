/*
 * Singleton property object that delegates every get and set to
 * RealmItem::lastModificationTimestamp.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object LastModificationTimestampProperty : KMutableProperty1<RealmItem, Long> by RealmItem::lastModificationTimestamp
