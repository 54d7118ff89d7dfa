package app.res3;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class AppLayouts {
    private AppLayouts() {}

    public static final int dialog_user_profile = R.layout.dialog_user_profile;
    public static final int view_user_row       = R.layout.view_user_row;
}
