package app.resources4;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int activity_upload_links = R.layout.activity_upload_links;
    public static final int fragment_email_link   = R.layout.fragment_email_link;
    public static final int fragment_link_expiry  = R.layout.fragment_link_expiry;
    public static final int fragment_upload_links = R.layout.fragment_upload_links;
    public static final int view_expiry_item      = R.layout.view_expiry_item;
}
