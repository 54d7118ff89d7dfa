package searchres;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int fragment_search = R.layout.fragment_search;
}
