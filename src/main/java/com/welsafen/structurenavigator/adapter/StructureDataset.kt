package com.welsafen.structurenavigator.adapter

import com.welsafen.structurenavigator.navigator.Structure

/**
 * A tailored version of grouping a structure list with its children.
 *
 * @receiver Structure list to be mapped.
 *
 * @return Mapped structure.
 */
internal fun List<Structure>.mapToDataset(): List<Structure> = fold(mutableListOf<Structure>()) { accumulator, item ->
    val index = accumulator.indexOfFirst { it.id == item.id }
    when {
        // Items with parentId 0 are appended at the end, followed by their children unless folded.
        item.parentId == 0 -> {
            accumulator.add(item)
            if (!item.isFold) {
                accumulator.addAll(item.childs)
            }
        }
        // Other items are kept only if an entry with their id already exists; they replace it in
        // place, children inserted right after.
        index != -1 -> {
            accumulator.removeAt(index)
            accumulator.add(index, item)
            if (!item.isFold) {
                accumulator.addAll(index + 1, item.childs)
            }
        }
    }
    accumulator
}
