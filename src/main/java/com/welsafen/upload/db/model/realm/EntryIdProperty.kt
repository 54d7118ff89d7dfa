/*
 * Singleton property object that delegates every get and set to RealmItem::entryId.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object EntryIdProperty : KMutableProperty1<RealmItem, String> by RealmItem::entryId
