/*
 * Non-instantiable holder of int identifiers for dimension resources, all exposed as public static
 * final fields.
 */
package ui.dimens;

/** Information for building UI (dip). */
public final class DimenRes
{
	/**
	 * Assigned in the static block rather than inline, so unlike the other fields it is not a
	 * compile-time constant: other classes read it at run time instead of copying the value in,
	 * and it cannot serve as a switch case label.
	 */
	public static final int default_gap;
	/**
	 * Inline constants like this one are copied into calling classes at compile time, so changing
	 * a value means recompiling every user.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165342;
	public static final int compat_button_inset_vertical_material = 2131165343;
	public static final int compat_button_padding_horizontal_material = 2131165344;
	public static final int compat_button_padding_vertical_material = 2131165345;
	public static final int compat_control_corner_material = 2131165346;
	public static final int compat_notification_large_icon_max_height = 2131165347;
	public static final int compat_notification_large_icon_max_width = 2131165348;
	public static final int notification_action_icon_size = 2131166166;
	public static final int notification_action_text_size = 2131166167;
	public static final int notification_big_circle_margin = 2131166168;
	public static final int notification_content_margin_start = 2131166169;
	public static final int notification_large_icon_height = 2131166170;
	public static final int notification_large_icon_width = 2131166171;
	public static final int notification_main_column_padding_top = 2131166172;
	public static final int notification_media_narrow_margin = 2131166173;
	public static final int notification_right_icon_size = 2131166174;
	public static final int notification_right_side_padding_top = 2131166175;
	public static final int notification_small_icon_background_padding = 2131166177;
	public static final int notification_small_icon_size_as_large = 2131166178;
	public static final int notification_subtext_size = 2131166179;
	public static final int notification_top_pad = 2131166180;
	public static final int notification_top_pad_large_text = 2131166181;

	static {
		default_gap = 2131165360;
	}

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private DimenRes () {}
}
