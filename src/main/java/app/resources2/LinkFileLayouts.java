package app.resources2;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LinkFileLayouts {
    private LinkFileLayouts() {}

    public static final int activity_create_link_file = R.layout.activity_create_link_file;
    public static final int activity_open_link_file   = R.layout.activity_open_link_file;
    public static final int fragment_create_link_file = R.layout.fragment_create_link_file;
    public static final int fragment_open_link_file   = R.layout.fragment_open_link_file;
}
