/*
 * Singleton property object that delegates every get and set to RealmItem::targetPath.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object TargetPathProperty : KMutableProperty1<RealmItem, String> by RealmItem::targetPath
