package app.resources10;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int fragment_location_permissions = R.layout.fragment_location_permissions;
    public static final int fragment_nearby_projects      = R.layout.fragment_nearby_projects;
    public static final int nearby_projects_item          = R.layout.nearby_projects_item;
}
