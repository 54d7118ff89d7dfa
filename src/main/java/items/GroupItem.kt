package items

import adminaccess.model.Group2

/**
 * Written from its callers (no declaration was in the sources): one row of the "add to group"
 * list; checked tells whether the user belongs to the group.
 */
data class GroupItem(
    var checked: Boolean,
    val group: Group2
)
