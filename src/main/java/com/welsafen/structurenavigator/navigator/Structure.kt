/*
 * Holds one node of a navigable folder tree, with its parent id, fold and selection flags and a
 * child list, and exposes its name and timestamp for sorting through SortableItem. Nodes convert
 * to and from JSON with Gson, and the factory builds a placeholder node with undefined ids.
 */
package com.welsafen.structurenavigator.navigator

import com.welsafen.commons.sort.SortableItem
import com.google.gson.Gson
import app.text.empty

/**
 * Equality and hashCode cover every constructor property, including the mutable flags and the
 * child list, so changing isFold or childs changes whether two nodes compare equal.
 */
data class Structure(val id: Int,
                     val parentId: Int,
                     val name: String,
                     val timestamp: Long,
                     val inset: Int,
                     var isFold: Boolean,
                     var hasSubfolders: Boolean,
                     var isSelected: Boolean = false,
                     var childs: MutableList<Structure> = ArrayList(),
                     var isFetching: Boolean = false,
                     val loadMore: Boolean = false,
                     val isProjectFolder: Boolean = false,
                     val isDocumentRoom: Boolean = false,
                     val showStandardUserAccess: Boolean = false) : SortableItem {
    override fun provideName(): String = name

    override fun provideTimestamp(): Long = timestamp

    /**
     * Because childs is a constructor property, the whole subtree is written out, not just this
     * node.
     */
    fun toJson(): String = Gson().toJson(this)

    companion object Factory {
        // Only ids, timestamp and inset are undefined here; both flags are false and the rest keep
        // their defaults.
        fun empty(): Structure = Structure(Int.undefined(), Int.undefined(), String.empty(), Long.undefined(), Int.undefined(),
                false, false)

        fun fromJson(json: String): Structure = Gson().fromJson(json, Structure::class.java)
    }

}
