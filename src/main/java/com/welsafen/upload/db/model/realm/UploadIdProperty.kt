/*
 * Singleton property object that delegates every get and set to RealmItem::uploadId.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object UploadIdProperty : KMutableProperty1<RealmItem, String> by RealmItem::uploadId
