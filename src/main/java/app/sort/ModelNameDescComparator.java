package app.sort;

import com.welsafen.commons.sort.NaturalOrderComparator;
import com.welsafen.mobile.model.FolderModel;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of models by comparing their names.
 * Names are compared in the opposite order (rhs, lhs).
 */
public final class ModelNameDescComparator
        implements Comparator, Serializable {
    private static final NaturalOrderComparator innerComparator = new NaturalOrderComparator();

    public int compare(Object object1, Object object2) {
        FolderModel model1 = (FolderModel) object1;
        FolderModel model2 = (FolderModel) object2;

        // Swapping the arguments reverses the order without negating the result, because negation
        // fails for Integer.MIN_VALUE.
        return innerComparator.compare(model2.getName(), model1.getName());
    }

}
