package app.resources5;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int activity_account          = R.layout.activity_account;
    public static final int fragment_account_switch   = R.layout.fragment_account_switch;
    public static final int fragment_user_menu_dialog = R.layout.fragment_user_menu_dialog;
    public static final int view_account_details      = R.layout.view_account_details;
}
