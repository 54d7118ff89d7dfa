/*
 * Picks an annotation creation toolbar grouping from a group count and returns a shared static
 * list from AnnotationCreationPresets, so any change a caller makes to it affects later calls.
 */
package annotation.toolbar;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Class providing annotation creation toolbar grouping preset
 */
public final class AnnotationCreationPresetProvider extends ToolbarPresetProvider {

    //region ToolbarPresetProvider methods

    public AnnotationCreationPresetProvider(Context context) {
        super(context);
    }

    @Override public List<ToolbarItemGroup> getGroupPreset(int minGroupCount, int maxGroupCount) {
        if (minGroupCount < 4) {
            // Counts below four get an empty new list, and a negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            return new ArrayList<>(minGroupCount);
        } else if (minGroupCount == 4) {
            return AnnotationCreationPresets.FOUR_ITEMS_GROUPING;
        } else if (minGroupCount == 5) {
            return AnnotationCreationPresets.FIVE_ITEMS_GROUPING;
        } else if (minGroupCount >= 6 && minGroupCount < maxGroupCount) {
            return AnnotationCreationPresets.SIX_ITEMS_GROUPING;
        }
        return AnnotationCreationPresets.ALL_ITEMS_GROUPING;
    }

    //endregion
}
