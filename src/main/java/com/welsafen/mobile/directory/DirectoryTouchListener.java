/*
 * Routes a touch event to a static handler chosen by kind. It passes the stored target with the
 * view and event and returns the handler's consumed flag. The target is held as Object and cast to
 * a different type for each kind, so the constructor's kind and target must agree or the cast
 * throws ClassCastException.
 */
package com.welsafen.mobile.directory;

import android.view.MotionEvent;
import android.view.View;

import com.welsafen.mobile.documentscanner.list.arrange.PageArrangeAdapter;
import com.welsafen.mobile.universalpreview.previewing.MediaPreview;
import com.welsafen.odaviewer.RenderFragment;
import com.google.android.material.search.SearchView;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;

public final class DirectoryTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public DirectoryTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                // Kind 0 is the only case aimed at FragmentDirectory. Kinds 1 to 3 and the
                // remaining cases reach handlers in other packages and libraries.
                return FragmentDirectory.onSelectionTouch((FragmentDirectory)target, v, event);
            case 1:
                return PageArrangeAdapter.PageViewHolder.onDragTouch((PageArrangeAdapter.PageViewHolder)target, v, event);
            case 2:
                return MediaPreview.handlePreviewTouch((MediaPreview)target, v, event);
            case 3:
                return RenderFragment.handleTouch((RenderFragment)target, v, event);
            case 4:
                return SearchView.f((SearchView)target, v, event);
            case 5:
                return com.google.android.material.textfield.f_2.b((com.google.android.material.textfield.f_2)target, v, event);
            default:
                return PropertyInspectorCoordinatorLayout.a((PropertyInspectorCoordinatorLayout)target, v, event);
        }
    }
}
