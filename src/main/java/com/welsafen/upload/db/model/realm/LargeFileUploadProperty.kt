/*
 * Singleton property object that delegates every get and set to RealmItem::largeFileUpload.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object LargeFileUploadProperty : KMutableProperty1<RealmItem, Boolean> by RealmItem::largeFileUpload
