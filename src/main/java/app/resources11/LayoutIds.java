package app.resources11;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int activity_select_directory_m3 = R.layout.activity_select_directory_m3;
    public static final int fragment_select_directory_m3 = R.layout.fragment_select_directory_m3;
    public static final int new_folder_dialog            = R.layout.new_folder_dialog;
}
