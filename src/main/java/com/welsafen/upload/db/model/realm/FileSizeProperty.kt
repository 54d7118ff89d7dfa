/*
 * Singleton property object that delegates every get and set to RealmItem::fileSize.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object FileSizeProperty : KMutableProperty1<RealmItem, Long> by RealmItem::fileSize
