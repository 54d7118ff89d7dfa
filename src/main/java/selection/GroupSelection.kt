package selection

import adminaccess.model.Group2

/**
 * Written from its callers (no declaration was in the sources): a pending change of one group's
 * membership; originalChecked is the state shown before the first toggle.
 */
class GroupSelection(
    val group: Group2,
    var checked: Boolean,
    val originalChecked: Boolean
)
