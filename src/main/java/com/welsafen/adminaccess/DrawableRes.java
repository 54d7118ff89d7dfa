package com.welsafen.adminaccess;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableRes {
    private DrawableRes() {}

    public static final int close_icon           = R.drawable.close_icon;
    public static final int ic_activate_user     = R.drawable.ic_activate_user;
    public static final int ic_change_role       = R.drawable.ic_change_role;
    public static final int ic_change_username   = R.drawable.ic_change_username;
    public static final int ic_change_usertype   = R.drawable.ic_change_usertype;
    public static final int ic_deactivate_user   = R.drawable.ic_deactivate_user;
    public static final int ic_delete_user       = R.drawable.ic_delete_user;
    public static final int ic_done              = R.drawable.ic_done;
    public static final int ic_group_add         = R.drawable.ic_group_add;
    public static final int ic_resend_invitation = R.drawable.ic_resend_invitation;
    public static final int ic_reset_password    = R.drawable.ic_reset_password;
    public static final int ic_select            = R.drawable.ic_select;
    public static final int ic_select_all        = R.drawable.ic_select_all;
    public static final int ic_unlock_user       = R.drawable.ic_unlock_user;
}
