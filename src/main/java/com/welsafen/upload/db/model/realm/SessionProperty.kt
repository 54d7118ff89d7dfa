/*
 * Read-only KProperty1 delegating to RealmItem::session, which yields RealmResults of
 * RealmSession.
 */
package com.welsafen.upload.db.model.realm

import io.realm.kotlin.query.RealmResults
import kotlin.reflect.KProperty1

internal object SessionProperty : KProperty1<RealmItem, RealmResults<RealmSession>> by RealmItem::session
