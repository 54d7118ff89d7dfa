/*
 * Singleton property object that delegates every get and set to RealmItem::statusId.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object StatusIdProperty : KMutableProperty1<RealmItem, String> by RealmItem::statusId
