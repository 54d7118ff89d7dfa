package app.resource;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutResources {
    private LayoutResources() {}

    public static final int custom_metadata_item = R.layout.custom_metadata_item;
    public static final int details_bottom_bar   = R.layout.details_bottom_bar;
    public static final int details_fragment     = R.layout.details_fragment;
    public static final int details_section      = R.layout.details_section;
    public static final int details_section_row  = R.layout.details_section_row;
}
