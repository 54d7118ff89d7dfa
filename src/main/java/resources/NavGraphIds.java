package resources;

/**
 * Stand-in: the first commit imports this holder of navigation graph ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class NavGraphIds {
    private NavGraphIds() {}

    public static final int smart_folder_nav_graph = R.navigation.smart_folder_nav_graph;
}
