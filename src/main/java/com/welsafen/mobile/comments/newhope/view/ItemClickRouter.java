/*
 * One OnItemClickListener serves several screens: the constructor fixes target and kind, and each
 * click casts target to the type that kind selects and forwards the click to it. Kind 0 expects an
 * AddCommentEditText and kind 1 a DialogAddGroup, and any other value expects a VersionsFragment,
 * so a target of another type throws ClassCastException on the first click.
 */
package com.welsafen.mobile.comments.newhope.view;

import android.view.View;
import android.widget.AdapterView;

import com.welsafen.mobile.permissions.DialogAddGroup;
import com.welsafen.mobile.versions.VersionsFragment;

// Routes item clicks to the handler selected by kind.
public final class ItemClickRouter implements AdapterView.OnItemClickListener {
    public final Object target;

    public final int kind;

    public ItemClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                ((AddCommentEditText) this.target).dispatchItemClick(parent, view, position, id);
                break;
            case 1:
                DialogAddGroup.onGroupItemClick((DialogAddGroup) this.target, parent, view, position, id);
                break;
            // Any kind other than 0 or 1 lands here; VersionsFragment receives only the position.
            default:
                ((VersionsFragment) this.target).onVersionClicked(position);
                break;
        }

    }
}
