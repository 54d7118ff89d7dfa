package com.welsafen.analytics

/**
 * copy() shares the same arguments map, so changes made through a copy also show in the original.
 */
data class AnalyticsEventData(
    override val name: String,
    override val arguments: MutableMap<String, String> = mutableMapOf(),
    override val crashlyticsOnly: Boolean = false,
) : Event2 {

    fun log() = AnalyticsEventLogger.log(this@AnalyticsEventData)

    /**
     * Changes this event in place and returns it, so calls can be chained.
     */
    override fun removeArgument(key: String): Event2 {
        arguments.remove(key)
        return this
    }

    override fun removeArguments(keys: List<String>): Event2 {
        keys.forEach(arguments::remove)
        return this
    }

    override fun removeArguments(vararg key: String) = removeArguments(key.toList())

    override fun toString(): String {
        return "$name, args = $arguments"
    }

    /**
     * Values are stored as text, so 3 becomes "3", and an existing key is overwritten.
     */
    override fun addArgument(key: String, value: Any?) = this@AnalyticsEventData.apply {
        arguments[key] = value.toString()
    }

    /**
     * Each key is the argument's value string, and if an argument repeats, its last value wins.
     */
    fun addArgument(vararg items: Pair<AnalyticsArgument, Any?>) =
        addArguments(items.associate { it.first.value to it.second })

    override fun addArguments(vararg argument: Pair<String, Any?>) = addArguments(argument.toMap())

    override fun addArguments(arguments: Map<String, Any?>): AnalyticsEventData = apply {
        arguments.filterValues { it != null }.mapValues { it.value.toString() }.toMap().apply {
            this@AnalyticsEventData.arguments.putAll(this)
        }
    }
}
