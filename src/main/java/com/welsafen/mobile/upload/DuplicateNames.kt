/*
 * Renames upload items whose names match when case is ignored. In each matching group the first
 * item keeps its name and later ones get a (1), (2)… suffix before the first dot.
 * shouldModifySameNames reports whether any such group exists.
 */
@file:JvmName("SameNameModifier")

package com.welsafen.mobile.upload

import java.util.Locale

private fun changeNamesExceptFirstOne(list: List<UploadItem>) = list.drop(1)
    .forEachIndexed { index: Int, s: UploadItem ->
        val number = index + 1
        val newRepresentativeForPartBeforeDot = s.name.substringBefore(".") + "($number)"
        // For example, "a.b.txt" becomes "a(1).b.txt". A name without a dot, such as "notes",
        // becomes "notes(1)", because the replacement is also the value used when no delimiter is
        // found.
        s.name = s.name.replaceBefore(".", newRepresentativeForPartBeforeDot, newRepresentativeForPartBeforeDot)
    }

private fun changeTheirNames(map: Map<String, List<UploadItem>>) = map.forEach { entry ->
    changeNamesExceptFirstOne(entry.value)
}

fun List<UploadItem>.modifySameNames() = changeTheirNames((provideFilesWithTheSameName(this)))

private fun provideFilesWithTheSameName(list: List<UploadItem>): Map<String, List<UploadItem>> {
    val map: MutableMap<String, MutableList<UploadItem>> = mutableMapOf()

    list.forEach {
        val key = it.name.lowercase(Locale.ROOT)
        val itemMutableList: MutableList<UploadItem> = map.getOrPut(key) { mutableListOf() }
        itemMutableList.add(it)
    }

    return map.filter { it.value.size > 1 }
}

fun List<UploadItem>.shouldModifySameNames() = provideFilesWithTheSameName(this).isNotEmpty()
