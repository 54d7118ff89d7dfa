package app.ui.editing;

/**
 * Represents various styling properties of the font that can be edited using the
 * {@link ContentEditingInspector}.
 */
public enum FontProperty {
    /**
     * Font's name.
     */
    FONT_NAME,

    /**
     * Font's size.
     */
    FONT_SIZE,

    /**
     * Font's color - stroke and fill.
     */
    FONT_COLOR,
}
