/*
 * Delegates to RealmItem::errorMessage, whose nullable type lets it read and write null.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object ErrorMessageProperty : KMutableProperty1<RealmItem, String?> by RealmItem::errorMessage
