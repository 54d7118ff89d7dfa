package com.welsafen.aiassistant;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableResources {
    private DrawableResources() {}

    public static final int ic_ai_avatar         = R.drawable.ic_ai_avatar;
    public static final int ic_thumb_down        = R.drawable.ic_thumb_down;
    public static final int ic_thumb_down_filled = R.drawable.ic_thumb_down_filled;
    public static final int ic_thumb_up          = R.drawable.ic_thumb_up;
    public static final int ic_thumb_up_filled   = R.drawable.ic_thumb_up_filled;
    public static final int rounded_rect_24dp    = R.drawable.rounded_rect_24dp;
}
