/*
 * Supplies the user picked in a dialog and the permission level chosen for them.
 */
package com.welsafen.mobile.permissions;

import com.welsafen.commons.file.PermissionLevel;

public interface UserPermissionProvider {

    SharedUser getUser();

    PermissionLevel getPermission();
}
