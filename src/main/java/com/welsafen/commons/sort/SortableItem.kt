/*
 * Supplies a nullable name and a numeric timestamp for sorting.
 */
package com.welsafen.commons.sort

import java.io.Serializable

interface SortableItem : Serializable {
    fun provideName(): String?
    fun provideTimestamp(): Long
}
