package com.welsafen.listing.db.model

import com.welsafen.listing.model.WelsafenNode
import com.welsafen.commons.sort.SortOrder
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.k_2
import kotlin.reflect.KClass
import qq.b_2
import qq.g_2

/**
 * Classes that make up the stored database schema.
 */
internal val schema: Set<KClass<out k_2>> = setOf(
    RealmFile::class,
    RealmFolder::class,
    RealmContents::class,
)

internal fun <T> sortBy(query: b_2<T>, order: SortOrder): b_2<T> where T : RealmObject, T : WelsafenNode = query.apply {
    when (order) {
        // Field names are passed as strings, so they must match the property names on the stored
        // node classes.
        SortOrder.NAME_ASC -> sort("name")
        SortOrder.NAME_DESC -> sort("name", g_2.DESCENDING)
        SortOrder.DATE_ASC -> sort("lastModifiedTimestamp")
        SortOrder.DATE_DESC -> sort("lastModifiedTimestamp", g_2.DESCENDING)
        else -> {
            // sort not needed
        }
    }
}

private const val DB_VERSION = 1L
private const val DEFAULT_DB_NAME = "nodes.realm"
