/*
 * Raw Comparator that orders FolderModel objects by name through a NaturalOrderComparator;
 * elements of any other type fail with a ClassCastException.
 */
package app.sort;

import com.welsafen.commons.sort.NaturalOrderComparator;
import com.welsafen.mobile.model.FolderModel;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of models by comparing their names.
 */
public final class ModelNameComparator
        implements Comparator, Serializable {
    /**
     * Shared by all instances; as a static field it is not written when the comparator is
     * serialized.
     */
    private static final NaturalOrderComparator innerComparator = new NaturalOrderComparator();

    public int compare(Object object1, Object object2) {
        FolderModel model1 = (FolderModel) object1;
        FolderModel model2 = (FolderModel) object2;

        return innerComparator.compare(model1.getName(), model2.getName());
    }

}
