package app.res2;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int fragment_search     = R.layout.fragment_search;
    public static final int search_view_error   = R.layout.search_view_error;
    public static final int view_comfort_result = R.layout.view_comfort_result;
    public static final int view_compact_result = R.layout.view_compact_result;
    public static final int view_history_query  = R.layout.view_history_query;
    public static final int view_search_filters = R.layout.view_search_filters;
}
