/*
 * Callers import this class in place of R and read each view id as a plain static field; the class
 * does no view work of its own, and its values stay fixed once it has been initialized.
 */
package resources;

/**
 * Stand-in: the first commit imports this holder of view id ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ResourceIds {
    /**
     * The private constructor keeps the class from being instantiated, so the fields are only
     * reached statically.
     */
    private ResourceIds() {}

    /**
     * The fields are kept in alphabetical order of name, so a new id goes in its sorted place;
     * each name must match an existing R.id entry or the class does not compile.
     */
    public static final int avatar                   = R.id.avatar;
    public static final int avatar_sync_progress_bar = R.id.avatar_sync_progress_bar;
    public static final int barrier_head_bottom      = R.id.barrier_head_bottom;
    public static final int branding_color           = R.id.branding_color;
    public static final int button_close             = R.id.button_close;
    public static final int button_switch_account    = R.id.button_switch_account;
    public static final int container_actions        = R.id.container_actions;
    public static final int container_add_account    = R.id.container_add_account;
    public static final int container_explore        = R.id.container_explore;
    public static final int container_logout         = R.id.container_logout;
    public static final int container_reports        = R.id.container_reports;
    public static final int container_user_info      = R.id.container_user_info;
    public static final int image_show_trial         = R.id.image_show_trial;
    public static final int logo                     = R.id.logo;
    /**
     * This name and radioButton below are camelCase, unlike the rest, because each field name
     * copies its R.id name exactly.
     */
    public static final int navHostFragment          = R.id.navHostFragment;
    public static final int radioButton              = R.id.radioButton;
    public static final int recycler                 = R.id.recycler;
    public static final int text_days_left           = R.id.text_days_left;
    public static final int text_device_storage      = R.id.text_device_storage;
    public static final int text_domain_name         = R.id.text_domain_name;
    public static final int text_email               = R.id.text_email;
    public static final int text_progress            = R.id.text_progress;
    public static final int text_user_email          = R.id.text_user_email;
    public static final int text_user_name           = R.id.text_user_name;
    public static final int toolbar                  = R.id.toolbar;
    public static final int view                     = R.id.view;
    public static final int view_separator           = R.id.view_separator;
    public static final int view_trial               = R.id.view_trial;
}
