package resources;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutResources {
    private LayoutResources() {}

    public static final int fragment_upload_links                   = R.layout.fragment_upload_links;
    public static final int fragment_viewer_only_permission_preview = R.layout.fragment_viewer_only_permission_preview;
}
