// sortBy is internal to the app module; the test reaches it as the app code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welsafen.listing.db.model

import com.welsafen.commons.sort.SortOrder
import io.realm.kotlin.query.RealmQuery
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test

/** The listing's query sorted by the chosen order (a stand-in query: no Realm is opened). */
class RealmNodeConfigTest {

    @Suppress("UNCHECKED_CAST")
    private fun query(sorted: RealmQuery<RealmFolder>?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RealmQuery::class.java)) { _, method, _ ->
            if (method.name == "sort") sorted else throw UnsupportedOperationException(method.name)
        } as RealmQuery<RealmFolder>

    @Test
    fun sortByGivesTheSortedQuery() {
        val sorted = query(null)
        assertTrue(sortBy(query(sorted), SortOrder.NAME_DESC) === sorted)
    }
}
