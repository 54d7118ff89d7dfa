package com.welsafen.mobile.permissions;

import java.util.Comparator;

import com.welsafen.commons.file.PermissionLevel;

import org.parceler.Parcel;

/**
 * Permission objects contain individual Permission state data (name, role, email, etc) for manipulation.
 */
@Parcel
public class Permission {
    /**
     * Created on first use and shared by every caller.
     */
    private static Comparator<Permission> comparator;

    String name;

    String fullName;

    /**
     * A Boolean so the parcel can carry null. isGroup() and the comparator unbox it, so it must be
     * set before either one is used. The argument constructors always set it.
     */
    Boolean isGroup;

    PermissionLevel permission;

    UserRole role;
    /**
     * Only setIsNew changes this; the comparator puts new entries first.
     */
    boolean isNew = false;

    String email;

    /**
     * for parcel
     */
    public Permission() {
    }

    public static Comparator<Permission> getComparator() {
        if (comparator == null) {
            comparator = new Comparator<Permission>() {
                @Override
                public int compare(Permission o1, Permission o2) {
                    if (o1 == o2)
                        return 0;
                    // Order: new entries first, then groups before users, then display name
                    // ignoring case.
                    if (o2.isNew && !o1.isNew) {
                        return 1;
                    }
                    if (!o2.isNew && o1.isNew) {
                        return -1;
                    }
                    if (o2.isGroup && !o1.isGroup) {
                        return 1;
                    }
                    if (!o2.isGroup && o1.isGroup) {
                        return -1;
                    }
                    // Needs a non-null display name on both sides. That is null only when the name
                    // was blank and no display name was given.
                    return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
                }
            };
        }
        return comparator;
    }

    public String getDisplayName() {
        // Falls back to the login name when no display name was accepted.
        if (fullName == null) {
            return name;
        }
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public PermissionLevel getPermission() {
        return permission;
    }

    public UserRole getRole() {
        return role;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setPermission(PermissionLevel p) {
        permission = p;
    }

    /**
     * @param name        user or group name (or email).
     * @param permission  permission string
     * @param isGroup     true if a group, false if a user
     * @param role        UserRole
     * @param displayName A representation for the user or group; may be null.
     * @param extra       not used
     * @param email       email address
     */
    public Permission(String name, String permission, Boolean isGroup, String role, String displayName, Object extra, String email) {
        // A null permission or role string stays null and is not parsed.
        this(name, permission == null ? null : PermissionLevel.fromString(permission), isGroup, role != null ? UserRole.fromString(role) : null, displayName, extra, email);
    }

    public void setPermission(String p) {
        permission = PermissionLevel.fromString(p);
    }

    /**
     * @param name        user or group name (or email).
     * @param permission  permission level
     * @param isGroup     true if a group, false if a user
     * @param role        UserRole
     * @param displayName A representation for the user or group; may be null.
     * @param extra       not used
     * @param email       email address
     */
    public Permission(String name, PermissionLevel permission, Boolean isGroup, UserRole role, String displayName, Object extra, String email) {
        // Null, the literal text "null" and blank values are all rejected, leaving the field null.
        if (name != null && !name.equals("null") && !name.trim().equals("")) {
            this.name = name;
        }

        if (displayName != null && !displayName.equals("null") && !displayName.trim().equals("")) {
            this.fullName = displayName;
        }

        this.permission = permission;
        if (isGroup == null) {
            this.isGroup = false;
        } else {
            this.isGroup = isGroup;
        }
        // A group never keeps a role. A user keeps the given role only when it is non-null.
        if (this.isGroup == true) {
            this.role = null;
        } else if (role != null) {
            this.role = role;
        }
        this.email = email;
    }
}
