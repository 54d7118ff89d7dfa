package types

/** Written from its callers (no declaration was in the sources): the user list's sortBy, sent by name. */
enum class BindingRepresentations {
    FIRSTNAME
}
