package com.welsafen.settings;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int activity_settings              = R.layout.activity_settings;
    public static final int fragment_beta_features         = R.layout.fragment_beta_features;
    public static final int fragment_notification_settings = R.layout.fragment_notification_settings;
    public static final int fragment_passcode_settings     = R.layout.fragment_passcode_settings;
    public static final int view_setting_item              = R.layout.view_setting_item;
}
