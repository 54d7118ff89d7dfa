/*
 * Singleton property object that delegates every get and set to RealmItem::preparedToUpload.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1

internal object PreparedToUploadProperty : KMutableProperty1<RealmItem, Boolean> by RealmItem::preparedToUpload
