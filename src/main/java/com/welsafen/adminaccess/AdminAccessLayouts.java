/*
 * Gives Java callers in this package the layout ids of the admin access screens under one class
 * name. Each constant copies the R.layout entry with the same name, and R resolves to
 * com.welsafen.adminaccess.R because the class imports no other R.
 */
package com.welsafen.adminaccess;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class AdminAccessLayouts {
    /**
     * The private constructor limits the class to static use.
     */
    private AdminAccessLayouts() {}

    /**
     * Values are read from R when the class initializes, so a renamed or removed layout breaks the
     * build at this line.
     */
    public static final int activity_admin_access                = R.layout.activity_admin_access;
    public static final int dialog_change_role_error             = R.layout.dialog_change_role_error;
    public static final int fragment_add_to_group                = R.layout.fragment_add_to_group;
    public static final int fragment_add_user                    = R.layout.fragment_add_user;
    public static final int fragment_change_username             = R.layout.fragment_change_username;
    public static final int fragment_choose                      = R.layout.fragment_choose;
    public static final int fragment_user_actions_dialog         = R.layout.fragment_user_actions_dialog;
    public static final int fragment_user_profile                = R.layout.fragment_user_profile;
    public static final int fragment_user_search                 = R.layout.fragment_user_search;
    public static final int fragment_users                       = R.layout.fragment_users;
    /**
     * The view_ entries run to the end of the list; every constant keeps its R name unchanged, so
     * a caller can swap AdminAccessLayouts for R.layout without renaming anything.
     */
    public static final int view_active_users                    = R.layout.view_active_users;
    public static final int view_adapter_load_state              = R.layout.view_adapter_load_state;
    public static final int view_admin_access_filters_bar        = R.layout.view_admin_access_filters_bar;
    public static final int view_admin_access_search_filters_bar = R.layout.view_admin_access_search_filters_bar;
    public static final int view_change_role_error_item          = R.layout.view_change_role_error_item;
    public static final int view_choose_item                     = R.layout.view_choose_item;
    public static final int view_group_item                      = R.layout.view_group_item;
    public static final int view_user_dialog_item                = R.layout.view_user_dialog_item;
    public static final int view_user_item                       = R.layout.view_user_item;
}
