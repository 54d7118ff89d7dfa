/*
 * Tests whether an entry type string equals exactly "fl", case-sensitively.
 */
package app.domain;

import androidx.annotation.NonNull;

public final class LinkUtils {
    public static boolean isFolderLink(@NonNull String entryType) {
        return entryType.equals("fl");
    }
}
