/*
 * Two view tag ids, assigned in a static block so they are not compile-time constants; the class
 * cannot be instantiated.
 */
package app.view.tags;

public final class ViewTagIds {

    public static final int is_pooling_container_tag;
    public static final int pooling_container_listener_holder_tag;

    static {
        is_pooling_container_tag              = 2131362793;
        pooling_container_listener_holder_tag = 2131363210;
    }

    private ViewTagIds() {}
}
