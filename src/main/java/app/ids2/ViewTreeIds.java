/*
 * Holds one view-tree id constant, and the private constructor prevents instances.
 */
package app.ids2;

public final class ViewTreeIds {

    public final static int view_tree_view_model_store_owner = 0x7f0a0ac3;


    private ViewTreeIds() {
    }

}
