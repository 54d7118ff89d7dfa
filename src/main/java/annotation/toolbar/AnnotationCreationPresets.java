/*
 * Builds fixed lists of toolbar item groups for the annotation creation toolbar once, at class
 * initialization, and each list holds the number of groups its name states. The static block fills
 * the lists in source order, so the order of the add calls is the order of each list. The smaller
 * groupings reuse the shared CreationToolbarGroups constants, while the full list wraps each item
 * id in its own ToolbarItemGroup. The lists are public, mutable ArrayLists shared by every reader.
 */
package annotation.toolbar;

import com.pspdfkit.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains build-in presets for annotation creation toolbar with multimedia.
 */
public final class AnnotationCreationPresets {

    /**
     * These capacities match the four, five, six and eight entries the static block adds, but they
     * are only starting sizes and do not cap the lists.
     */
    public static final List<ToolbarItemGroup> FOUR_ITEMS_GROUPING = new ArrayList<>(4);
    public static final List<ToolbarItemGroup> FIVE_ITEMS_GROUPING = new ArrayList<>(5);
    public static final List<ToolbarItemGroup> SIX_ITEMS_GROUPING = new ArrayList<>(6);
    public static final List<ToolbarItemGroup> EIGHT_ITEMS_GROUPING = new ArrayList<>(8);
    /**
     * Capacity 32 is only a starting size; the static block adds 28 single-item groups.
     */
    public static final List<ToolbarItemGroup> ALL_ITEMS_GROUPING = new ArrayList<>(32);

    static {
        // The same CreationToolbarGroups instances appear in several lists, for example
        // DRAWING_GROUP and UNDO_REDO_GROUP in the four, five and six groupings, so changing one
        // of them changes every list that holds it.
        FOUR_ITEMS_GROUPING.add(CreationToolbarGroups.MARKUP_GROUP_EXTRA);
        FOUR_ITEMS_GROUPING.add(CreationToolbarGroups.DRAWING_GROUP);
        // Each picker entry is a new ToolbarItemGroup built from one id, not a shared instance.
        FOUR_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_picker));
        FOUR_ITEMS_GROUPING.add(CreationToolbarGroups.UNDO_REDO_GROUP);

        // Compared with the four-group list, MARKUP_GROUP replaces MARKUP_GROUP_EXTRA and
        // WRITING_AND_MULTIMEDIA_GROUP takes its own slot.
        FIVE_ITEMS_GROUPING.add(CreationToolbarGroups.MARKUP_GROUP);
        FIVE_ITEMS_GROUPING.add(CreationToolbarGroups.WRITING_AND_MULTIMEDIA_GROUP);
        FIVE_ITEMS_GROUPING.add(CreationToolbarGroups.DRAWING_GROUP);
        FIVE_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_picker));
        FIVE_ITEMS_GROUPING.add(CreationToolbarGroups.UNDO_REDO_GROUP);

        // Six groups split the writing and multimedia slot into WRITING_GROUP and
        // MULTIMEDIA_GROUP, and picker and undo/redo stay as the last two entries.
        SIX_ITEMS_GROUPING.add(CreationToolbarGroups.MARKUP_GROUP);
        SIX_ITEMS_GROUPING.add(CreationToolbarGroups.WRITING_GROUP);
        SIX_ITEMS_GROUPING.add(CreationToolbarGroups.DRAWING_GROUP);
        SIX_ITEMS_GROUPING.add(CreationToolbarGroups.MULTIMEDIA_GROUP);
        SIX_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_picker));
        SIX_ITEMS_GROUPING.add(CreationToolbarGroups.UNDO_REDO_GROUP);

        EIGHT_ITEMS_GROUPING.add(CreationToolbarGroups.MARKUP_GROUP);
        EIGHT_ITEMS_GROUPING.add(CreationToolbarGroups.WRITING_GROUP);
        // DRAWING_GROUP_NO_ERASER is paired with a standalone eraser entry below, and undo and
        // redo become separate entries instead of UNDO_REDO_GROUP.
        EIGHT_ITEMS_GROUPING.add(CreationToolbarGroups.DRAWING_GROUP_NO_ERASER);
        EIGHT_ITEMS_GROUPING.add(CreationToolbarGroups.MULTIMEDIA_GROUP);
        EIGHT_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_eraser));
        EIGHT_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_picker));
        EIGHT_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_undo));
        EIGHT_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_redo));

        // Each of the 28 entries is a separate ToolbarItemGroup holding one id, and eraser,
        // picker, undo and redo are the final four, matching the tail of EIGHT_ITEMS_GROUPING.
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_highlight));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_squiggly));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_strikeout));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_underline));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_redaction));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_note));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_instant_comment_marker));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_freetext));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_freetext_callout));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_signature));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_ink_pen));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_ink_highlighter));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_magic_ink));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_line));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_line_arrow));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_square));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_circle));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_polygon));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_cloudy));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_polyline));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_image));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_stamp));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_camera));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_sound));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_eraser));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_picker));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_undo));
        ALL_ITEMS_GROUPING.add(new ToolbarItemGroup(k_2.pspdf__annotation_creation_toolbar_item_redo));
    }


}
