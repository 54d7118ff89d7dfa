/*
 * Pairs one path with its Permission list. The constructor stores the list reference as given, and
 * getPermissions returns that same reference.
 */
package com.welsafen.mobile.api.model;

import com.welsafen.mobile.permissions.Permission;

import java.util.List;

public final class PathPermissions {
    private final String path;
    private final List<Permission> permissions;

    public PathPermissions(String path, List<Permission> permissions) {
        this.path = path;
        this.permissions = permissions;
    }

    public String getPath() {
        return path;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }
}
