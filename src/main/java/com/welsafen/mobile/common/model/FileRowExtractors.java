package com.welsafen.mobile.common.model;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulls one field out of each selected row, in the rows' order, for the move/copy screen's extras.
 */
public final class FileRowExtractors {

    private FileRowExtractors() {
    }

    /**
     * A folder gives an empty entry id, which is how the move/copy screen tells folders from files.
     */
    public static ArrayList<String> getEids(List<FileRow> rows) {
        ArrayList<String> eids = new ArrayList<>();
        for (FileRow row : rows) {
            eids.add(row.isFolder() || row.getEid() == null ? "" : row.getEid());
        }
        return eids;
    }

    public static ArrayList<String> getNames(List<FileRow> rows) {
        ArrayList<String> names = new ArrayList<>();
        for (FileRow row : rows) {
            names.add(row.getName());
        }
        return names;
    }

    public static ArrayList<String> getPaths(List<FileRow> rows) {
        ArrayList<String> paths = new ArrayList<>();
        for (FileRow row : rows) {
            paths.add(row.getPath());
        }
        return paths;
    }

    public static ArrayList<PermissionLevel> getPermissions(List<FileRow> rows) {
        ArrayList<PermissionLevel> permissions = new ArrayList<>();
        for (FileRow row : rows) {
            permissions.add(PermissionLevel.fromString(row.getPermission()));
        }
        return permissions;
    }
}
