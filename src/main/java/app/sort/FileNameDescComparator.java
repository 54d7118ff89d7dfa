package app.sort;

import com.welsafen.commons.sort.NaturalOrderComparator;
import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of files by comparing their names.
 * Names are compared in the opposite order (rhs, lhs).
 */
public final class FileNameDescComparator
        implements Comparator, Serializable {
    private static final NaturalOrderComparator innerComparator = new NaturalOrderComparator();

    public int compare(Object object1, Object object2) {
        FileRow file1 = (FileRow) object1;
        FileRow file2 = (FileRow) object2;

        // Swapping the arguments reverses the order without negating the result, because negation
        // fails for Integer.MIN_VALUE.
        return innerComparator.compare(file2.getName(), file1.getName());
    }

}
