/*
 * Loads the dictionaries once and exposes them as sections. translateMetadataKeyValues matches one
 * dictionary to its raw section, orders the keys by priority and formats each value by its type
 * into a label-value pair.
 */
package com.welsafen.details.metadata

import app.text.empty

/**
 * MetadataTranslator
 *
 * Reads stored metadata [MetadataDictionary] instances from [MetadataDictionaryStorage]
 * and is able to translate some or all sections from the dictionary.
 */
class MetadataTranslator @JvmOverloads constructor(
    private val storage: MetadataDictionaryStorage = MetadataDictionaryStorage(),
    private val dateFormatter: DateMetadataFormatter = DateMetadataFormatter(),
) {
    /**
     * Storage is read only on first use, so later changes to stored dictionaries are not seen.
     */
    private val metadataDictionaries: List<MetadataDictionary> by lazy {
        storage.get()
    }

    private fun getDictionarySection(sectionName: String?): MetadataDictionary {
        // first throws NoSuchElementException when no section has this name.
        return metadataDictionaries.first { it.name == sectionName }
    }

    fun getDisplayName(name: String): String? {
        return getDictionarySection(name).displayName
    }

    val sections: List<MetadataDictionary>
        get() = metadataDictionaries

    fun hasTranslator(): Boolean {
        return metadataDictionaries.isNotEmpty()
    }

    private class PriorityComparator : Comparator<Pair<String, MetadataKeyDictionary>> {
        override fun compare(
            left: Pair<String, MetadataKeyDictionary>,
            right: Pair<String, MetadataKeyDictionary>,
        ): Int {
            val leftPriority = left.second.priority
            val rightPriority = right.second.priority
            // The arguments are swapped so higher priority sorts first; for example, priorities 5,
            // -1 and 10 sort as 10, 5, -1.
            return compareValues(rightPriority, leftPriority)
        }
    }

    fun translateMetadataKeyValues(
        dictionary: MetadataDictionary,
        allValues: List<Pair<String?, Map<out String?, Any?>?>>,
    ): List<Pair<String?, Any>> {
        // A missing section gives an empty map, so every key still appears, with an empty-string
        // value.
        val values = allValues.find { it.first == dictionary.name }?.second ?: emptyMap()

        return dictionary.keys.toList()
            .sortedWith(PriorityComparator())
            .map {
                val key = it.first
                val name = it.second.displayName
                val value = values[key]
                val type = it.second.type
                when {
                    type == "date" -> value?.let(dateFormatter::format) ?: String.empty()
                    // Integer values arrive as Double, so 3.0 becomes 3; a missing value becomes
                    // an empty string.
                    type == "integer" -> (value as Double?)?.toInt() ?: String.empty()
                    else -> value ?: String.empty()
                }.let(name::to)
            }
    }
}
