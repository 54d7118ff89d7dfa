/*
 * Click listener for the general settings fragment: type 0 calls the add-logo handler and any
 * other type the edit-logo handler, each receiving the tapped view.
 */
package com.welsafen.project.settings.fragments.general;

import android.view.View;

public final class GeneralFragmentClickListener implements View.OnClickListener {

    public final GeneralFragment fragment;
    public final int type;

    public GeneralFragmentClickListener(GeneralFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                fragment.onAddLogoClick(view);
                break;
            default:
                fragment.onEditLogoClick(view);
        }
    }
}
