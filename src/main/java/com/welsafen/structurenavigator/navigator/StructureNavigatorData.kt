/*
 * Bundles a starting path, starting id and top-level nodes, with a placeholder factory.
 */
package com.welsafen.structurenavigator.navigator

import app.text.empty

data class StructureNavigatorData(val startingPath: String,
                                  val startingId: Int,
                                  val structure: MutableList<Structure>) {

    /**
     * Compares against a fresh placeholder by value, so an empty structure list alone is not
     * enough.
     */
    fun isEmpty() = this == Factory.empty()

    companion object Factory {
        fun empty(): StructureNavigatorData = StructureNavigatorData(String.empty(), Int.undefined(), ArrayList())
    }
}
