package com.welsafen.esignature;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableIds {
    private DrawableIds() {}

    public static final int ic_done                 = R.drawable.ic_done;
    public static final int ic_link_error           = R.drawable.ic_link_error;
    public static final int ic_send_sign            = R.drawable.ic_send_sign;
    public static final int welsafen_signature_logo = R.drawable.welsafen_signature_logo;
}
