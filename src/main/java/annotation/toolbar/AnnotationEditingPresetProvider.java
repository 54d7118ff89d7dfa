/*
 * Maps a group count to one of the shared static AnnotationEditingPresets lists and never reads
 * maxGroupCount.
 */
package annotation.toolbar;

import android.content.Context;

import java.util.List;

/**
 * Class providing edit toolbar grouping preset.
 */
public final class AnnotationEditingPresetProvider extends ToolbarPresetProvider {

    // constructor(s)
    public AnnotationEditingPresetProvider(Context context) {
        super(context);
    }

    /**
     * Only counts 4, 5, 6, 7 and 8 pick a smaller grouping, with 7 and 8 both giving
     * SEVEN_ITEMS_GROUPING; any other count, such as 3 or 9, falls through to ALL_ITEMS_GROUPING.
     */
    @Override public List<ToolbarItemGroup> getGroupPreset(int minGroupCount, int maxGroupCount) {
        if (minGroupCount == 4) {
            return AnnotationEditingPresets.FOUR_ITEMS_GROUPING;
        }
        if (minGroupCount == 5) {
            return AnnotationEditingPresets.FIVE_ITEMS_GROUPING;
        }
        if (minGroupCount == 6) {
            return AnnotationEditingPresets.SIX_ITEMS_GROUPING;
        }
        if (minGroupCount >= 7 && minGroupCount < 9) {
            return AnnotationEditingPresets.SEVEN_ITEMS_GROUPING;
        }
        return AnnotationEditingPresets.ALL_ITEMS_GROUPING;
    }

}
