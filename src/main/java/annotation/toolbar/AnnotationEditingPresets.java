/*
 * Builds fixed groupings for the annotation editing toolbar at class initialization, from four
 * groups up to one group per item. Three shared group constants are reused across the four- to
 * seven-group lists, while each list gets its own instance of the edit/share group with a
 * different set of items. As the count grows, items leave that combined group and become
 * standalone entries: first delete, then edit, then note and share. The lists are public, mutable
 * ArrayLists shared by every reader.
 */
package annotation.toolbar;

import com.pspdfkit.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains build-in presets for annotation editing toolbar with multimedia.
 */
final public class AnnotationEditingPresets {

    /**
     * These capacities are only starting sizes; the static block adds 4, 5, 6 and 7 entries to
     * these lists.
     */
    public static final List<ToolbarItemGroup> FOUR_ITEMS_GROUPING = new ArrayList<>(4);
    public static final List<ToolbarItemGroup> FIVE_ITEMS_GROUPING = new ArrayList<>(5);
    public static final List<ToolbarItemGroup> SIX_ITEMS_GROUPING = new ArrayList<>(6);
    public static final List<ToolbarItemGroup> SEVEN_ITEMS_GROUPING = new ArrayList<>(7);
    /**
     * Capacity 9 is only a starting size; the static block adds 11 single-item groups and the
     * ArrayList grows to fit them.
     */
    public static final List<ToolbarItemGroup> ALL_ITEMS_GROUPING = new ArrayList<>(9);

    /**
     * These constants are declared above the static block because static initializers run in
     * source order, and reading them by simple name before their declaration is a
     * forward-reference compile error.
     */
    private static final ToolbarItemGroup UNDO_REDO_GROUP = new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_group_undo_redo,
            new int[]{k_2.pspdf__annotation_editing_toolbar_item_undo,
            k_2.pspdf__annotation_editing_toolbar_item_redo});

    private static final ToolbarItemGroup COPY_CUT_GROUP = new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_group_copy_cut,
            new int[]{k_2.pspdf__annotation_editing_toolbar_item_copy,
            k_2.pspdf__annotation_editing_toolbar_item_cut});

    /**
     * One instance is shared by the four-, five-, six- and seven-group lists, and the same holds
     * for the undo/redo and copy/cut groups.
     */
    private static final ToolbarItemGroup INSPECTOR_GROUP = new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_group_inspector,
            new int[]{k_2.pspdf__annotation_editing_toolbar_item_picker,
            k_2.pspdf__annotation_editing_toolbar_item_play,
            k_2.pspdf__annotation_editing_toolbar_item_record});

    static {
        // four items setup
        FOUR_ITEMS_GROUPING.add(COPY_CUT_GROUP);
        FOUR_ITEMS_GROUPING.add(INSPECTOR_GROUP);
        FOUR_ITEMS_GROUPING.add(UNDO_REDO_GROUP);
        // The combined group here holds delete, note, edit and share, and the later lists reuse
        // the same group id with fewer items.
        FOUR_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_group_edit_share,
                new int[]{k_2.pspdf__annotation_editing_toolbar_item_delete,
                k_2.pspdf__annotation_editing_toolbar_item_annotation_note,
                k_2.pspdf__annotation_editing_toolbar_item_edit,
                k_2.pspdf__annotation_editing_toolbar_item_share}));
        // five items setup
        FIVE_ITEMS_GROUPING.add(COPY_CUT_GROUP);
        FIVE_ITEMS_GROUPING.add(INSPECTOR_GROUP);
        FIVE_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_group_edit_share,
                new int[]{k_2.pspdf__annotation_editing_toolbar_item_annotation_note,
                k_2.pspdf__annotation_editing_toolbar_item_edit,
                k_2.pspdf__annotation_editing_toolbar_item_share}));
        FIVE_ITEMS_GROUPING.add(UNDO_REDO_GROUP);
        // Delete moves out of the combined group into its own entry, which brings the count to
        // five.
        FIVE_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_delete));
        // six items setup
        SIX_ITEMS_GROUPING.add(COPY_CUT_GROUP);
        SIX_ITEMS_GROUPING.add(INSPECTOR_GROUP);
        // Edit becomes standalone, which leaves only note and share in the combined group.
        SIX_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_edit));
        SIX_ITEMS_GROUPING.add(UNDO_REDO_GROUP);
        SIX_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_group_edit_share,
                new int[]{k_2.pspdf__annotation_editing_toolbar_item_annotation_note,
                k_2.pspdf__annotation_editing_toolbar_item_share}));
        SIX_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_delete));
        // 7 items setup
        SEVEN_ITEMS_GROUPING.add(COPY_CUT_GROUP);
        SEVEN_ITEMS_GROUPING.add(INSPECTOR_GROUP);
        // No combined edit/share group remains, and note, edit, share and delete are each
        // standalone.
        SEVEN_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_annotation_note));
        SEVEN_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_edit));
        SEVEN_ITEMS_GROUPING.add(UNDO_REDO_GROUP);
        SEVEN_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_share));
        SEVEN_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_delete));
        // all option
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_copy));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_cut));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_picker));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_play));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_record));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_annotation_note));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_edit));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_undo));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_redo));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_share));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_editing_toolbar_item_delete));
    }

}
