package types

/** Written from its callers (no declaration was in the sources): the admin lists' sort direction. */
enum class SortDirection {
    ASCENDING,
    DESCENDING
}

/** The sortDirection query value. */
fun SortDirection.getRequestName(): String = if (this == SortDirection.ASCENDING) "ASC" else "DESC"
