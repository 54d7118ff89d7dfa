/*
 * Singleton property object that delegates every get and set to RealmItem::fileChecksum.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object FileChecksumProperty : KMutableProperty1<RealmItem, String> by RealmItem::fileChecksum
