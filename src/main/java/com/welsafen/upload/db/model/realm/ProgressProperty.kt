/*
 * Singleton property object that delegates every get and set to RealmItem::progress.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object ProgressProperty : KMutableProperty1<RealmItem, Int> by RealmItem::progress
