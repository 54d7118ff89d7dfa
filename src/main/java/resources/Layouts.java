package resources;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class Layouts {
    private Layouts() {}

    public static final int fragment_link_expiry   = R.layout.fragment_link_expiry;
    public static final int fragment_workflow_step = R.layout.fragment_workflow_step;
}
