/*
 * Singleton property object that delegates every get and set to RealmItem::chunksTotal.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object ChunksTotalProperty : KMutableProperty1<RealmItem, Int> by RealmItem::chunksTotal
