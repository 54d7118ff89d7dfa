package app.resources;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class Layouts {
    private Layouts() {}

    public static final int create_upload_main_content      = R.layout.create_upload_main_content;
    public static final int create_upload_templates_content = R.layout.create_upload_templates_content;
    public static final int fragment_create_upload          = R.layout.fragment_create_upload;
}
