/*
 * Unfiltered search settings. JvmField exposes DEFAULT_FILTER to Java as a plain static field.
 */
package app.search

object SearchFilterDefaults {
    @JvmField
    val DEFAULT_FILTER = SearchFilter(
        SearchLocation.ANY_LOCATION,
        SearchFileType.ALL,
        UpdatedTimeFilter.ANY_TIME,
        UpdatedByFilter.ANYONE
    )
}
