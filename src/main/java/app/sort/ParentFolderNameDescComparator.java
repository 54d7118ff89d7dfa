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
public final class ParentFolderNameDescComparator
        implements Comparator, Serializable {
    private static final NaturalOrderComparator innerComparator = new NaturalOrderComparator();

    private String mMyPrivateFolderPattern;
    private String mReplacePatternBy;

    public ParentFolderNameDescComparator(String pattern, String replacePatternBy) {
        mMyPrivateFolderPattern = pattern;
        mReplacePatternBy = replacePatternBy;
    }

    /**
     * Both the folder step and the name step are reversed, whereas
     * ParentFolderTimestampDescComparator reverses only the timestamp step.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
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

        // Inverts the comparison (compare rhs to lhs)
        int comparison = innerComparator.compare(
                getFilenameFromPath(getParentPath(replacePath2)),
                getFilenameFromPath(getParentPath(replacePath1)));

        // Swapping the arguments reverses the order without negating the result, because negation
        // fails for Integer.MIN_VALUE.
        if (comparison != 0) {
            return comparison;
        }

        // Inverts the comparison (compare rhs to lhs)
        return innerComparator.compare(fileModel2.getName(), fileModel1.getName());
    }

}
