package app.workflow2

/**
 * Returns the initials of the assignee.
 */
fun Assignee.getInitials(): String {
    // take(1) returns an empty string for an empty name, so the result has 0 to 2 characters.
    return "${firstName.take(1)}${lastName.take(1)}"
}
