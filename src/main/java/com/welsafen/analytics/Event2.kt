package com.welsafen.analytics

import java.io.Serializable

/**
 * Every implementation is Serializable, so the fields it holds must be serializable too.
 */
interface Event2 : Serializable {
    val name: String

    val crashlyticsOnly: Boolean

    /**
     * Adds a key-object to map of parameters of this action.
     * @param key String name of the parameter
     * @param value Object value to be added.
     * @return object of the same type as the original (e.g. [AnalyticsEventData]).
     */
    fun addArgument(key: String, value: Any?): Event2

    /**
     * Adds a set of key-objects to map of parameters of this action.
     * @param args List of (key to value) pairs to be added.
     * @return object of the same type as the original (e.g. [AnalyticsEventData]).
     * @see addArgument
     */
    fun addArguments(vararg args: Pair<String, Any?>): Event2

    /**
     * Adds a map of key-objects to parameters of this action.
     * @param arguments Map of (key to value) pairs to be added.
     * @return object of the same type as the original (e.g. [AnalyticsEventData]).
     * @see addArgument
     */
    fun addArguments(arguments: Map<String, Any?>): Event2

    /**
     * Removing a key that was never added is left to the implementation.
     */
    fun removeArgument(key: String): Event2

    fun removeArguments(vararg keys: String): Event2

    fun removeArguments(keys: List<String>): Event2

    /**
     * Values are typed String here, although the add methods accept Any?. Converting the values is
     * up to the implementation.
     */
    val arguments: Map<String, String>
}
