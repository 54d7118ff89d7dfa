/*
 * Lists the Realm object classes forming the schema and turns a SortOrder into a sorted
 * RealmQuery, keyed on name or lastModifiedTimestamp in either direction.
 */
package com.welsafen.listing.db.model

import com.welsafen.listing.model.WelsafenNode
import com.welsafen.commons.sort.SortOrder
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort

internal val schema: Set<KClass<out TypedRealmObject>> = setOf(
    RealmFile::class,
    RealmFolder::class,
    RealmContents::class,
)

/**
 * Orders other than the four name and date cases leave the query unsorted and return it unchanged;
 * T must be both RealmObject and WelsafenNode.
 */
internal fun <T> sortBy(query: RealmQuery<T>, order: SortOrder): RealmQuery<T> where T : RealmObject, T : WelsafenNode = query.run {
    // sort returns a new query, so the one chosen here is the result.
    when (order) {
        SortOrder.NAME_ASC -> sort("name")
        SortOrder.NAME_DESC -> sort("name", Sort.DESCENDING)
        SortOrder.DATE_ASC -> sort("lastModifiedTimestamp")
        SortOrder.DATE_DESC -> sort("lastModifiedTimestamp", Sort.DESCENDING)
        else -> {
            // sort not needed
            this
        }
    }
}

private const val DB_VERSION = 1L
private const val DEFAULT_DB_NAME = "nodes.realm"
