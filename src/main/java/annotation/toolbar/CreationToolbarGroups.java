/*
 * Builds a fixed set of toolbar item groups once, when the class loads. Each group pairs a group
 * id with an ordered array of item ids. Several constants are variants that share one group id:
 * three use the markup id, two the writing id and three the drawing id. Variants with the same id
 * differ only in which items they list and in what order. The class holds no instance state, and
 * its private constructor leaves INSTANCE as the only object ever made.
 */
package annotation.toolbar;

import com.pspdfkit.R;

// Predefined item groups of the annotation creation toolbar.
public final class CreationToolbarGroups {
    /**
     * Created first in the static block; because the class has no instance members, it carries no
     * data of its own.
     */
    public static final CreationToolbarGroups INSTANCE;
    /**
     * Five text markup tools, which are also the first five items of every other markup variant.
     */
    public static final ToolbarItemGroup MARKUP_GROUP;
    /**
     * Same group id and first five items as MARKUP_GROUP, with the callout text tool added last,
     * for six items in all.
     */
    public static final ToolbarItemGroup MARKUP_GROUP_CALLOUT;
    /**
     * Fourteen items: MARKUP_GROUP's five followed by WRITING_AND_MULTIMEDIA_GROUP's nine in the
     * same order, so the writing and multimedia tools sit under the markup group id.
     */
    public static final ToolbarItemGroup MARKUP_GROUP_EXTRA;
    /**
     * Five note, text and signature tools under the writing group id.
     */
    public static final ToolbarItemGroup WRITING_GROUP;
    /**
     * Reuses the writing group id and appends MULTIMEDIA_GROUP's four items after WRITING_GROUP's
     * five, giving nine.
     */
    public static final ToolbarItemGroup WRITING_AND_MULTIMEDIA_GROUP;
    /**
     * Eleven items: ten shape and ink tools, with the eraser last.
     */
    public static final ToolbarItemGroup DRAWING_GROUP;
    /**
     * DRAWING_GROUP without its trailing eraser, so ten items.
     */
    public static final ToolbarItemGroup DRAWING_GROUP_NO_ERASER;
    /**
     * Seventeen items: DRAWING_GROUP_NO_ERASER's ten, then five measurement tools, then the
     * eraser, then scale calibration. Unlike in MEASUREMENTS_GROUP, the eraser separates
     * calibration from the other measurement tools.
     */
    public static final ToolbarItemGroup DRAWING_GROUP_PLUS_MEASUREMENTS;
    /**
     * Four items: image, stamp, camera and sound, the same ones that end
     * WRITING_AND_MULTIMEDIA_GROUP and MARKUP_GROUP_EXTRA.
     */
    public static final ToolbarItemGroup MULTIMEDIA_GROUP;
    /**
     * Two items, undo then redo, under their own group id.
     */
    public static final ToolbarItemGroup UNDO_REDO_GROUP;
    /**
     * The five measurement tools with scale calibration last, six items under the measurement
     * group id. DRAWING_GROUP_PLUS_MEASUREMENTS holds the same six items under the drawing id.
     */
    public static final ToolbarItemGroup MEASUREMENTS_GROUP;

    static {
        // Runs once, on first use of the class. Each group gets its own new array literal, so no
        // two constants are built from a shared array even when their items match.
        INSTANCE = new CreationToolbarGroups();
        MARKUP_GROUP = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly, R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline, R.id.pspdf__annotation_creation_toolbar_item_redaction});
        MARKUP_GROUP_CALLOUT = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly, R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline, R.id.pspdf__annotation_creation_toolbar_item_redaction, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout});
        MARKUP_GROUP_EXTRA = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly, R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline, R.id.pspdf__annotation_creation_toolbar_item_redaction, R.id.pspdf__annotation_creation_toolbar_item_note, R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker, R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout, R.id.pspdf__annotation_creation_toolbar_item_signature, R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp, R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound});
        WRITING_GROUP = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[]{R.id.pspdf__annotation_creation_toolbar_item_note, R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker, R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout, R.id.pspdf__annotation_creation_toolbar_item_signature});
        WRITING_AND_MULTIMEDIA_GROUP = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[]{R.id.pspdf__annotation_creation_toolbar_item_note, R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker, R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout, R.id.pspdf__annotation_creation_toolbar_item_signature, R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp, R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound});
        DRAWING_GROUP = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter, R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line, R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square, R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon, R.id.pspdf__annotation_creation_toolbar_item_cloudy, R.id.pspdf__annotation_creation_toolbar_item_polyline, R.id.pspdf__annotation_creation_toolbar_item_eraser});
        DRAWING_GROUP_NO_ERASER = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter, R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line, R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square, R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon, R.id.pspdf__annotation_creation_toolbar_item_cloudy, R.id.pspdf__annotation_creation_toolbar_item_polyline});
        DRAWING_GROUP_PLUS_MEASUREMENTS = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter, R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line, R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square, R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon, R.id.pspdf__annotation_creation_toolbar_item_cloudy, R.id.pspdf__annotation_creation_toolbar_item_polyline, R.id.pspdf__annotation_creation_toolbar_item_measurement_distance, R.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter, R.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon, R.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse, R.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect, R.id.pspdf__annotation_creation_toolbar_item_eraser, R.id.pspdf__annotation_creation_toolbar_item_measurement_scale_calibration});
        MULTIMEDIA_GROUP = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_multimedia, new int[]{R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp, R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound});
        UNDO_REDO_GROUP = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, new int[]{R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo});
        MEASUREMENTS_GROUP = new ToolbarItemGroup(R.id.pspdf__annotation_creation_toolbar_group_measurement, new int[]{R.id.pspdf__annotation_creation_toolbar_item_measurement_distance, R.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter, R.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon, R.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse, R.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect, R.id.pspdf__annotation_creation_toolbar_item_measurement_scale_calibration});
    }

    /**
     * Private so that no code outside this class can create further instances.
     */
    private CreationToolbarGroups() {
    }
}
