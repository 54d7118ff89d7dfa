/*
 * Delegates to RealmItem::realmChunksChecksums, a RealmList of strings that can be read or
 * replaced.
 */
package com.welsafen.upload.db.model.realm

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object RealmChunksChecksumsProperty : KMutableProperty1<RealmItem, RealmList<String>> by RealmItem::realmChunksChecksums
