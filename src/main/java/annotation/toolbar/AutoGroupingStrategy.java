/*
 * Picks a fixed grouping preset for the annotation creation toolbar from the number of directly
 * shown slots, or no grouping at all. It also marks generated group items as selectable.
 */
package annotation.toolbar;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class AutoGroupingStrategy extends ToolbarPresetProvider {
    public AutoGroupingStrategy(Context context) {
        super(context);
    }

    @Override
    public boolean areGeneratedGroupItemsSelectable() {
        return true;
    }

    @Override
    public List<ToolbarItemGroup> getGroupPreset(int maxDirectDisplayItems, int totalUngroupedItems) {
        if (maxDirectDisplayItems == 4) {
            return AnnotationCreationPresets.FOUR_ITEMS_GROUPING;
        } else if (maxDirectDisplayItems == 5) {
            return AnnotationCreationPresets.FIVE_ITEMS_GROUPING;
        } else if (maxDirectDisplayItems >= 6 && maxDirectDisplayItems < 8) {
            return AnnotationCreationPresets.SIX_ITEMS_GROUPING;
        } else if (maxDirectDisplayItems >= 8 && maxDirectDisplayItems < totalUngroupedItems) {
            return AnnotationCreationPresets.EIGHT_ITEMS_GROUPING;
        } else {
            return Collections.emptyList();
        }
    }
}
