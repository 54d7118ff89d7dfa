/*
 * Singleton property object that delegates every get and set to RealmItem::cloudId.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object CloudIdProperty : KMutableProperty1<RealmItem, String> by RealmItem::cloudId
