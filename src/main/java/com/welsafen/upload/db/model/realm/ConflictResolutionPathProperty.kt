/*
 * Delegates to RealmItem::conflictResolutionPath, whose nullable type lets it read and write null.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object ConflictResolutionPathProperty : KMutableProperty1<RealmItem, String?> by RealmItem::conflictResolutionPath
