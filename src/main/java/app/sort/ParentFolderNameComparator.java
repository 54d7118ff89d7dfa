package app.sort;

import static com.welsafen.commons.file.FileNameUtilsKt.getFilenameFromPath;
import static com.welsafen.commons.file.FileNameUtilsKt.getParentPath;

import com.welsafen.commons.sort.NaturalOrderComparator;
import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of files by comparing their parent folder names, and then using file names if parent folder names are equal.
 */
public final class ParentFolderNameComparator
        implements Comparator, Serializable {
    /**
     * Static, so all instances share it and it is not part of serialized state; only the two
     * pattern strings are serialized.
     */
    private static final NaturalOrderComparator innerComparator = new NaturalOrderComparator();

    private String mMyPrivateFolderPattern;
    private String mReplacePatternBy;

    public ParentFolderNameComparator(String pattern, String replacePatternBy) {
        mMyPrivateFolderPattern = pattern;
        mReplacePatternBy = replacePatternBy;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator: any argument that is not a FileRow throws ClassCastException here.
        FileRow fileModel1 = (FileRow) lhs;
        FileRow fileModel2 = (FileRow) rhs;

        String path1 = fileModel1.getPath();
        String path2 = fileModel2.getPath();

        String replacePath1 = path1;
        // startsWith matches the pattern literally, and the matched prefix is replaced literally
        // by the replacement. A null pattern skips replacement.
        if (mMyPrivateFolderPattern != null && path1.startsWith(mMyPrivateFolderPattern)) {
            replacePath1 = mReplacePatternBy + path1.substring(mMyPrivateFolderPattern.length());
        }

        String replacePath2 = path2;
        if (mMyPrivateFolderPattern != null && path2.startsWith(mMyPrivateFolderPattern)) {
            replacePath2 = mReplacePatternBy + path2.substring(mMyPrivateFolderPattern.length());
        }

        // Example: "/P/x/a.txt" with pattern "/P/x" and replacement "/M" becomes "/M/a.txt", so
        // the folder name is taken from the replaced path.
        int comparison = innerComparator.compare(
                getFilenameFromPath(getParentPath(replacePath1)),
                getFilenameFromPath(getParentPath(replacePath2)));

        if (comparison != 0) {
            return comparison;
        }

        // Names are used only when the parent folder names tie.
        return innerComparator.compare(fileModel1.getName(), fileModel2.getName());
    }

}
