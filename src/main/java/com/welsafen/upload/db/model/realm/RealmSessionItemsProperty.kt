/*
 * Delegates to RealmSession::realmItems, giving read and replace access to a session's RealmItem
 * list.
 */
package com.welsafen.upload.db.model.realm

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object RealmSessionItemsProperty : KMutableProperty1<RealmSession, RealmList<RealmItem>> by RealmSession::realmItems
