/*
 * Wraps a cursor of file rows and presents it as a seven-column DocumentsContract listing:
 * document id, MIME type, display name, last-modified time, flags, size and icon. Reads of these
 * virtual columns are computed from fixed inner columns (3 name, 2 modification time, 5 size, 8
 * folder marker, 9 path, 13 permission level). Other column indexes and all movement, observer and
 * lifecycle calls pass straight to the inner cursor, so every getter reads the inner row at its
 * current position. When the current path is empty, display names are rewritten by a
 * private-folder name handler.
 */
package com.welsafen.mobile.docprovider;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;

import controller.ToStringHelper;

public final class DocumentCursor implements Cursor {
    /**
     * Kept locally rather than taken from the inner cursor, so getExtras returns this Bundle and
     * setExtras replaces it without touching the inner cursor.
     */
    private Bundle mExtras = new Bundle();
    private Cursor innerCursor;
    private final String mIdPrefix;
    private PrivateFoldersNameHandler privateFoldersNameHandler;
    /**
     * The order here fixes the virtual indexes 0 to 6 that getColumnIndex returns and that every
     * getter switches on.
     */
    private static final String[] DEFAULT_DOCUMENT_PROJECTION = new String[]{"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size", "icon"};

    /**
     * Immutable holder for constructor input; only an empty currentPath turns on display-name
     * rewriting.
     */
    public static final class CursorParams {

        public final String domain;
        public final String username;
        public final String fullname;
        public final String currentPath;

        public CursorParams(String domain, String username, String fullname, String currentPath) {
            this.domain = domain;
            this.username = username;
            this.fullname = fullname;
            this.currentPath = currentPath;
        }
    }

    /**
     * Holds the user's names so each display-name lookup only has to pass the row's name and path
     * to RootFolderUtils.
     */
    public static final class PrivateFoldersNameHandler {

        private final String username;
        private final String fullname;

        public PrivateFoldersNameHandler(String username, String fullname) {
            this.username = username;
            this.fullname = fullname;
        }

        public String handle(String folderName, String path) {
            return RootFolderUtils.handlePrivateFoldersName(folderName, path, this.username, this.fullname);
        }
    }

    public DocumentCursor(Cursor innerCursor, CursorParams cursorParams) {
        this.innerCursor = innerCursor;
        // Combines the domain with "/cfs/files"; getString(0) appends the inner path column to
        // this prefix to form each document id.
        this.mIdPrefix =  ToStringHelper.appendParts(new StringBuilder(), cursorParams.domain, "/cfs/files");
        // With any other path the handler stays null and display names come from inner column 3
        // unchanged.
        if ("".equals(cursorParams.currentPath)) {
            this.privateFoldersNameHandler = new PrivateFoldersNameHandler(cursorParams.username, cursorParams.fullname);
        }
    }

    // Inner column 13 holds the permission level, inner column 8 is non-zero for folders.
    private int getFlags() {
        // Builds DocumentsContract flags from the permission level: 1 thumbnail, 2 write, 4 delete
        // for files, and 8 create-in-directory for folders.
        int flags = 0;
        String path = innerCursor.getString(13);
        int isFolder = innerCursor.getInt(8);
        PermissionLevel permissionLevel = PermissionLevel.fromString(path);
        // Inner column 8 equal to zero means the row is a file, not a folder.
        if (isFolder == 0) {
            if (permissionLevel.ordinal() >= PermissionLevel.EDITOR.ordinal()) {
                flags = 2;
            }
            if (permissionLevel.ordinal() >= PermissionLevel.FULL.ordinal()) {
                flags |= 4;
            }
            // Every file gets the thumbnail bit, so a file at EDITOR level yields 2 | 1 = 3, and
            // one below EDITOR and FULL yields just 1.
            return flags | 1;
        } else if (permissionLevel.ordinal() < PermissionLevel.EDITOR.ordinal()) {
            return 0;
        } else {
            return 8;
        }
    }

    @Override
    public void close() {
        // Closing this cursor closes the wrapped one, so the wrapper owns the inner cursor's
        // lifetime.
        innerCursor.close();
    }

    @Override
    public void copyStringToBuffer(int column, CharArrayBuffer buffer) {
        innerCursor.copyStringToBuffer(column, buffer);
    }

    @Override
    public void deactivate() {
        innerCursor.deactivate();
    }

    @Override
    public byte[] getBlob(int column) {
        return innerCursor.getBlob(column);
    }

    @Override
    public int getColumnCount() {
        // Always seven, the virtual projection size, whatever the inner cursor's column count.
        return DEFAULT_DOCUMENT_PROJECTION.length;
    }

    @Override
    public int getColumnIndex(String columnName) {
        if (columnName.equals("document_id")) {
            return 0;
        } else if (columnName.equals("mime_type")) {
            return 1;
        } else {
            if (columnName.equals("_display_name")) {
                return 2;
            } else if (columnName.equals("last_modified")) {
                return 3;
            } else {
                if (columnName.equals("flags")) {
                    return 4;
                } else if (columnName.equals("_size")) {
                    return 5;
                } else if (columnName.equals("icon")) {
                    return 6;
                } else {
                    // Names outside the projection resolve to the inner cursor's own index for
                    // that name.
                    return innerCursor.getColumnIndex(columnName);
                }
            }
        }
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        if (columnName.equals("document_id")) {
            return 0;
        } else if (columnName.equals("mime_type")) {
            return 1;
        } else {
            if (columnName.equals("_display_name")) {
                return 2;
            } else if (columnName.equals("last_modified")) {
                return 3;
            } else {
                if (columnName.equals("flags")) {
                    return 4;
                } else if (columnName.equals("_size")) {
                    return 5;
                } else if (columnName.equals("icon")) {
                    return 6;
                } else {
                    return innerCursor.getColumnIndexOrThrow(columnName);
                }
            }
        }
    }

    @Override
    public String getColumnName(int position) {
        // Positions outside 0 to 6 throw ArrayIndexOutOfBoundsException instead of falling back to
        // the inner cursor.
        return DEFAULT_DOCUMENT_PROJECTION[position];
    }

    @Override
    public String[] getColumnNames() {
        return DEFAULT_DOCUMENT_PROJECTION;
    }

    @Override
    public int getCount() {
        return innerCursor.getCount();
    }

    @Override
    public double getDouble(int column) {
        return innerCursor.getDouble(column);
    }

    @Override
    public Bundle getExtras() {
        return this.mExtras;
    }

    @Override
    public float getFloat(int column) {
        return innerCursor.getFloat(column);
    }

    @Override
    public int getInt(int column) {
        // Column 4 is computed flags; column 6 is the folder icon resource for folders and 0 for
        // files.
        if (column == 4) {
            return getFlags();
        } else if (column == 6) {
            if (innerCursor.getInt(8) == 0) {
                return 0;
            }
            return FileIconDrawableFactory.folderIcon;
        } else {
            return innerCursor.getInt(column);
        }
    }

    @Override
    public long getLong(int column) {
        long fileSize = 0;
        // Columns 0 to 2 are string columns, so their long value is 0.
        switch (column) {
            case 0:
            case 1:
            case 2:
                return 0;
            case 3:
                // Only files carry a modification time, from inner column 2; folders report 0,
                // matching getType and isNull, which treat it as null.
                if (innerCursor.getInt(8) == 0) {
                    return innerCursor.getLong(2);
                }
                return 0;
            case 4:
                return getFlags();
            case 5:
                // Size is read from inner column 5 only for files; folders keep the initial 0.
                if (innerCursor.getInt(8) == 0) {
                    fileSize = innerCursor.getLong(5);
                }
                return fileSize;
            case 6:
                if (innerCursor.getInt(8) != 0) {
                    // Unboxes the shared folder icon id to a long; files report 0, which getType
                    // marks as null.
                    return (long) FileIconDrawableFactory.folderIcon.intValue();
                }
                return 0;
            default:
                return innerCursor.getLong(column);
        }
    }

    @Override
    public Uri getNotificationUri() {
        return innerCursor.getNotificationUri();
    }

    @Override
    public int getPosition() {
        return innerCursor.getPosition();
    }

    @Override
    public short getShort(int column) {
        return innerCursor.getShort(column);
    }

    @Override
    public String getString(int column) {
        switch (column) {
            case 0:
                // Inner column 9 holds the path, so the id is the domain prefix followed by that
                // path.
                return mIdPrefix + innerCursor.getString(9);
            case 1:
                // Files get a MIME type derived from the name in inner column 3; folders get the
                // standard directory MIME type.
                if (innerCursor.getInt(8) == 0) {
                    return WelsafenDocProvider.getTypeForName(innerCursor.getString(3));
                }
                return "vnd.android.document/directory";
            case 2:
                // A non-null handler means the listed path was empty, so the name may be rewritten
                // using the row's path.
                if(this.privateFoldersNameHandler != null) {
                    return this.privateFoldersNameHandler.handle(innerCursor.getString(3), innerCursor.getString(9));
                }
                return innerCursor.getString(3);
            default:
                return innerCursor.getString(column);
        }
    }

    @Override
    public int getType(int column) {
        // Returns Cursor type codes: 3 string, 1 integer, 0 null, chosen per row so folders report
        // null time and size and files report a null icon.
        switch (column) {
            case 0:
            case 1:
            case 2:
                return 3;
            case 3:
                if (innerCursor.getInt(8) == 0) {
                    return 1;
                }
                return 0;
            case 4:
                return 1;
            case 5:
                if (innerCursor.getInt(8) == 0) {
                    return 1;
                }
                return 0;
            case 6:
                if (innerCursor.getInt(8) == 0) {
                    return 0;
                }
                return 1;
            default:
                return innerCursor.getType(column);
        }
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return innerCursor.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return innerCursor.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return innerCursor.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return innerCursor.isClosed();
    }

    @Override
    public boolean isFirst() {
        return innerCursor.isFirst();
    }

    @Override
    public boolean isLast() {
        return innerCursor.isLast();
    }

    @Override
    public boolean isNull(int column) {
        // Each virtual column reports nullness of the inner column it is built from; flags are
        // always computed, so never null.
        switch (column) {
            case 0:
                return innerCursor.isNull(9);
            case 1:
                return innerCursor.isNull(3);
            case 2:
                return innerCursor.isNull(3);
            case 3:
                // Folders have no modification time, so the column is null for them regardless of
                // inner column 2.
                if (innerCursor.getInt(8) == 0) {
                    return innerCursor.isNull(2);
                }
                return true;
            case 4:
                return false;
            case 5:
                if (innerCursor.getInt(8) == 0) {
                    return innerCursor.isNull(5);
                }
                return true;
            default:
                return innerCursor.isNull(column);
        }
    }

    @Override
    public boolean move(int offset) {
        return innerCursor.move(offset);
    }

    @Override
    public boolean moveToFirst() {
        return innerCursor.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return innerCursor.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return innerCursor.moveToNext();
    }

    @Override
    public boolean moveToPosition(int position) {
        return innerCursor.moveToPosition(position);
    }

    @Override
    public boolean moveToPrevious() {
        return innerCursor.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        innerCursor.registerContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        innerCursor.registerDataSetObserver(observer);
    }

    @Override
    public boolean requery() {
        return innerCursor.requery();
    }

    @Override
    public Bundle respond(Bundle extras) {
        return innerCursor.respond(extras);
    }

    @Override
    public void setExtras(Bundle extras) {
        // Only the local Bundle is replaced; getExtras returns it from then on.
        this.mExtras = extras;
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        innerCursor.setNotificationUri(cr, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        innerCursor.unregisterContentObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        innerCursor.unregisterDataSetObserver(observer);
    }
}
