/*
 * One search request: its text, filters, starting path and username.
 */
package app.search

import java.io.Serializable

data class SearchQuery(
    val id: String,
    val query: String,
    val filters: SearchFilter,
    val originPath: String,
    val username: String
) : Serializable
