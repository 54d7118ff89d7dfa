/*
 * Callback that receives the ll.d_2 configuration the user picked.
 */
package com.pspdfkit.ui.inspector.views;

public interface d_2 {
    void onConfigurationPicked(ll.d_2 configuration);
}
