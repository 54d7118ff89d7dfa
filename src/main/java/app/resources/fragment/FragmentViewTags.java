package app.resources.fragment;

/**
 * Constant integer identifiers used as view tags for fragment containers and views. The class has
 * no instances.
 */
public final class FragmentViewTags {
    private FragmentViewTags() {
    }

    public static final int fragment_container_view_tag = 2131362632;
    public static final int special_effects_controller_view_tag = 2131364106;
    public static final int visible_removing_fragment_view_tag = 2131364552;
}
