/*
 * Singleton property object that delegates every get and set to RealmItem::currentChunk.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object CurrentChunkProperty : KMutableProperty1<RealmItem, Int> by RealmItem::currentChunk
