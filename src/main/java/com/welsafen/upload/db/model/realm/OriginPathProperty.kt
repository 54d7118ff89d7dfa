/*
 * Singleton property object that delegates every get and set to RealmItem::originPath.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object OriginPathProperty : KMutableProperty1<RealmItem, String> by RealmItem::originPath
