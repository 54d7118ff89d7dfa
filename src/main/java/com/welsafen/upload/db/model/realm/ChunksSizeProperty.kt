/*
 * Singleton property object that delegates every get and set to RealmItem::chunksSize.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object ChunksSizeProperty : KMutableProperty1<RealmItem, Int> by RealmItem::chunksSize
