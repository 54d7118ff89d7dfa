/*
 * Singleton property object that delegates every get and set to RealmItem::uploadedTimestamp.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object UploadedTimestampProperty : KMutableProperty1<RealmItem, Long> by RealmItem::uploadedTimestamp
