/*
 * Singleton property object that delegates every get and set to RealmItem::localEntryId.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object LocalEntryIdProperty : KMutableProperty1<RealmItem, String> by RealmItem::localEntryId
