package app.resources3;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutResources {
    private LayoutResources() {}

    public static final int recent_folders_navigation_row = R.layout.recent_folders_navigation_row;
    public static final int row_load_more                 = R.layout.row_load_more;
    public static final int row_structure_navigator       = R.layout.row_structure_navigator;
    public static final int structure_navigator_fragment  = R.layout.structure_navigator_fragment;
    public static final int view_offline_info             = R.layout.view_offline_info;
}
