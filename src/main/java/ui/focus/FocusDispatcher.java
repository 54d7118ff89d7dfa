/*
 * Routes a view's focus changes to a handler chosen by an integer kind, with target as that
 * handler's argument; kind 0 casts target to a Window for SoftInputHelper.onFocus.
 */
package ui.focus;

import android.view.View;
import android.view.Window;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;
    public FocusDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // Kind is checked at each focus change, not in the constructor, so a bad kind fails only
        // when focus first moves.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SoftInputHelper.onFocus((Window) target, view, focused);
                break;
            }
            default:
                // Only kind 0 has a handler; no caller passes another kind.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
