/*
 * Orders FileRow objects first by the parent folder name taken from each path, and, when those
 * names compare equal, by local rev-cloud timestamp, smallest first. Before the folder name is
 * taken, any path that begins with the configured pattern has that prefix swapped for the
 * replacement text, so such files are grouped under the replaced name. Only the paths used for
 * comparing change; the FileRow objects are never modified.
 */
package app.sort;

import static com.welsafen.commons.file.FileNameUtilsKt.getFilenameFromPath;
import static com.welsafen.commons.file.FileNameUtilsKt.getParentPath;

import com.welsafen.commons.sort.NaturalOrderComparator;
import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of Models by comparing their parent folder names, and then using revCloudTimestamp if parent folder names are equal.
 */
public final class ParentFolderTimestampComparator
        implements Comparator, Serializable {
    private static final NaturalOrderComparator innerComparator = new NaturalOrderComparator();

    /**
     * Prefix matched at the start of each path; a null value turns the replacement off.
     */
    private String mMyPrivateFolderPattern;
    /**
     * Joined to the rest of the path by plain string concatenation, so a null here puts the text
     * null in front of it.
     */
    private String mReplacePatternBy;

    public ParentFolderTimestampComparator(String pattern, String replacePatternBy) {
        mMyPrivateFolderPattern = pattern;
        mReplacePatternBy = replacePatternBy;
    }

    @Override
    public int compare(Object object1, Object object2) {
        FileRow fileModel1 = (FileRow) object1;
        FileRow fileModel2 = (FileRow) object2;

        String path1 = fileModel1.getPath();
        String path2 = fileModel2.getPath();

        String replacePath1 = path1;
        // startsWith matches the pattern literally, and the matched prefix is replaced literally
        // by the replacement. A null pattern skips replacement.
        if (mMyPrivateFolderPattern != null && path1.startsWith(mMyPrivateFolderPattern)) {
            // For pattern /a/b and replacement X, /a/b/c/f.txt becomes X/c/f.txt. Because
            // startsWith does not check for a separator, /a/bc/f.txt also matches and becomes
            // Xc/f.txt.
            replacePath1 = mReplacePatternBy + path1.substring(mMyPrivateFolderPattern.length());
        }

        String replacePath2 = path2;
        if (mMyPrivateFolderPattern != null && path2.startsWith(mMyPrivateFolderPattern)) {
            replacePath2 = mReplacePatternBy + path2.substring(mMyPrivateFolderPattern.length());
        }

        // Each side first takes the parent path of its adjusted path, then the last name in that
        // parent path, and the two names are compared in ascending natural order.
        int comparison = innerComparator.compare(
                getFilenameFromPath(getParentPath(replacePath1)),
                getFilenameFromPath(getParentPath(replacePath2)));

        if (comparison != 0) {
            return comparison;
        }

        // Reached only on a folder-name tie; file names are never consulted, so two files with
        // equal folder names and equal timestamps compare as 0.
        final long timestamp1 = fileModel1.getLocalRevCloudTimestamp();
        final long timestamp2 = fileModel2.getLocalRevCloudTimestamp();

        // Using > and == keeps the result at -1, 0 or 1 for any long values, with no risk of
        // overflow; for timestamps 5 and 9 it returns -1, so the smaller one sorts first.
        if (timestamp1 > timestamp2) {
            return 1;
        } else if (timestamp1 == timestamp2) {
            return 0;
        } else {
            return -1;
        }
    }

}
