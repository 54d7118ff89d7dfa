/*
 * Raw Comparator that orders FileRow objects by name through a NaturalOrderComparator; any other
 * element type fails with a ClassCastException.
 */
package app.sort;

import com.welsafen.commons.sort.NaturalOrderComparator;
import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of files by comparing their names.
 */
public final class FileNameComparator
        implements Comparator, Serializable {
    /**
     * Static, so one instance serves every comparator, and it is left out of the serialized form.
     */
    private static final NaturalOrderComparator innerComparator = new NaturalOrderComparator();

    public int compare(Object object1, Object object2) {
        FileRow file1 = (FileRow) object1;
        FileRow file2 = (FileRow) object2;

        return innerComparator.compare(file1.getName(), file2.getName());
    }

}
