/*
 * Adds an empty property to RealmUUID's companion, parsed from a fixed string.
 */
package com.welsafen.listing.db.model

import io.realm.kotlin.types.RealmUUID

val RealmUUID.Companion.empty get() = RealmUUID.from("00000000-0000-0000-0000-000000000000")
